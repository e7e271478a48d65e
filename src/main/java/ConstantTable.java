/*
 * Builds three static byte tables once, when the class loads, and holds the state of one placed
 * game object built on DrawableList. The static initializer calls initConstants first, because
 * every array length, slot index and stored value after it is read from the constants array. The
 * constructor does four things in order. It copies its spawn and behaviour arguments into fields
 * and starts x and y at the spawn point. It may replace the zone with a fixed one. It then changes
 * shared statics: movingObjects and movingObject for one type, the per-type image slot in frames, and
 * cooldownMs, which every construction overwrites.
 */
import javax.microedition.lcdui.Image;

/**
 * Declared final, so no subclass can change how the constructor sets zone, frames, movingObject or
 * cooldownMs. Apart from the four static tables, the class is plain fields that the constructor
 * sets directly.
 */
public final class ConstantTable extends DrawableList {
    /**
     * The constructor indexes this by type. Nothing in this class assigns it, so it must already
     * hold a non-null SpriteSheet at every type index that gets constructed. Otherwise
     * frames[type].images throws NullPointerException.
     *
     * Sprite data shared by all units, indexed by animation. update() reads images, kind, tier,
     * payload and rows from the entry, and does nothing for a frame whose entry or image list is
     * missing.
     */
    public static SpriteSheet[] frames;
    /**
     * Countdown read by update(). At zero or below it forces state to constants[4], unless
     * id equals constants[54]. With removable set, it also drops the unit from
     * Game.units. It is reloaded from currentTile().size when the unit leaves the map in state 1.
     */
    public int hp;
    public int maxHp;
    /**
     * Horizontal position, compared with targetX and with the Config2 column bounds scaled by
     * constants[25]. Each state moves it directly, not only through speedX.
     */
    public int posX;
    /**
     * Vertical position. States 1 and 6 add delayTimer to it every frame, so delayTimer works as a
     * falling speed there.
     */
    public int posY;
    /**
     * Index of the image drawn this frame. Most states overwrite it from a fixed constant, from
     * the rows or payload tables of frames[animation], or from animFrames or idleFrames.
     */
    private int frameIndex;
    /**
     * Instance field initializers like this one run at every construction, after the static
     * initializer, so constants is already filled. Both facing and verticalDir start at constants[4],
     * and the constructor body does not change either of them.
     *
     * Horizontal direction. The ordinary attack sets it to constants[4] when the aim point is to
     * the right and to constants[54] otherwise. The projectile attack uses constants[1] and
     * constants[4] instead. Missile spawn positions are offset by (facing - constants[4]) times a
     * constant.
     *
     * Direction multiplier for horizontal moves. It becomes constants[54] past the right patrol
     * bound and constants[4] past the left one, and updateDirection sets it to the negated facing
     * of the target.
     *
     * Sign decides drawing direction: positive draws unflipped with positive part offsets,
     * anything else mirrors; moveTowardTarget overwrites it to face the anchor.
     */
    public int facing = ConstantTable.constants[4];
    /**
     * Direction multiplier for vertical moves, flipped at the bounds around targetY or when an
     * obstacle is hit in cycle 5.
     */
    private int verticalDir = ConstantTable.constants[4];
    /**
     * Selects the handler in update(). Only values 1 to 9 have cases; any other value runs just
     * the shared moveTowardTarget(), removal and tick calls after the switch.
     */
    public int state;
    /**
     * Counter whose meaning depends on state. It is a growing vertical speed in states 1 and 6 and
     * an elapsed-frame count in states 2 and 4. In state 3 it is a phase flag: zero means
     * approaching and striking, constants[4] means returning to targetX/targetY.
     */
    private int delayTimer;
    /**
     * Horizontal drift added to posX in state 1, adjusted by controller input. State 3
     * reuses it as a frame counter for the approach; once it passes constants[13], the strike
     * fires.
     *
     * reset sets it to -facing shifted left by constants[5], so its sign is the opposite of
     * facing.
     */
    private int speedX;
    /**
     * Frames left before another tile bounce may trigger. A bounce sets it to constants[17], and
     * each state-1 frame counts it down while positive, so one flagged tile can't reverse
     * delayTimer on consecutive frames.
     */
    private int bounceTicks;
    /**
     * Home position that state 3 glides back to after an attack and that state 6 falls onto.
     * Drifting more than frames[animation].kind from targetX during an attack ends the approach.
     *
     * Centre of the horizontal patrol. The sheet's `kind` gives the half-width on each side.
     *
     * With targetY, the home point that the second movement phase homes back to, and the centre of
     * the band that ends the first phase.
     */
    public int targetX;
    public int targetY;
    /**
     * Width; half of it (divided by constants[5]) places attack effects at the unit's front edge
     * on the side facing source.
     *
     * Filled lazily by draw from the sheet's first image when zero. The health bar and overlay
     * placement reuse it, so draw must run before those values mean anything.
     */
    public int spriteWidth;
    /**
     * Height; divided by constants[5], it lifts some hit effects above posY.
     *
     * Same lazy caching as spriteWidth; the bar and overlays are drawn at drawY minus this height.
     */
    public int height;
    /**
     * Counts down in updateDirection while the hold lasts. startHold arms it and the end of the
     * hold clears it.
     */
    private int holdTimer;
    /**
     * Per-unit value whose remainder staggers state timers. State 2 waits past constants[11] +
     * id % constants[11] or past id % constants[3], and state 4 waits past
     * constants[41] + id % constants[6]. The value constants[54] exempts the unit from the
     * hp override.
     *
     * Per-instance value whose remainder modulo constants[5] is added to the step size, so
     * instances sharing one sheet can move at different speeds. Java's % keeps the sign of the
     * short, so a negative id lowers the step.
     */
    public short id;
    /**
     * Cleared together with active3, hit, alerted and fleeing on every frame that state 1 runs.
     */
    public boolean grounded;
    /**
     * Together with alerted and fleeing, chooses how state 3 moves when active3 is false. With
     * both alerted and fleeing set, the unit closes on the aim point. With both clear, it glides
     * home during the return phase.
     */
    public boolean active3;
    public boolean hit;
    public boolean fleeing;
    public boolean alerted;
    /**
     * Each instance gets its own SyncVector here, unlike movingObjects, which is static and shared by
     * every instance.
     *
     * Created with the unit. update() runs the state machine when this is non-null or when
     * frames[animation].kind is zero.
     */
    private SyncVector unitData = new SyncVector();
    /**
     * Index into frames. From constants[55] upward it also indexes animFrames and idleFrames after
     * subtracting constants[55]. Many pose choices compare it against specific constants in order,
     * and the first match wins.
     */
    public int animation;
    /**
     * Player under attack. takeHit is called on it, and its position is the aim point when
     * targetKind is zero. If it is null while animation matches constants[55], [56] or [57], the
     * unit is parked in state constants[8]. The pending-hit path nulls it after hitting.
     */
    private Player source;
    /**
     * Aim point when targetKind equals constants[4]. Getting close to it sets marker.enabled;
     * otherwise missiles are sent at it.
     */
    private NamedPoint marker;
    /**
     * Forwarded unchanged, together with level, to every takeHit and Missile.spawn call.
     */
    public int speed;
    public int level;
    public int level2;
    // 0 aims at source, 1 aims at marker
    private int targetKind;
    /**
     * Passed to Missile.spawn by grounded2 units. A positive value also makes removal call
     * UnitRegistry.release(this).
     */
    public short attackLeft;
    /**
     * Passed to Missile.spawn by units without grounded2.
     */
    public short attackRight;
    /**
     * Selects row-based animation. When set, frameIndex comes from frames[animation].rows or
     * payload at animationFrame. The entry guard then also requires frameIndex to be a valid,
     * non-null index into images.
     *
     * When true, the body is drawn from composed parts, the size is forced to constants[41], and
     * moveTowardTarget sets state instead of moving.
     */
    public boolean grounded2;
    /**
     * Every new instance starts at zero; the constructor never assigns it.
     *
     * Timestamp for state 1. For animations constants[63] and [64], state returns to constants[1]
     * once more than 1200 ms have passed since this time.
     */
    private long lastTickTime = 0L;
    /**
     * Starts at constants[1]. The dead field below compares that same entry with zero, so both
     * come from one slot of the table.
     *
     * Position within the current row or payload array. It wraps to constants[1] at the end of the
     * array. In the projectile attack, reaching the row's last index spawns the effect.
     */
    private int animationFrame = ConstantTable.constants[1];
    /**
     * When non-null, the input of its controller steers state-1 drift in place of
     * Player.getLocal()'s.
     */
    public static Player steeringPlayer;
    public static SyncVector movingObjects;
    /**
     * Static, so it holds one object at a time. Each construction of the type equal to
     * constants[59] replaces it. The object made earlier stays in movingObjects, because the constructor
     * never removes anything from that vector.
     */
    private static MovingObject movingObject;
    /**
     * Shared by all instances and recomputed by every constructor call, so it only reflects the
     * most recent construction, whatever the type.
     *
     * Shared delay added to lastTickTime2. State 2 for tiers 0–3 moves to constants[6] only once
     * the current time has reached lastTickTime2 + cooldownMs.
     */
    private static long cooldownMs;
    /**
     * When hp is at or below zero, causes removal from Game.units at the end of update().
     */
    private boolean removable;
    /**
     * True only when constants[4] is non-zero. It is evaluated once per construction and the
     * constructor body leaves it unchanged.
     *
     * Pending-hit flag. Each attack branch clears it after hitting. If it is still set while state
     * is not constants[3], the top of update() lands the hit on source and clears it.
     */
    public boolean active = ConstantTable.constants[4] != 0;
    private long lastTickTime2;
    public Player target;
    /**
     * False exactly when constants[1] is zero. This is the same entry that sets animationFrame above and
     * sizes the empty idleFrames rows.
     */
    public boolean dead = ConstantTable.constants[1] != 0;
    /**
     * With anchorSprite: when either is non-null, state 3 hands the frame to updateMovement(). The
     * projectile attack clears both once its row finishes.
     *
     * Optional entity whose posX and posY serve as the point to face and follow; anchorSprite
     * overrides it whenever both are set, since it is checked second.
     */
    private ConstantTable anchor;
    /**
     * Consumed by moveTowardTarget after anchor; cleared once reached, so a single call can act on
     * both anchors.
     */
    private Player anchorSprite;
    /**
     * Effect id for the projectile attack in state 3. A negative value selects the ordinary melee
     * or ranged attack instead.
     */
    private short effectId;
    /**
     * Row of frames[animation].rows played by the projectile attack. It is copied into targetKind
     * when that attack starts, so it also changes the aim choice of later ordinary attacks.
     */
    private byte defaultLane;
    /**
     * Selects how the effect is spawned: zero uses AnimatedEffect.spawnAtWithStep, constants[4]
     * uses AutoEffect.spawn, and any other value spawns nothing.
     */
    private byte attackMode;
    /**
     * The byte cast keeps only the low eight bits of constants[54]. If that entry held 200, this
     * field would start at 200 - 256 = -56.
     *
     * Advanced by draw only for four specific animations; while it is negative no bounce offset is
     * applied.
     */
    private byte bounceCounter = (byte) ConstantTable.constants[54];
    /**
     * A jagged table filled in the static block. Its rows differ in length, some have nothing
     * written, and index positions never assigned stay null, so a reader must check the row and
     * its length before reading a slot.
     *
     * Per-animation byte tables read by readTableEntry; the outer index is animation minus
     * constants[55].
     */
    private static byte[][] lookupTables;
    /**
     * Same length as idleFrames, constants[53]. Most rows hold the same six-write entry, each in
     * its own array.
     *
     * Frame sequences for animations at or above constants[55], indexed by animation -
     * constants[55]. When a unit leaves the map, its frame is picked from these by
     * Screen.tick modulo the sequence length.
     */
    private static byte[][] animFrames;
    /**
     * Indexed like animFrames but sparser: apart from two groups of rows with data, its rows have
     * nothing written.
     *
     * Sequences played by state 9, picked by Screen.tick. Landing on an entry equal to
     * constants[4] ends state 9 by switching to constants[8].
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
        movingObjects = new SyncVector();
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
    public ConstantTable(short id, boolean grounded, boolean active3, boolean hit,
            boolean fleeing, boolean alerted, int type, int level2, int hp,
            int attackRight, int maxHp, short spawnX, short spawnY, byte zone, byte attackLeft,
            boolean grounded2, boolean removable) {
        // The five flags are stored as given; the constructor does not read any of them again.
        this.grounded = grounded;
        this.active3 = active3;
        this.hit = hit;
        this.fleeing = fleeing;
        this.alerted = alerted;
        // level2 and type are stored without range checks. type is used right away to index
        // frames below.
        this.level2 = level2;
        this.id = id;
        this.animation = type;
        this.hp = hp;
        // Narrowing to short keeps the low 16 bits. An attackRight of 40000 is stored as 40000 -
        // 65536 = -25536, while values from -32768 to 32767 pass through unchanged.
        this.attackRight = (short) attackRight;
        // spawnX and spawnY are shorts widened to int, so they lie in -32768 to 32767. targetX and targetY
        // are read by the movingObject step below, so these assignments must stay before it.
        this.posX = spawnX;
        // posX and targetX start equal, so targetX keeps the starting point if posX later changes.
        this.targetX = spawnX;
        this.posY = spawnY;
        this.targetY = spawnY;
        // A few special types always use the same zone instead of the given one
        if (intNotEquals(type, constants[55]) && intNotEquals(type, constants[56])
                && intNotEquals(type, constants[57]) && intNotEquals(type, constants[58])
                && intNotEquals(type, constants[59])) {
            // The given byte is kept only when the type matches none of constants[55] to
            // constants[59]. It widens to an int in -128 to 127.
            this.state = zone;
        } else {
            // Any of those five types gets zone constants[8], whatever byte was passed, including
            // the type constants[59] that builds the extra object below.
            this.state = constants[8];
        }
        // maxHp is stored as given. attackLeft widens from byte, so it stays within -128 to 127
        // even though the field is a short.
        this.maxHp = maxHp;
        this.attackLeft = attackLeft;
        this.grounded2 = grounded2;
        // Only the type equal to constants[59] builds the extra object. It is the same constant
        // that forced the fixed zone above.
        if (intEquals(type, constants[59])) {
            // Placed at this object's x and at y minus constants[60], using the values just copied
            // from spawnX and spawnY. If y were 100 and constants[60] were 12, the object would
            // sit at 88.
            movingObject = new MovingObject(this.targetX, this.targetY - constants[60]);
            // Added to the shared movingObjects, which grows by one for each such construction. The
            // static movingObject then points only at the newest one.
            movingObjects.addElement(movingObject);
            // A static field on MovingObject, so it names whichever instance of this type was
            // constructed last.
            MovingObject.target = this;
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
        cooldownMs = TrigUtil.randomRange(constants[61], constants[62]);
        // Stored last; nothing earlier in the constructor reads it.
        this.removable = removable;
    }

	/**
	 * Runs one frame. It skips units with missing sprite data or a state that fails isNonZero,
	 * then settles any pending hit and applies the source and hp overrides. Next it runs
	 * the handler for state. Finally it calls moveTowardTarget(), the removal check and
	 * tick((byte) constants[4], state), in that order.
	 */
	public final void update()
	{
		// The image check applies only when grounded2 is clear, because only then must frameIndex
		// index images. An index past the end or a null image skips the whole frame, tick()
		// included.
		if(isNotNull(frames[animation]) && isNotNull(frames[animation].images) && (!isZero(grounded2 ? 1 : 0) || intLessThan(frameIndex, frames[animation].images.length) && isNotNull(frames[animation].images[frameIndex])) && isNonZero(state))
		{
			// A unit with no source has nothing to strike, so these animations are parked in state
			// constants[8], whose handler only resets frameIndex.
			if(isNull(source) && (!intNotEquals(animation, constants[55]) || !intNotEquals(animation, constants[56]) || intEquals(animation, constants[57])))
				state = constants[8];
			if(!isNull(unitData) || isZero(frames[animation].kind))
			{
				// Landing a pending hit here, before the switch, means a unit that has left the
				// attack state still delivers the hit once. Nulling source afterwards keeps it
				// from being hit again by this path.
				if(intNotEquals(state, constants[3]) && isNonZero(active ? 1 : 0))
				{
					if(isNotNull(source))
					{
						source.takeHit(speed, level, grounded2, currentTile().width);
						source = null;
					}
					active = constants[1] != 0;
				}
				// hp running out overrides whatever state was set above for this frame.
				if(isNonPositive(hp) && intNotEquals(id, constants[54]))
					state = constants[4];
				switch(state)
				{
					// Falling and drifting. The flags are reset first. Animations other than
					// constants[63] and [64] fall with growing speed while speedX shifts x; those
					// two only wait out the 1200 ms timer.
					case 1:
					{
						grounded = constants[1] != 0;
						active3 = constants[1] != 0;
						hit = constants[1] != 0;
						fleeing = constants[1] != 0;
						alerted = constants[1] != 0;
						if(intNotEquals(animation, constants[63]) && intNotEquals(animation, constants[64]))
						{
							// delayTimer grows by constants[4] each frame and is then added to y,
							// so the fall speeds up. Starting from zero with a step of c, y moves
							// c, then 2c, then 3c, for a total of 6c after three frames.
							delayTimer += constants[4];
							posY += delayTimer;
							// Input from steeringPlayer takes priority, and Player.getLocal() is used
							// only when steeringPlayer is null; both branches apply the same rule. Input
							// above constants[65] changes speedX by constants[6] every
							// constants[10] frames while it is above constants[4] or below
							// constants[54]. Otherwise, every constants[5] frames, it steps back
							// by constants[4].
							if(isNotNull(steeringPlayer))
							{
								if(isNotNull(steeringPlayer.controller))
								{
									if(intGreaterThan(steeringPlayer.controller.input.value, constants[65]))
									{
										if(isZero(Screen.tick % constants[10]))
										{
											if(intGreaterThan(speedX, constants[4]))
											{
												speedX += constants[6];
											}
											else if(intLessThan(speedX, constants[54]))
											{
												speedX -= constants[6];
											}
										}
									}
									else if(isZero(Screen.tick % constants[5]))
										if(intGreaterThan(speedX, constants[4]))
										{
											speedX -= constants[4];
										}
										else if(intLessThan(speedX, constants[54]))
										{
											speedX += constants[4];
										}
								}
							}
							else if(isNotNull(Player.getLocal()) && isNotNull(Player.getLocal().controller))
							{
								if(intGreaterThan(Player.getLocal().controller.input.value, constants[65]))
								{
									if(isZero(Screen.tick % constants[10]))
									{
										if(intGreaterThan(speedX, constants[4]))
										{
											speedX += constants[6];
										}
										else if(intLessThan(speedX, constants[54]))
										{
											speedX -= constants[6];
										}
									}
								}
								else if(isZero(Screen.tick % constants[5]))
									if(intGreaterThan(speedX, constants[4]))
									{
										speedX -= constants[4];
									}
									else if(intLessThan(speedX, constants[54]))
									{
										speedX += constants[4];
									}
							}
							posX += speedX;
							// Fixed falling pose chosen by animation group. Groups are tested in
							// order, so an animation listed in several takes the first match. The
							// last fallback depends on grounded2.
							frameIndex = intNotEquals(animation, constants[66]) && intNotEquals(animation, constants[67]) ? intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[58]) && intNotEquals(animation, constants[56]) && intNotEquals(animation, constants[69]) && intNotEquals(animation, constants[70]) ? intNotEquals(animation, constants[71]) && intNotEquals(animation, constants[72]) && intNotEquals(animation, constants[73]) && intNotEquals(animation, constants[74]) && intNotEquals(animation, constants[75]) && intNotEquals(animation, constants[76]) && intNotEquals(animation, constants[77]) ? intNotEquals(animation, constants[78]) && intNotEquals(animation, constants[79]) ? intEquals(animation, constants[57]) ? constants[8] : intNotEquals(animation, constants[80]) && intNotEquals(animation, constants[81]) && intNotEquals(animation, constants[82]) && intNotEquals(animation, constants[83]) && intNotEquals(animation, constants[84]) && intNotEquals(animation, constants[85]) && intNotEquals(animation, constants[86]) ? intEquals(animation, constants[87]) ? constants[10] : intEquals(animation, constants[88]) ? constants[6] : intEquals(animation, constants[89]) ? constants[11] : isNonZero(grounded2 ? 1 : 0) ? constants[11] : constants[5] : constants[3] : constants[7] : constants[2] : constants[9] : constants[7];
							// The fall continues only while posY is at most Config2.bottomRow and posX
							// stays between the left and right columns inclusive, all scaled by
							// constants[25]. Otherwise the unit is reset below.
							if(intAtMost(posY, Config2.bottomRow * constants[25]) && intAtLeast(posX, Config2.leftColumn * constants[25]) && !intGreaterThan(posX, Config2.rightColumn * constants[25]))
							{
								// bounce off tiles flagged with bit constants[5]
								if(isZero(bounceTicks) && intEquals(Config2.flagsAt(posX, posY) & constants[5], constants[5]))
								{
									// A slow fall reverses, so a delayTimer of 5 that isn't above
									// constants[2] becomes -5. A faster one is replaced by the
									// fixed constants[90].
									delayTimer = intGreaterThan(delayTimer, constants[2]) ? constants[90] : -delayTimer;
									bounceTicks = constants[17];
								}
								if(isPositive(bounceTicks))
									bounceTicks -= constants[4];
								break;
							}
							// left the map: reset and stop this frame
							delayTimer = speedX = posY = posX = constants[1];
							hp = currentTile().size;
							state = constants[1];
							// Animations below constants[55] have no animFrames entry, so they
							// show image constants[1]. The rest cycle their sequence by
							// Screen.tick.
							if(intLessThan(animation, constants[55]))
								frameIndex = constants[1];
							else
								frameIndex = animFrames[animation - constants[55]][Screen.tick % animFrames[animation - constants[55]].length];
							holdTimer = constants[1];
							return;
						}
						if(isPositive(compareLongs(System.currentTimeMillis() - lastTickTime, 1200L)))
						{
							state = constants[1];
						}
						break;
					}
					// Wind-up before the attack: a pose is shown while delayTimer counts up to a
					// tier-dependent threshold, then state becomes constants[6]. Tiers 0–3 also
					// wait for the cooldown, tiers 4 and 5 don't, and other tiers leave state
					// unchanged.
					case 2:
					{
						holdTimer = constants[1];
						switch(frames[animation].tier)
						{
							case 0:
							case 1:
							case 2:
							case 3:
							{
								frameIndex = intNotEquals(animation, constants[66]) && intNotEquals(animation, constants[67]) ? intNotEquals(animation, constants[78]) && intNotEquals(animation, constants[57]) && intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[58]) && intNotEquals(animation, constants[56]) && intNotEquals(animation, constants[69]) && intNotEquals(animation, constants[72]) && intNotEquals(animation, constants[73]) && intNotEquals(animation, constants[79]) && intNotEquals(animation, constants[74]) ? intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[56]) ? intEquals(animation, constants[89]) ? constants[2] : constants[1] : constants[7] : constants[4] : constants[4];
								delayTimer += constants[4];
								// With id 7, the wait ends once delayTimer exceeds
								// constants[11] + 7 % constants[11]. Units with different
								// id values therefore leave this state on different
								// frames.
								if(intGreaterThan(delayTimer, constants[11] + id % constants[11]) && isNonNegative(compareLongs(System.currentTimeMillis() - (lastTickTime2 + cooldownMs), 0)))
								{
									state = constants[6];
								}
								if(isNonZero(grounded2 ? 1 : 0))
								{
									// For grounded2 units, this replaces the pose just chosen with
									// one of two images, picked by Screen.tick %
									// constants[91].
									frameIndex = intGreaterThan(Screen.tick % constants[91], constants[4]) ? constants[1] : constants[4];
								}
								break;
							}
							case 4:
							case 5:
							{
								// Without grounded2, animations below constants[55] alternate two
								// images by Screen.tick % constants[2], and the rest use
								// readTableEntry. With grounded2, the image comes from payload at
								// animationFrame, which state 5 advances.
								if(isZero(grounded2 ? 1 : 0))
								{
									if(intLessThan(animation, constants[55]))
									{
										frameIndex = intGreaterThan(Screen.tick % constants[2], constants[4]) ? constants[1] : constants[4];
									}
									else
									{
										frameIndex = readTableEntry(Screen.tick);
									}
								}
								else
								{
									frameIndex = frames[animation].payload[animationFrame];
								}
								delayTimer += constants[4];
								// Unlike tiers 0–3, the threshold here is only id %
								// constants[3], with no added base and no cooldown check.
								if(intGreaterThan(delayTimer, id % constants[3]))
								{
									state = constants[6];
								}
								break;
							}
						}
						break;
					}
					// Attack. With neither anchor nor anchorSprite set, a negative effectId runs the
					// ordinary attack and any other value runs the projectile attack. In both,
					// delayTimer zero means approach and strike, and constants[4] means glide back
					// home.
					case 3:
					{
						if(isNull(anchor) && isNull(anchorSprite))
						{
							if(isNegative(effectId))
							{
								// Default attack pose by animation group. Some groups take a frame
								// from selectConstant(Screen.tick), and tier constants[6]
								// shows image constants[3] on alternate frames.
								frameIndex = intNotEquals(animation, constants[66]) && intNotEquals(animation, constants[67]) ? intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[58]) && intNotEquals(animation, constants[56]) ? intEquals(animation, constants[57]) ? constants[9] : intNotEquals(animation, constants[69]) && intNotEquals(animation, constants[72]) && intNotEquals(animation, constants[73]) && intNotEquals(animation, constants[79]) && intNotEquals(animation, constants[78]) && intNotEquals(animation, constants[75]) && intNotEquals(animation, constants[76]) && intNotEquals(animation, constants[77]) && intNotEquals(animation, constants[59]) ? intEquals(animation, constants[88]) ? constants[2] : intNotEquals(animation, constants[87]) && intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[57]) && intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[56]) && intNotEquals(animation, constants[89]) ? intGreaterThan(Screen.tick % constants[2], constants[4]) ? intEquals(frames[animation].tier, constants[6]) ? constants[3] : constants[1] : constants[4] : selectConstant(Screen.tick) : constants[3] : constants[7] : constants[7];
								if(isZero(delayTimer))
								{
									// The aim point stays at constants[1] when targetKind is
									// neither zero nor constants[4].
									int aimX = constants[1];
									int aimY = constants[1];
									if(isZero(targetKind))
									{
										// This path reads source's position directly, so with
										// targetKind zero, source must be non-null here.
										aimX = source.x;
										aimY = source.y;
									}
									else if(intEquals(targetKind, constants[4]))
									{
										aimX = marker.x;
										aimY = marker.y;
									}
									// A horizontally close aim point, or tier zero, switches to
									// the striking pose set. For the last group, the image depends
									// on whether the sheet has exactly constants[3] images.
									if(!intAtLeast(TrigUtil.abs(aimX - posX), constants[25]) || !intAtLeast(TrigUtil.abs(aimX - posX), constants[6]) || isZero(frames[animation].tier))
									{
										frameIndex = intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[58]) && intNotEquals(animation, constants[56]) ? intEquals(animation, constants[57]) ? constants[9] : intNotEquals(animation, constants[69]) && intNotEquals(animation, constants[72]) && intNotEquals(animation, constants[73]) && intNotEquals(animation, constants[79]) && intNotEquals(animation, constants[78]) && intNotEquals(animation, constants[59]) ? intNotEquals(animation, constants[87]) && intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[56]) && intNotEquals(animation, constants[89]) ? intEquals(frames[animation].images.length, constants[3]) ? constants[1] : constants[3] : selectConstant(Screen.tick) : constants[3] : constants[7];
									}
									if(isNonZero(grounded2 ? 1 : 0) && (!intAtLeast(TrigUtil.abs(aimX - posX), constants[49]) || !intAtLeast(TrigUtil.abs(aimX - posX), constants[11]) || isZero(frames[animation].tier)))
									{
										frameIndex = intEquals(frames[animation].images.length, constants[3]) ? constants[1] : constants[3];
									}
									// grounded2 units step animationFrame through
									// rows[constants[4]] while the aim is far on both axes, and
									// through rows[constants[1]] otherwise. Each wraps to
									// constants[1] at the row's end, and the result overrides the
									// poses chosen above.
									if(isNonZero(grounded2 ? 1 : 0))
									{
										animationFrame += constants[4];
										if(intAtLeast(TrigUtil.abs(aimX - posX), constants[49]) && intAtLeast(TrigUtil.abs(aimY - posY), constants[11]))
										{
											if(intAtLeast(animationFrame, frames[animation].rows[constants[4]].length))
											{
												animationFrame = constants[1];
											}
											frameIndex = frames[animation].rows[constants[4]][animationFrame];
										}
										else
										{
											if(intAtLeast(animationFrame, frames[animation].rows[constants[1]].length))
											{
												animationFrame = constants[1];
											}
											frameIndex = frames[animation].rows[constants[1]][animationFrame];
										}
									}
									// Showing a striking image (constants[3], [7] or [9]) ends the
									// approach by setting delayTimer to constants[4].
									if(!intNotEquals(frameIndex, constants[3]) || !intNotEquals(frameIndex, constants[7]) || intEquals(frameIndex, constants[9]))
									{
										delayTimer = constants[4];
									}
									// Alerted, fleeing units without active3 close a fraction of
									// the x gap each frame. Integer division truncates toward
									// zero, so the step shrinks with the gap and becomes zero once
									// the gap is smaller than constants[3].
									if(isNonZero(frames[animation].tier) && isZero(active3 ? 1 : 0) && isNonZero(fleeing ? 1 : 0) && isNonZero(alerted ? 1 : 0))
									{
										posX += (aimX - posX) / constants[3];
									}
									// Drifting more than frames[animation].kind from targetX
									// either way ends the approach, which keeps the unit near its
									// home position.
									if(intGreaterThan(posX, targetX + frames[animation].kind))
									{
										delayTimer = constants[4];
									}
									if(intLessThan(posX, targetX - frames[animation].kind))
									{
										delayTimer = constants[4];
									}
									// Tiers constants[2] and constants[6] without active3 also
									// follow the aim vertically, by 1/constants[21] of the gap.
									if((!intNotEquals(frames[animation].tier, constants[2]) || intEquals(frames[animation].tier, constants[6])) && isZero(active3 ? 1 : 0))
									{
										posY += (aimY - posY) / constants[21];
									}
									// speedX counts frames of the approach. Once it exceeds
									// constants[13], the strike fires whatever the distance.
									speedX += constants[4];
									// The strike fires when any of these holds: a grounded2 unit
									// is within constants[49] horizontally and under constants[16]
									// vertically; any unit is within constants[13] on both axes;
									// the frame count has run out; delayTimer was already set
									// above; or the row animation has reached length -
									// constants[5] on a tile of width constants[92] or [93].
									if(isNonZero(grounded2 ? 1 : 0) && intLessThan(TrigUtil.abs(aimX - posX), constants[49]) && !intAtLeast(TrigUtil.abs(aimY - posY), constants[16]) || intLessThan(TrigUtil.abs(aimX - posX), constants[13]) && !intAtLeast(TrigUtil.abs(aimY - posY), constants[13]) || !intAtMost(speedX, constants[13]) || !intNotEquals(delayTimer, constants[4]) || isNotNull(frames) && isNotNull(frames[animation].rows) && intEquals(animationFrame, frames[animation].rows[constants[1]].length - constants[5]) && (!intNotEquals(currentTile().width, constants[92]) || intEquals(currentTile().width, constants[93])))
									{
										// Setting delayTimer first means the unit starts its
										// return on the next frame, whichever attack branch runs
										// below.
										delayTimer = constants[4];
										if(isZero(targetKind))
										{
											// Close hit: it needs grounded2 and an aim within
											// constants[49] by constants[16]. takeHit applies the
											// damage once and active is cleared, then
											// currentTile().width picks the visual effect.
											if(isNonZero(grounded2 ? 1 : 0) && intLessThan(TrigUtil.abs(aimX - posX), constants[49]) && intLessThan(TrigUtil.abs(aimY - posY), constants[16]))
											{
												// close hit
												source.takeHit(speed, level, grounded2, currentTile().width);
												active = constants[1] != 0;
												// For effects that depend on side, spawnAt is used
												// when source is to the right, and spawnAtWithStep
												// with direction constants[54] otherwise, so the
												// effect faces the target.
												if(intEquals(currentTile().width, constants[67]))
												{
													if(intGreaterThan(source.x, posX))
													{
														AnimatedEffect.spawnAt(constants[94], posX, posY, constants[4]);
													}
													else
													{
														AnimatedEffect.spawnAtWithStep(constants[94], posX, posY, constants[4], (byte) constants[54]);
													}
												}
												else if(intEquals(currentTile().width, constants[66]))
												{
													if(intGreaterThan(source.x, posX))
													{
														AnimatedEffect.spawnAt(constants[95], posX, posY, constants[4]);
													}
													else
													{
														AnimatedEffect.spawnAtWithStep(constants[95], posX, posY, constants[4], (byte) constants[54]);
													}
												}
												else if(intEquals(currentTile().width, constants[96]))
												{
													AnimatedEffect.spawnFollowing(constants[97], source, constants[3]);
												}
												else if(intEquals(currentTile().width, constants[98]))
												{
													// hitFlash is set only when source is the current
													// player. In this branch hitFlashTimer is reset even
													// when source is not the current player.
													if(isSameRef(source, Player.getLocal()))
													{
														Game.hitFlash = constants[4];
													}
													Game.hitFlashTimer = constants[1];
													// Three copies spaced constants[41] apart and
													// centred on source.posX, drawn at targetY shifted
													// by TileMap.offsetY.
													AnimatedEffect.spawnAt(constants[99], source.x, targetY + Config2.offsetY, constants[5]);
													AnimatedEffect.spawnAt(constants[99], source.x - constants[41], targetY + Config2.offsetY, constants[5]);
													AnimatedEffect.spawnAt(constants[99], source.x + constants[41], targetY + Config2.offsetY, constants[5]);
												}
												else if(intEquals(currentTile().width, constants[100]))
												{
													if(isSameRef(source, Player.getLocal()))
													{
														Game.hitFlash = constants[4];
														Game.hitFlashTimer = constants[1];
													}
													if(intGreaterThan(source.x, posX))
													{
														AnimatedEffect.spawnAt(constants[101], posX, posY - height / constants[5] + constants[6], constants[4]);
													}
													else
													{
														AnimatedEffect.spawnAt(constants[102], posX, posY - height / constants[5] + constants[6], constants[4]);
													}
													// Three impact effects across source, raised by half
													// its height.
													AnimatedEffect.spawnAt(constants[103], source.x, source.y - source.height / constants[5], constants[5]);
													AnimatedEffect.spawnAt(constants[103], source.x - constants[41], source.y - source.height / constants[5], constants[5]);
													AnimatedEffect.spawnAt(constants[103], source.x + constants[41], source.y - source.height / constants[5], constants[5]);
												}
												else if(intEquals(currentTile().width, constants[104]))
												{
													if(intGreaterThan(source.x, posX))
													{
														AnimatedEffect.spawnAt(constants[105], (posX + spriteWidth / constants[5]), posY - height / constants[5] - constants[6], constants[4]);
													}
													else
													{
														AnimatedEffect.spawnAtWithStep(constants[105], posX - spriteWidth / constants[5], posY - height / constants[5] - constants[6], constants[4], (byte) constants[54]);
													}
													AnimatedEffect.spawnFollowing(constants[106], source, constants[5]);
												}
												else if(intEquals(currentTile().width, constants[107]))
												{
													if(isSameRef(source, Player.getLocal()))
													{
														Game.hitFlash = constants[4];
														Game.hitFlashTimer = constants[1];
													}
													AnimatedEffect.spawnFollowing(constants[108], source, constants[5]);
												}
												else if(intNotEquals(currentTile().width, constants[109]) && intNotEquals(currentTile().width, constants[110]))
												{
													if(intNotEquals(currentTile().width, constants[111]) && intNotEquals(currentTile().width, constants[112]))
													{
														if(intNotEquals(currentTile().width, constants[113]) && intNotEquals(currentTile().width, constants[114]))
														{
															if(intEquals(currentTile().width, constants[115]))
															{
																if(intGreaterThan(source.x, posX))
																{
																	AnimatedEffect.spawnAt(constants[116], (posX + spriteWidth / constants[5]), posY - constants[6], constants[4]);
																}
																else
																{
																	AnimatedEffect.spawnAtWithStep(constants[116], posX - spriteWidth / constants[5], posY - constants[6], constants[4], (byte) constants[54]);
																}
																AnimatedEffect.spawnFollowing(constants[108], source, constants[4]);
															}
															else if(intNotEquals(currentTile().width, constants[117]) && intNotEquals(currentTile().width, constants[118]))
															{
																if(intEquals(currentTile().width, constants[93]))
																{
																	if(intGreaterThan(source.x, posX))
																	{
																		AnimatedEffect.spawnAt(constants[119], (posX + spriteWidth / constants[5]), posY, constants[4]);
																	}
																	else
																	{
																		AnimatedEffect.spawnAtWithStep(constants[119], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[92]))
																{
																	if(intGreaterThan(source.x, posX))
																	{
																		AnimatedEffect.spawnAt(constants[95], (posX + spriteWidth / constants[5]), posY, constants[4]);
																	}
																	else
																	{
																		AnimatedEffect.spawnAtWithStep(constants[95], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[120]))
																{
																	if(intGreaterThan(source.x, posX))
																	{
																		AnimatedEffect.spawnAt(constants[121], (posX + spriteWidth / constants[5]), posY, constants[4]);
																	}
																	else
																	{
																		AnimatedEffect.spawnAtWithStep(constants[121], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[122]))
																{
																	if(intGreaterThan(source.x, posX))
																	{
																		AnimatedEffect.spawnAt(constants[113], (posX + spriteWidth / constants[5]), posY, constants[4]);
																	}
																	else
																	{
																		AnimatedEffect.spawnAtWithStep(constants[113], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[123]))
																{
																	if(intGreaterThan(source.x, posX))
																	{
																		AnimatedEffect.spawnAt(constants[94], (posX + spriteWidth / constants[5]), posY, constants[4]);
																	}
																	else
																	{
																		AnimatedEffect.spawnAtWithStep(constants[94], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[124]))
																{
																	if(intGreaterThan(source.x, posX))
																	{
																		AnimatedEffect.spawnAt(constants[113], (posX + spriteWidth / constants[5]), posY, constants[4]);
																	}
																	else
																	{
																		AnimatedEffect.spawnAtWithStep(constants[113], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[125]))
																{
																	if(intGreaterThan(source.x, posX))
																	{
																		AnimatedEffect.spawnAt(constants[126], (posX + spriteWidth / constants[5]), posY, constants[4]);
																		AnimatedEffect.spawnAt(constants[127], source.x, source.y, constants[4]);
																	}
																	else
																	{
																		AnimatedEffect.spawnAtWithStep(constants[126], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
																		AnimatedEffect.spawnAt(constants[127], source.x, source.y, constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[128]))
																{
																	if(intGreaterThan(source.x, posX))
																	{
																		AnimatedEffect.spawnAt(constants[126], (posX + spriteWidth / constants[5]), posY, constants[4]);
																		AnimatedEffect.spawnAt(constants[78], source.x, source.y, constants[4]);
																	}
																	else
																	{
																		AnimatedEffect.spawnAtWithStep(constants[126], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
																		AnimatedEffect.spawnAt(constants[78], source.x, source.y, constants[54]);
																	}
																}
															}
															else
															{
																if(intGreaterThan(source.x, posX))
																{
																	AnimatedEffect.spawnAt(constants[119], (posX + spriteWidth / constants[5]), posY, constants[4]);
																}
																else
																{
																	AnimatedEffect.spawnAtWithStep(constants[119], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
																}
																AnimatedEffect.spawnFollowing(constants[106], source, constants[4]);
															}
														}
														else
														{
															if(isSameRef(source, Player.getLocal()))
															{
																Game.hitFlash = constants[4];
																Game.hitFlashTimer = constants[1];
															}
															AnimatedEffect.spawnFollowing(constants[129], source, constants[5]);
															AnimatedEffect.spawnAt(constants[130], source.x - constants[41], source.y - constants[41], constants[4]);
															AnimatedEffect.spawnAt(constants[130], source.x + constants[41], source.y - constants[41], constants[4]);
															AnimatedEffect.spawnAt(constants[130], source.x - constants[21], source.y, constants[5]);
															AnimatedEffect.spawnAt(constants[130], source.x + constants[21], source.y, constants[5]);
														}
													}
													else
													{
														if(intGreaterThan(source.x, posX))
														{
															AnimatedEffect.spawnAt(constants[95], (posX + spriteWidth / constants[5]), posY, constants[4]);
														}
														else
														{
															AnimatedEffect.spawnAtWithStep(constants[95], posX - spriteWidth / constants[5], posY, constants[4], (byte) constants[54]);
														}
														// Besides the hit effect that faces source, a second
														// effect uses the unit's own facing as its
														// direction.
														AnimatedEffect.spawnAtWithStep(constants[131], posX, posY, constants[4], (byte) facing);
														AnimatedEffect.spawnFollowing(constants[108], source, constants[4]);
													}
												}
												else
												{
													if(isSameRef(source, Player.getLocal()))
													{
														Game.hitFlash = constants[4];
														Game.hitFlashTimer = constants[1];
													}
													AnimatedEffect.spawnFollowing(constants[129], source, constants[5]);
													AnimatedEffect.spawnAt(constants[130], source.x - constants[41], source.y - constants[41], constants[4]);
													AnimatedEffect.spawnAt(constants[130], source.x + constants[41], source.y - constants[41], constants[4]);
													AnimatedEffect.spawnAt(constants[130], source.x - constants[21], source.y, constants[5]);
													AnimatedEffect.spawnAt(constants[130], source.x + constants[21], source.y, constants[5]);
												}
											}
											else if(!intLessThan(TrigUtil.abs(aimX - posX), constants[25]) || intAtLeast(TrigUtil.abs(aimY - posY), constants[16]))
											{
												// ranged attack
												if(isNonZero(grounded2 ? 1 : 0))
												{
													// Ranged branch: the aim is at least constants[25]
													// away horizontally or constants[16] vertically. For
													// grounded2 units, the width picks either effects on
													// source with an immediate takeHit, or a Missile
													// that carries source, speed and level instead.
													// Units without grounded2 always fire a Missile
													// using attackRight.
													if(intEquals(currentTile().width, constants[67]))
													{
														if(intGreaterThan(source.x, posX))
														{
															AnimatedEffect.spawnAt(constants[71], source.x, source.y, constants[4]);
														}
														else
														{
															AnimatedEffect.spawnAtWithStep(constants[71], source.x, source.y, constants[4], (byte) constants[54]);
														}
													}
													else if(intEquals(currentTile().width, constants[66]))
													{
														if(intGreaterThan(source.x, posX))
														{
															AnimatedEffect.spawnAt(constants[56], source.x, source.y, constants[4]);
														}
														else
														{
															AnimatedEffect.spawnAtWithStep(constants[56], source.x, source.y, constants[4], (byte) constants[54]);
														}
													}
													else if(intNotEquals(currentTile().width, constants[96]) && intNotEquals(currentTile().width, constants[98]))
													{
														if(intEquals(currentTile().width, constants[100]))
														{
															AnimatedEffect.spawnFollowing(constants[132], source, constants[5]);
															active = constants[1] != 0;
															source.takeHit(speed, level, grounded2, currentTile().width);
														}
														else if(intEquals(currentTile().width, constants[104]))
														{
															if(isSameRef(source, Player.getLocal()))
															{
																Game.hitFlash = constants[4];
																Game.hitFlashTimer = constants[1];
															}
															AnimatedEffect.spawnFollowing(constants[133], source, constants[5]);
															active = constants[1] != 0;
															source.takeHit(speed, level, grounded2, currentTile().width);
														}
														else if(intEquals(currentTile().width, constants[107]))
														{
															// The missile starts ahead of the unit by (facing -
															// constants[4]) * constants[31] and above it by
															// constants[31]. No takeHit is called here.
															Missile.spawn(posX + (facing - constants[4]) * constants[31], posY - constants[31], grounded2, attackLeft, currentTile().width, speed, level, source);
														}
														else if(intNotEquals(currentTile().width, constants[109]) && intNotEquals(currentTile().width, constants[110]))
														{
															if(intNotEquals(currentTile().width, constants[111]) && intNotEquals(currentTile().width, constants[112]))
															{
																if(intNotEquals(currentTile().width, constants[113]) && intNotEquals(currentTile().width, constants[114]))
																{
																	if(intEquals(currentTile().width, constants[115]))
																	{
																		AnimatedEffect.spawnFollowing(constants[134], source, constants[5]);
																		active = constants[1] != 0;
																		source.takeHit(speed, level, grounded2, currentTile().width);
																	}
																	else if(intNotEquals(currentTile().width, constants[117]) && intNotEquals(currentTile().width, constants[118]))
																	{
																		if(intEquals(currentTile().width, constants[93]))
																		{
																			AnimatedEffect.spawnAt(constants[129], source.x + constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnAt(constants[129], source.x - constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[129], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[92]))
																		{
																			AnimatedEffect.spawnAt(constants[135], source.x + constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnAt(constants[135], source.x - constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[135], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[120]))
																		{
																			AnimatedEffect.spawnAt(constants[94], source.x + constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnAt(constants[94], source.x - constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[94], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[122]))
																		{
																			AnimatedEffect.spawnAt(constants[121], source.x + constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnAt(constants[121], source.x - constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[121], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[123]))
																		{
																			AnimatedEffect.spawnAt(constants[113], source.x + constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnAt(constants[113], source.x - constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[113], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[124]))
																		{
																			AnimatedEffect.spawnAt(constants[95], source.x + constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnAt(constants[95], source.x - constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[95], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[125]))
																		{
																			AnimatedEffect.spawnAt(constants[136], source.x + constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnAt(constants[136], source.x - constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[136], source, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[127], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[128]))
																		{
																			AnimatedEffect.spawnAt(constants[137], source.x + constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnAt(constants[137], source.x - constants[6], source.y, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[137], source, constants[4]);
																			AnimatedEffect.spawnFollowing(constants[78], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																	}
																	else
																	{
																		AnimatedEffect.spawnFollowing(constants[138], source, constants[4]);
																		active = constants[1] != 0;
																		source.takeHit(speed, level, grounded2, currentTile().width);
																	}
																}
																else
																{
																	Missile.spawn(posX + (facing - constants[4]) * constants[16], posY - constants[21], grounded2, attackLeft, currentTile().width, speed, level, source);
																}
															}
															else
															{
																if(isSameRef(source, Player.getLocal()))
																{
																	Game.hitFlash = constants[4];
																	Game.hitFlashTimer = constants[1];
																}
																AnimatedEffect.spawnFollowing(constants[139], source, constants[4]);
																active = constants[1] != 0;
																source.takeHit(speed, level, grounded2, currentTile().width);
															}
														}
														else
														{
															if(isSameRef(source, Player.getLocal()))
															{
																Game.hitFlash = constants[4];
																Game.hitFlashTimer = constants[1];
															}
															AnimatedEffect.spawnFollowing(constants[140], source, constants[5]);
															AnimatedEffect.spawnAt(constants[141], source.x - constants[21], source.y, constants[5]);
															AnimatedEffect.spawnAt(constants[141], source.x + constants[21], source.y, constants[5]);
															active = constants[1] != 0;
															source.takeHit(speed, level, grounded2, currentTile().width);
														}
													}
													else
													{
														Missile.spawn(posX + (facing - constants[4]) * constants[16], posY - constants[21], grounded2, attackLeft, currentTile().width, speed, level, source);
													}
												}
												else
												{
													Missile.spawn(posX - constants[6], posY + facing * constants[11], grounded2, attackRight, currentTile().width, speed, level, source);
												}
												// Clearing active after every ranged branch keeps
												// the pending-hit path at the top of update() from
												// calling takeHit again for this attack.
												active = constants[1] != 0;
											}
											else
											{
												// An aim that is neither close enough for the close
												// hit nor far enough for the ranged branch takes the
												// hit directly, with no effect.
												source.takeHit(speed, level, grounded2, currentTile().width);
												active = constants[1] != 0;
											}
										}
										else if(intEquals(targetKind, constants[4]))
										{
											// Marker target: arriving within constants[25] by
											// constants[16] sets marker.enabled. Otherwise a
											// Missile is aimed at it, started constants[21] higher
											// for grounded2 units.
											if(intLessThan(TrigUtil.abs(aimX - posX), constants[25]) && intLessThan(TrigUtil.abs(aimY - posY), constants[16]))
											{
												marker.enabled = constants[4] != 0;
											}
											else if(isNonZero(grounded2 ? 1 : 0))
											{
												Missile.spawnAtMarker(posX - constants[6], posY + facing * constants[11] - constants[21], marker);
											}
											else
											{
												Missile.spawnAtMarker(posX - constants[6], posY + facing * constants[11], marker);
											}
											active = constants[1] != 0;
										}
									}
									// Facing is updated after the strike checks, so the next
									// frame's pose and missile offset point toward the aim.
									facing = intLessThan(posX, aimX) ? constants[4] : constants[54];
								}
								else
								{
									// Return phase. Units with a non-zero tier and none of
									// active3, alerted or fleeing glide home by 1/constants[2] of
									// the gap per axis. Any unit within constants[6] of home on
									// both axes moves to state constants[5] with its counters
									// reset.
									if(intEquals(delayTimer, constants[4]))
									{
										if(isNonZero(frames[animation].tier) && isZero(active3 ? 1 : 0) && isZero(fleeing ? 1 : 0) && isZero(alerted ? 1 : 0))
										{
											posX += (targetX - posX) / constants[2];
											posY += (targetY - posY) / constants[2];
										}
										if(intLessThan(TrigUtil.abs(targetX - posX), constants[6]) && intLessThan(TrigUtil.abs(targetY - posY), constants[6]))
										{
											state = constants[5];
											delayTimer = constants[1];
											speedX = constants[1];
										}
									}
								}
							}
							else
							{
								// attack with the effect set in effectId
								if(isZero(delayTimer))
								{
									// Projectile attack: it aims at source, which must be
									// non-null, and copies side into targetKind. Facing follows
									// which side of sourceX the unit is on.
									int sourceX = source.x;
									int sourceY = source.y;
									targetKind = defaultLane;
									facing = posX >= sourceX ? constants[1] : constants[4];
									if(isNonZero(grounded2 ? 1 : 0))
									{
										// For grounded2, animationFrame steps through
										// rows[targetKind]. Past the end it wraps, state becomes
										// constants[5] and anchor and anchorSprite are cleared, ending
										// this attack.
										animationFrame += constants[4];
										if(intAtLeast(animationFrame, frames[animation].rows[targetKind].length))
										{
											animationFrame = constants[1];
											state = constants[5];
											anchor = null;
											anchorSprite = null;
											delayTimer = constants[1];
											speedX = constants[1];
										}
										// The effect fires on the row's last index, length -
										// constants[4]. The direction byte is constants[54] when
										// facing is zero and constants[4] otherwise.
										if(intEquals(animationFrame, frames[animation].rows[targetKind].length - constants[4]))
										{
											if(isZero(attackMode))
											{
												AnimatedEffect.spawnAtWithStep(effectId, sourceX, sourceY, constants[4], (byte) (isZero(facing) ? constants[54] : constants[4]));
											}
											else if(intEquals(attackMode, constants[4]) && isNonNegative(effectId))
											{
												AutoEffect.spawn(effectId, sourceX, sourceY, (byte) constants[4], (short) constants[54], isZero(facing) ? constants[54] : constants[4]);
											}
										}
										frameIndex = frames[animation].rows[defaultLane][animationFrame];
									}
									else
									{
										// Without grounded2, the effect is spawned on every frame
										// of this phase until delayTimer is set below.
										AnimatedEffect.spawnAtWithStep(effectId, sourceX, sourceY, constants[4], (byte) (isZero(facing) ? constants[54] : constants[4]));
									}
									// Same drift and leash rules as the ordinary attack, measured
									// against sourceX.
									if(isNonZero(frames[animation].tier) && isZero(active3 ? 1 : 0) && isNonZero(fleeing ? 1 : 0) && isNonZero(alerted ? 1 : 0))
									{
										posX += (sourceX - posX) / constants[3];
									}
									if(intGreaterThan(posX, targetX + frames[animation].kind))
									{
										delayTimer = constants[4];
									}
									if(intLessThan(posX, targetX - frames[animation].kind))
									{
										delayTimer = constants[4];
									}
								}
								else
								{
									// Same glide home as the ordinary attack; arrival also resets
									// animationFrame.
									if(intEquals(delayTimer, constants[4]))
									{
										if(isNonZero(frames[animation].tier) && isZero(active3 ? 1 : 0) && isZero(fleeing ? 1 : 0) && isZero(alerted ? 1 : 0))
										{
											posX += (targetX - posX) / constants[2];
											posY += (targetY - posY) / constants[2];
										}
										if(intLessThan(TrigUtil.abs(targetX - posX), constants[6]) && intLessThan(TrigUtil.abs(targetY - posY), constants[6]))
										{
											state = constants[5];
											animationFrame = constants[1];
											delayTimer = constants[1];
											speedX = constants[1];
										}
									}
								}
							}
						}
						else
						{
							// With anchor or anchorSprite set, this frame's movement is left to
							// updateMovement().
							updateMovement();
						}
						break;
					}
					// Short hold at image constants[1]. After more than constants[41] + id
					// % constants[6] frames, the unit is lifted by constants[5] and moves to state
					// constants[6] with delayTimer cleared.
					case 4:
					{
						holdTimer = constants[1];
						frameIndex = constants[1];
						delayTimer += constants[4];
						if(intGreaterThan(delayTimer, constants[41] + id % constants[6]))
						{
							posY -= constants[5];
							state = constants[6];
							delayTimer = constants[1];
						}
						break;
					}
					case 5:
					{
						// Every constants[2] frames, grounded2 units advance animationFrame
						// through payload and wrap after its last index. Any exception here is
						// caught, so updateTile() still runs.
						try
						{
							if(isZero(Screen.tick % constants[2]) && isNonZero(grounded2 ? 1 : 0))
							{
								if(intGreaterThan(++animationFrame, frames[animation].payload.length - constants[4]))
								{
									animationFrame = constants[1];
								}
							}
						}
						catch(Exception ex)
						{
						}
						holdTimer = constants[1];
						updateTile();
						break;
					}
					// Falls with growing speed like state 1, but snaps to targetY on reaching or
					// passing it, so any overshoot is clamped away.
					case 6:
					{
						holdTimer = constants[1];
						delayTimer += constants[4];
						posY += delayTimer;
						if(intAtLeast(posY, targetY))
						{
							posY = targetY;
							delayTimer = constants[1];
							state = constants[6];
						}
						break;
					}
					case 7:
					{
						updateDirection();
						break;
					}
					case 8:
					{
						frameIndex = constants[1];
						break;
					}
					case 9:
					{
						// Requires animation at or above constants[55]; a lower value gives a
						// negative idleFrames index.
						frameIndex = idleFrames[animation - constants[55]][Screen.tick % idleFrames[animation - constants[55]].length];
						if(intEquals(frameIndex, constants[4]))
						{
							state = constants[8];
						}
						break;
					}
				}
				// Runs after every handler except the off-map reset in state 1, which returns
				// early.
				moveTowardTarget();
				// Removal happens before tick(), so a removed unit still gets this frame's tick
				// call.
				if(isNonZero(removable ? 1 : 0) && isNonPositive(hp))
				{
					Game.units.removeElement(this);
					if(isPositive(attackLeft))
					{
						UnitRegistry.release(this);
					}
				}
				tick((byte) constants[4], state);
			}
		}
	}

    /**
     * The state changes and holdTimer is armed from constants[2] only when isPositive accepts
     * hp. Otherwise the call leaves every field untouched.
     */
    public final void startHold() {
        if (isPositive(this.hp)) {
            this.holdTimer = ConstantTable.constants[2];
            this.state = ConstantTable.constants[9];
        }
    }

    /**
     * Attaches a Player, clears delayTimer and speedX, sets state to constants[3], and then tests
     * groups of animation ids in order. The first group containing the id decides animationFrame.
     */
    public final void setSource(final Player ply) {
        this.active = (ConstantTable.constants[4] != 0);
        this.source = ply;
        this.delayTimer = ConstantTable.constants[1];
        this.speedX = ConstantTable.constants[1];
        this.state = ConstantTable.constants[3];
        // Ids constants[66] and constants[67] skip the group lookup and take variant constants[1].
        if (intNotEquals(this.animation, ConstantTable.constants[66]) && intNotEquals(this.animation, ConstantTable.constants[67])) {
            // Each !intNotEquals term is used as an equality test, so a branch fires when
            // animation matches any entry it lists.
            if (!intNotEquals(this.animation, ConstantTable.constants[55]) || !intNotEquals(this.animation, ConstantTable.constants[68]) || !intNotEquals(this.animation, ConstantTable.constants[58]) || !intNotEquals(this.animation, ConstantTable.constants[56])) {
                this.animationFrame = ConstantTable.constants[7];
            } else if (!intNotEquals(this.animation, ConstantTable.constants[142]) || !intNotEquals(this.animation, ConstantTable.constants[143]) || !intNotEquals(this.animation, ConstantTable.constants[144]) || !intNotEquals(this.animation, ConstantTable.constants[145])) {
                this.animationFrame = ConstantTable.constants[5];
            } else if (intEquals(this.animation, ConstantTable.constants[57])) {
                this.animationFrame = ConstantTable.constants[9];
            } else if (!intNotEquals(this.animation, ConstantTable.constants[72]) || !intNotEquals(this.animation, ConstantTable.constants[74]) || !intNotEquals(this.animation, ConstantTable.constants[75]) || !intNotEquals(this.animation, ConstantTable.constants[77]) || !intNotEquals(this.animation, ConstantTable.constants[76])) {
                this.animationFrame = ConstantTable.constants[3];
            } else if (!intNotEquals(this.animation, ConstantTable.constants[73]) || !intNotEquals(this.animation, ConstantTable.constants[80]) || !intNotEquals(this.animation, ConstantTable.constants[88])) {
                this.animationFrame = ConstantTable.constants[2];
            } else if (!intNotEquals(this.animation, ConstantTable.constants[87]) || !intNotEquals(this.animation, ConstantTable.constants[55]) || !intNotEquals(this.animation, ConstantTable.constants[57]) || !intNotEquals(this.animation, ConstantTable.constants[68]) || !intNotEquals(this.animation, ConstantTable.constants[56]) || !intNotEquals(this.animation, ConstantTable.constants[89])) {
                // Reaching this branch makes the variant depend on Screen.tick through
                // selectConstant, so it depends on the tick in which setSource runs.
                this.animationFrame = this.selectConstant(Screen.tick);
            } else {
                this.animationFrame = ConstantTable.constants[1];
            }
        } else {
            this.animationFrame = ConstantTable.constants[1];
        }
        // targetKind records which setter ran last: constants[1] after setSource and constants[4]
        // after setLevel.
        this.targetKind = ConstantTable.constants[1];
    }

    /**
     * Same reset as setSource, except that it attaches a NamedPoint. It leaves `active`, `source` and
     * animationFrame as they were.
     */
    public final void setLevel(final NamedPoint lv) {
        this.marker = lv;
        this.delayTimer = ConstantTable.constants[1];
        this.speedX = ConstantTable.constants[1];
        this.state = ConstantTable.constants[3];
        this.targetKind = ConstantTable.constants[4];
    }

    // Picks the frame for the current tile and counts down the hold timer
    private void updateDirection() {
        // Returning early while paused also stops holdTimer from counting down.
        if (isZero(GameState.paused ? 1 : 0)) {
            int nextFrame;
            // Without grounded2 the base frame is always constants[5]. With grounded2 the current
            // sheet's width picks it, and constants[10] serves two widths.
            if (isNonZero(this.grounded2 ? 1 : 0)) {
                if (intEquals(this.currentTile().width, ConstantTable.constants[128])) {
                    nextFrame = ConstantTable.constants[10];
                } else if (intEquals(this.currentTile().width, ConstantTable.constants[125])) {
                    nextFrame = ConstantTable.constants[10];
                } else if (intEquals(this.currentTile().width, ConstantTable.constants[107])) {
                    nextFrame = ConstantTable.constants[2];
                } else if (intEquals(this.currentTile().width, ConstantTable.constants[115])) {
                    nextFrame = ConstantTable.constants[13];
                } else {
                    nextFrame = ConstantTable.constants[11];
                }
            } else {
                nextFrame = ConstantTable.constants[5];
            }
            this.frameIndex = nextFrame;
            // A second width table then overrides the base frame. Widths 66 and 67 and the grouped
            // widths force their own frames. A width that matches none of the lists keeps
            // nextFrame.
            if (intNotEquals(this.currentTile().width, ConstantTable.constants[66]) && intNotEquals(this.currentTile().width, ConstantTable.constants[67])) {
                if (intEquals(this.currentTile().width, ConstantTable.constants[111])) {
                    this.frameIndex = ConstantTable.constants[14];
                } else if (intNotEquals(this.currentTile().width, ConstantTable.constants[142]) && intNotEquals(this.currentTile().width, ConstantTable.constants[80]) && intNotEquals(this.currentTile().width, ConstantTable.constants[143]) && intNotEquals(this.currentTile().width, ConstantTable.constants[144]) && intNotEquals(this.currentTile().width, ConstantTable.constants[145])) {
                    if (intNotEquals(this.currentTile().width, ConstantTable.constants[55]) && intNotEquals(this.currentTile().width, ConstantTable.constants[68]) && intNotEquals(this.currentTile().width, ConstantTable.constants[58]) && intNotEquals(this.currentTile().width, ConstantTable.constants[56]) && intNotEquals(this.currentTile().width, ConstantTable.constants[69])) {
                        if (intNotEquals(this.currentTile().width, ConstantTable.constants[78]) && intNotEquals(this.currentTile().width, ConstantTable.constants[79])) {
                            if (intNotEquals(this.currentTile().width, ConstantTable.constants[72]) && intNotEquals(this.currentTile().width, ConstantTable.constants[71]) && intNotEquals(this.currentTile().width, ConstantTable.constants[74]) && intNotEquals(this.currentTile().width, ConstantTable.constants[59])) {
                                if (intEquals(this.currentTile().width, ConstantTable.constants[89])) {
                                    this.frameIndex = ConstantTable.constants[11];
                                } else if (intEquals(this.currentTile().width, ConstantTable.constants[73])) {
                                    this.frameIndex = ConstantTable.constants[6];
                                } else if (intEquals(this.currentTile().width, ConstantTable.constants[57])) {
                                    this.frameIndex = ConstantTable.constants[8];
                                }
                            } else {
                                this.frameIndex = ConstantTable.constants[2];
                            }
                        } else {
                            this.frameIndex = ConstantTable.constants[7];
                        }
                    } else {
                        this.frameIndex = ConstantTable.constants[9];
                    }
                } else {
                    this.frameIndex = ConstantTable.constants[3];
                }
            } else {
                this.frameIndex = ConstantTable.constants[3];
            }
            // Every unpaused call takes constants[4] off holdTimer. While it stays positive the
            // hold continues, and once isPositive rejects it the hold ends in the else branch.
            this.holdTimer -= ConstantTable.constants[4];
            if (isPositive(this.holdTimer)) {
                // Only sheets with a non-zero cycle slide during the hold. Reading target.direction
                // here means such a hold needs a target set, because this method has no catch.
                if (isNonZero(this.frames[this.animation].tier)) {
                    // Unary minus binds before the shift, so shift is (-target.direction) << constants[4].
                    // Subtracting it moves posX in the direction the target faces.
                    final int shift = -this.target.direction << ConstantTable.constants[4];
                    // The slide applies only while posX lies strictly inside targetX ± kind. The
                    // early return skips the end-of-hold handling, so the hold stays active.
                    if (intGreaterThan(this.posX, this.targetX - this.frames[this.animation].kind) && intLessThan(this.posX, this.targetX + this.frames[this.animation].kind)) {
                        this.posX -= shift;
                        return;
                    }
                }
            }
            else {
                // Grouped as (target present and dead set) or hp zero. Either case
                // switches to state constants[4] with speedX taken from the target's facing
                // shifted by constants[3] and delayTimer set from constants[146].
                if (isNotNull(this.target) && !isZero(this.dead ? 1 : 0) || !isNonZero(this.hp)) {
                    this.state = ConstantTable.constants[4];
                    this.speedX = this.target.direction << ConstantTable.constants[3];
                    this.delayTimer = ConstantTable.constants[146];
                    this.bounceTicks = ConstantTable.constants[1];
                }
                else {
                    // Otherwise the entity goes to state constants[6] with facing set to the
                    // negated facing of the target. It moves up to state constants[5] when TrigUtil.abs of its
                    // distance to target.x is below constants[25].
                    this.state = ConstantTable.constants[6];
                    if (isNotNull(this.target)) {
                        this.facing = -this.target.direction;
                        if (intLessThan(TrigUtil.abs(this.posX - this.target.x), ConstantTable.constants[25])) {
                            this.state = ConstantTable.constants[5];
                        }
                    }
                    // One shared value clears all three timers so that they start the next state
                    // together.
                    final int reset = ConstantTable.constants[1];
                    this.bounceTicks = reset;
                    this.speedX = reset;
                    this.delayTimer = reset;
                    this.holdTimer = ConstantTable.constants[1];
                }
                // The target is dropped on both end-of-hold paths, so a new hold needs a new
                // target.
                this.target = null;
            }
        }
    }

    // Moves according to the current sprite's movement cycle and picks the next frame
    private void updateTile() {
        // Any exception in the body, such as a null target or a payload index outside the array,
        // is caught and discarded. Fields already changed in that call keep their new values.
        try {
            if (isNonZero(GameState.paused ? 1 : 0)) {
                return;
            }
            // When dead is set, every unpaused call repeats the end-of-hold transition to state
            // constants[4] before any movement is applied.
            if (isNonZero(this.dead ? 1 : 0)) {
                this.state = ConstantTable.constants[4];
                this.speedX = this.target.direction << ConstantTable.constants[3];
                this.delayTimer = ConstantTable.constants[146];
                this.bounceTicks = ConstantTable.constants[1];
            }
            // While active3 is set, neither position nor frame changes.
            if (!isZero(this.active3 ? 1 : 0)) {
                return;
            }
            // While fleeing or alerted, the cycle logic is skipped and the frame drops to
            // constants[1] at the end.
            if (isZero(this.fleeing ? 1 : 0) && isZero(this.alerted ? 1 : 0)) {
                // The sheet's cycle picks the motion. Cycle 0 stands still, cycles 1 to 3 patrol
                // horizontally, cycle 4 adds vertical bobbing, and cycle 5 adds vertical travel
                // with obstacle checks. Any other cycle leaves all fields as they were.
                switch (this.frames[this.animation].tier) {
                    case 0: {
                        if (intEquals(this.animation, ConstantTable.constants[68])) {
                            this.state = ConstantTable.constants[10];
                        }
                        this.frameIndex = ConstantTable.constants[1];
                        return;
                    }
                    case 1:
                    case 2:
                    case 3: {
                        // step starts at the sheet's subtype. When the subtype equals
                        // constants[4], frames where Screen.tick % constants[5] equals
                        // constants[4] skip movement entirely. Subtypes above constants[5] gain
                        // the id bonus, and smaller ones lose constants[4] on those frames
                        // instead.
                        byte step = this.frames[this.animation].subtype;
                        if (intEquals(this.frames[this.animation].subtype, ConstantTable.constants[4])) {
                            if (intEquals(Screen.tick % ConstantTable.constants[5], ConstantTable.constants[4])) {
                                return;
                            }
                        }
                        else if (intGreaterThan(step, ConstantTable.constants[5])) {
                            step += this.id % ConstantTable.constants[5];
                        }
                        else if (intEquals(Screen.tick % ConstantTable.constants[5], ConstantTable.constants[4])) {
                            step -= ConstantTable.constants[4];
                        }
                        this.posX += step * this.facing;
                        // A random draw from constants[1] to kind that lands exactly on kind /
                        // constants[3] switches to state constants[5] and stamps lastTickTime2
                        // with wall-clock milliseconds.
                        if (intEquals(TrigUtil.randomRange(ConstantTable.constants[1], this.frames[this.animation].kind), this.frames[this.animation].kind / ConstantTable.constants[3])) {
                            this.state = ConstantTable.constants[5];
                            this.lastTickTime2 = System.currentTimeMillis();
                        }
                        // Example: with targetX 100 and kind 30, a posX of 131 exceeds 130, so
                        // facing flips to constants[54]. For ids constants[55] and constants[58]
                        // it also enters state constants[10] and clears delayTimer.
                        if (intGreaterThan(this.posX, this.targetX + this.frames[this.animation].kind)) {
                            this.facing = ConstantTable.constants[54];
                            if (!intNotEquals(this.animation, ConstantTable.constants[55]) || intEquals(this.animation, ConstantTable.constants[58])) {
                                this.state = ConstantTable.constants[10];
                                this.delayTimer = ConstantTable.constants[1];
                            }
                        }
                        else if (intLessThan(this.posX, this.targetX - this.frames[this.animation].kind)) {
                            this.facing = ConstantTable.constants[4];
                            if (!intNotEquals(this.animation, ConstantTable.constants[55]) || intEquals(this.animation, ConstantTable.constants[58])) {
                                this.state = ConstantTable.constants[10];
                                this.delayTimer = ConstantTable.constants[1];
                            }
                        }
                        // Without grounded2, ids below constants[55] alternate between two frames on
                        // Screen.tick % constants[2], and higher ids read readTableEntry. With
                        // grounded2, the payload entry at animationFrame is used.
                        if (isZero(this.grounded2 ? 1 : 0)) {
                            if (intLessThan(this.animation, ConstantTable.constants[55])) {
                                this.frameIndex = ((intGreaterThan(Screen.tick % ConstantTable.constants[2], ConstantTable.constants[4])) ? ConstantTable.constants[1] : ConstantTable.constants[4]);
                                return;
                            }
                            this.frameIndex = this.readTableEntry(Screen.tick);
                            return;
                        }
                        this.frameIndex = this.frames[this.animation].payload[this.animationFrame];
                        return;
                    }
                    case 4: {
                        // The cast truncates subtype plus id % constants[5] to a byte. This
                        // step size serves both axes in this cycle.
                        byte step = (byte)(this.frames[this.animation].subtype + this.id % ConstantTable.constants[5]);
                        this.posX += step * this.facing;
                        // Vertical movement happens only on frames where Screen.tick %
                        // constants[11] exceeds constants[5], and never for ids constants[147] to
                        // constants[150].
                        if (intGreaterThan(Screen.tick % ConstantTable.constants[11], ConstantTable.constants[5]) && intNotEquals(this.animation, ConstantTable.constants[147]) && intNotEquals(this.animation, ConstantTable.constants[148]) && intNotEquals(this.animation, ConstantTable.constants[149]) && intNotEquals(this.animation, ConstantTable.constants[150])) {
                            this.bounceCounter = (byte)ConstantTable.constants[54];
                            this.posY += step * this.verticalDir;
                        }
                        if (intGreaterThan(this.posX, this.targetX + this.frames[this.animation].kind)) {
                            this.facing = ConstantTable.constants[54];
                            if (!intNotEquals(this.animation, ConstantTable.constants[56]) || intEquals(this.animation, ConstantTable.constants[57])) {
                                this.state = ConstantTable.constants[10];
                            }
                            // Unlike cycles 1 to 3, delayTimer is cleared on every bound hit,
                            // whatever the animation id.
                            this.delayTimer = ConstantTable.constants[1];
                        }
                        else if (intLessThan(this.posX, this.targetX - this.frames[this.animation].kind)) {
                            this.facing = ConstantTable.constants[4];
                            if (!intNotEquals(this.animation, ConstantTable.constants[56]) || intEquals(this.animation, ConstantTable.constants[57])) {
                                this.state = ConstantTable.constants[10];
                            }
                            this.delayTimer = ConstantTable.constants[1];
                        }
                        // The turn point past targetY + constants[25] is fixed. The other turn
                        // point, targetY − (constants[21] + Screen.tick % constants[11]), moves
                        // with the frame counter, so the bob range varies from one pass to the
                        // next.
                        if (intGreaterThan(this.posY, this.targetY + ConstantTable.constants[25])) {
                            this.verticalDir = ConstantTable.constants[54];
                        }
                        else if (intLessThan(this.posY, this.targetY - (ConstantTable.constants[21] + Screen.tick % ConstantTable.constants[11]))) {
                            this.verticalDir = ConstantTable.constants[4];
                        }
                        if (isZero(this.grounded2 ? 1 : 0)) {
                            if (intLessThan(this.animation, ConstantTable.constants[55])) {
                                this.frameIndex = ((intGreaterThan(Screen.tick % ConstantTable.constants[2], ConstantTable.constants[4])) ? ConstantTable.constants[1] : ConstantTable.constants[4]);
                                return;
                            }
                            this.frameIndex = this.readTableEntry(Screen.tick);
                            return;
                        }
                        this.frameIndex = this.frames[this.animation].payload[this.animationFrame];
                        return;
                    }
                    case 5: {
                        byte step = (byte)(this.frames[this.animation].subtype + this.id % ConstantTable.constants[5]);
                        this.posX += step * this.facing;
                        // stepY adds (Screen.tick + id) % constants[5] to the horizontal
                        // step, so vertical speed changes from frame to frame and between
                        // instances.
                        byte stepY = (byte)(step + (Screen.tick + this.id) % ConstantTable.constants[5]);
                        if (intGreaterThan(Screen.tick % ConstantTable.constants[11], ConstantTable.constants[5])) {
                            this.posY += stepY * this.verticalDir;
                        }
                        if (intGreaterThan(this.posX, this.targetX + this.frames[this.animation].kind)) {
                            this.facing = ConstantTable.constants[54];
                            // At either horizontal bound, most ids go to state constants[5], while
                            // ids constants[56] and constants[57] go to state constants[10].
                            if (intNotEquals(this.animation, ConstantTable.constants[56]) && intNotEquals(this.animation, ConstantTable.constants[57])) {
                                this.state = ConstantTable.constants[5];
                            }
                            else {
                                this.state = ConstantTable.constants[10];
                            }
                            this.delayTimer = ConstantTable.constants[1];
                        }
                        else if (intLessThan(this.posX, this.targetX - this.frames[this.animation].kind)) {
                            this.facing = ConstantTable.constants[4];
                            if (intNotEquals(this.animation, ConstantTable.constants[56]) && intNotEquals(this.animation, ConstantTable.constants[57])) {
                                this.state = ConstantTable.constants[5];
                            }
                            else {
                                this.state = ConstantTable.constants[10];
                            }
                            this.delayTimer = ConstantTable.constants[1];
                        }
                        if (intGreaterThan(this.posY, this.targetY + ConstantTable.constants[25])) {
                            this.verticalDir = ConstantTable.constants[54];
                        }
                        else if (intLessThan(this.posY, this.targetY - (ConstantTable.constants[21] + Screen.tick % ConstantTable.constants[11]))) {
                            this.verticalDir = ConstantTable.constants[4];
                        }
                        // An obstacle reported by Config2.hitsObstacle at (posX, posY) always
                        // reverses verticalDir. Only on frames where Screen.tick % constants[11]
                        // exceeds constants[6] is posY snapped with Config2.snapY and state set to
                        // constants[2].
                        if (isNonZero(Config2.hitsObstacle(this.posX, this.posY, ConstantTable.constants[5]) ? 1 : 0)) {
                            if (intGreaterThan(Screen.tick % ConstantTable.constants[11], ConstantTable.constants[6])) {
                                this.posY = Config2.snapY(this.posY);
                                this.state = ConstantTable.constants[2];
                                this.delayTimer = ConstantTable.constants[1];
                            }
                            this.verticalDir = ConstantTable.constants[54];
                        }
                        if (isZero(this.grounded2 ? 1 : 0)) {
                            if (intLessThan(this.animation, ConstantTable.constants[55])) {
                                // Cycle 5 alternates between frames constants[3] and constants[4],
                                // while the other cycles use constants[1] and constants[4].
                                this.frameIndex = ((intGreaterThan(Screen.tick % ConstantTable.constants[2], ConstantTable.constants[4])) ? ConstantTable.constants[3] : ConstantTable.constants[4]);
                                return;
                            }
                            this.frameIndex = this.readTableEntry(Screen.tick);
                            return;
                        }
                        this.frameIndex = this.frames[this.animation].payload[this.animationFrame];
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            // Reached only when fleeing or alerted is set.
            this.frameIndex = ConstantTable.constants[1];
        }
        catch (Exception ex) {}
    }

    /**
     * Lookups go through the static array, so an out-of-range animation throws
     * ArrayIndexOutOfBoundsException to the caller.
     */
    public final SpriteSheet currentTile() {
        return this.frames[this.animation];
    }

    /**
     * Every failed check returns constants[1] != 0. Only an entity that passes them all and has a
     * non-zero state gets constants[4] != 0.
     */
    public final boolean isDrawable() {
        if (intLessThan(this.posX, Game.cameraX)) {
            return ConstantTable.constants[1] != 0;
        }
        if (intGreaterThan(this.posX, Game.cameraX + Game.viewWidth)) {
            return ConstantTable.constants[1] != 0;
        }
        if (intLessThan(this.posY, Game.cameraY)) {
            return ConstantTable.constants[1] != 0;
        }
        // The bottom edge alone adds constants[31] to the viewport height. The other three edges
        // are compared exactly.
        if (intGreaterThan(this.posY, Game.cameraY + Game.viewHeight + ConstantTable.constants[31])) {
            return ConstantTable.constants[1] != 0;
        }
        if (isNull(this.frames[this.animation])) {
            return ConstantTable.constants[1] != 0;
        }
        // Frame checks apply only without grounded2: frameIndex must index a non-null image in the
        // sheet.
        if (isZero(this.grounded2 ? 1 : 0)) {
            if (intAtLeast(this.frameIndex, this.frames[this.animation].images.length)) {
                return ConstantTable.constants[1] != 0;
            }
            if (isNull(this.frames[this.animation].images[this.frameIndex])) {
                return ConstantTable.constants[1] != 0;
            }
            // Outside ids constants[56], constants[57] and constants[59], only id constants[68]
            // has an extra rule, rejecting frame constants[4] and frame zero. Those three ids
            // instead fail while state equals constants[8].
            if (intNotEquals(this.animation, ConstantTable.constants[56]) && intNotEquals(this.animation, ConstantTable.constants[57]) && intNotEquals(this.animation, ConstantTable.constants[59])) {
                if (intEquals(this.animation, ConstantTable.constants[68]) && (!intNotEquals(this.frameIndex, ConstantTable.constants[4]) || isZero(this.frameIndex))) {
                    return ConstantTable.constants[1] != 0;
                }
            }
            else if (intEquals(this.state, ConstantTable.constants[8])) {
                return ConstantTable.constants[1] != 0;
            }
        }
        if (isNonZero(this.state)) {
            return ConstantTable.constants[4] != 0;
        }
        return ConstantTable.constants[1] != 0;
    }

	/**
	 * Layer order is fixed: paintLayer, the body, paintAll, the health bar or label, then
	 * overlays, so later items cover earlier ones.
	 */
	public final void draw(ScaledGraphics g) {
		if (isNonZero(isDrawable() ? 1 : 0)) {
			int drawY = this.posY;
			// For animations constants[147] to constants[150] the counter steps by constants[4]
			// per frame and wraps to constants[1] once it passes the last usable index of
			// Player.bounceOffsets.
			if (!intNotEquals(animation, constants[147]) || !intNotEquals(animation, constants[148]) || !intNotEquals(animation, constants[149]) || intEquals(animation, constants[150])) {
				bounceCounter += constants[4];
				if (intGreaterThan(bounceCounter, Player.bounceOffsets.length - constants[4])) {
					bounceCounter = (byte) constants[1];
				}
			}

			if (isNonNegative(bounceCounter)) {
				drawY += Player.bounceOffsets[bounceCounter];
			}

			SpriteSheet sheet = frames[animation];
			// The size is measured only while the cached value is zero, so a sheet swap keeps the
			// old size until the field is reset.
			if (isZero(grounded2 ? 1 : 0)) {
				if (isZero(spriteWidth)) {
					spriteWidth = ScaledGraphics.getImageWidth(sheet.images[constants[1]]);
				}

				if (isZero(height)) {
					height = ScaledGraphics.getImageHeight(sheet.images[constants[1]]);
					"".length();
					if ("   ".length() <= " ".length()) {
						return;
					}
				}
			} else {
				spriteWidth = constants[41];
				height = constants[41];
			}

			// Called before the body so whatever it paints lies beneath the sprite.
			this.paintLayer(g, posX, drawY, constants[1]);

			drawBody: {
				// Any exception while drawing the body is printed and skipped with break, so the
				// health bar and overlays still draw even with a bad frame index.
				try {
					int flip;
					if (isPositive(facing)) {
						flip = constants[1];
						"".length();
						if (-" ".length() > " ".length() << " ".length()) {
							return;
						}
					} else {
						flip = constants[5];
					}

					int transform = flip;
					// Animation constants[151] always draws with transform constants[1], ignoring
					// facing.
					if (intEquals(animation, constants[151])) {
						transform = constants[1];
					}

					// The else branch runs only when animation is constants[63] or constants[64]
					// and state equals constants[4], the state reset assigns when there is no
					// target.
					if (intNotEquals(animation, constants[63]) && !intEquals(animation, constants[64]) || !intEquals(this.state, constants[4])) {
						if (isNonZero(grounded2 ? 1 : 0)) {
							// Composed drawing: frame frameIndex of currentTile().sprites lists
							// parts, each a region of the tile's first image placed by its own x
							// and y offset.
							if (isNotNull(this.currentTile().sprites)) {
								Effect2 sprite = this.currentTile().sprites[frameIndex];
								int part = constants[1];
								"".length();
								if (-((0x3d ^ 0x1e) << (" ".length() << " ".length()) ^ (0xaf ^ 0xbe) << "   ".length()) >= 0) {
									return;
								}

								// draw each part of the composed sprite, mirrored when facing the other way
								for (; !intAtLeast(part, sprite.offsetX.length); part++) {
									SpriteSheet tile = this.currentTile();
									byte partId = sprite.zoneIndex[part];
									ModelPart region = tile.frames[partId];
									if (isPositive(facing)) {
										g.drawRegion(this.currentTile().images[constants[1]], region.srcX, region.srcY, region.width, region.height, constants[1], posX + sprite.offsetX[part], drawY + sprite.offsetY[part] - constants[4], constants[21]);
										"".length();
										if (" ".length() << " ".length() < 0) {
											return;
										}
									} else {
										// Mirroring negates each part's x offset and switches to
										// transform constants[5] and anchor constants[25], so
										// parts land on the other side of posX.
										g.drawRegion(this.currentTile().images[constants[1]], region.srcX, region.srcY, region.width, region.height, constants[5], posX - sprite.offsetX[part], drawY + sprite.offsetY[part] - constants[4], constants[25]);
									}
								}
								"".length();
								if ("   ".length() <= 0) {
									return;
								}
							}
						} else {
							g.drawRegion(sheet.images[frameIndex], constants[1], constants[1], ScaledGraphics.getImageWidth(sheet.images[frameIndex]), ScaledGraphics.getImageHeight(sheet.images[frameIndex]), transform, posX, drawY, Anchors.defaultAnchor);
						}
					} else {
						// dying: the sprite shrinks over time
						long now;
						// Elapsed time since reset picks the height: under 400 ms full height,
						// under 800 ms constants[3]/constants[6] of it, under 1200 ms height
						// divided by constants[3], and after that no body at all. At 500 ms, for
						// example, the second case is chosen.
						if (isNegative(compareLongValues((now = System.currentTimeMillis()) - this.lastTickTime, 400L))) {
							g.drawRegion(sheet.images[frameIndex], constants[1], constants[1], ScaledGraphics.getImageWidth(sheet.images[frameIndex]), ScaledGraphics.getImageHeight(sheet.images[frameIndex]), transform, posX, drawY, Anchors.defaultAnchor);
							"".length();
							if (null != null) {
								return;
							}
						} else if (isNegative(compareLongValues(now - this.lastTickTime, 800L))) {
							g.drawRegion(sheet.images[frameIndex], constants[1], constants[1], ScaledGraphics.getImageWidth(sheet.images[frameIndex]), constants[3] * ScaledGraphics.getImageHeight(sheet.images[frameIndex]) / constants[6], transform, posX, drawY, Anchors.defaultAnchor);
							"".length();
							if ("   ".length() != "   ".length()) {
								return;
							}
						} else if (isNegative(compareLongValues(now - this.lastTickTime, 1200L))) {
							g.drawRegion(sheet.images[frameIndex], constants[1], constants[1], ScaledGraphics.getImageWidth(sheet.images[frameIndex]), ScaledGraphics.getImageHeight(sheet.images[frameIndex]) / constants[3], transform, posX, drawY, Anchors.defaultAnchor);
						}

						// The overlay is chosen by Screen.tick modulo constants[8] against rising
						// thresholds, so it cycles through three sprites while the body shrinks.
						if (intLessThan(Screen.tick % constants[8], constants[5])) {
							Renderer.drawSprite(g, constants[152], posX, drawY, constants[1], Anchors.defaultAnchor);
							"".length();
							if (-"  ".length() >= 0) {
								return;
							}
						} else if (intLessThan(Screen.tick % constants[8], constants[2])) {
							Renderer.drawSprite(g, constants[153], posX, drawY, constants[1], Anchors.defaultAnchor);
							"".length();
							if ("   ".length() > " ".length() << (" ".length() << " ".length())) {
								return;
							}
						} else if (intLessThan(Screen.tick % constants[8], constants[7])) {
							Renderer.drawSprite(g, constants[154], posX, drawY, constants[1], Anchors.defaultAnchor);
							"".length();
							if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
								return;
							}
						}
					}

					// Called after the body so its output lies on top.
					this.paintAll(g, posX, drawY, constants[1]);
				} catch (Exception ex) {
					ex.printStackTrace();
					break drawBody;
				}
				"".length();
				if (-" ".length() > "   ".length()) {
					return;
				}
			}

			int barY = drawY;
			// health bar for the enemy the player has focused
			if (isNotNull(Player.getLocal().focusedTarget) && isNonZero(Player.getLocal().focusedTarget.equals(this) ? 1 : 0) && intNotEquals(this.state, constants[4])) {
				if (isNonZero(grounded2 ? 1 : 0)) {
					int maxHp = this.maxHp;
					// Taking the larger of the two HP fields as maximum caps the bar at full: 150
					// current against 120 max gives maxHp 150 and percent 100.
					if (intLessThan(this.maxHp, this.hp)) {
						maxHp = this.hp;
					}

					// The long multiply keeps hp*100 from overflowing int. Example: 30 of
					// 120 gives 3000/120 = 25. Both HP fields at zero would make maxHp zero and
					// this division would throw outside the try.
					int percent = (int) (this.hp * 100L / maxHp);
					int barWidth = this.spriteWidth;
					int barHeight = constants[2];
					// Three attackLeft values, or grounded2, use the taller bar and widen it by
					// half its width divided by constants[5].
					if (!intNotEquals(attackLeft, constants[4]) || !intNotEquals(attackLeft, constants[5]) || !intNotEquals(attackLeft, constants[3]) || isNonZero(grounded2 ? 1 : 0)) {
						barHeight = constants[7];
						barWidth += barWidth / constants[5];
					}

					barWidth += 2;
					int filled;
					// Fill width is barWidth*percent/constants[60], but never below constants[5],
					// so a nearly empty bar stays visible. Width 40 at 25 percent gives
					// 1000/constants[60].
					if (intLessThan(filled = barWidth * percent / constants[60], constants[5])) {
						filled = constants[5];
					}

					if (!intNotEquals(animation, constants[109]) || intEquals(animation, constants[115])) {
						barY = drawY - constants[21];
					}

					// Animations constants[94] and constants[121] draw sprite constants[156]
					// instead of the background, fill and outline rectangles.
					if (intNotEquals(animation, constants[94]) && intNotEquals(animation, constants[121])) {
						g.setColor(constants[155]);
						g.fillRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
						// The fill colour comes from getLevelColor, so the bar colour follows
						// level2.
						g.setColor(this.getLevelColor());
						g.fillRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], filled, barHeight);
						g.setColor(constants[1]);
						g.drawRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
						"".length();
						if (null != null) {
							return;
						}
					} else {
						Renderer.drawSprite(g, constants[156], posX, barY - height, constants[1], constants[34]);
						"".length();
						if (" ".length() << (" ".length() << " ".length()) == 0) {
							return;
						}
					}
				} else {
					int maxHp = this.maxHp;
					if (intLessThan(this.maxHp, this.hp)) {
						maxHp = this.hp;
					}

					int percent = (int) (this.hp * 100L / maxHp);
					int barWidth = this.spriteWidth;
					// Unlike the grounded2 branch, animations above constants[93] use half the
					// sprite width for the bar.
					if (intGreaterThan(animation, constants[93])) {
						barWidth = this.spriteWidth / constants[5];
					}

					int barHeight = constants[2];
					if (!intNotEquals(attackLeft, constants[4]) || !intNotEquals(attackLeft, constants[5]) || !intNotEquals(attackLeft, constants[3]) || isNonZero(grounded2 ? 1 : 0)) {
						barHeight = constants[7];
						barWidth += barWidth / constants[5];
					}

					barWidth += 2;
					int filled;
					if (intLessThan(filled = barWidth * percent / constants[60], constants[5])) {
						filled = constants[5];
					}

					if (!intNotEquals(animation, constants[109]) || intEquals(animation, constants[115])) {
						barY = drawY - constants[21];
					}

					if (intNotEquals(animation, constants[94]) && intNotEquals(animation, constants[121])) {
						g.setColor(constants[155]);
						g.fillRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
						g.setColor(this.getLevelColor());
						g.fillRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], filled, barHeight);
						g.setColor(constants[1]);
						g.drawRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
						"".length();
						if (" ".length() <= ((0x16 ^ 0x4d) & ~(0x4d ^ 0x16))) {
							return;
						}
					} else {
						Renderer.drawSprite(g, constants[156], posX, barY - height, constants[1], constants[34]);
					}
				}

				// A positive attackLeft indexes GameStrings.rankLabels. Value constants[3] uses the
				// highlight font, while constants[4] and constants[5] use the regular font. The
				// text sits above the bar at constants[27].
				if (isPositive(attackLeft)) {
					if (intEquals(attackLeft, constants[4])) {
						Fonts.regular.drawString(g, GameStrings.rankLabels[attackLeft], posX, barY - height - constants[27], constants[5], Fonts.outline);
						"".length();
						if (null != null) {
							return;
						}
					} else if (intEquals(attackLeft, constants[5])) {
						Fonts.regular.drawString(g, GameStrings.rankLabels[attackLeft], posX, barY - height - constants[27], constants[5], Fonts.outline);
						"".length();
						if (((0x2b ^ 0x30) << (" ".length() << " ".length()) ^ (0x75 ^ 0x1c)) <= 0) {
							return;
						}
					} else if (intEquals(attackLeft, constants[3])) {
						Fonts.highlight.drawString(g, GameStrings.rankLabels[attackLeft], posX, barY - height - constants[27], constants[5], Fonts.outline);
					}

					if (isNonZero(grounded ? 1 : 0)) {
						Renderer.drawSprite(g, constants[157], posX, barY - height - constants[29], constants[1], constants[34]);
						"".length();
						if (null != null) {
							return;
						}
					}
				} else if (isNonZero(grounded ? 1 : 0)) {
					Renderer.drawSprite(g, constants[157], posX, barY - height - constants[16], constants[1], constants[34]);
					"".length();
					if ("   ".length() <= 0) {
						return;
					}
				}
			} else if (isPositive(attackLeft)) {
				if (intEquals(attackLeft, constants[4])) {
					Fonts.regular.drawString(g, GameStrings.rankLabels[attackLeft], posX, drawY - height - constants[21], constants[5], Fonts.outline);
					"".length();
					if (-" ".length() == " ".length()) {
						return;
					}
				} else if (intEquals(attackLeft, constants[5])) {
					Fonts.regular.drawString(g, GameStrings.rankLabels[attackLeft], posX, drawY - height - constants[21], constants[5], Fonts.outline);
					"".length();
					if (" ".length() == " ".length() << " ".length()) {
						return;
					}
				} else if (intEquals(attackLeft, constants[3])) {
					Fonts.highlight.drawString(g, GameStrings.rankLabels[attackLeft], posX, drawY - height - constants[21], constants[5], Fonts.outline);
				}

				if (isNonZero(grounded ? 1 : 0)) {
					Renderer.drawSprite(g, constants[157], posX, drawY - height - constants[23], constants[1], constants[34]);
					"".length();
					if (" ".length() << " ".length() == -" ".length()) {
						return;
					}
				}
			} else if (isNonZero(grounded ? 1 : 0)) {
				Renderer.drawSprite(g, constants[157], posX, drawY - height - constants[6], constants[1], constants[34]);
			}

			if (isNonZero(active3 ? 1 : 0)) {
				// The two sprites alternate according to Screen.tick modulo constants[5].
				if (isZero(Screen.tick % constants[5])) {
					Renderer.drawSprite(g, constants[158], posX, drawY - height / constants[5], constants[1], constants[3]);
					"".length();
					if (" ".length() == -" ".length()) {
						return;
					}
				} else {
					Renderer.drawSprite(g, constants[159], posX, drawY - height / constants[5], constants[1], constants[3]);
				}
			}

			if (isNonZero(fleeing ? 1 : 0)) {
				Renderer.drawSprite(g, constants[160], posX, drawY, constants[1], constants[34]);
			}

			if (isNonZero(alerted ? 1 : 0)) {
				int phase;
				// Phase is Screen.tick modulo constants[7]. Phases zero and constants[4] draw
				// constants[163], constants[5] and constants[3] draw constants[162], constants[2]
				// and constants[6] draw constants[161], and other phases draw nothing.
				if (isNonZero(phase = Screen.tick % constants[7]) && intNotEquals(phase, constants[4])) {
					if (intNotEquals(phase, constants[5]) && intNotEquals(phase, constants[3])) {
						if (!intNotEquals(phase, constants[2]) || intEquals(phase, constants[6])) {
							Renderer.drawSprite(g, constants[161], posX, drawY - height - constants[6], constants[1], constants[3]);
							"".length();
							if ("   ".length() == 0) {
								return;
							}
						}
					} else {
						Renderer.drawSprite(g, constants[162], posX, drawY - height - constants[6], constants[1], constants[3]);
						"".length();
						if (" ".length() << " ".length() != " ".length() << " ".length()) {
							return;
						}
					}
				} else {
					Renderer.drawSprite(g, constants[163], posX, drawY - height - constants[6], constants[1], constants[3]);
				}
			}

			if (isNonZero(hit ? 1 : 0)) {
				int phase;
				// Phase is Screen.tick modulo constants[17]. Sprites constants[164] to
				// constants[167] play as a four-step animation at four spots in turn: upper-left,
				// top-right, bottom-left and mid-right of the sprite.
				if (isZero(phase = Screen.tick % constants[17])) {
					Renderer.drawSprite(g, constants[164], posX - spriteWidth / constants[5], drawY - height + height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[4])) {
					Renderer.drawSprite(g, constants[165], posX - spriteWidth / constants[5], drawY - height + height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[5])) {
					Renderer.drawSprite(g, constants[166], posX - spriteWidth / constants[5], drawY - height + height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[3])) {
					Renderer.drawSprite(g, constants[167], posX - spriteWidth / constants[5], drawY - height + height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[2])) {
					Renderer.drawSprite(g, constants[164], posX + spriteWidth / constants[5], drawY - height, constants[1], constants[3]);
				} else if (intEquals(phase, constants[6])) {
					Renderer.drawSprite(g, constants[165], posX + spriteWidth / constants[5], drawY - height, constants[1], constants[3]);
				} else if (intEquals(phase, constants[7])) {
					Renderer.drawSprite(g, constants[166], posX + spriteWidth / constants[5], drawY - height, constants[1], constants[3]);
				} else if (intEquals(phase, constants[9])) {
					Renderer.drawSprite(g, constants[167], posX + spriteWidth / constants[5], drawY - height, constants[1], constants[3]);
				} else if (intEquals(phase, constants[8])) {
					Renderer.drawSprite(g, constants[164], posX - spriteWidth / constants[5], drawY, constants[1], constants[3]);
				} else if (intEquals(phase, constants[10])) {
					Renderer.drawSprite(g, constants[165], posX - spriteWidth / constants[5], drawY, constants[1], constants[3]);
				} else if (intEquals(phase, constants[11])) {
					Renderer.drawSprite(g, constants[166], posX - spriteWidth / constants[5], drawY, constants[1], constants[3]);
				} else if (intEquals(phase, constants[12])) {
					Renderer.drawSprite(g, constants[167], posX - spriteWidth / constants[5], drawY, constants[1], constants[3]);
				} else if (intEquals(phase, constants[13])) {
					Renderer.drawSprite(g, constants[164], posX + spriteWidth / constants[5], drawY - height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[14])) {
					Renderer.drawSprite(g, constants[165], posX + spriteWidth / constants[5], drawY - height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[15])) {
					Renderer.drawSprite(g, constants[166], posX + spriteWidth / constants[5], drawY - height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[16])) {
					Renderer.drawSprite(g, constants[167], posX + spriteWidth / constants[5], drawY - height / constants[2], constants[1], constants[3]);
				}
			}
		}

	}

	/**
	 * Returns a colour for g.setColor. level2 above constants[4] and equal to constants[5] or
	 * constants[3] maps to constants[168] or constants[169], and every other value maps to
	 * constants[170].
	 */
	public final int getLevelColor() {
		if (intGreaterThan(this.level2, constants[4])) {
			if (intEquals(this.level2, constants[5])) {
				return constants[168];
			}

			if (intEquals(this.level2, constants[3])) {
				return constants[169];
			}
		}

		return constants[170];
	}

	/**
	 * Stamps lastTickTime, which the dying branch of draw measures against. Without a target it
	 * also sets state to constants[4], so draw takes the dying path for animations constants[63]
	 * and constants[64] and hides the health bar.
	 */
	public final void reset() {
		hp = constants[1];
		this.lastTickTime = System.currentTimeMillis();
		if (isNotNull(target)) {
			dead = constants[4] != 0;
			"".length();
			if (" ".length() << " ".length() != " ".length() << " ".length()) {
				return;
			}
		} else {
			dead = constants[4] != 0;
			hp = constants[1];
			state = constants[4];
			delayTimer = constants[146];
			speedX = -facing << constants[5];
			bounceTicks = constants[1];
		}
	}

	/**
	 * Only stores the reference; moveTowardTarget does the movement and clears it on arrival.
	 */
	public final void setChaseTarget(ConstantTable chaseTarget) {
		anchor = chaseTarget;
	}

	public final void setMoveTarget(Player moveTarget) {
		anchorSprite = moveTarget;
	}

	/**
	 * Each call closes 1/constants[2] of the remaining gap. Integer division truncates, so once
	 * the gap is smaller than constants[2] in an axis, that axis stops moving.
	 */
	private void moveTowardTarget() {
		if (isNotNull(anchor)) {
			// grounded2 sets state and skips movement without clearing anchor, so the anchor stays
			// pending.
			if (isNonZero(grounded2 ? 1 : 0)) {
				state = constants[3];
				"".length();
				if (((0x12 ^ 0x35) & ~(0xb5 ^ 0x92)) >= " ".length() << (" ".length() << " ".length())) {
					return;
				}
			} else {
				int deltaX = anchor.posX - posX;
				int deltaY = anchor.posY - posY;
				posX += deltaX / constants[2];
				posY += deltaY / constants[2];
				int newFacing;
				// Faces constants[1] when at or past the anchor's x, otherwise constants[4].
				if (intAtLeast(posX, anchor.posX)) {
					newFacing = constants[1];
					"".length();
					if (null != null) {
						return;
					}
				} else {
					newFacing = constants[4];
				}

				facing = newFacing;
				// spawn the effect once the anchor is reached or gone
				if (!intNotEquals(anchor.state, constants[4]) || !isNonZero(anchor.state) || intLessThan(TrigUtil.abs(deltaX), constants[21]) && intLessThan(TrigUtil.abs(deltaY), constants[21])) {
					if (isZero(attackMode)) {
						int effect;
						// effectId equal to constants[54] is replaced by default effect
						// constants[171].
						if (intEquals(effectId, constants[54])) {
							effect = constants[171];
							"".length();
							if (" ".length() <= -" ".length()) {
								return;
							}
						} else {
							effect = effectId;
						}

						int targetX = anchor.posX;
						int targetPosY = anchor.posY;
						int direction;
						// A facing of zero spawns the effect with direction constants[54],
						// otherwise constants[4].
						if (isZero(facing)) {
							direction = constants[54];
							"".length();
							if (" ".length() << " ".length() <= 0) {
								return;
							}
						} else {
							direction = constants[4];
						}

						AnimatedEffect.spawnAt(effect, targetX, targetPosY, direction);
						"".length();
						if (" ".length() << (" ".length() << " ".length()) <= 0) {
							return;
						}
					} else if (intEquals(attackMode, constants[4]) && isNonNegative(effectId)) {
						short effect = effectId;
						int targetX = anchor.posX;
						int targetPosY = anchor.posY;
						int count = constants[4];
						int duration = constants[54];
						int direction;
						if (isZero(facing)) {
							direction = constants[54];
							"".length();
							if (" ".length() << (" ".length() << " ".length()) == 0) {
								return;
							}
						} else {
							direction = constants[4];
						}

						AutoEffect.spawn(effect, targetX, targetPosY, (byte) count, (short) duration, direction);
					}

					// Cleared whether or not an effect was spawned, so arrival acts only once.
					anchor = null;
				}
			}
		}

		if (isNotNull(anchorSprite)) {
			// Unlike anchor, a grounded2 object returns here at once after setting state.
			if (isNonZero(grounded2 ? 1 : 0)) {
				state = constants[3];
				return;
			}

			int deltaX = anchorSprite.x - posX;
			int deltaY = anchorSprite.y - posY;
			posX += deltaX / constants[2];
			posY += deltaY / constants[2];
			int newFacing;
			if (intAtLeast(posX, anchorSprite.x)) {
				newFacing = constants[1];
				"".length();
				if (" ".length() < " ".length()) {
					return;
				}
			} else {
				newFacing = constants[4];
			}

			facing = newFacing;
			// This anchor also counts as reached when its state is constants[6] or constants[15].
			if (!intNotEquals(anchorSprite.state, constants[6]) || !intNotEquals(anchorSprite.state, constants[15]) || intLessThan(TrigUtil.abs(deltaX), constants[21]) && intLessThan(TrigUtil.abs(deltaY), constants[21])) {
				if (isZero(attackMode)) {
					int effect;
					if (intEquals(effectId, constants[54])) {
						effect = constants[171];
						"".length();
						if ("   ".length() == 0) {
							return;
						}
					} else {
						effect = effectId;
					}

					int targetX = anchorSprite.x;
					int targetPosY = anchorSprite.y;
					int direction;
					if (isZero(facing)) {
						direction = constants[54];
						"".length();
						if (" ".length() << " ".length() != " ".length() << " ".length()) {
							return;
						}
					} else {
						direction = constants[4];
					}

					AnimatedEffect.spawnAt(effect, targetX, targetPosY, direction);
					"".length();
					if (null != null) {
						return;
					}
				} else if (intEquals(attackMode, constants[4]) && isNonNegative(effectId)) {
					short effect = effectId;
					int targetX = anchorSprite.x;
					int targetPosY = anchorSprite.y;
					int count = constants[4];
					int duration = constants[54];
					int direction;
					if (isZero(facing)) {
						direction = constants[54];
						"".length();
						if ("   ".length() == 0) {
							return;
						}
					} else {
						direction = constants[4];
					}

					AutoEffect.spawn(effect, targetX, targetPosY, (byte) count, (short) duration, direction);
				}

				// Cleared after arrival, just as anchor is, so the next call will not move toward
				// it again.
				anchorSprite = null;
			}
		}

	}

    /**
     * Stores the values that updateMovement later reads, so it only takes effect on the next ticks
     * and resets nothing that is already running.
     */
    public final void setEffect(final short effect, final byte lane, final byte mode) {
        this.effectId = effect;
        this.defaultLane = lane;
        this.attackMode = mode;
    }

    /**
     * Spawns one effect chosen by the animation value, checked in order so the first match wins.
     * Most branches make the effect follow Player.getLocal(), some follow source instead, and an
     * animation that matches nothing spawns no effect.
     */
    public final void showError() {
        if (intEquals(this.animation, ConstantTable.constants[100])) {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[132], Player.getLocal(), ConstantTable.constants[4]);
        } else if (intEquals(this.animation, ConstantTable.constants[98])) {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[99], Player.getLocal(), ConstantTable.constants[4]);
        } else if (intEquals(this.animation, ConstantTable.constants[104])) {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[106], Player.getLocal(), ConstantTable.constants[4]);
        } else if (intEquals(this.animation, ConstantTable.constants[107])) {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[108], Player.getLocal(), ConstantTable.constants[4]);
        } else if (intNotEquals(this.animation, ConstantTable.constants[109]) && intNotEquals(this.animation, ConstantTable.constants[110])) {
            if (!intNotEquals(this.animation, ConstantTable.constants[111]) || intEquals(this.animation, ConstantTable.constants[112])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[139], Player.getLocal(), ConstantTable.constants[4]);
            } else if (!intNotEquals(this.animation, ConstantTable.constants[113]) || intEquals(this.animation, ConstantTable.constants[114])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[139], Player.getLocal(), ConstantTable.constants[4]);
            } else if (intEquals(this.animation, ConstantTable.constants[115])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[134], Player.getLocal(), ConstantTable.constants[4]);
            } else if (!intNotEquals(this.animation, ConstantTable.constants[117]) || intEquals(this.animation, ConstantTable.constants[118])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[138], this.source, ConstantTable.constants[4]);
            } else if (intEquals(this.animation, ConstantTable.constants[92])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[172], this.source, ConstantTable.constants[4]);
            } else if (intEquals(this.animation, ConstantTable.constants[93])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[173], this.source, ConstantTable.constants[4]);
            }
        } else {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[140], Player.getLocal(), ConstantTable.constants[5]);
        }
    }

    /**
     * Returns an entry of this animation's lookup table, with tick wrapped by the table length so
     * any non-negative tick stays in range. For example, a length of 4 and a tick of 9 read index 1.
     */
    private int readTableEntry(final int tick) {
        final int index = tick % ConstantTable.lookupTables[this.animation - ConstantTable.constants[55]].length;
        int entry;
        // For the six listed animations the table is still used to wrap tick, but the result is
        // always constants[1], whatever the entry holds.
        if (intNotEquals(this.animation, ConstantTable.constants[120])
                && intNotEquals(this.animation, ConstantTable.constants[122])
                && intNotEquals(this.animation, ConstantTable.constants[123])
                && intNotEquals(this.animation, ConstantTable.constants[124])
                && intNotEquals(this.animation, ConstantTable.constants[125])
                && intNotEquals(this.animation, ConstantTable.constants[128])) {
            entry = ConstantTable.lookupTables[this.animation - ConstantTable.constants[55]][index];
        } else {
            entry = ConstantTable.constants[1];
        }
        return entry;
    }

    /**
     * Maps tick onto a short per-animation sequence of constants, cycling with period constants[6].
     */
    private int selectConstant(final int tick) {
        // Java's remainder keeps the sign of tick, so a negative tick matches no case and ends at
        // the default return.
        final int phase = tick % ConstantTable.constants[6];
        // This animation has no case 4, so a remainder of 4 also falls through to constants[1].
        if (intEquals(this.animation, ConstantTable.constants[71])) {
            switch (phase) {
                case 0: {
                    return ConstantTable.constants[6];
                }
                case 1: {
                    return ConstantTable.constants[7];
                }
                case 2: {
                    return ConstantTable.constants[9];
                }
                case 3: {
                    return ConstantTable.constants[8];
                }
            }
        } else if (intEquals(this.animation, ConstantTable.constants[55])) {
            switch (phase) {
                case 0: {
                    return ConstantTable.constants[4];
                }
                case 1: {
                    return ConstantTable.constants[5];
                }
                case 2: {
                    return ConstantTable.constants[3];
                }
                case 3: {
                    return ConstantTable.constants[2];
                }
                case 4: {
                    return ConstantTable.constants[6];
                }
            }
        } else if (intEquals(this.animation, ConstantTable.constants[56])) {
            switch (phase) {
                case 0: {
                    return ConstantTable.constants[1];
                }
                case 1: {
                    return ConstantTable.constants[5];
                }
                case 2: {
                    return ConstantTable.constants[3];
                }
                case 3: {
                    return ConstantTable.constants[2];
                }
                case 4: {
                    return ConstantTable.constants[6];
                }
            }
        } else if (intEquals(this.animation, ConstantTable.constants[57])) {
            switch (phase) {
                case 0: {
                    return ConstantTable.constants[1];
                }
                case 1: {
                    return ConstantTable.constants[5];
                }
                case 2: {
                    return ConstantTable.constants[3];
                }
                case 3: {
                    return ConstantTable.constants[2];
                }
                case 4: {
                    return ConstantTable.constants[6];
                }
            }
        } else if (intEquals(this.animation, ConstantTable.constants[68])) {
            switch (phase) {
                case 0: {
                    return ConstantTable.constants[5];
                }
                case 1: {
                    return ConstantTable.constants[3];
                }
                case 2: {
                    return ConstantTable.constants[2];
                }
                case 3: {
                    return ConstantTable.constants[6];
                }
                case 4: {
                    return ConstantTable.constants[7];
                }
            }
        } else if (intEquals(this.animation, ConstantTable.constants[58])) {
            switch (phase) {
                case 0: {
                    return ConstantTable.constants[4];
                }
                case 1: {
                    return ConstantTable.constants[5];
                }
                case 2: {
                    return ConstantTable.constants[3];
                }
                case 3: {
                    return ConstantTable.constants[2];
                }
                case 4: {
                    return ConstantTable.constants[6];
                }
            }
        } else if (intEquals(this.animation, ConstantTable.constants[89])) {
            switch (phase) {
                case 0: {
                    return ConstantTable.constants[6];
                }
                case 1: {
                    return ConstantTable.constants[7];
                }
                case 2: {
                    return ConstantTable.constants[9];
                }
                case 3: {
                    return ConstantTable.constants[8];
                }
                case 4: {
                    return ConstantTable.constants[10];
                }
            }
        }
        return ConstantTable.constants[1];
    }

    /**
     * Runs one tick of the entity. While delayTimer is zero it tracks the anchor point and plays
     * the attack row; once delayTimer equals constants[4] it glides back to its target and then
     * resets.
     */
    private void updateMovement() {
        if (isZero(this.delayTimer)) {
            // With no anchor set, the follow point stays at constants[1] for both coordinates.
            int followX = ConstantTable.constants[1];
            int followY = ConstantTable.constants[1];
            if (isNotNull(this.anchor)) {
                followX = this.anchor.posX;
                followY = this.anchor.posY;
            }
            if (isNotNull(this.anchorSprite)) {
                followX = this.anchorSprite.x;
                followY = this.anchorSprite.y;
            }
            this.targetKind = this.defaultLane;
            // Faces one way when posX is at or past the follow point's x and the other way
            // otherwise; the facing value also sets the direction argument of the spawned effect.
            this.facing = (intAtLeast(this.posX, followX) ? ConstantTable.constants[1] : ConstantTable.constants[4]);
            // Frames advance only while grounded2 is set, so an ungrounded entity keeps its
            // current frameIndex.
            if (isNonZero(this.grounded2 ? 1 : 0)) {
                this.animationFrame += ConstantTable.constants[4];
                // The wrap is checked before frameIndex is read from the row below, so
                // animationFrame never indexes past the end of the row; wrapping also ends the
                // cycle by clearing both anchors and the timers.
                if (intAtLeast(this.animationFrame, ConstantTable.frames[this.animation].rows[this.targetKind].length)) {
                    this.animationFrame = ConstantTable.constants[1];
                    this.state = ConstantTable.constants[5];
                    this.anchor = null;
                    this.anchorSprite = null;
                    this.delayTimer = ConstantTable.constants[1];
                    this.speedX = ConstantTable.constants[1];
                }
                // The effect is spawned on the second-to-last frame of the row.
                if (intEquals(this.animationFrame, ConstantTable.frames[this.animation].rows[this.targetKind].length - ConstantTable.constants[5])) {
                    if (isZero(this.attackMode)) {
                        // An effectId equal to constants[54] is swapped for constants[171] before
                        // spawning in this mode.
                        final int animIdx = intEquals(this.effectId, ConstantTable.constants[54]) ? ConstantTable.constants[171] : this.effectId;
                        AnimatedEffect.spawnAtWithStep(animIdx, followX, followY, ConstantTable.constants[4], (byte) ((isZero(this.facing) ? ConstantTable.constants[54] : ConstantTable.constants[4]) & 0xFF));
                    } else if (intEquals(this.attackMode, ConstantTable.constants[4]) && isNonNegative(this.effectId)) {
                        AutoEffect.spawn(this.effectId, followX, followY, (byte) ConstantTable.constants[4], (short) ConstantTable.constants[54], isZero(this.facing) ? ConstantTable.constants[54] : ConstantTable.constants[4]);
                    }
                }
                // Reads the row chosen by defaultLane, which equals lane because lane was just
                // assigned from it.
                this.frameIndex = ConstantTable.frames[this.animation].rows[this.defaultLane][this.animationFrame];
            }
            // This pull needs fleeing and alerted both set, while the homing step in the second
            // phase needs both clear, so one entity never moves in both ways.
            if (isNonZero(ConstantTable.frames[this.animation].tier) && isZero(this.active3 ? 1 : 0) && isNonZero(this.fleeing ? 1 : 0) && isNonZero(this.alerted ? 1 : 0)) {
                // Integer division truncates toward zero, so a gap smaller than constants[3]
                // produces no movement at all.
                this.posX += (followX - this.posX) / ConstantTable.constants[3];
            }
            // Leaving the band targetX plus or minus the animation's kind value on either side
            // switches to the homing phase on the next tick.
            if (intGreaterThan(this.posX, this.targetX + ConstantTable.frames[this.animation].kind)) {
                this.delayTimer = ConstantTable.constants[4];
            }
            if (intLessThan(this.posX, this.targetX - ConstantTable.frames[this.animation].kind)) {
                this.delayTimer = ConstantTable.constants[4];
                return;
            }
        } else if (intEquals(this.delayTimer, ConstantTable.constants[4])) {
            // Each tick closes a 1/constants[2] share of the remaining gap on both axes, so the
            // approach slows as it nears the target.
            if (isNonZero(ConstantTable.frames[this.animation].tier) && isZero(this.active3 ? 1 : 0) && isZero(this.fleeing ? 1 : 0) && isZero(this.alerted ? 1 : 0)) {
                this.posX += (this.targetX - this.posX) / ConstantTable.constants[2];
                this.posY += (this.targetY - this.posY) / ConstantTable.constants[2];
            }
            // When both gaps are under constants[6] the entity counts as home and returns to the
            // first phase with its frame counter reset.
            if (intLessThan(TrigUtil.abs(this.targetX - this.posX), ConstantTable.constants[6])
                    && intLessThan(TrigUtil.abs(this.targetY - this.posY), ConstantTable.constants[6])) {
                this.state = ConstantTable.constants[5];
                this.animationFrame = ConstantTable.constants[1];
                this.delayTimer = ConstantTable.constants[1];
                this.speedX = ConstantTable.constants[1];
            }
        }
    }

    /**
     * Returns the most recently added entity with the given id, or null when none matches.
     * Every element of Game.units is cast to ConstantTable, so the list is expected to hold
     * only this type.
     */
    public static ConstantTable findById(final int id) {
        // The loop runs from the last index down to zero, so an empty list returns null at once
        // and later entries win over earlier duplicates.
        for (int i = Game.units.size() - ConstantTable.constants[4]; !isNegative(i); --i) {
            final ConstantTable unit;
            if (isNotNull(unit = (ConstantTable) Game.units.elementAt(i)) && intEquals(unit.id, id)) {
                return unit;
            }
        }
        return null;
    }

    /**
     * Same newest-first scan, but it matches on attackRight and skips grounded entities, returning
     * null when nothing qualifies.
     */
    public static ConstantTable findByKey(final int key) {
        for (int i = Game.units.size() - ConstantTable.constants[4]; !isNegative(i); --i) {
            final ConstantTable unit;
            if (isNotNull(unit = (ConstantTable) Game.units.elementAt(i)) && intEquals(unit.attackRight, key) && isZero(unit.grounded2 ? 1 : 0)) {
                return unit;
            }
        }
        return null;
    }

    /**
     * Allocates a fresh array and writes every slot exactly once, in index order. No slot is left
     * at the default 0 by omission, and the zero at index 1 is assigned explicitly. Calling the
     * method again installs a new array with the same values, so any reference a caller kept to
     * the old array is not replaced.
     */
    private static void initConstants() {
        // Length 174 fixes the valid index range at 0..173. A lookup outside it throws
        // ArrayIndexOutOfBoundsException, and adding a constant means growing this size.
        ConstantTable.constants = new int[174];
        ConstantTable.constants[0] = 53;
        // From index 1 the values are mostly consecutive small ints, but not simply index minus
        // one. Index 2 holds 4 and index 3 holds 3, and index 8 holds 8 while index 9 holds 7, so
        // callers must read the slot rather than compute the value.
        ConstantTable.constants[1] = 0;
        ConstantTable.constants[2] = 4;
        ConstantTable.constants[3] = 3;
        ConstantTable.constants[4] = 1;
        ConstantTable.constants[5] = 2;
        ConstantTable.constants[6] = 5;
        ConstantTable.constants[7] = 6;
        ConstantTable.constants[8] = 8;
        ConstantTable.constants[9] = 7;
        ConstantTable.constants[10] = 9;
        ConstantTable.constants[11] = 10;
        ConstantTable.constants[12] = 11;
        ConstantTable.constants[13] = 12;
        ConstantTable.constants[14] = 13;
        ConstantTable.constants[15] = 14;
        ConstantTable.constants[16] = 15;
        ConstantTable.constants[17] = 16;
        ConstantTable.constants[18] = 17;
        ConstantTable.constants[19] = 18;
        ConstantTable.constants[20] = 19;
        ConstantTable.constants[21] = 20;
        ConstantTable.constants[22] = 21;
        ConstantTable.constants[23] = 22;
        ConstantTable.constants[24] = 23;
        ConstantTable.constants[25] = 24;
        ConstantTable.constants[26] = 25;
        ConstantTable.constants[27] = 26;
        ConstantTable.constants[28] = 27;
        ConstantTable.constants[29] = 28;
        ConstantTable.constants[30] = 29;
        ConstantTable.constants[31] = 30;
        ConstantTable.constants[32] = 31;
        ConstantTable.constants[33] = 32;
        ConstantTable.constants[34] = 33;
        ConstantTable.constants[35] = 34;
        ConstantTable.constants[36] = 35;
        ConstantTable.constants[37] = 36;
        ConstantTable.constants[38] = 37;
        ConstantTable.constants[39] = 38;
        ConstantTable.constants[40] = 39;
        ConstantTable.constants[41] = 40;
        ConstantTable.constants[42] = 41;
        ConstantTable.constants[43] = 42;
        ConstantTable.constants[44] = 43;
        ConstantTable.constants[45] = 44;
        ConstantTable.constants[46] = 45;
        ConstantTable.constants[47] = 46;
        ConstantTable.constants[48] = 47;
        ConstantTable.constants[49] = 48;
        ConstantTable.constants[50] = 49;
        ConstantTable.constants[51] = 50;
        ConstantTable.constants[52] = 51;
        ConstantTable.constants[53] = 52;
        // Negative entries appear here and at indices 90 and 146 (-4 and -5). A negative result is
        // therefore a stored value, not a sign that a lookup failed.
        ConstantTable.constants[54] = -1;
        ConstantTable.constants[55] = 168;
        ConstantTable.constants[56] = 179;
        ConstantTable.constants[57] = 175;
        ConstantTable.constants[58] = 177;
        ConstantTable.constants[59] = 202;
        ConstantTable.constants[60] = 100;
        ConstantTable.constants[61] = 2000;
        ConstantTable.constants[62] = 3500;
        ConstantTable.constants[63] = 98;
        ConstantTable.constants[64] = 99;
        ConstantTable.constants[65] = 72;
        ConstantTable.constants[66] = 209;
        ConstantTable.constants[67] = 210;
        ConstantTable.constants[68] = 176;
        ConstantTable.constants[69] = 180;
        ConstantTable.constants[70] = 191;
        ConstantTable.constants[71] = 178;
        ConstantTable.constants[72] = 181;
        ConstantTable.constants[73] = 183;
        ConstantTable.constants[74] = 185;
        ConstantTable.constants[75] = 188;
        ConstantTable.constants[76] = 192;
        ConstantTable.constants[77] = 194;
        ConstantTable.constants[78] = 173;
        ConstantTable.constants[79] = 184;
        ConstantTable.constants[80] = 170;
        ConstantTable.constants[81] = 195;
        ConstantTable.constants[82] = 196;
        ConstantTable.constants[83] = 197;
        ConstantTable.constants[84] = 186;
        ConstantTable.constants[85] = 189;
        ConstantTable.constants[86] = 190;
        ConstantTable.constants[87] = 187;
        ConstantTable.constants[88] = 193;
        ConstantTable.constants[89] = 174;
        ConstantTable.constants[90] = -4;
        ConstantTable.constants[91] = 101;
        ConstantTable.constants[92] = 166;
        ConstantTable.constants[93] = 167;
        ConstantTable.constants[94] = 142;
        ConstantTable.constants[95] = 108;
        ConstantTable.constants[96] = 114;
        ConstantTable.constants[97] = 79;
        ConstantTable.constants[98] = 115;
        ConstantTable.constants[99] = 81;
        ConstantTable.constants[100] = 116;
        ConstantTable.constants[101] = 86;
        ConstantTable.constants[102] = 88;
        ConstantTable.constants[103] = 87;
        ConstantTable.constants[104] = 138;
        ConstantTable.constants[105] = 89;
        ConstantTable.constants[106] = 90;
        ConstantTable.constants[107] = 139;
        ConstantTable.constants[108] = 91;
        ConstantTable.constants[109] = 140;
        ConstantTable.constants[110] = 161;
        ConstantTable.constants[111] = 141;
        ConstantTable.constants[112] = 162;
        ConstantTable.constants[113] = 144;
        ConstantTable.constants[114] = 163;
        ConstantTable.constants[115] = 160;
        ConstantTable.constants[116] = 123;
        ConstantTable.constants[117] = 164;
        ConstantTable.constants[118] = 165;
        ConstantTable.constants[119] = 125;
        ConstantTable.constants[120] = 198;
        ConstantTable.constants[121] = 143;
        ConstantTable.constants[122] = 199;
        ConstantTable.constants[123] = 200;
        ConstantTable.constants[124] = 201;
        ConstantTable.constants[125] = 203;
        ConstantTable.constants[126] = 159;
        ConstantTable.constants[127] = 156;
        ConstantTable.constants[128] = 204;
        ConstantTable.constants[129] = 112;
        ConstantTable.constants[130] = 109;
        ConstantTable.constants[131] = 122;
        ConstantTable.constants[132] = 84;
        ConstantTable.constants[133] = 83;
        ConstantTable.constants[134] = 124;
        ConstantTable.constants[135] = 92;
        ConstantTable.constants[136] = 149;
        ConstantTable.constants[137] = 153;
        ConstantTable.constants[138] = 126;
        ConstantTable.constants[139] = 121;
        ConstantTable.constants[140] = 110;
        ConstantTable.constants[141] = 104;
        ConstantTable.constants[142] = 169;
        ConstantTable.constants[143] = 171;
        ConstantTable.constants[144] = 172;
        ConstantTable.constants[145] = 182;
        ConstantTable.constants[146] = -5;
        ConstantTable.constants[147] = 205;
        ConstantTable.constants[148] = 206;
        ConstantTable.constants[149] = 207;
        ConstantTable.constants[150] = 208;
        ConstantTable.constants[151] = 219;
        ConstantTable.constants[152] = 457;
        ConstantTable.constants[153] = 458;
        ConstantTable.constants[154] = 459;
        // Entries from here on go well beyond the small ranges above, up to 16777215, but all fit
        // in an int without narrowing.
        ConstantTable.constants[155] = 16777215;
        ConstantTable.constants[156] = 988;
        ConstantTable.constants[157] = 494;
        ConstantTable.constants[158] = 1082;
        ConstantTable.constants[159] = 1084;
        ConstantTable.constants[160] = 290;
        ConstantTable.constants[161] = 1000;
        ConstantTable.constants[162] = 999;
        ConstantTable.constants[163] = 998;
        ConstantTable.constants[164] = 1013;
        ConstantTable.constants[165] = 1014;
        ConstantTable.constants[166] = 1015;
        ConstantTable.constants[167] = 1016;
        ConstantTable.constants[168] = 33023;
        ConstantTable.constants[169] = 7443811;
        ConstantTable.constants[170] = 16711680;
        ConstantTable.constants[171] = 59;
        ConstantTable.constants[172] = 103;
        // Final slot; 173 is the highest index the array length allows.
        ConstantTable.constants[173] = 105;
    }

    /**
     * Returns the result of == on the two ints. Like every predicate below, it has no side effects
     * and reads no shared state, so the order in which these are called never matters.
     */
    private static boolean intEquals(final int a, final int b) {
        return a == b;
    }

    /**
     * Inclusive comparison: (5, 5) gives true and (4, 5) gives false.
     */
    private static boolean intAtLeast(final int a, final int b) {
        return a >= b;
    }

    /**
     * Strict comparison: (5, 5) gives false and (4, 5) gives true.
     */
    private static boolean intLessThan(final int a, final int b) {
        return a < b;
    }

    /**
     * Inclusive upper-bound check: (5, 5) gives true and (6, 5) gives false.
     */
    private static boolean intAtMost(final int a, final int b) {
        return a <= b;
    }

    /**
     * Strict comparison: (5, 5) gives false and (6, 5) gives true.
     */
    private static boolean intGreaterThan(final int a, final int b) {
        return a > b;
    }

    /**
     * Checks the reference only and never calls a method on o, so a null argument cannot throw
     * here.
     */
    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    /**
     * Uses ==, not equals, so two distinct objects with equal contents give false.
     */
    private static boolean isSameRef(final Object a, final Object b) {
        return a == b;
    }

    /**
     * Exact complement of isNotNull for the same argument.
     */
    private static boolean isNull(final Object value) {
        return value == null;
    }

    /**
     * Zero is the only input that gives false.
     */
    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    /**
     * Zero counts as non-negative, so 0 gives true here and false from isNegative.
     */
    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    /**
     * Zero gives true here and false from isPositive.
     */
    private static boolean isNonPositive(final int value) {
        return value <= 0;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    /**
     * Complement of intEquals for the same pair of arguments.
     */
    private static boolean intNotEquals(final int a, final int b) {
        return a != b;
    }

    /**
     * Three-way comparison of two longs: -1 when a is smaller, 0 when equal, 1 when larger.
     */
    private static int compareLongs(final long a, final long b) {
        // " ".length() is the length of a one-character string, so it evaluates to 1. For example,
        // (3, 7) takes the first branch and returns -1, while (7, 3) fails both tests and returns
        // 1. Comparing rather than subtracting avoids the overflow that a - b could hit near the
        // long limits.
        return (a < b) ? -" ".length() : ((a == b) ? 0 : " ".length());
    }

    /**
     * Uses the same ternary as compareLongs, so the two give identical results for every pair of
     * longs.
     */
    private static int compareLongValues(final long a, final long b) {
        return (a < b) ? -" ".length() : ((a == b) ? 0 : " ".length());
    }
}
