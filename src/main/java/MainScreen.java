/**
 * The main screen after the language choice: it starts logging in (StartupTask) and shows the
 * background with the loading label until the character list or the game replaces it. Its right
 * soft key ends the MIDlet, as the language screen's does.
 */
public final class MainScreen extends GameScreen {
    private Thread login;

    public void activate() {
        super.activate();
        this.rightItem = new Button(GameStrings.exitLabel, Screen.exitHandler, 8885, null);
        // once, and again after a drop when auto-reconnect is on
        if (login == null || GameSettings.autoReconnect && !login.isAlive()) {
            login = new Thread(new StartupTask(GameSettings.getInstance()));
            login.start();
        }
    }

    public void paint(ScaledGraphics graphics) {
        Screen.drawBackground(graphics);
        Fonts.normalFont.drawString(graphics, GameStrings.loadingLabel, Screen.width / 2, Screen.height / 2, 2);
        super.paint(graphics);
    }
}
