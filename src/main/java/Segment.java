/**
 * Holds a timed segment that points to a shared Unit template and stores its duration scaled down
 * by 1000.
 */
public final class Segment {
    public short flags;
    public int duration;
    public Unit template;
    public int start;
    private static int[] scale;
    public static Unit[] templates;

    public Segment(byte templateIndex, int start, int duration, short flags) {
        // The static templates array must be filled before any Segment is built, because the index
        // is used directly.
        template = templates[templateIndex];
        this.start = start;
        // Integer division truncates, so 2500 becomes 2 and values under 1000 become 0.
        this.duration = duration / scale[0];
        this.flags = flags;
    }

    private static void initScale() {
        scale = new int[1];
        scale[0] = 1000;
    }

    static {
        initScale();
    }
}
