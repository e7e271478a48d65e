/**
 * The main screen after the language choice: it starts logging in (StartupTask) and shows the
 * background until the character list or the game replaces it.
 */
public final class MainScreen extends GameScreen {
    private Thread login;

    public void activate() {
        super.activate();
        // once, and again after a drop when auto-reconnect is on
        if (login == null || GameSettings.autoReconnect && !login.isAlive()) {
            login = new Thread(new StartupTask(GameSettings.getInstance()));
            login.start();
        }
    }

    public void paint(ScaledGraphics graphics) {
        Screen.drawBackground(graphics);
        super.paint(graphics);
    }
}
