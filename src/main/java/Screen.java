/*
 * Acts as the single drawing and input surface: GameCanvas forwards paint, frame update and key
 * and pointer events to it. Each update routes the frame's input to the open dialog, else the
 * pop-up menu, else the current screen, then ticks and repaints synchronously. Keys are mapped to
 * sixteen slots, with keyDown as a one-shot flag cleared by consumers and keyPressed held until
 * release. The static helpers open message dialogs and reset the UI, and onAction handles their
 * button ids.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The one Surface: holds the current screen and dialog, the key and pointer state of the frame,
 * the screen size and the frame counter. GameCanvas hands it every paint, update and input event.
 */
public final class Screen extends Surface implements ActionListener {
    private static Screen instance;
    /**
     * getInstance creates the single instance and also makes it the exitHandler.
     */
    public static ActionListener exitHandler;

    public static int width;
    public static int height;
    public static int screenWidth;
    public static int screenHeight;
    public static int fullWidth;
    public static int centerX;
    public static int centerY;
    public static boolean touchScreen;
    public static boolean largeLayout;
    public static boolean fullScreen = true;
    public static int margin;
    public static int offsetY;
    public static int mode;
    public static boolean hideImages;
    public static boolean effectPlaying;
    public static boolean ready;
    public static boolean changed;
    public static boolean inputLocked;

    /**
     * Raised once per update; Player.paint uses its lowest bit to make a hit figure flicker.
     */
    public static int tick;

    // Slots: 0-9 digits, 10 star, 11 pound, 2/8/4/6 up/down/left/right, 5 fire, 12/13 soft keys.
    public static boolean[] keyDown = new boolean[16];
    /**
     * True from press to release, while keyDown is set only by the press and cleared by clearKeys
     * after the frame that consumed it.
     */
    public static boolean[] keyPressed = new boolean[16];

    public static int pointerX;
    public static int pointerY;
    public static int pressX;
    public static int pressY;
    public static boolean pointerDown;
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    /**
     * The last three pointer positions, oldest first; setSize fills them so no entry is null
     * before the first touch.
     */
    public static NamedPoint[] touchHistory = new NamedPoint[3];

    public static GameScreen current;
    public static GameScreen mainMenu;
    public static GameScreen languageScreen;
    public static MenuScreen2 activeDialog;
    public static MessageBox inputDialog;
    public static PopupMenu menu = new PopupMenu();
    public static PopupMenu menuBar;
    public static Sound sound = new Sound();

    private static Image background;
    private final ScaledGraphics graphics = new ScaledGraphics();

    public static Screen getInstance() {
        if (instance == null) {
            exitHandler = instance = new Screen();
        }
        return instance;
    }

    /**
     * Takes the size of the canvas once at start; the duplicate size names all hold these values.
     */
    public static void setSize(int w, int h) {
        width = screenWidth = fullWidth = w;
        height = screenHeight = h;
        centerX = w >> 1;
        centerY = h >> 1;
        // The large layout needs both a touch screen and a width of at least 320, so touchScreen
        // must be set before this call.
        largeLayout = touchScreen && w >= 320;
        GameScreen.adjustLayout();
        for (int i = 0; i < touchHistory.length; i++) {
            touchHistory[i] = new NamedPoint(null, (short) 0, (short) 0);
        }
    }

    /**
     * Layers are drawn back to front, so the active dialog always ends up on top of the menu and
     * the screen.
     */
    protected void paint(Graphics g) {
        graphics.graphics = g;
        current.paint(graphics);
        CommandHistory.draw(graphics);
        DialogQueue.render(graphics);
        if (menuBar != null) {
            menuBar.paint(graphics);
        }
        if (activeDialog != null) {
            activeDialog.paint(graphics);
        }
    }

    /**
     * One frame: the open dialog, else the open menu, else the screen takes the input; then the
     * screen's own tick, the two tickers, and a repaint.
     */
    protected void update() {
        tick++;
        if (activeDialog != null) {
            activeDialog.update();
        } else if (menuBar != null) {
            menuBar.update();
        } else {
            current.updateItems();
        }
        // onHide runs every frame, whichever party took the input.
        current.onHide();
        CommandHistory.advance();
        DialogQueue.update();
        GameCanvas.instance.repaint();
        // serviceRepaints blocks until the pending paint is done, so each frame is drawn before
        // the next update starts.
        GameCanvas.instance.serviceRepaints();
    }

    private static int slotOf(int code) {
        if (code >= '0' && code <= '9') {
            // Digit characters map to their value, e.g. '7' (55) gives slot 7.
            return code - '0';
        }
        switch (code) {
            case '*': return 10;
            case '#': return 11;
            // Each slot accepts two device key codes, and an unknown code returns -1, which only
            // skips the slot flags; the event is still forwarded.
            case -1: case -38: return 2;
            case -2: case -39: return 8;
            case -3: return 4;
            case -4: return 6;
            case -5: case 10: return 5;
            case -6: case -21: return 12;
            case -7: case -22: return 13;
        }
        return -1;
    }

    protected void onKeyPressed(int code) {
        int slot = slotOf(code);
        if (slot >= 0) {
            keyDown[slot] = true;
            keyPressed[slot] = true;
        }
        // A dialog receives the raw code; without one the screen gets it, even while a pop-up menu
        // is open.
        if (activeDialog != null) {
            activeDialog.handleKey(code);
        } else {
            current.onKeyPressed(code);
        }
    }

