/*
 * Builds three static byte tables once, when the class loads, and holds the state of one placed
 * game object built on DrawableList. The static initializer calls initConstants first, because
 * every array length, slot index and stored value after it is read from the constants array. The
 * constructor does four things in order. It copies its spawn and behaviour arguments into fields
 * and starts x and y at the spawn point. It may replace the zone with a fixed one. It then changes
 * shared statics: fontSet and healthBar for one type, the per-type image slot in frames, and
 * cooldownMs, which every construction overwrites.
 */
import javax.microedition.lcdui.Image;

/**
 * Declared final, so no subclass can change how the constructor sets zone, frames, healthBar or
 * cooldownMs. Apart from the four static tables, the class is plain fields that the constructor
 * sets directly.
 */
public final class ConstantTable extends DrawableList {
    /**
     * The constructor indexes this by type. Nothing in this class assigns it, so it must already
     * hold a non-null SpriteSheet at every type index that gets constructed. Otherwise
     * frames[type].images throws NullPointerException.
     */
    public static SpriteSheet[] frames;
    public int bulletCount;
    public int timeout;
    public int spawnX;
    public int spawnY;
    private int delayTimer;
    /**
     * Instance field initializers like this one run at every construction, after the static
     * initializer, so constants is already filled. Both facing and moveStep start at constants[4],
     * and the constructor body does not change either of them.
     */
    public int facing = ConstantTable.constants[4];
    private int moveStep = ConstantTable.constants[4];
    public int zone;
    private int bounceTicks;
    private int spriteWidth;
    private int spriteHeight;
    public int x;
    public int y;
    public int targetX;
    public int targetY;
    private int actionTicks;
    public short variant;
    public boolean visible;
    public boolean showCountdown;
    public boolean hidden;
    public boolean initialState;
    public boolean sound;
    /**
     * Each instance gets its own SyncVector here, unlike fontSet, which is static and shared by
     * every instance.
     */
    private SyncVector hitbox = new SyncVector();
    public int type;
    private Player linkedPlayer;
    private NamedPoint level;
    public int animation;
    public int animationTick;
    public int frameIndex;
    private int speed;
    public short velocityY;
    public short spawnTimer;
    public boolean precomputedPath;
    /**
     * Every new instance starts at zero; the constructor never assigns it.
     */
    private long lastTickTime = 0L;
    /**
     * Starts at constants[1]. The active field below compares that same entry with zero, so both
     * come from one slot of the table.
     */
    private int counter = ConstantTable.constants[1];
    public static Player game;
    public static SyncVector fontSet;
    /**
     * Static, so it holds one object at a time. Each construction of the type equal to
     * constants[59] replaces it. The object made earlier stays in fontSet, because the constructor
     * never removes anything from that vector.
     */
    private static MovingObject healthBar;
    /**
     * Shared by all instances and recomputed by every constructor call, so it only reflects the
     * most recent construction, whatever the type.
     */
    private static long cooldownMs;
    private boolean permanent;
    /**
     * True only when constants[4] is non-zero. It is evaluated once per construction and the
     * constructor body leaves it unchanged.
     */
    public boolean enabled = ConstantTable.constants[4] != 0;
    private long spawnTime;
    public Player target;
    /**
     * False exactly when constants[1] is zero. This is the same entry that sets counter above and
     * sizes the empty idleFrames rows.
     */
    public boolean active = ConstantTable.constants[1] != 0;
    private ConstantTable anchor;
    private Player anchorSprite;
    private short effectId;
    private byte defaultLane;
    private byte attackMode;
    /**
     * The byte cast keeps only the low eight bits of constants[54]. If that entry held 200, this
     * field would start at 200 - 256 = -56.
     */
    private byte bounceCounter = (byte) ConstantTable.constants[54];
    /**
     * A jagged table filled in the static block. Its rows differ in length, some have nothing
     * written, and index positions never assigned stay null, so a reader must check the row and
     * its length before reading a slot.
     */
    private static byte[][] lookupTables;
    /**
     * Same length as idleFrames, constants[53]. Most rows hold the same six-write entry, each in
     * its own array.
     */
    private static byte[][] animFrames;
    /**
     * Indexed like animFrames but sparser: apart from two groups of rows with data, its rows have
     * nothing written.
     */
    private static byte[][] idleFrames;
    /**
     * Holds every size, index and value this class uses. It must have at least 63 entries, since
     * the constructor reads constants[62], and it stays null until initConstants runs at the top
     * of the static block.
     */
    private static int[] constants;

