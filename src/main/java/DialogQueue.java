/**
 * Shows queued messages one at a time in a bar along the top of the screen, each sliding in from
 * the right edge, holding, then scrolling out to the left. enqueue drops exact repeats and merges
 * a message sharing its first eight characters with the shown or last queued entry. update
 * advances a state machine once per call and takes the next entry when idle, and render draws the
 * current entry at scrollOffset. All state is static and shared by these three methods.
 */
public final class DialogQueue {

    /**
     * Waiting HistoryEntry items, oldest first.
     */
    private static SyncVector queue = new SyncVector();
    /**
     * Entry on screen; null while nothing is shown.
     */
    private static HistoryEntry current;
    /**
     * Starts at 5 so the first update looks for a queued message.
     */
    private static int state = 5;
    /**
     * Ticks counted in the hold and pause states.
     */
    private static int stateTicks;
    /**
     * X of the text's left edge; starts at screenWidth and ends past the left side.
     */
    private static int scrollOffset;
    /**
     * Cached pixel width of current.text, refreshed whenever that text changes.
     */
    private static int textWidth;
    /**
     * X where the slide-in stops; becomes 1 on 128-wide screens once a message is queued.
     */
    private static int scrollTarget = 2;
    public static int barHeight = 15;

    public static void render(ScaledGraphics g) {
        int w = Screen.screenWidth;
        if (isNotNull(current)) {
            // The clip is reset so the bar is not cut by a clip left from earlier drawing.
            g.setClip(0, 0,
                Screen.screenWidth, Screen.screenHeight);
            // barHeight is the bar height: 20 while the pointer is down, and 0 once the queue
            // empties with the pointer down.
            if (isZero(Screen.touchScreen ? 1 : 0)) {
                HudRenderer.drawFrame(-6, -4, w
                    + 10, barHeight + 8, g);
            } else {
                g.setColor(0);
                g.fillRect(0, 0, w,
                    barHeight);
            }
            // Text is clipped to barHeight + 5 so scrolled text cannot spill below the bar.
            g.setClip(0, 0, w, barHeight
                + 5);
            current.font.drawText(g, current.text, scrollOffset,
                5, 0);
        }
    }

    // state 0: slide in, 2: hold, 3: scroll out, 4: pause, 5: take next message
    public static void update() {
        if (isNonZero(Screen.touchScreen ? 1 : 0)) {
            barHeight = 20;
        }
        if (isZero(state)) {
            // Moves a third of the remaining gap each tick; with screenWidth 240 and scrollTarget
            // 2 the offset goes 240, 161, 108, 73 and so on.
            scrollOffset += (scrollTarget - scrollOffset) / 3;
            // Once the gap is 2 or less the integer step truncates to 0, so the offset is snapped
            // here; without this the state would never leave 0.
            if (less(scrollOffset - scrollTarget, 3)) {
                scrollOffset = scrollTarget + 2;
                state = 2;
                stateTicks = 0;
            }
        } else if (equal(state, 2)) {
            stateTicks += 1;
            // Holds until stateTicks exceeds current.duration.
            if (greater(stateTicks, current.duration)) {
                state = 3;
                stateTicks = 0;
            }
        } else if (equal(state, 3)) {
            // Scrolls 2 pixels a tick while the text's right end is at or beyond scrollTarget +
            // screenWidth - 160, then 6 pixels a tick for the rest.
            if (less(scrollOffset + textWidth, scrollTarget + Screen.screenWidth
                - 160)) {
                scrollOffset -= 6;
            } else {
                scrollOffset -= 2;
            }
            // Ends once the whole text has passed left of scrollTarget.
            if (less(scrollOffset + textWidth, scrollTarget)) {
                state = 4;
                stateTicks = 0;
            }
        } else if (equal(state, 4)) {
            stateTicks += 1;
            // Pauses 11 ticks between messages before taking the next one.
            if (greater(stateTicks, 10)) {
                state = 5;
                stateTicks = 0;
            }
        } else if (equal(state, 5)) {
            if (isPositive(queue.size())) {
                HistoryEntry next = (HistoryEntry) queue.firstElement();
                // The entry is removed even when it is a repeat; state stays 5, so the next entry
                // is tried on the following tick.
                queue.removeElementAt(0);
                if (isNotNull(current)
                    && isNonZero(next.text.equals(current.text) ? 1 : 0)) {
                    // skip repeat
                } else {
                    current = next;
                    textWidth = next.font.textWidth(current.text);
                    stateTicks = 0;
                    state = 0;
                    // New text starts at the right edge and slides in from state 0.
                    scrollOffset = Screen.screenWidth;
                }
            } else {
                // With the queue empty nothing is drawn until enqueue adds an entry.
                current = null;
                if (isNonZero(Screen.touchScreen ? 1 : 0)) {
                    barHeight = 0;
                }
            }
        }
    }

