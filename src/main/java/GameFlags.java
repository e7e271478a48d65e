/**
 * Flags of the touch navigator: ticks without input, and whether the hint line is hidden.
 */
public final class GameFlags {
    public static int idleTicks;
    public static boolean hudHidden;
}
