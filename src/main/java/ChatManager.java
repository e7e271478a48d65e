/**
 * Keeps one lazily created chat input box with a send button and a cancel button, and both buttons
 * are given this object as their listener. open installs the StatusListener that will receive the
 * text, and it and openText show the box and set its prompt. Action 8000 hands the box text and
 * the current message to the listener, clears the box and stamps lastSendTime. Action 8001 deletes
 * one character, and once the box is empty it sets enabled back to its initial constant and calls
 * onReset. render paints the box only while enabled is set.
 */
public final class ChatManager implements ActionListener {
    private static ChatManager instance;
    public Bounds inputField;
    /**
     * Starts from constants[0]. open and openText set it from constants[2], and action 8001
     * restores constants[0] once the box is empty.
     */
    public boolean enabled = constants[0] != 0;
    public StatusListener listener;
    /**
     * Holds the time of the last accepted send, in milliseconds. It starts at 0, so the first send
     * always passes the throttle.
     */
    private long lastSendTime = 0L;
    /**
     * The y positions of both buttons are read from Screen.height and GameScreen.itemOffsetY once,
     * when the instance is built. A later change to those values only takes effect after reset()
     * followed by getInstance().
     */
    public Button sendButton = new Button(GameStrings.chatLabel, this, constants[1], null, constants[2], Screen.height - GameScreen.itemOffsetY + constants[2]);
    public Button cancelButton = new Button(GameStrings.deleteLabel, this, constants[3], null, Screen.width - constants[4], Screen.height - GameScreen.itemOffsetY + constants[2]);
    public Button menuButton = null;
    public String message;
    /**
     * Field initializers above index this array, so it has to be filled by the static block before
     * any instance is constructed.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Builds the instance on the first call and returns that same object on every call until
     * reset() clears it.
     */
    public static ChatManager getInstance() {
        ChatManager result;
        if (isNull(ChatManager.instance)) {
            result = ChatManager.instance = new ChatManager();
            "".length();
            if (" ".length() <= 0) return null;
        } else {
            result = ChatManager.instance;
        }
        return result;
    }

    /**
     * Drops the instance, so the next one is made with the labels of the current language.
     */
    public static void reset() {
        ChatManager.instance = null;
    }

    /**
     * Box geometry comes from the canvas and screen sizes at construction. For example, with
     * height 320, itemOffsetY 40 and itemWidth 30, y = 320 - 40 - 30 - 10 = 240, which puts the
     * box just above the item row.
     */
    protected ChatManager() {
        this.inputField = new Bounds();
        this.inputField.tag = "chat";
        this.inputField.x = constants[5];
        this.inputField.width = GameCanvas.instance.getWidth() - constants[6];
        this.inputField.y = Screen.height - GameScreen.itemOffsetY - GameScreen.itemWidth - 10;
        this.inputField.height = GameScreen.itemWidth + constants[7];
        this.inputField.editable = constants[2] != 0;
        this.inputField.setMaxLength(constants[8]);
    }

    /**
     * The box is enabled, and the listener replaced, only when it is empty and no modal dialog is
     * open. Otherwise the earlier listener stays. The message and prompt are always updated.
     */
    public final void open(int mode, StatusListener listener, String text) {
        this.cancelButton.name = GameStrings.closeLabel;
        this.message = text;
        // The mode is applied even when the box keeps the earlier listener because it still holds
        // text.
        this.inputField.setMode(mode);
        "".length();
        if (this.inputField.getText().equals("") && Screen.activeDialog == null) {
            this.listener = listener;
            this.enabled = constants[2] != 0;
        }
        this.inputField.prompt = text;
    }

    /**
     * Unlike open, this neither checks that the box is empty nor touches the listener. A send
     * after it goes to whatever listener open installed last. On touch screens it also opens the
     * editor.
     */
    public final void openText(String text) {
        this.cancelButton.name = GameStrings.closeLabel;
        this.message = text;
        if (Screen.activeDialog == null) {
            this.enabled = constants[2] != 0;
            if (Screen.touchScreen) {
                this.inputField.openEditor();
            }
        }
        this.inputField.prompt = text;
    }

    public final void render(ScaledGraphics graphics) {
        if (isNonZero(this.enabled ? 1 : 0)) {
            this.inputField.paint(graphics);
        }
    }

    @Override
    public final void onAction(int action, Object payload) {
        // Action codes other than 8000 and 8001 are ignored.
        switch (action) {
            case 8000: {
                if (isNotNull(this.listener)) {
                    long now;
                    // Sending is throttled to once per second.
                    if (isNegative(compareLongs((now = System.currentTimeMillis()) - this.lastSendTime, 1000L))) {
                        return;
                    }
                    // The timestamp is stored before the listener runs, so an onAction(8000)
                    // issued from inside onUpdate is throttled.
                    this.lastSendTime = now;
                    this.listener.onUpdate(this.inputField.getText(), this.message);
                    // The listener already received the text as an argument, so clearing the box
                    // afterwards does not affect what it got.
                    this.inputField.setText("");
                    this.cancelButton.name = GameStrings.closeLabel;
                    return;
                }
                // With no listener set, a send press changes nothing: the text and the timestamp
                // stay as they were.
                break;
            }
            case 8001: {
                this.inputField.deleteLast();
                // Deleting the last character hides the box and notifies the listener, if any.
                if (isNonZero(this.inputField.getText().equals("") ? 1 : 0)) {
                    this.enabled = (constants[0] != 0);
                    if (isNotNull(this.listener)) {
                        this.listener.onReset();
                    }
                    break;
                }
                break;
            }
            default:
                break;
        }
    }

    private static void initConstants() {
        ChatManager.constants = new int[9];
        ChatManager.constants[0] = ((4 ^ 0x21) << " ".length() & ~((0xa2 ^ 0x87) << " ".length()));
        ChatManager.constants[1] = (0x4a ^ 0x37) << ("   ".length() << " ".length());
        ChatManager.constants[2] = " ".length();
        ChatManager.constants[3] = 823 + 7702 - 6536 + 6012;
        ChatManager.constants[4] = ((0xa ^ 0x37) << " ".length() ^ (0x51 ^ 0x1e));
        ChatManager.constants[5] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        ChatManager.constants[6] = " ".length() << (0x2e ^ 0x2b);
        ChatManager.constants[7] = " ".length() << " ".length();
        ChatManager.constants[8] = ((0x78 ^ 0x55) << " ".length() ^ (0x60 ^ 0x3f)) << "   ".length();
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    /**
     * Returns -1, 0 or 1 in the same way as Long.compare.
     */
    private static int compareLongs(final long a, final long b) {
        return (a < b) ? -" ".length() : ((a == b) ? "".length() : " ".length());
    }
}