    public static void enqueue(String text, int duration,
        Fonts font) {
        boolean skip;

        // Exact repeats of the shown text or of the newest queued text are dropped.
        if (isNotNull(current) && isNotNull(current.text)
            && isNonZero(text.equals(current.text) ? 1 : 0)) {
            skip = true;
        } else if (isPositive(queue.size())
            && isNonZero(text
                .equals(((HistoryEntry) queue.lastElement()).text) ? 1 : 0)) {
            skip = true;
        } else if (atLeast(text.length(), 8)) {
            // messages sharing their first 8 characters are merged
            if (isNotNull(current) && isNotNull(current.text)
                && less(state, 3)
                && atLeast(current.text.length(), 8)
                && isNonZero(text.substring(0,
                    8).equals(
                    current.text.substring(0,
                        8)) ? 1 : 0)) {
                // Indices 0 to 7 already match, so the scan starts at 7 and stops at the first
                // differing character or the end of either text; e.g. current "Picked up gold" and
                // text "Picked up sword" stop at 10 and give "Picked up gold, sword".
                int overlap = 7;
                while (less(overlap, text.length())
                    && less(overlap, current.text.length())
                    && !notEqual(text.charAt(overlap),
                        current.text.charAt(overlap))) {
                    overlap++;
                }
                String remainder = text.substring(overlap, text.length());
                current.text = current.text + ", " + remainder;
                textWidth = current.font.textWidth(current.text);
                // Merging happens only in states 0 and 2; setting state 2 with stateTicks 0
                // restarts the full hold for the longer text.
                state = 2;
                stateTicks = 0;
                skip = true;
            } else if (isPositive(queue.size())
                && atLeast(
                    ((HistoryEntry) queue.lastElement()).text.length(),
                    8)
                && isNonZero(text
                    .substring(0, 8)
                    .equals(
                        ((HistoryEntry) queue.lastElement()).text.substring(
                            0, 8)) ? 1 : 0)) {
                // Same merge against the newest queued entry, whose text is rewritten in place so
                // the combined message is shown once.
                int overlap = 7;
                String lastText = ((HistoryEntry) queue.lastElement()).text;
                while (less(overlap, text.length())
                    && less(overlap, lastText.length())
                    && !notEqual(text.charAt(overlap), lastText.charAt(overlap))) {
                    overlap++;
                }
                String remainder = text.substring(overlap, text.length());
                ((HistoryEntry) queue.lastElement()).text = new StringBuffer(lastText).append(", ")
                    .append(remainder).toString();
                skip = true;
            } else {
                skip = false;
            }
        } else {
            skip = false;
        }
        if (isZero(skip ? 1 : 0)) {
            // On a 128-wide screen the slide-in stops at x 1 instead of 2.
            if (equal(Screen.screenWidth, 128)) {
                scrollTarget = 1;
            }
            // Dropping the oldest while more than 10 are waiting keeps the queue at 11 entries at
            // most.
            if (greater(queue.size(), 10)) {
                queue.removeElementAt(0);
            }
            // duration is the hold length, counted in update calls.
            queue.addElement(new HistoryEntry(text, font, duration));
        }
    }

    private static boolean equal(int a, int b) {
        return a == b;
    }

    private static boolean atLeast(int a, int b) {
        return a >= b;
    }

    private static boolean less(int a, int b) {
        return a < b;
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

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

}
