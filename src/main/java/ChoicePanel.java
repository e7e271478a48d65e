/**
 * Shows a wrapped prompt in a text box above two labelled input fields and lets the user switch
 * between them. Call setLabels before setup, because setup wraps the prompt using the margin that
 * setLabels sets. Each update picks the selected field from keys or a pointer press and gives it
 * focus and the tertiary button. Only that field gets update and key input; paint draws the box,
 * both captions and fields, then the base class.
 */
public final class ChoicePanel extends MenuScreen2 implements ActionListener {

    /**
     * Prompt split into lines that fit screenWidth - 3 * margin, drawn inside the text box by
     * paint.
     */
    private String[] lines;
    public Bounds leftField;
    public Bounds rightField;
    /**
     * Horizontal inset of the prompt box and the fields: 40, or 10 on screens at most 176 wide.
     */
    private int margin;
    /**
     * 0 selects leftField; any nonzero value, set here as 1, selects rightField.
     */
    private int selected;
    /**
     * Number of wrapped prompt lines; each one adds 13 pixels to the box height.
     */
    private int lineCount;
    /**
     * Width of the wider caption, so both fields start at the same x whatever their labels.
     */
    private int labelWidth;

    public ChoicePanel() {
        new Button("", 1000, null);
        leftField = new Bounds();
        rightField = new Bounds();
    }

    public final void setLabels(String left, String right) {
        labelWidth = greater(Fonts.main.textWidth(left), Fonts.main.textWidth(right))
            ? Fonts.main.textWidth(left) : Fonts.main.textWidth(right);
        margin = 40;
        // Selection is reset to the left field only here; setup keeps whatever selection was left
        // from an earlier use.
        selected = 0;
        // narrow screens get a smaller margin
        if (lessOrEqual(Screen.screenWidth, 176)) {
            margin = 10;
        }
        // Both fields share x and width, so their right edge is at screenWidth - margin - 10; e.g.
        // width 240, margin 40 and labelWidth 50 give x 100 and width 90.
        leftField.x = margin + labelWidth + 10;
        leftField.y =
            Screen.screenHeight - 2 * GameScreen.itemWidth
                - 50;
        leftField.width =
            Screen.screenWidth - 2 * margin - labelWidth
                - 20;
        leftField.height = GameScreen.itemWidth + 2;
        leftField.focused = true;
        leftField.label = left;
        rightField.x = margin + labelWidth + 10;
        // The right field sits itemWidth + 7 below the left one, and with heights of itemWidth + 2
        // that leaves a 5-pixel gap between them.
        rightField.y =
            Screen.screenHeight - GameScreen.itemWidth - 43;
        rightField.width =
            Screen.screenWidth - 2 * margin - labelWidth
                - 20;
        rightField.height = GameScreen.itemWidth + 2;
        rightField.label = right;
        // The left field starts focused, so its button is the tertiary button until update
        // reassigns it.
        tertiaryButton = leftField.button;

    }

    public final void setup(String prompt, Button primary, Button secondary,
        int leftMode, int rightMode) {
        leftField.setText("");
        leftField.setMode(leftMode);
        rightField.setText("");
        rightField.setMode(rightMode);
        // Uses the margin from setLabels; without that call margin is 0 and the prompt wraps to
        // the full screen width.
        lines = Fonts.main.wrap(prompt, Screen.screenWidth - margin
            * 3);
        lineCount = Fonts.main.wrapList(prompt, Screen.screenWidth - margin
            * 3).size();
        primaryButton = primary;
        secondaryButton = secondary;
        // Registered as the active dialog only after its fields, text and buttons are set.
        Screen.activeDialog = this;
    }

    public final void paint(ScaledGraphics g) {
        // The box grows upward by 13 pixels per line, so its bottom stays at screenHeight - 5 -
        // itemOffsetY for any line count.
        HudRenderer.drawTextBox(
            g,
            margin,
            Screen.screenHeight - 85 - GameScreen.itemOffsetY
                - lineCount * 13,
            Screen.screenWidth - (margin << 1), 80
                + lineCount * 13, lines, null);
        // Captions start labelWidth + 5 left of each field, in the space setLabels reserved for
        // them.
        Fonts.main.drawText(g, leftField.label + ": ", leftField.x
            - labelWidth - 5, leftField.y
            + 5, 0);
        leftField.paint(g);
        // The clip is reset to the whole screen between the two fields, so whatever clip
        // leftField.paint leaves cannot cut the right caption.
        g.setClip(0, 0, Screen.screenWidth,
            Screen.screenHeight);
        Fonts.main.drawText(g, rightField.label + ": ", rightField.x
            - labelWidth - 5, rightField.y
            + 5, 0);
        rightField.paint(g);
        // The base class paints last, on top of the fields.
        super.paint(g);

    }

    public final void handleKey(int key) {
        // Only the selected field sees the key before the base class handles it.
        if (isZero(selected)) {
            leftField.handleKey(key);
        } else {
            rightField.handleKey(key);
        }
        super.handleKey(key);
    }

    public final void update() {
        if (isNonZero(Screen.keyDown[2] ? 1 : 0)) {
            selected = 0;
        }
        // Checked after keyDown[2], so when both are down the right field wins.
        if (isNonZero(Screen.keyDown[8] ? 1 : 0)) {
            selected = 1;
        }
        // Focus and the tertiary button follow the selection; the unselected field is not updated
        // this tick.
        if (isZero(selected)) {
            leftField.focused = true;
            rightField.focused = false;
            tertiaryButton = leftField.button;
            leftField.update();
        } else {
            leftField.focused = false;
            rightField.focused = true;
            tertiaryButton = rightField.button;
            rightField.update();
        }
        // A selection made by the pointer is stored here but only moves focus on the next update,
        // since focus was already assigned above.
        if (isNonZero(Screen.pointerDown ? 1 : 0)
            && isNonZero(Screen.pointerDown ? 1 : 0)
            && isNonZero(Screen.pointerPressed ? 1 : 0)) {
            // Hit test uses the bounds from setLabels; a press outside both fields keeps the
            // current selection.
            if (isNonZero(Screen.isPointerIn(leftField.x, leftField.y,
                leftField.width, leftField.height) ? 1 : 0)) {
                selected = 0;
            }
            if (isNonZero(Screen.isPointerIn(rightField.x, rightField.y,
                rightField.width, rightField.height) ? 1 : 0)) {
                selected = 1;
            }
        }
        if (isNotNull(primaryButton)) {
            // The three buttons sit in a row 26 pixels above the bottom, offset from the screen
            // centre by -160, -35 and +88.
            primaryButton.x =
                Screen.screenWidth / 2 - 160;
            primaryButton.y = Screen.screenHeight - 26;
        }
        if (isNotNull(secondaryButton)) {
            secondaryButton.x =
                Screen.screenWidth / 2 - 35;
            secondaryButton.y = Screen.screenHeight - 26;
        }
        if (isNotNull(tertiaryButton)) {
            tertiaryButton.x =
                Screen.screenWidth / 2 + 88;
            tertiaryButton.y = Screen.screenHeight - 26;
        }
        super.update();
    }

    /**
     * Action events are accepted and ignored.
     */
    public final void onAction(int actionId, Object data) {
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean greater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
