/**
 * Shows a message dialog anchored near the bottom of the screen. setContent wraps the text to fit
 * between the margins and places up to three buttons, paint draws a frame sized to the wrapped
 * lines, and update counts the timer down to trigger Screen.onDialogTimeout. show fills the dialog
 * with GameStrings.defaultMessage and makes it Screen.activeDialog. setContent must run before
 * paint, and it resets scrolled, so callers set scrolled or timer only after calling it.
 */
public final class MessageBox2 extends MenuScreen2 {
    private String[] lines;
    public boolean scrolled;
    public int timer;
    private int textHeight;
    private int margin = MessageBox2.constants[0];
    private static int[] constants;

    public MessageBox2() {
        // Screens at most 176 wide use a margin of 10 instead of the default 30.
        if (isAtMost(Screen.width, constants[1])) {
            this.margin = constants[2];
        }
    }

    public final void show() {
        this.setContent(GameStrings.defaultMessage, null, null, null);
        Screen.activeDialog = this;
    }

    public final void setContent(String message, Button secondaryButton, Button primaryButton, Button tertiaryButton) {
        // The wrap width is the screen width minus both margins minus another 40. A 240-wide
        // screen with margin 30 wraps at 240 - (60 + 40) = 140.
        this.lines = Fonts.primary.wrapText(message, Screen.width - ((this.margin << constants[3]) + constants[4]));
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.tertiaryButton = tertiaryButton;
        // With a primary button, it sits 35 left of the reference x, the secondary 115 left and
        // the tertiary 45 right. Without one, the secondary sits 80 left and the tertiary 10
        // right. Every button sits 26 above the bottom edge.
        if (isNotNull(primaryButton)) {
            this.primaryButton.x = Screen.width / constants[5] - constants[6];
            this.primaryButton.y = Screen.height - constants[7];
            if (isNotNull(secondaryButton)) {
                this.secondaryButton.x = Screen.width / constants[5] - constants[8];
                this.secondaryButton.y = Screen.height - constants[7];
            }
            if (isNotNull(tertiaryButton)) {
                this.tertiaryButton.x = Screen.width / constants[5] + constants[9];
                this.tertiaryButton.y = Screen.height - constants[7];
            }
        } else {
            if (isNotNull(secondaryButton)) {
                this.secondaryButton.x = Screen.width / constants[5] - constants[10];
                this.secondaryButton.y = Screen.height - constants[7];
            }
            if (isNotNull(tertiaryButton)) {
                this.tertiaryButton.x = Screen.width / constants[5] + constants[2];
                this.tertiaryButton.y = Screen.height - constants[7];
            }
        }
        this.scrolled = constants[11] != 0;
        // Fewer than 5 lines keep the box 80 high. Five or more grow it to lines times line height
        // plus 20, so 6 lines of height 15 give 110.
        this.textHeight = constants[10];
        if (isAtLeast(this.lines.length, constants[12])) {
            this.textHeight = this.lines.length * Fonts.primary.getLineHeight() + constants[13];
        }
    }

    public final void paint(ScaledGraphics graphics) {
        // The box bottom sits 38 above the screen bottom, and the frame is 40 wider than the wrap
        // width.
        int top = Screen.height - this.textHeight - constants[14];
        HudRenderer.drawFrame(this.margin, top, Screen.width - (this.margin << constants[3]), this.textHeight, graphics);
        // The text block height is taken from textHeight before dividing by constants[5], so
        // shorter text starts further down inside the box.
        int lineY = top + (this.textHeight - this.lines.length * Fonts.primary.getLineHeight()) / constants[5] - constants[5];
        // A scrolled box moves the text 8 down and draws the marker 12 above the first line.
        if (isNonZero(this.scrolled ? 1 : 0)) {
            lineY += 8;
            Screen.drawMarker(Screen.centerX, lineY - constants[15], graphics);
        }
        int index = constants[11];
        while (!isAtLeast(index, this.lines.length)) {
            Fonts.primary.drawString(graphics, this.lines[index], Screen.centerX, lineY, constants[5]);
            ++index;
            lineY += Fonts.primary.getLineHeight();
        }
        super.paint(graphics);
    }

    public final void update() {
        // The timer drops by 1 on each update and fires on reaching 1. Starting from 3 it goes to
        // 2, then 1, then calls Screen.onDialogTimeout and is cleared.
        if (isPositive(this.timer)) {
            this.timer -= constants[3];
            if (intEquals(this.timer, constants[3])) {
                Screen.onDialogTimeout();
                this.timer = constants[11];
            }
        }
        // The base update runs on every call, whether or not a timer is running.
        super.update();
    }

    static {
        MessageBox2.initConstants();
    }

    private static boolean intEquals(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static void initConstants() {
        constants = new int[16];
        MessageBox2.constants[0] = 30;
        MessageBox2.constants[1] = 176;
        MessageBox2.constants[2] = 10;
        MessageBox2.constants[3] = 1;
        MessageBox2.constants[4] = 40;
        MessageBox2.constants[5] = " ".length() << " ".length() - " ".length() + " ".length();
        MessageBox2.constants[6] = 35;
        MessageBox2.constants[7] = 26;
        MessageBox2.constants[8] = 115;
        MessageBox2.constants[9] = 45;
        MessageBox2.constants[10] = 80;
        MessageBox2.constants[11] = " ".length() & ~" ".length();
        MessageBox2.constants[12] = 5;
        MessageBox2.constants[13] = 20;
        MessageBox2.constants[14] = 38;
        MessageBox2.constants[15] = 12;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }
}
