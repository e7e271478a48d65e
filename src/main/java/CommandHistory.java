/**
 * Queues short text messages and shows them one at a time in a strip near the bottom of the
 * screen. Each message slides in from the right, holds, scrolls out to the left and is followed by
 * a pause. addEntry and addEntryWithFont feed the pending queue through tryMerge, advance steps
 * the animation once per call, and draw paints the current entry at textX. All state is static and
 * shared by these methods; draw also rewrites areaX in the large layout, which moves the point
 * that advance slides text towards.
 */
public final class CommandHistory
{
    /**
     * Entries waiting to be shown, oldest first; advance takes from the front and the add methods
     * drop the front when the queue is over ten long.
     */
    private static SyncVector pending;
    /**
     * Entry being animated, or null once advance finds the queue empty in state 5; tryMerge may
     * append to its text in place.
     */
    private static HistoryEntry current;
    /**
     * Animation step; it starts at 5 so the first advance call pulls from the queue.
     */
    private static int state;
    /**
     * Counts advance calls in the hold and pause states; reset to 0 at each state change.
     */
    private static int timer;
    /**
     * Left edge the current text is drawn at; it starts at screenWidth and moves left.
     */
    private static int textX;
    /**
     * Pixel width of the current text in its own font, measured again whenever a merge lengthens
     * the text.
     */
    private static int textWidth;
    /**
     * Left edge the text settles at: 2 by default, 1 after an add on a 128-pixel-wide screen, and
     * x + 2 once draw has run in the large layout.
     */
    private static int areaX;
    private static int areaHeight;
    private static int[] constants;
    
    public static void draw(final ScaledGraphics graphics) {
        // The small layout uses a full-width strip 23 pixels above the bottom; the large layout
        // indents and narrows it and lifts it to 60 above the bottom. Example: with screenWidth
        // 480 the large layout gives x 130, width 220 and areaX 132; with 320 it gives x 80, width
        // 150 and areaX 82.
        int x = CommandHistory.areaX;
        int y = Screen.screenHeight - CommandHistory.constants[3];
        int width = Screen.screenWidth;
        if (isNonZero(Screen.largeLayout ? 1 : 0)) {
            if (isAtLeast(Screen.screenWidth, CommandHistory.constants[4])) {
                x = CommandHistory.constants[5];
                width = Screen.screenWidth - CommandHistory.constants[6];
                "".length();
                if (1 == 3) {
                    return;
                }
            }
            else {
                x = CommandHistory.constants[7];
                width = Screen.screenWidth - CommandHistory.constants[8] - CommandHistory.constants[9];
            }
            y = Screen.screenHeight - CommandHistory.constants[10];
            // Storing areaX here is what makes advance slide text to the indented edge; until draw
            // has run once in the large layout, advance still targets the earlier value.
            CommandHistory.areaX = x + CommandHistory.constants[1];
        }
        // Nothing is drawn when no entry is active, or while an open dialog has a secondary
        // button.
        if (isNotNull(CommandHistory.current) && (!isNotNull(Screen.activeDialog) || isNull(Screen.activeDialog.secondaryButton))) {
            // The clip is widened to the whole screen first so the background is not cut by any
            // earlier clip.
            graphics.setClip(CommandHistory.constants[11], CommandHistory.constants[11], Screen.screenWidth, Screen.screenHeight);
            if (isNonZero(Screen.largeLayout ? 1 : 0)) {
                // The frame reaches 4 pixels above the strip, 10 pixels past its right end and 8
                // pixels taller.
                HudRenderer.drawFrame(x, y - CommandHistory.constants[12], width + CommandHistory.constants[9], CommandHistory.areaHeight + CommandHistory.constants[13], graphics);
                "".length();
                if ("   ".length() != "   ".length()) {
                    return;
                }
            }
            else {
                // The small layout fills colour 0 behind the strip, starting 2 pixels left of x.
                graphics.setColor(CommandHistory.constants[11]);
                graphics.fillRect(x - CommandHistory.constants[1], y, width + CommandHistory.constants[1], CommandHistory.areaHeight);
            }
            // Clipping to the strip cuts off text that is still sliding in or scrolling out at the
            // strip's edges.
            graphics.setClip(x, y, width, CommandHistory.areaHeight);
            CommandHistory.current.font.drawString(graphics, CommandHistory.current.text, CommandHistory.textX, y + CommandHistory.constants[14], CommandHistory.constants[11]);
        }
    }
    
