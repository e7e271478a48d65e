/**
 * Holds one message queued by CommandHistory: text that a merge may extend, the font that measures
 * and draws it, and how many advance calls it holds before scrolling out.
 */
public final class HistoryEntry
{
    public String text;
    Fonts font;
    public int duration;
    private static int[] constants;
    
    public HistoryEntry(final String text) {
        this.font = Fonts.defaultFont;
        this.text = text;
        // The default hold is 20 calls.
        this.duration = HistoryEntry.constants[0];
    }
    
    public HistoryEntry(final String text, final Fonts font, final int duration) {
        this.font = font;
        this.text = text;
        this.duration = duration;
    }
    
    public HistoryEntry() {
    }
    
    private static void initConstants() {
        (constants = new int[1])[0] = 20;
    }
    
    static {
        initConstants();
    }
}
