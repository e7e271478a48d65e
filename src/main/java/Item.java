public final class Item {
    /**
     * The name of the Item.
     */
    public String name = "";

    /**
     * The type of the object.
     */
    public byte kind;

    /**
     * The width of the Item.
     */
    public short width;

    /**
     * The height of the Item.
     */
    public short height;

    /**
     * The quantity of the Item.
     */
    public int count = constants[0];

    /**
     * The label of the Item.
     */
    public String label = "";

    /**
     * The owner of this Item.
     */
    public SyncVector owner = new SyncVector();

    /**
     * Which level was this Item found on
     */
    public int level = constants[0];

    /**
     * Which score was assigned to this Item
     */
    public int score = constants[0];

    /**
     * System time at which this Item was created
     */
    public long createdAt;

    /**
     * Filled by the static initializer when the class loads, before any instance exists, so the
     * field initializers below read constants[0] as -1.
     */
    private static int[] constants;

    static {
        initLookup();
    }

    /**
     * Construct a new Item with the given values and record its creation time.
     *
     * @param name   the name of the item
     * @param kind   the type of the item
     * @param width  the width of the item
     * @param height the height of the item
     * @param count  the quantity of the item
     * @param label  the label of the item
     * @param owner  the owner of the item
     * @param level  the level of the item
     * @param score  the score of the item
     */
    public Item(final String name, final byte kind, final short width, final short height, final int count, final String label, final SyncVector owner, final int level, final int score) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.count = count;
        this.label = label;
        this.owner = owner;
        this.level = level;
        this.score = score;
        // Wall-clock milliseconds, set once when the item is built and never updated by this
        // class.
        this.createdAt = System.currentTimeMillis();
        this.kind = kind;
    }

    /**
     * constants[0] is -1, the starting value of count, level and score. The field initializers run
     * before the constructor body, which then overwrites all three.
     */
    private static void initLookup() {
        constants = new int[1];
        constants[0] = -1;
    }
}