    // states: 0 slides the text in, 2 holds it, 3 scrolls it out, 4 pauses, 5 takes the next queued entry
    public static void advance() {
        if (isZero(CommandHistory.state)) {
            // Eases in: each call closes a third of the gap to areaX using integer division.
            // Example with areaX 2: textX 320 becomes 214, then 144, then 97.
            CommandHistory.textX += (CommandHistory.areaX - CommandHistory.textX) / CommandHistory.constants[14];
            // Within 3 pixels the division gives 0 and the text would stall, so it snaps to areaX
            // + 2 and the hold begins.
            if (isLess(CommandHistory.textX - CommandHistory.areaX, CommandHistory.constants[14])) {
                CommandHistory.textX = CommandHistory.areaX + CommandHistory.constants[1];
                CommandHistory.state = CommandHistory.constants[1];
                CommandHistory.timer = CommandHistory.constants[11];
            }
        }
        else if (isEqual(CommandHistory.state, CommandHistory.constants[1])) {
            // Because the test is strictly greater, the hold lasts duration + 1 calls; the default
            // duration of 20 gives 21 calls.
            CommandHistory.timer += CommandHistory.constants[15];
            if (isGreater(CommandHistory.timer, CommandHistory.current.duration)) {
                CommandHistory.state = CommandHistory.constants[14];
                CommandHistory.timer = CommandHistory.constants[11];
            }
        }
        else if (isEqual(CommandHistory.state, CommandHistory.constants[14])) {
            // While the text's right end reaches past 20 pixels short of the strip's right edge,
            // the text creeps 2 per call so long text can be read; once its end is in view, it
            // moves 6 per call.
            if (isLess(CommandHistory.textX + CommandHistory.textWidth, CommandHistory.areaX + Screen.screenWidth - CommandHistory.constants[2])) {
                CommandHistory.textX -= CommandHistory.constants[16];
                "".length();
                if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            }
            else {
                CommandHistory.textX -= CommandHistory.constants[1];
            }
            // The pause begins only when the right end has passed left of areaX, so the text has
            // fully left the strip.
            if (isLess(CommandHistory.textX + CommandHistory.textWidth, CommandHistory.areaX)) {
                CommandHistory.state = CommandHistory.constants[12];
                CommandHistory.timer = CommandHistory.constants[11];
            }
        }
        else if (isEqual(CommandHistory.state, CommandHistory.constants[12])) {
            CommandHistory.timer += CommandHistory.constants[15];
            // The pause between entries lasts 11 calls.
            if (isGreater(CommandHistory.timer, CommandHistory.constants[9])) {
                CommandHistory.state = CommandHistory.constants[0];
                CommandHistory.timer = CommandHistory.constants[11];
            }
        }
        else if (isEqual(CommandHistory.state, CommandHistory.constants[0])) {
            if (isPositive(CommandHistory.pending.size())) {
                final HistoryEntry next = (HistoryEntry)CommandHistory.pending.firstElement();
                CommandHistory.pending.removeElementAt(CommandHistory.constants[11]);
                // A queued entry with the same text as the one just shown is discarded and state
                // stays 5, so the next call tries the following entry.
                if (isNotNull(CommandHistory.current) && isNonZero(next.text.equals(CommandHistory.current.text) ? 1 : 0)) {
                    return;
                }
                CommandHistory.current = next;
                CommandHistory.textWidth = next.font.stringWidth(CommandHistory.current.text);
                CommandHistory.timer = CommandHistory.constants[11];
                CommandHistory.state = CommandHistory.constants[11];
                // Starting at the screen's right edge makes the slide-in begin off screen.
                CommandHistory.textX = Screen.screenWidth;
            }
            else {
                // Clearing current stops draw from painting and makes tryMerge skip its checks
                // against the shown entry.
                CommandHistory.current = null;
            }
        }
    }
    
