import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * A one-line text field. Typed with the phone's keys (multi-tap on 2-9, 0 for a space), or, after a
 * tap, in the phone's own editor, whose text InputBoxListener hands back. Its own button deletes
 * the last character.
 */
public final class Bounds implements ActionListener {
    private static final String[] KEY_LETTERS = {" 0", ".,1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
    public int x;
    public int y;
    public int width;
    public int height = GameScreen.itemWidth;
    public int slot;
    public Object tag;
    public boolean editable = true;
    public boolean visible = true;
    public boolean focused = true;
    public boolean inputDone;
    public String prompt;
    public String title;
    public String caption;
    public String label;
    public Button button = new Button(GameStrings.deleteLabel, this, 1, null);
    private final StringBuffer text = new StringBuffer();
    private int maxLength = 20;
    // 1 takes digits only.
    private int mode;
    private int lastKey = -1;
    private long lastKeyTime;

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getText() {
        return text.toString();
    }

    public void setText(String value) {
        text.setLength(0);
        text.append(value);
        lastKey = -1;
    }

    public void deleteLast() {
        if (text.length() > 0) {
            text.setLength(text.length() - 1);
        }
        lastKey = -1;
    }

    public void onAction(int id, Object tag) {
        deleteLast();
    }

    /**
     * A key code from the canvas: a digit types by multi-tap (or as itself in digit mode), a
     * letter the keyboard sends types as itself.
     */
    public void handleKey(int code) {
        if (!editable || !focused) {
            return;
        }
        if (code >= '0' && code <= '9') {
            if (mode == 1) {
                append((char) code);
                return;
            }
            String letters = KEY_LETTERS[code - '0'];
            long now = System.currentTimeMillis();
            if (code == lastKey && now - lastKeyTime < 1000 && text.length() > 0) {
                int next = (letters.indexOf(text.charAt(text.length() - 1)) + 1) % letters.length();
                text.setCharAt(text.length() - 1, letters.charAt(next));
            } else {
                append(letters.charAt(0));
            }
            lastKey = code;
            lastKeyTime = now;
        } else if (mode != 1 && code >= ' ' && code < 127) {
            append((char) code);
        } else if (code == 8 || code == -8) {
            deleteLast();
        }
    }

    private void append(char c) {
        if (text.length() < maxLength) {
            text.append(c);
        }
        lastKey = -1;
    }

    /**
     * Called each frame while the field has the focus: a multi-tap letter left alone for a second
     * is taken, so the same key starts the next letter.
     */
    public void confirm() {
        focused = true;
        if (lastKey >= 0 && System.currentTimeMillis() - lastKeyTime >= 1000) {
            lastKey = -1;
        }
    }

    public void update() {
        confirm();
        if (Screen.pointerPressed && Screen.pointerReleased && Screen.isPointerIn(x, y, width, height)) {
            openEditor();
        }
    }

    /**
     * Hands the text to the phone's own editor; InputBoxListener brings it back to the canvas.
     */
    public void openEditor() {
        TextBox box = new TextBox(title != null ? title : (prompt != null ? prompt : ""), getText(), maxLength, mode == 1 ? TextField.NUMERIC : TextField.ANY);
        box.addCommand(new Command(GameStrings.okLabel, Command.OK, 1));
        box.addCommand(new Command(GameStrings.closeLabel, Command.BACK, 2));
        box.setCommandListener(new InputBoxListener(this, box));
        inputDone = false;
        Display.getDisplay(GameLauncher.instance).setCurrent(box);
    }

    public void paint(ScaledGraphics g) {
        if (!visible) {
            return;
        }
        g.setColor(0xffffff);
        g.fillRect(x, y, width, height);
        g.setColor(focused ? HudRenderer.highlightColor : 0x808080);
        g.drawRect(x, y, width, height);
        String shown = getText();
        if (focused && editable && (Screen.tick & 8) != 0) {
            shown += "|";
        }
        Fonts.textFont.drawString(g, shown, x + 3, y + 2, 0);
    }
}
