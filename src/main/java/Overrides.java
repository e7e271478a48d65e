/**
 * Shared values that StatusBar's getters return for every bar while the matching flag is set.
 */
public final class Overrides {
    public static boolean valueOverride;
    public static boolean maxValueOverride;
    public static boolean countOverride;
    public static int value;
    public static int maxValue;
    public static int count;
}