    public static void addEntry(final String text) {
        // Text that tryMerge drops as a repeat or folds into an existing entry is not queued.
        if (isZero(tryMerge(text) ? 1 : 0)) {
            if (isEqual(Screen.screenWidth, CommandHistory.constants[17])) {
                CommandHistory.areaX = CommandHistory.constants[15];
            }
            // At 11 queued entries the oldest is dropped before adding, so the queue never holds
            // more than 11 after an add.
            if (isGreater(CommandHistory.pending.size(), CommandHistory.constants[9])) {
                CommandHistory.pending.removeElementAt(CommandHistory.constants[11]);
            }
            // The entry gets the default font and hold duration.
            CommandHistory.pending.addElement(new HistoryEntry(text));
        }
    }
    
    // true when the text repeats an entry or was appended to one sharing its first characters
    private static boolean tryMerge(final String text) {
        // A text equal to the one on screen is swallowed, and so is one equal to the newest queued
        // entry.
        if (isNotNull(CommandHistory.current) && isNotNull(CommandHistory.current.text) && isNonZero(text.equals(CommandHistory.current.text) ? 1 : 0)) {
            return CommandHistory.constants[15] != 0;
        }
        if (isPositive(CommandHistory.pending.size()) && isNonZero(text.equals(((HistoryEntry)CommandHistory.pending.lastElement()).text) ? 1 : 0)) {
            return CommandHistory.constants[15] != 0;
        }
        // Apart from exact repeats, texts under 8 characters are never merged, which also keeps
        // the substring(0, 8) calls below in range.
        if (isLess(text.length(), CommandHistory.constants[13])) {
            return CommandHistory.constants[11] != 0;
        }
        // Merging into the shown entry is allowed only while it slides in or holds (states 0 and
        // 2), not once it scrolls out.
        if (isNotNull(CommandHistory.current) && isNotNull(CommandHistory.current.text) && isLess(CommandHistory.state, CommandHistory.constants[14]) && isAtLeast(CommandHistory.current.text.length(), CommandHistory.constants[13])) {
            if (isNonZero(text.substring(CommandHistory.constants[11], CommandHistory.constants[13]).equals(CommandHistory.current.text.substring(CommandHistory.constants[11], CommandHistory.constants[13])) ? 1 : 0)) {
                // From index 7, the last of the 8 shared characters, the scan skips characters
                // both texts share until it reaches a digit or a difference, and rest starts
                // there. Example: on screen "Picked up 3 coins", new "Picked up 5 arrows" stops at
                // index 10 on '5' and gives "Picked up 3 coins, 5 arrows".
                int start = CommandHistory.constants[18];
                while (isLess(start, text.length()) && isLess(start, CommandHistory.current.text.length()) && (!isAtLeast(text.charAt(start), CommandHistory.constants[19]) || isGreater(text.charAt(start), CommandHistory.constants[20])) && !isNotEqual(text.charAt(start), CommandHistory.current.text.charAt(start))) {
                    ++start;
                }
                final String rest = text.substring(start, text.length());
                CommandHistory.current.text = CommandHistory.current.text + ", " + rest;
                CommandHistory.textWidth = CommandHistory.current.font.stringWidth(CommandHistory.current.text);
                // The hold restarts from zero so the added part is shown for a full duration; from
                // state 0 this jumps straight to holding and leaves textX where the slide had
                // reached.
                CommandHistory.state = CommandHistory.constants[1];
                CommandHistory.timer = CommandHistory.constants[11];
                return CommandHistory.constants[15] != 0;
            }
            "".length();
            if ("   ".length() > "   ".length()) {
                return ((0xA ^ 0x69) << " ".length() & ~((0x10 ^ 0x7) << " ".length())) != 0x0;
            }
        }
        // Otherwise the newest queued entry is tried with the same rule; it is measured only when
        // advance takes it, so no width update is needed.
        if (isPositive(CommandHistory.pending.size()) && isAtLeast(((HistoryEntry)CommandHistory.pending.lastElement()).text.length(), CommandHistory.constants[13]) && isNonZero(text.substring(CommandHistory.constants[11], CommandHistory.constants[13]).equals(((HistoryEntry)CommandHistory.pending.lastElement()).text.substring(CommandHistory.constants[11], CommandHistory.constants[13])) ? 1 : 0)) {
            int start = CommandHistory.constants[18];
            while (isLess(start, text.length()) && isLess(start, ((HistoryEntry)CommandHistory.pending.lastElement()).text.length()) && (!isAtLeast(text.charAt(start), CommandHistory.constants[19]) || isGreater(text.charAt(start), CommandHistory.constants[20])) && !isNotEqual(text.charAt(start), ((HistoryEntry)CommandHistory.pending.lastElement()).text.charAt(start))) {
                ++start;
            }
            final String rest = text.substring(start, text.length());
            final HistoryEntry historyEntry = (HistoryEntry)CommandHistory.pending.lastElement();
            historyEntry.text = historyEntry.text + ", " + rest;
            "".length();
            if (0 == -1) {
                return ((0xE8 ^ 0x82 ^ (0xC1 ^ 0xB1) << " ".length()) & ~((0x52 ^ 0x1C) << " ".length()) & "   ".length()) != 0x0;
            }
            return CommandHistory.constants[15] != 0;
        }
        else {
            // False tells the caller to queue the text as a new entry.
            return CommandHistory.constants[11] != 0;
        }
    }
    
