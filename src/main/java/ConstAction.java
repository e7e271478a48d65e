public final class ConstAction extends ActionBase {
    private String name;
    private boolean flagged;
    private static int[] constants;
    public ConstAction(final int id, final String name) {
        super(constants[0]);
        this.flagged = ((isNotZero(Config.isEnabled() ? 1 : 0) ? constants[1] : constants[2]) & 1) != 0;
        this.name = name;
    }
    public final boolean isActive(final Player player) {
        if (isNonNegative(player.selectedIndex)) {
            return constants[2] != 0;
        }
        return constants[1] != 0;
    }
    
    public final void process(final Player player, final byte pending, final byte total) {
    }
    
    public final String toString() {
        return "";
    }
    private static void initConstants() {
        constants = new int[3];
        constants[0] = "   ".length() << " ".length();
        constants[1] = (" ".length() << (" ".length() << " ".length()) ^ (109 ^ 70)) << " ".length() & ((152 + 117 - 203 + 105 ^ (93 ^ 124) << (" ".length() << " ".length())) << " ".length() ^ -" ".length());
        constants[2] = " ".length();
    }
    private static boolean isNotZero(final int value) {
        return value != 0;
    }
    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }
    static {
        initConstants();
    }
}
