/**
 * The account StartupTask logs in with. Settings read at start (see GameSettings.setting):
 * Game-User and Game-Password.
 */
public final class Account {
  static String username = GameSettings.setting("Game-User", "");
  static String password = GameSettings.setting("Game-Password", "");
}