    /**
     * Works like addEntry, but the queued entry carries the given font and a hold duration counted
     * in advance calls.
     */
    public static void addEntryWithFont(final String text, final int duration, final Fonts font) {
        if (isZero(tryMerge(text) ? 1 : 0)) {
            if (isEqual(Screen.screenWidth, CommandHistory.constants[17])) {
                CommandHistory.areaX = CommandHistory.constants[15];
            }
            if (isGreater(CommandHistory.pending.size(), CommandHistory.constants[9])) {
                CommandHistory.pending.removeElementAt(CommandHistory.constants[11]);
            }
            CommandHistory.pending.addElement(new HistoryEntry(text, font, duration));
        }
    }
    
    /**
     * True only in state 5 with an empty queue; current may still be set until the next advance
     * clears it.
     */
    public static boolean isIdle() {
        if (isEqual(CommandHistory.state, CommandHistory.constants[0]) && isZero(CommandHistory.pending.size())) {
            return CommandHistory.constants[15] != 0;
        }
        return CommandHistory.constants[11] != 0;
    }
    
    /**
     * Layout sizes, state numbers and limits read throughout the class.
     */
    private static void initConstants() {
        (CommandHistory.constants = new int[21])[0] = 5;
        CommandHistory.constants[1] = " ".length() << " ".length();
        CommandHistory.constants[2] = 20;
        CommandHistory.constants[3] = 23;
        CommandHistory.constants[4] = 450;
        CommandHistory.constants[5] = 130;
        CommandHistory.constants[6] = 260;
        CommandHistory.constants[7] = 80;
        CommandHistory.constants[8] = 160;
        CommandHistory.constants[9] = 10;
        CommandHistory.constants[10] = 60;
        CommandHistory.constants[11] = 0;
        CommandHistory.constants[12] = 4;
        CommandHistory.constants[13] = " ".length() << "   ".length();
        CommandHistory.constants[14] = "   ".length();
        CommandHistory.constants[15] = " ".length();
        CommandHistory.constants[16] = "   ".length() << " ".length();
        CommandHistory.constants[17] = 128;
        CommandHistory.constants[18] = 7;
        CommandHistory.constants[19] = 48;
        CommandHistory.constants[20] = 57;
    }
    
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }
    
    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }
    
    private static boolean isLess(final int a, final int b) {
        return a < b;
    }
    
    private static boolean isGreater(final int a, final int b) {
        return a > b;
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
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }
    
    static {
        // Must run first, because the assignments that follow read the table.
        initConstants();
        CommandHistory.pending = new SyncVector();
        CommandHistory.state = CommandHistory.constants[0];
        CommandHistory.areaX = CommandHistory.constants[1];
        CommandHistory.areaHeight = CommandHistory.constants[2];
    }
}
