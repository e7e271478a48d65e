/**
 * Sends one command paired with an index. When a particular mob exists and is not in a given
 * status, it sends -1, first walking towards the mob if the mob is more than 22 units away on
 * either axis. Otherwise, only in six Config2 modes, it sends the index of the first of two items
 * found. After sending, it refreshes Config2 and sleeps 100 ms.
 */
final class MoveTask implements Runnable
{
    /**
     * Command code passed to sendPair; the constructor stores only this argument.
     */
    private final int command;
    private static int[] constants;
    
    MoveTask(final Game screen, final int command) {
        this.command = command;
    }
    
    @Override
    public final void run() {
        // -1 stays as the index when the mob branch is taken.
        int index = MoveTask.constants[1];
        final Mob target = Game.getMob(MoveTask.constants[0]);
        if (isNotNull(target) && isNotEqual(target.status, MoveTask.constants[2])) {
            // walk towards the target first when it is out of reach
            if (!isAtMost(Math.abs(target.x - Player.getLocal().x), MoveTask.constants[3]) || isGreater(Math.abs(target.y - Player.getLocal().y), MoveTask.constants[3])) {
                Player.moveTo(target.x, target.y);
                "".length();
                if (-(0x2f ^ 0x2b) > 0) {
                    return;
                }
            }
        }
        else {
            // Outside these six modes nothing is sent.
            if (isNotEqual(Config2.mode, MoveTask.constants[4]) && isNotEqual(Config2.mode, MoveTask.constants[5]) && isNotEqual(Config2.mode, MoveTask.constants[6]) && isNotEqual(Config2.mode, MoveTask.constants[7]) && isNotEqual(Config2.mode, MoveTask.constants[8]) && isNotEqual(Config2.mode, MoveTask.constants[9])) {
                return;
            }
            // The second item is tried only if the first is not found; if neither is found,
            // nothing is sent.
            index = Player.findItemIndex(MoveTask.constants[10]);
            if (isNegative(index) && isNegative(index = Player.findItemIndex(MoveTask.constants[11]))) {
                return;
            }
        }
        PacketSender.getInstance().sendPair(this.command, index);
        Config2.refresh();
        try {
            // An interrupt during the pause is printed and ends the run.
            Thread.sleep(100L);
            "".length();
            if (null != null) {
                return;
            }
        }
        catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
    
    private static void initConstants() {
        (constants = new int[12])[0] = (0xE2 ^ 0x83 ^ (0x44 ^ 0x5F) << "  ".length());
        MoveTask.constants[1] = -" ".length();
        MoveTask.constants[2] = (0x42 ^ 0x4D);
        MoveTask.constants[3] = 22;
        MoveTask.constants[4] = (0x72 ^ 0x11);
        MoveTask.constants[5] = (0xE ^ 0x3) << "   ".length() ^ (0x95 ^ 0x9A);
        MoveTask.constants[6] = (0xDB ^ 0x98) << " ".length();
        MoveTask.constants[7] = 135;
        MoveTask.constants[8] = (0xBF ^ 0xAE) << "   ".length();
        MoveTask.constants[9] = 137;
        MoveTask.constants[10] = 37;
        MoveTask.constants[11] = (0x58 ^ 0x7B);
    }
    
    private static boolean isAtMost(final int a, final int b) {
        return a <= b;
    }
    
    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }
    
    private static boolean isNotNull(final Object value) {
        return value != null;
    }
    
    private static boolean isNegative(final int a) {
        return a < 0;
    }
    
    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }
    
    static {
        initConstants();
    }
}
