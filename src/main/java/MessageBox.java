/**
 * Shows a message dialog at the bottom of the screen. The constructor sizes a Bounds panel from
 * the screen; showMessage wraps the text, lines up close, secondary and tertiary buttons in one
 * row and registers the box as Screen.activeDialog. paint, handleKey and update go to the panel
 * first and then to the MenuScreen2 behaviour.
 */
public final class MessageBox extends MenuScreen2
{
    private String[] lines;
    public Bounds bounds;
    private int margin;
    private static int[] constants;
    
    public MessageBox() {
        // The side margin is 40, or 10 on screens 176 pixels wide or narrower; it sets both the
        // panel inset and the wrap width. Example: at width 240 the panel spans x 50 to 190, 140
        // wide.
        this.margin = MessageBox.constants[0];
        if (isAtMost(Screen.screenWidth, MessageBox.constants[1])) {
            this.margin = MessageBox.constants[2];
        }
        this.bounds = new Bounds();
        this.bounds.x = this.margin + MessageBox.constants[2];
        this.bounds.y = Screen.screenHeight - GameScreen.itemWidth - MessageBox.constants[3];
        this.bounds.width = Screen.screenWidth - MessageBox.constants[4] * (this.margin + MessageBox.constants[2]);
        this.bounds.height = GameScreen.itemWidth + MessageBox.constants[4];
        this.bounds.visible = (MessageBox.constants[5] != 0);
        // The panel's own button serves as the tertiary button.
        this.tertiaryButton = this.bounds.button;
    }
    
    public final void showMessage(final String text, final Button secondaryButton, final int mode) {
        try {
            this.bounds.setText("");
            this.bounds.setMode(mode);
            // The wrap width leaves one margin on each side.
            this.lines = Fonts.messageFont.wrap(text, Screen.screenWidth - (this.margin << MessageBox.constants[5]));
            this.primaryButton = new Button(GameStrings.closeLabel, Screen.getInstance(), MessageBox.constants[6], null);
            this.secondaryButton = secondaryButton;
            if (isNotNull(this.primaryButton)) {
                // The button row sits 26 pixels above the bottom, with x offsets from the centre
                // of -160, -35 and +88.
                this.primaryButton.x = Screen.screenWidth / MessageBox.constants[4] - MessageBox.constants[7];
                this.primaryButton.y = Screen.screenHeight - MessageBox.constants[8];
            }
            if (isNotNull(this.secondaryButton)) {
                this.secondaryButton.x = Screen.screenWidth / MessageBox.constants[4] - MessageBox.constants[9];
                this.secondaryButton.y = Screen.screenHeight - MessageBox.constants[8];
            }
            if (isNotNull(this.tertiaryButton)) {
                this.tertiaryButton.x = Screen.screenWidth / MessageBox.constants[4] + MessageBox.constants[10];
                this.tertiaryButton.y = Screen.screenHeight - MessageBox.constants[8];
            }
            // This is set last, so an exception above leaves the previous dialog active;
            // CommandHistory.draw hides its strip while this dialog has a secondary button.
            Screen.activeDialog = this;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            "".length();
            if (-(0x47 ^ 0x43) >= 0) {}
        }
    }
    
    @Override
    public final void paint(final ScaledGraphics graphics) {
        // The text box is painted before the panel and super.paint so they appear over it.
        HudRenderer.drawTextBox(graphics, this.margin, Screen.screenHeight - MessageBox.constants[11] - GameScreen.itemOffsetY, Screen.screenWidth - (this.margin << MessageBox.constants[5]), MessageBox.constants[12], this.lines, null);
        this.bounds.paint(graphics);
        super.paint(graphics);
    }
    
    @Override
    public final void handleKey(final int key) {
        // Keys reach the panel before the inherited handling.
        this.bounds.handleKey(key);
        "".length();
        super.handleKey(key);
    }
    
    @Override
    public final void update() {
        this.bounds.update();
        super.update();
    }
    
    private static void initConstants() {
        (MessageBox.constants = new int[13])[0] = 40;
        MessageBox.constants[1] = 176;
        MessageBox.constants[2] = 10;
        MessageBox.constants[3] = 43;
        MessageBox.constants[4] = " ".length() << " ".length();
        MessageBox.constants[5] = " ".length();
        MessageBox.constants[6] = 8882;
        MessageBox.constants[7] = 160;
        MessageBox.constants[8] = 26;
        MessageBox.constants[9] = 35;
        MessageBox.constants[10] = 88;
        MessageBox.constants[11] = 77;
        MessageBox.constants[12] = 69;
    }
    
    private static boolean isAtMost(final int a, final int b) {
        return a <= b;
    }
    
    private static boolean isNotNull(final Object value) {
        return value != null;
    }
    
    static {
        initConstants();
    }
}
