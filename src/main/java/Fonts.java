import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A text font: a MIDP Font and the colour it writes in. x, y and widths are logical units (see
 * ScaledGraphics); y is the top of the text. align is 0 = left edge at x, 1 = right edge at x,
 * 2 = centred on x. The fonts are made in the static initializer, because GameScreen's own
 * static initializer already reads smallFont.
 */
public final class Fonts {
    public static Fonts smallFont;
    public static Fonts small;
    public static Fonts base;
    public static Fonts normalFont;
    public static Fonts normal;
    public static Fonts font;
    public static Fonts main;
    public static Fonts primary;
    public static Fonts secondary;
    public static Fonts defaultFont;
    public static Fonts altFont;
    public static Fonts messageFont;
    public static Fonts nameFont;
    public static Fonts descriptionFont;
    public static Fonts regular;
    public static Fonts highlight;
    public static Fonts titleFont;
    public static Fonts large;
    // Dark text, for the white speech bubble of DialogBox.
    public static Fonts textFont;

    // Styles of drawString's last argument: 0 plain, otherwise the text gets a black outline.
    public static int defaultStyle = 0;
    public static int outline = 1;
    // Text colour for drawText's last argument.
    public static int labelColor = 0xFFCC66;

    public Font midpFont;
    public int color;

    static {
        smallFont = small = base = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xFFFFFF);
        normalFont = normal = font = main = primary = secondary = defaultFont = altFont = messageFont = nameFont = descriptionFont = regular
            = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xFFFFFF);
        highlight = new Fonts(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xFFFF00);
        titleFont = new Fonts(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xFFFFFF);
        large = new Fonts(Font.SIZE_MEDIUM, Font.STYLE_BOLD, 0xFFFFFF);
        textFont = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0x000000);
    }

    public Fonts(int size, int style, int color) {
        this.midpFont = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public final int getHeight() {
        return this.midpFont.getHeight() / ScaledGraphics.scale;
    }

    public final int getLineHeight() {
        return this.getHeight();
    }

    public final int stringWidth(String s) {
        return this.midpFont.stringWidth(s) / ScaledGraphics.scale;
    }

    public final int textWidth(String s) {
        return this.stringWidth(s);
    }

    public final void drawString(ScaledGraphics g, String s, int x, int y, int align) {
        this.draw(g, s, x, y, align, this.color, false);
    }

    public final void drawString(ScaledGraphics g, String s, int x, int y, int align, int style) {
        this.draw(g, s, x, y, align, this.color, style != 0);
    }

    public final void drawText(ScaledGraphics g, String s, int x, int y, int align) {
        this.draw(g, s, x, y, align, this.color, false);
    }

    public final void drawText(ScaledGraphics g, String s, int x, int y, int align, int color) {
        this.draw(g, s, x, y, align, color, false);
    }

    private void draw(ScaledGraphics g, String s, int x, int y, int align, int color, boolean outlined) {
        Graphics graphics = g.graphics;
        int anchor = Graphics.TOP | (align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT : Graphics.LEFT);
        int px = x * ScaledGraphics.scale;
        int py = y * ScaledGraphics.scale;
        graphics.setFont(this.midpFont);
        if (outlined) {
            graphics.setColor(0);
            graphics.drawString(s, px - 1, py, anchor);
            graphics.drawString(s, px + 1, py, anchor);
            graphics.drawString(s, px, py - 1, anchor);
            graphics.drawString(s, px, py + 1, anchor);
        }
        graphics.setColor(color);
        graphics.drawString(s, px, py, anchor);
    }

    /**
     * Splits text into lines no wider than maxWidth, breaking at spaces; "\n" always breaks. A
     * word wider than maxWidth stays whole on its own line. Gives at least one line.
     */
    public final SyncVector wrapList(String text, int maxWidth) {
        SyncVector lines = new SyncVector();
        StringBuffer line = new StringBuffer();
        int i = 0;
        while (i <= text.length()) {
            int end = i;
            while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '\n') {
                end++;
            }
            String word = text.substring(i, end);
            if (line.length() > 0 && this.stringWidth(line.toString() + " " + word) > maxWidth) {
                lines.addElement(line.toString());
                line.setLength(0);
            } else if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            if (end >= text.length() || text.charAt(end) == '\n') {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            i = end + 1;
        }
        return lines;
    }

    public final String[] wrap(String text, int maxWidth) {
        SyncVector list = this.wrapList(text, maxWidth);
        String[] lines = new String[list.size()];
        list.copyInto(lines);
        return lines;
    }

    public final String[] wrapText(String text, int maxWidth) {
        return this.wrap(text, maxWidth);
    }
}
