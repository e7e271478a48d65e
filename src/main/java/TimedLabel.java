/**
 * Formats a duration by substituting it into the spec's prefix template. The text is built on the
 * first getDisplayText call and then returned from the cache. Later changes to spec or durationMs
 * therefore do not alter it, and spec must be non-null on that first call.
 */
public final class TimedLabel {
    public TimeSpec spec;
    public int durationMs;
    private String cachedText;
    
    public TimedLabel() {
    }

    public final String getDisplayText() {
        float seconds;

        if(isNull(cachedText)) {
            // Kinds 62, 64 and 70 show seconds; every other kind shows the raw milliseconds. For
            // example, 1500 becomes "1500".
            if(isNotEqual(spec.kind, constants[0])
                    && isNotEqual(spec.kind, constants[1]) && isNotEqual(spec.kind, constants[2])) {
                cachedText = GameUtil.replaceAll(spec.prefix, "#", String.valueOf(durationMs));
            } else {
                // Float division turns 1500 into "1.5" and 2000 into "2.0", since
                // String.valueOf(float) always prints a fractional part.
                seconds = durationMs;
                seconds /= 1000.0f;
                cachedText = GameUtil.replaceAll(spec.prefix, "#", String.valueOf(seconds));
            }
        }

        return cachedText;
    }

    private static int[] constants;

    static {
        /* Initialize constants array */
        initConstants();
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 62;
        constants[1] = 64;
        constants[2] = 70;
    }

    private static boolean isNull(Object value) {
        return (value == null);
    }

    private static boolean isNotEqual(int a, int b) {
        return (a != b);
    }

}
