final class WatchTask implements Runnable {
    private final RepeatAction action;
    private static int[] constants;

    WatchTask(final RepeatAction action) {
        this.action = action;
    }

    public final void run() {
        // The repeating flag stays raised for the whole loop and is cleared at the end, also after
        // an interrupt, since the catch only ends the loop.
        Game.repeating = (WatchTask.constants[0] != 0);
        int n = WatchTask.constants[1];
        try {
            // Stops after action.count sends, once Player.availableCount() is no longer positive,
            // or off the play screen; a count of zero or less sends nothing.
            while (isLessThan(n, action.count) && isPositive(Player.availableCount()) && Screen.current instanceof Game == (WatchTask.constants[0] != 0)) {
                PacketSender.getInstance().sendByteFlag(action.slot);
                Thread.sleep(20L);
                ++n;
            }
        }
        catch (InterruptedException ex) {
            // an interrupt ends the repetition early
        }
        Game.repeating = (WatchTask.constants[1] != 0);
    }

    private static void initConstants() {
        (constants = new int[2])[0] = 1;
        WatchTask.constants[1] = 0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    static {
        initConstants();
    }
}
