/**
 * Describes an item by its code, two group bytes, a label, a description, a weight and a size, and
 * it tests groupA against fixed bounds. The static initializer sets those bounds when the class
 * loads, so both range checks can use them from any instance.
 */
public final class Record2 {
    public String description;
    public byte   weight;
    public boolean extended;
    private static int[] limits;
    public short  width;
    public byte   groupB;
    public short  height;
    public String label;
    public byte   groupA;
    public short  code;

    /**
     * Returns true only when groupA is in 0 to 15 inclusive. For example, groupA 15 gives true and
     * groupA 16 gives false.
     */
    public final boolean isInRange() {
        if (groupA >= 0 && groupA <= limits[0]) {
            return limits[1] != 0;
        }
        return limits[2] != 0;
    }

    /**
     * Returns true only when groupA is 23, 24 or 25; any other value, including a negative byte,
     * gives false.
     */
    public final boolean isInSecondRange() {
        if (groupA >= limits[3] && groupA <= limits[4]) {
            return limits[1] != 0;
        }
        return limits[2] != 0;
    }

    public Record2(short code, byte groupA, byte groupB, String label,
                   String description, byte weight, short width, short height,
                   boolean extended) {
        this.code = code;
        this.groupA = groupA;
        this.groupB = groupB;
        this.label = label;
        this.description = description;
        this.weight = weight;
        this.width = width;
        this.height = height;
        this.extended = extended;
    }

    /**
     * Indexes 1 and 2 hold 1 and 0, so comparing them with zero yields true and false for the
     * range checks.
     */
    private static void initLimits() {
        limits = new int[5];
        limits[0] = 15;
        limits[1] = 1;
        limits[2] = 0;
        limits[3] = 23;
        limits[4] = 25;
    }

    static {
        initLimits();
    }
}
