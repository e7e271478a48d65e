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
        int sent = WatchTask.constants[1];
        try {
            // Stops after action.count sends, once Player.availableCount() is no longer positive,
            // or off the play screen; a count of zero or less sends nothing.
            while (isLessThan(sent, action.count) && isPositive(Player.availableCount()) && Screen.current instanceof Game == (WatchTask.constants[0] != 0)) {
                PacketSender.getInstance().sendByteFlag(action.slot);
                Thread.sleep(20L);
                ++sent;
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

    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }

    private static boolean isPositive(final int a) {
        return a > 0;
    }

    static {
        initConstants();
    }
}
