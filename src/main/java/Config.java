/**
 * Login-time configuration: the server entry StartupTask copies from GameSettings.server before
 * each login, and the on/off flag ConstAction reads (off unless set).
 */
public final class Config {
  static String server;
  static boolean enabled;

  static boolean isEnabled() {
    return enabled;
  }
}
