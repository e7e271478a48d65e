/*
 * Starts the app once: builds the canvas, gives Screen its size and touch support, shows the
 * canvas, creates the language and main screens, activates LanguageSetup and runs the canvas on
 * its own thread; destroyApp clears GameCanvas.running.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: sets up fonts, texts, the canvas and its Screen, then shows the first screen.
 */
public final class GameLauncher extends MIDlet {
    public static GameLauncher instance;
    public static int mode;
    public static int currentIndex;
    public static String indexText = "";
    public static int pendingFlag;

    protected void startApp() {
        // startApp is called again on each resume, and returning here keeps a second canvas thread
        // from starting.
        if (instance != null) {
            return;
        }
        instance = this;
        GameCanvas canvas = GameCanvas.getInstance();
        Screen.touchScreen = canvas.hasPointerEvents();
        Screen.setSize(canvas.getScreenWidth(), canvas.getScreenHeight());
        Screen.inputDialog = new MessageBox();
        canvas.screen = Screen.getInstance();
        Display.getDisplay(this).setCurrent(canvas);
        Screen.languageScreen = new LanguageScreen();
        Screen.mainMenu = new MainScreen();
        new LanguageSetup().activate();
        new Thread(canvas).start();
    }

    protected void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        GameCanvas.running = false;
    }
}
