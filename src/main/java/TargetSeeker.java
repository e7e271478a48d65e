final class TargetSeeker implements Runnable
{
    private static int[] constants;
    TargetSeeker(final StringUtil owner) {
    }
    public final void run() {
        for (int zone = constants[0]; !isAtLeast(zone, constants[5]); ++zone) {
            attempt: {
                if (isNotEqual(Config2.zoneId, zone)) {
                    final Mob keeper;
                    if (isNotNull(keeper = Game.getMob(constants[1]))) {
                        // Move next to the mob first when it is out of reach
                        if (!isAtMost(Math.abs(keeper.x - Player.getLocal().x), constants[2]) || isGreaterThan(Math.abs(keeper.y - Player.getLocal().y), constants[2])) {
                            Player.moveTo(keeper.x, keeper.y);
                        }
                        PacketSender.getInstance().sendPair(zone, constants[3]);
                        Config2.refresh();
                        try {
                            Thread.sleep(100L);
                            break attempt;
                        }
                        catch (InterruptedException ex) {
                            break attempt;
                        }
                    }
                }
            }
            int unitIndex = constants[4];
            while (!isAtLeast(unitIndex, Game.units.size())) {
                final ConstantTable unit;
                if (isNotZero((unit = (ConstantTable)Game.units.elementAt(unitIndex)).grounded2 ? 1 : 0) && isPositive(unit.hp) && isNotZero(unit.state)) {
                    return;
                }
                ++unitIndex;
            }
        }
    }
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0 ^ 0x2B ^ (0x33 ^ 0x3A) << (" ".length() << " ".length());
        constants[1] = "   ".length() << (" ".length() << " ".length()) ^ " ".length();
        constants[2] = (5 ^ 0xE) << " ".length();
        constants[3] = -" ".length();
        constants[4] = (0x14 ^ 0x4B) & ~(0x6F ^ 0x30);
        constants[5] = (0xB8 ^ 0xB7) << " ".length();
    }
    private static boolean isAtLeast(final int value, final int other) {
        return value >= other;
    }
    private static boolean isAtMost(final int value, final int other) {
        return value <= other;
    }
    private static boolean isGreaterThan(final int value, final int other) {
        return value > other;
    }
    private static boolean isNotNull(final Object value) {
        return value != null;
    }
    private static boolean isNotZero(final int value) {
        return value != 0;
    }
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    private static boolean isNotEqual(final int value, final int other) {
        return value != other;
    }
    static {
        initConstants();
    }
}