    protected void onKeyReleased(int code) {
        int slot = slotOf(code);
        if (slot >= 0) {
            keyPressed[slot] = false;
        }
    }

    protected void onPointerPressed(int x, int y) {
        pressX = x;
        pressY = y;
        pointerDown = pointerPressed = true;
        pointerReleased = false;
        // Recording the press through onPointerDragged puts the press point into pointerX/Y and
        // touchHistory too.
        onPointerDragged(x, y);
    }

    protected void onPointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        touchHistory[0] = touchHistory[1];
        touchHistory[1] = touchHistory[2];
        touchHistory[2] = new NamedPoint(null, (short) x, (short) y);
    }

    protected void onPointerReleased(int x, int y) {
        // The release point is recorded before pointerDown drops, so isPointerIn tests where the
        // finger left.
        onPointerDragged(x, y);
        pointerDown = false;
        pointerReleased = true;
    }

    public static void clearKeys() {
        for (int i = 0; i < keyDown.length; i++) {
            keyDown[i] = false;
        }
    }

    /**
     * A tap is a press and a release seen in one frame, so the press survives until the pointer is
     * up.
     */
    public static void clearPointer() {
        pointerReleased = false;
        if (!pointerDown) {
            // If press and release arrive within one frame, both flags are true at update and
            // count as a tap; afterwards both clear because the pointer is up.
            pointerPressed = false;
        }
    }

    public static void resetInput() {
        clearKeys();
        clearPointer();
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        // Edges are inclusive, so the box covers w + 1 by h + 1 pixels.
        return pointerX >= x && pointerX <= x + w && pointerY >= y && pointerY <= y + h;
    }

    public static boolean isVisible(int x, int y) {
        // Converts map coordinates to screen coordinates by subtracting the camera position.
        x -= Game.cameraX;
        y -= Game.cameraY;
        return x >= 0 && x <= width && y >= 0 && y <= height;
    }

    public static void closeDialog() {
        activeDialog = null;
    }

    public static void closeAll() {
        activeDialog = null;
        menuBar = null;
    }

    public static void onDialogTimeout() {
        closeDialog();
    }

    /**
     * After a change of language: the parts that copied labels when they were made are made anew.
     */
    public static void refresh() {
        closeAll();
        // New instances take their labels from the current language strings.
        inputDialog = new MessageBox();
        menu = new PopupMenu();
        ChatManager.reset();
    }

    /**
     * Back to the state before logging in: dialogs closed and the main screen shown.
     */
    public static void reset() {
        closeAll();
        // The main menu is only activated again if it is not already showing.
        if (current != mainMenu) {
            mainMenu.activate();
        }
    }

    private static MessageBox2 message(String text, Button close) {
        MessageBox2 box = new MessageBox2();
        box.setContent(text, close, null, null);
        // Replaces any dialog already open.
        activeDialog = box;
        return box;
    }

    public static void showMessage(String text) {
        message(text, new Button(GameStrings.closeLabel, getInstance(), 8882, null));
    }

    /**
     * A message with no button, such as the loading text; the next screen or dialog replaces it.
     */
    public static void setStatus(String text) {
        message(text, null);
    }

    public static Image loadImage(String path) {
        try {
            // A missing or unreadable resource yields null instead of an exception; drawBackground
            // then shows only the fill colour.
            return Image.createImage(path);
        } catch (Exception ex) {
            return null;
        }
    }

    public static void loadBackground(int index) {
        background = loadImage("/bg/" + index + ".png");
    }

    public static void drawBackground(ScaledGraphics g) {
        g.setColor(0x1a2a3a);
        g.fillRect(0, 0, width, height);
        if (background != null) {
            int w = ScaledGraphics.getImageWidth(background);
            // Tiles start at minus the offset's remainder, so the scroll wraps: with a width of
            // 100 and an offset of 250, tiles go at -50, 50, 150 and so on, bottom-aligned to the
            // screen.
            for (int x = -(Game.backgroundOffset % w); x < width; x += w) {
                g.drawImage(background, x, height, Graphics.LEFT | Graphics.BOTTOM);
            }
        }
    }

    /**
     * A small downward triangle centred on x, under y.
     */
    public static void drawMarker(int x, int y, ScaledGraphics g) {
        g.setColor(HudRenderer.highlightColor);
        for (int i = 0; i < 4; i++) {
            // Each row is one pixel shorter at both ends: row 0 spans x-3 to x+3 and row 3 is the
            // single pixel at x.
            g.drawLine(x - 3 + i, y + i, x + 3 - i, y + i);
        }
    }

    public static void drawIcon(int x, int y, ScaledGraphics g) {
        g.setColor(HudRenderer.highlightColor);
        g.fillRect(x, y, 8, 8);
    }

    public void onAction(int id, Object tag) {
        switch (id) {
            // 8882 is the close button from showMessage, 8885 ends the MIDlet, and 88827 and 88828
            // report an SMS result in a new message.
            case 8882:
                closeDialog();
                break;
            case 8885:
                GameLauncher.instance.destroyApp(true);
                GameLauncher.instance.notifyDestroyed();
                break;
            case 88827:
                showMessage(GameStrings.smsSentLabel);
                break;
            case 88828:
                showMessage(GameStrings.smsFailedLabel);
                break;
        }
    }
}