    static {
        // Has to come first. Every statement after it dereferences constants, and a read while it
        // is still null would throw, making class initialization fail with
        // ExceptionInInitializerError.
        initConstants();
        // Created in the static block after initConstants rather than at its declaration. The
        // constructor appends to it, so it must exist before the first instance is built.
        fontSet = new SyncVector();
        // Per-type byte tables, filled from the constant pool
        final byte[][] lookupTables = new byte[ConstantTable.constants[0]][];
        {
            // Every block in this initializer follows one pattern: allocate a zero-filled byte
            // array, write selected slots, then store it under one row index. Slots that are never
            // written stay 0. Row constants[1] has length constants[2], and its slots [1], [4],
            // [5] and [3] receive constants[3], [2], [6] and [7].
            final int index = ConstantTable.constants[1];
            final byte[] entry = new byte[ConstantTable.constants[2]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[7];
            lookupTables[index] = entry;
        }
        // Row constants[4] is a new array of length constants[4] with no writes, so every element
        // it has is zero.
        lookupTables[ConstantTable.constants[4]] = new byte[ConstantTable.constants[4]];
        {
            // Length constants[8] with eight writes. Slots [1], [4], [5] and [3] take
            // constants[5], and slots [2], [6], [7] and [9] take constants[3]. Every slot index
            // must be below the row length, or class loading stops with
            // ArrayIndexOutOfBoundsException.
            final int index = ConstantTable.constants[5];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            // Only slot constants[4] is written, with constants[4] itself, and the rest of the
            // constants[5]-long row stays zero. Rows constants[2], [15], [16], [52] and [53] are
            // built the same way.
            final int index = ConstantTable.constants[3];
            final byte[] entry = new byte[ConstantTable.constants[5]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            lookupTables[index] = entry;
        }
        {
            // Same content as row constants[3] but a separate array, so a write into one of these
            // rows never appears in the other.
            final int index = ConstantTable.constants[2];
            final byte[] entry = new byte[ConstantTable.constants[5]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            lookupTables[index] = entry;
        }
        {
            // Keeps the first three writes of row constants[1] (constants[3], [2] and [6] into
            // slots [1], [4] and [5]) in a shorter row of length constants[3]. Rows constants[10]
            // and constants[12] repeat this shape.
            final int index = ConstantTable.constants[6];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[6];
            lookupTables[index] = entry;
        }
        // An array of length constants[4] with nothing written, like row constants[4]. Rows
        // constants[8], [14], [31] to [34], [36] and [37] get the same treatment.
        lookupTables[ConstantTable.constants[7]] = new byte[ConstantTable.constants[4]];
        {
            // Length constants[7] with values in pairs: constants[3] in slots [1] and [4],
            // constants[2] in slots [5] and [3], constants[6] in slots [2] and [6]. Row
            // constants[17] is built the same way.
            final int index = ConstantTable.constants[9];
            final byte[] entry = new byte[ConstantTable.constants[7]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[6];
            lookupTables[index] = entry;
        }
        lookupTables[ConstantTable.constants[8]] = new byte[ConstantTable.constants[4]];
        {
            // The second row with the three-write shape of row constants[6]. Each block allocates
            // its own array, so these rows share no storage even though their contents are equal.
            final int index = ConstantTable.constants[10];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[6];
            lookupTables[index] = entry;
        }
        {
            // Length constants[6]. Each written slot receives the constant with its own index:
            // constants[4] at slot constants[4], and likewise for [5], [3] and [2]. Any slot not
            // listed, such as constants[1], stays zero.
            final int index = ConstantTable.constants[11];
            final byte[] entry = new byte[ConstantTable.constants[6]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[2];
            lookupTables[index] = entry;
        }
        {
            // The third copy of the three-write shape, after rows constants[6] and constants[10].
            final int index = ConstantTable.constants[12];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[6];
            lookupTables[index] = entry;
        }
        {
            // Uses the same three slots as row constants[6], but each value is the next one in
            // that row's list. Slots [1], [4] and [5] get constants[2], [6] and [7] instead of
            // constants[3], [2] and [6].
            final int index = ConstantTable.constants[13];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[7];
            lookupTables[index] = entry;
        }
        lookupTables[ConstantTable.constants[14]] = new byte[ConstantTable.constants[4]];
        {
            // Rows constants[15] and constants[16] repeat the single-write shape of rows
            // constants[3] and constants[2]: one slot set to constants[4] in a constants[5]-long
            // array.
            final int index = ConstantTable.constants[15];
            final byte[] entry = new byte[ConstantTable.constants[5]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[16];
            final byte[] entry = new byte[ConstantTable.constants[5]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            lookupTables[index] = entry;
        }
        {
            // Same layout as row constants[9]: six writes in three equal pairs over a
            // constants[7]-long array.
            final int index = ConstantTable.constants[17];
            final byte[] entry = new byte[ConstantTable.constants[7]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[6];
            lookupTables[index] = entry;
        }
        {
            // Length constants[3], with slots constants[4] and constants[5] each holding the
            // constant of its own index. Rows constants[19], [21] to [23], [25], [27] to [30] and
            // [35] reuse this two-write shape.
            final int index = ConstantTable.constants[18];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            // The second two-write row. Slots beyond constants[5] exist only if constants[3] is
            // larger than the indexes written, and any such slot stays zero.
            final int index = ConstantTable.constants[19];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            // Four writes whose values, constants[6], [7], [9] and [8], follow the slot list of
            // other rows rather than the usual values. The cast keeps only the low eight bits of
            // each.
            final int index = ConstantTable.constants[20];
            final byte[] entry = new byte[ConstantTable.constants[2]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[7];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[9];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[8];
            lookupTables[index] = entry;
        }
        {
            // Another two-write row, a separate array from row constants[18] despite equal
            // contents.
            final int index = ConstantTable.constants[21];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[22];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[23];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            // Same slot indexes, values and length constants[2] as row constants[1] at the start
            // of the table, but built as its own copy.
            final int index = ConstantTable.constants[24];
            final byte[] entry = new byte[ConstantTable.constants[2]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[7];
            lookupTables[index] = entry;
        }
        {
            // A two-write row placed between the four-write rows constants[24] and constants[26].
            final int index = ConstantTable.constants[25];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            // Length constants[2]. Slots [4], [5] and [3] are each set to the constant of their
            // own index, and slot constants[1] is not written. Compare row constants[11], which
            // adds a fourth write at slot constants[2].
            final int index = ConstantTable.constants[26];
            final byte[] entry = new byte[ConstantTable.constants[2]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            // Rows constants[27] through constants[30] are four consecutive copies of the
            // two-write shape.
            final int index = ConstantTable.constants[27];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[28];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[29];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            // The last row before the run of rows with nothing written that follows.
            final int index = ConstantTable.constants[30];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        // Four rows in a row with no writes at all, so anything reading them gets only zero
        // elements.
        lookupTables[ConstantTable.constants[31]] = new byte[ConstantTable.constants[4]];
        lookupTables[ConstantTable.constants[32]] = new byte[ConstantTable.constants[4]];
        lookupTables[ConstantTable.constants[33]] = new byte[ConstantTable.constants[4]];
        lookupTables[ConstantTable.constants[34]] = new byte[ConstantTable.constants[4]];
        {
            // A two-write row between unwritten rows. Editing it changes only index constants[35].
            final int index = ConstantTable.constants[35];
            final byte[] entry = new byte[ConstantTable.constants[3]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        // Two more unwritten rows, each of length constants[4].
        lookupTables[ConstantTable.constants[36]] = new byte[ConstantTable.constants[4]];
        lookupTables[ConstantTable.constants[37]] = new byte[ConstantTable.constants[4]];
        {
            // Slot constants[1] is not written here. Slots [5] and [3] take constants[4], and
            // slots [2] and [6] take constants[5], in a row of length constants[7].
            final int index = ConstantTable.constants[38];
            final byte[] entry = new byte[ConstantTable.constants[7]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            lookupTables[index] = entry;
        }
        {
            // The longest write list in this table: length constants[11] and eight slots in four
            // pairs, carrying constants[4], [5], [3] and [2] in turn. The rows after it keep only
            // the first six writes, in a constants[8]-long row.
            final int index = ConstantTable.constants[39];
            final byte[] entry = new byte[ConstantTable.constants[11]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[8]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[10]] = (byte) ConstantTable.constants[2];
            lookupTables[index] = entry;
        }
        {
            // From here through row constants[51], twelve rows get the same six writes in the same
            // order. Each is a distinct array, and the same six-write entry appears again in
            // animFrames and idleFrames.
            final int index = ConstantTable.constants[40];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            // Slot constants[8] would be past the end of these rows, since their length is
            // constants[8] itself, so the six writes touch only slots [5], [3], [2], [6], [7] and
            // [9].
            final int index = ConstantTable.constants[41];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[42];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            // If one of these equal rows ever needs different data, edit only its own block. The
            // others are separate arrays and keep their contents.
            final int index = ConstantTable.constants[43];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[44];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[45];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            // The value order inside each of these rows is fixed: two slots of constants[4], two
            // of constants[5], then two of constants[3].
            final int index = ConstantTable.constants[46];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[47];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[48];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            // Still part of the run of identical six-write rows.
            final int index = ConstantTable.constants[49];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[50];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            // Row constants[51] ends the run of identical six-write rows.
            final int index = ConstantTable.constants[51];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            lookupTables[index] = entry;
        }
        {
            // Rows constants[52] and constants[53] return to the one-slot shape. The highest row
            // index used in this table is constants[53], so its length, constants[0], must be
            // greater than that.
            final int index = ConstantTable.constants[52];
            final byte[] entry = new byte[ConstantTable.constants[5]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            lookupTables[index] = entry;
        }
        {
            final int index = ConstantTable.constants[53];
            final byte[] entry = new byte[ConstantTable.constants[5]];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[4];
            lookupTables[index] = entry;
        }
        // The finished local table is published only now, so no code ever sees a half-built
        // lookupTables. If any step above throws, class initialization fails and this assignment
        // never happens.
        ConstantTable.lookupTables = lookupTables;

        // A separate local that again shadows the static field. The largest index written below is
        // constants[52], so the length constants[53] must exceed it.
        final byte[][] animFrames = new byte[ConstantTable.constants[53]][];
        {
            // Every row from constants[1] through constants[51] gets the same six writes seen in
            // the later lookupTables rows: slots [5] and [3] take constants[4], [2] and [6] take
            // constants[5], [7] and [9] take constants[3], in a constants[8]-long array.
            final int index = ConstantTable.constants[1];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // Each block builds a new array instead of reusing the one above. Sharing one array
            // would make a write through any row show up in all of them.
            final int index = ConstantTable.constants[4];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // Because entry and index are declared inside each brace block, the names can be
            // reused in the next block without clashing. Each array escapes only through the row
            // assignment at the end of its block.
            final int index = ConstantTable.constants[5];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[3];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // Row indexes come in the same order used for slot indexes within entries, with
            // constants[3] before constants[2], as in lookupTables.
            final int index = ConstantTable.constants[2];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // The slot indexes written, [5], [3], [2], [6], [7] and [9], must all be less than
            // constants[8], the row length, in every one of these rows.
            final int index = ConstantTable.constants[6];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[7];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[9];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // Row constants[8] comes after row constants[9], following the same order of constants
            // as the slot writes.
            final int index = ConstantTable.constants[8];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // Slots constants[1] and constants[4] of every entry here stay zero, because the six
            // writes never touch them.
            final int index = ConstantTable.constants[10];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[11];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // The same index holds a six-write row here but a three-write row in lookupTables, so
            // code that reads both tables at one index gets different row lengths.
            final int index = ConstantTable.constants[12];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[13];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[14];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[15];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[16];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // In lookupTables this index holds the paired constants[7]-long row. Here it holds the
            // common six-write entry instead.
            final int index = ConstantTable.constants[17];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[18];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[19];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // In lookupTables, row constants[20] has its own four-write data. Here the same index
            // holds the common six-write entry, so the two tables differ per index.
            final int index = ConstantTable.constants[20];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[21];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[22];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[23];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // The byte casts run once per slot at class load. A constant outside -128 to 127 would
            // wrap; for example, 130 becomes 130 - 256 = -126.
            final int index = ConstantTable.constants[24];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[25];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[26];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[27];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[28];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[29];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // lookupTables gives this index a two-write row of length constants[3]. Here it is the
            // longer six-write row.
            final int index = ConstantTable.constants[30];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[31];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[32];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[33];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // lookupTables rows constants[31] to [34] have nothing written, yet the same indexes
            // here carry the six-write entry.
            final int index = ConstantTable.constants[34];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[35];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[36];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[37];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[38];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[39];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // From here through constants[51], these rows match the lookupTables rows at the same
            // indexes in both length and content, though each is a distinct array.
            final int index = ConstantTable.constants[40];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[41];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[42];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[43];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[44];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[45];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // One of the final identical rows. The only row after constants[51] in this table
            // breaks the pattern.
            final int index = ConstantTable.constants[46];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[47];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[48];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[49];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[50];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        {
            // The last of the fifty-one identical six-write rows in this table.
            final int index = ConstantTable.constants[51];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            animFrames[index] = entry;
        }
        // Row constants[52] is an unwritten array of length constants[4], the same as row
        // constants[52] in idleFrames.
        animFrames[ConstantTable.constants[52]] = new byte[ConstantTable.constants[4]];
        // Assigned only after every row exists, so the static table is complete as soon as any
        // code can reach it.
        ConstantTable.animFrames = animFrames;

        // Same length as animFrames, constants[53]. Its rows fall into three groups: a five-write
        // entry, rows of length constants[1] with nothing written, and the six-write entry shared
        // with animFrames.
        final byte[][] idleFrames = new byte[ConstantTable.constants[53]][];
        {
            // Length constants[6], with a write in each of slots [1], [4], [5], [3] and [2]. The
            // values, constants[6], [2], [3], [5] and [4], do not follow the order of the slot
            // indexes. Rows constants[9], [8], [10] and [12] repeat it.
            final int index = ConstantTable.constants[1];
            final byte[] entry = new byte[ConstantTable.constants[6]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[4];
            idleFrames[index] = entry;
        }
        // Six consecutive rows get arrays of length constants[1] with no writes. They are distinct
        // objects even though they look the same.
        idleFrames[ConstantTable.constants[4]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[5]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[3]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[2]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[6]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[7]] = new byte[ConstantTable.constants[1]];
        {
            // The second five-write row, built as an independent copy of row constants[1].
            final int index = ConstantTable.constants[9];
            final byte[] entry = new byte[ConstantTable.constants[6]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[4];
            idleFrames[index] = entry;
        }
        {
            // Same five writes again, at index constants[8].
            final int index = ConstantTable.constants[8];
            final byte[] entry = new byte[ConstantTable.constants[6]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[4];
            idleFrames[index] = entry;
        }
        {
            // Same five writes at index constants[10]; row constants[11] just after it has nothing
            // written.
            final int index = ConstantTable.constants[10];
            final byte[] entry = new byte[ConstantTable.constants[6]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[4];
            idleFrames[index] = entry;
        }
        // A single unwritten row between the five-write rows constants[10] and constants[12].
        idleFrames[ConstantTable.constants[11]] = new byte[ConstantTable.constants[1]];
        {
            // The last five-write row. Every index after it up to constants[41] has nothing
            // written.
            final int index = ConstantTable.constants[12];
            final byte[] entry = new byte[ConstantTable.constants[6]];
            entry[ConstantTable.constants[1]] = (byte) ConstantTable.constants[6];
            entry[ConstantTable.constants[4]] = (byte) ConstantTable.constants[2];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[4];
            idleFrames[index] = entry;
        }
        // Rows constants[13] through constants[41] all get unwritten arrays of length
        // constants[1]. Only rows [1], [9], [8], [10], [12] and [42] onward carry data.
        idleFrames[ConstantTable.constants[13]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[14]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[15]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[16]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[17]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[18]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[19]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[20]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[21]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[22]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[23]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[24]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[25]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[26]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[27]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[28]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[29]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[30]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[31]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[32]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[33]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[34]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[35]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[36]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[37]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[38]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[39]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[40]] = new byte[ConstantTable.constants[1]];
        idleFrames[ConstantTable.constants[41]] = new byte[ConstantTable.constants[1]];
        {
            // From row constants[42] to constants[51], idleFrames repeats the six-write entry of
            // animFrames. These indexes hold equal contents in both tables but in separate arrays.
            final int index = ConstantTable.constants[42];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[43];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[44];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        {
            // Editing this row changes idleFrames only. The animFrames row at the same index is
            // its own array.
            final int index = ConstantTable.constants[45];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[46];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[47];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[48];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[49];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        {
            final int index = ConstantTable.constants[50];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        {
            // Row constants[51] closes the six-write run in this table as well.
            final int index = ConstantTable.constants[51];
            final byte[] entry = new byte[ConstantTable.constants[8]];
            entry[ConstantTable.constants[5]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[3]] = (byte) ConstantTable.constants[4];
            entry[ConstantTable.constants[2]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[6]] = (byte) ConstantTable.constants[5];
            entry[ConstantTable.constants[7]] = (byte) ConstantTable.constants[3];
            entry[ConstantTable.constants[9]] = (byte) ConstantTable.constants[3];
            idleFrames[index] = entry;
        }
        // Unwritten row of length constants[4], matching animFrames at the same index.
        idleFrames[ConstantTable.constants[52]] = new byte[ConstantTable.constants[4]];
        // Published last, so the static idleFrames is never seen half filled.
        ConstantTable.idleFrames = idleFrames;
    }

    /**
     * Field initializers above have already run when the body starts. The body then copies the
     * arguments, decides the zone, builds the extra object for type constants[59], prepares the
     * image slot for the type, and finally overwrites cooldownMs. type must be a valid index into
     * frames.
     */
    public ConstantTable(short variant, boolean visible, boolean showCountdown, boolean hidden,
            boolean initialState, boolean sound, int type, int frameIndex, int bulletCount,
            int spawnTimer, int timeout, short spawnX, short spawnY, byte zone, byte velocityY,
            boolean precomputedPath, boolean permanent) {
        // The five flags are stored as given; the constructor does not read any of them again.
        this.visible = visible;
        this.showCountdown = showCountdown;
        this.hidden = hidden;
        this.initialState = initialState;
        this.sound = sound;
        // frameIndex and type are stored without range checks. type is used right away to index
        // frames below.
        this.frameIndex = frameIndex;
        this.variant = variant;
        this.type = type;
        this.bulletCount = bulletCount;
        // Narrowing to short keeps the low 16 bits. A spawnTimer of 40000 is stored as 40000 -
        // 65536 = -25536, while values from -32768 to 32767 pass through unchanged.
        this.spawnTimer = (short) spawnTimer;
        // spawnX and spawnY are shorts widened to int, so they lie in -32768 to 32767. x and y are
        // read by the health-bar step below, so these assignments must stay before it.
        this.spawnX = spawnX;
        // x and spawnX start equal, so spawnX keeps the starting point if x later changes.
        this.x = spawnX;
        this.spawnY = spawnY;
        this.y = spawnY;
        // A few special types always use the same zone instead of the given one
        if (intNotEquals(type, constants[55]) && intNotEquals(type, constants[56])
                && intNotEquals(type, constants[57]) && intNotEquals(type, constants[58])
                && intNotEquals(type, constants[59])) {
            // The given byte is kept only when the type matches none of constants[55] to
            // constants[59]. It widens to an int in -128 to 127.
            this.zone = zone;
        } else {
            // Any of those five types gets zone constants[8], whatever byte was passed, including
            // the type constants[59] that builds the extra object below.
            this.zone = constants[8];
        }
        // timeout is stored as given. velocityY widens from byte, so it stays within -128 to 127
        // even though the field is a short.
        this.timeout = timeout;
        this.velocityY = velocityY;
        this.precomputedPath = precomputedPath;
        // Only the type equal to constants[59] builds the extra object. It is the same constant
        // that forced the fixed zone above.
        if (intEquals(type, constants[59])) {
            // Placed at this object's x and at y minus constants[60], using the values just copied
            // from spawnX and spawnY. If y were 100 and constants[60] were 12, the object would
            // sit at 88.
            healthBar = new MovingObject(this.x, this.y - constants[60]);
            // Added to the shared fontSet, which grows by one for each such construction. The
            // static healthBar then points only at the newest one.
            fontSet.addElement(healthBar);
            // A static field on MovingObject, so it names whichever instance of this type was
            // constructed last.
            MovingObject.owner = this;
        }
        // Load the sprite images of this type on first use
        if (isNull(frames[type].images)) {
            // Puts a non-null array of length constants[1] in place before the loader runs. The
            // null check above is then false for every later instance of the same type, so this
            // branch runs once per type.
            frames[type].images = new Image[constants[1]];
            // Called with the same type index used for frames[type], after the images array has
            // already been set.
            ImageLoader.getInstance().load(type);
        }
        // Static and recomputed on every construction from constants[61] and constants[62], so
        // building any instance resets the value all instances see.
        cooldownMs = GameUtil.between(constants[61], constants[62]);
        // Stored last; nothing earlier in the constructor reads it.
        this.permanent = permanent;
    }
}
