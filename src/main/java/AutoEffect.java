/*
 * Plays frame-animated effects at x, y, built from a downloaded model and an image sheet shared by
 * effect id. spawn queues an instance on Effect.active. Each update re-reads the model for its id
 * from modelMap, requests a missing model or sheet through PacketSender and retries on a timer,
 * then advances the frame and removes the instance when its passes or lifetime run out.
 * setModelData and saveState store the requested model bytes and image data, and draw paints only
 * once frames and sheet both exist. Two static tables share models and sheets across instances,
 * and purgeModels and purgeStates thin them by age.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

public final class AutoEffect extends Effect {
    /**
     * Indexes models, so it must be below that array's length of 20 (constants[0]); the same id,
     * as a decimal string, keys both static tables.
     */
    private short effectId;
    /**
     * Sheet shared by every instance with this effectId; update stamps its createdAt each tick,
     * which is what keeps purgeStates from evicting it.
     */
    private TimedImage state;
    private int x;
    private int y;
    /**
     * Position in the model's flags list, whose entries each pick the tile to draw; update adds 1
     * and then wraps or removes the instance once it reaches flags.length.
     */
    private int frame;
    private int variant;
    /**
     * Passes still to play when looping is false and expireTime is -1; the constructor starts it
     * at 0.
     */
    private byte repeats;
    /**
     * Deadline in epoch milliseconds, or -1 for none; once set, update checks it before repeats
     * and looping and never consults them.
     */
    private long expireTime;
    /**
     * Per-id cache of the model, overwritten from modelMap at the start of every update.
     */
    private static Level[] models;
    /**
     * Effect id string to TimedImage sheet, filled by update and saveState.
     */
    private static SyncHashtable stateMap;
    /**
     * Effect id string to Level model; an entry with null flags is a placeholder waiting for
     * setModelData.
     */
    private static SyncHashtable modelMap;
    private boolean looping;
    private static int[] constants;

    static {
        // initConstants must run first, since the array size below is read from the table it
        // fills.
        initConstants();
        AutoEffect.models = new Level[AutoEffect.constants[0]];
        AutoEffect.stateMap = new SyncHashtable();
        AutoEffect.modelMap = new SyncHashtable();
    }

    public AutoEffect() {
        this.repeats = (byte) AutoEffect.constants[1];
        this.expireTime = 0L;
    }

    /**
     * A negative repeats loops forever; otherwise repeats counts whole passes. A positive duration
     * sets a lifetime of duration * constants[3] ms, and otherwise expireTime -1 means no deadline. A positive variant draws
     * unmirrored.
     */
    public static void spawn(final short effectId, final int x, final int y, final byte repeats, final short duration, final int variant) {
        // Example: repeats -1 with duration 5 gives looping true and an expireTime 5000 ms ahead;
        // the deadline then governs removal.
        final AutoEffect e = new AutoEffect();
        e.effectId = effectId;
        e.x = x;
        e.y = y;
        e.repeats = repeats;
        if (isNegative(e.repeats)) {
            e.looping = (AutoEffect.constants[2] != 0);
            if (" ".length() << (" ".length() << " ".length()) < "   ".length()) {
                return;
            }
        } else {
            e.looping = (AutoEffect.constants[1] != 0);
        }
        if (isPositive(duration)) {
            // duration is at most 32767, so the product with 1000 stays within int range before it
            // is widened to long.
            e.expireTime = System.currentTimeMillis() + duration * AutoEffect.constants[3];
            if (-" ".length() >= 0) {
                return;
            }
        } else {
            e.expireTime = -" ".length();
        }
        e.variant = variant;
        // Nothing is fetched here; the first update call requests whatever model or sheet is
        // missing.
        Effect.active.addElement(e);
    }

    private Level currentModel() {
        return AutoEffect.models[this.effectId];
    }

    public final void draw(final ScaledGraphics graphics) {
        // An instance stays invisible while its model frames or sheet are still being requested.
        if (!isNotNull(this.state) || !isNotNull(this.state.image) || !isNotNull(this.currentModel().flags)) {
            return;
        }
        // The current frame entry selects one tile; each part of that tile names a zone of the
        // sheet and an offset from x, y.
        final Effect2 tile = this.currentModel().tiles[this.currentModel().flags[this.frame]];
        for (int i = AutoEffect.constants[1]; !isGreaterOrEqual(i, tile.offsetX.length); ++i) {
            final ModelPart modelPart = this.currentModel().zones[tile.zoneIndex[i]];
            // Positive variants place each part at x plus offsetX, one pixel above y plus offsetY;
            // other variants subtract offsetX, so the whole layout flips around x.
            if (isPositive(this.variant)) {
                graphics.drawRegion(this.state.image, modelPart.srcX, modelPart.srcY, modelPart.width, modelPart.height, AutoEffect.constants[1], this.x + tile.offsetX[i], this.y + tile.offsetY[i] - AutoEffect.constants[2], AutoEffect.constants[0]);
                "".length();
                if (((0x53 ^ 0x1a) & ~(0xc ^ 0x45)) != 0x0) {
                    return;
                }
                continue;
            } else {
                // mirrored drawing
                graphics.drawRegion(this.state.image, modelPart.srcX, modelPart.srcY, modelPart.width, modelPart.height, AutoEffect.constants[4], this.x - tile.offsetX[i], this.y + tile.offsetY[i] - AutoEffect.constants[2], AutoEffect.constants[5]);
            }
        }
    }

    /**
     * Each tick syncs the model cache, requests or retries missing data, then advances the frame;
     * any exception is printed and ends only this tick.
     */
    public final void update() {
        try {
            // Reloading from the map every tick lets a model stored by setModelData, or an
            // eviction by purgeModels, take effect on the next update.
            AutoEffect.models[this.effectId] = (Level) AutoEffect.modelMap.get(String.valueOf(this.effectId));
            if (isNull(AutoEffect.models[this.effectId])) {
                // The placeholder has null flags and is stored so later ticks wait rather than
                // request again; elapsedTime records when the request went out.
                AutoEffect.models[this.effectId] = new Level();
                AutoEffect.modelMap.put(String.valueOf(this.effectId), AutoEffect.models[this.effectId]);
                "".length();
                this.currentModel().elapsedTime = System.currentTimeMillis();
                // Model requests send type byte 1; sheet requests further down send 0.
                PacketSender.getInstance().sendEffectRequest((byte) AutoEffect.constants[2], this.effectId);
                "".length();
                if ((((0xb8 ^ 0x8d) << " ".length() ^ (0x4d ^ 0x34)) << " ".length() & ((0x73 ^ 0x34 ^ (6 ^ 0x13) << (" ".length() << " ".length())) << " ".length() ^ -" ".length())) != 0x0) {
                    return;
                }
            } else if (isNull(this.currentModel().flags) && isPositive(compareLongs(System.currentTimeMillis() - this.currentModel().elapsedTime, 3000L))) {
                this.currentModel().elapsedTime = System.currentTimeMillis();
                PacketSender.getInstance().sendEffectRequest((byte) AutoEffect.constants[2], this.effectId);
            }
            if (isNotNull(this.currentModel().flags)) {
                if (isNull(this.state = (TimedImage) AutoEffect.stateMap.get(String.valueOf(this.effectId)))) {
                    this.state = new TimedImage();
                    AutoEffect.stateMap.put(String.valueOf(this.effectId), this.state);
                    "".length();
                    // Tries the record saveState wrote under "effauto " plus the id before asking
                    // the server.
                    this.state.image = DataCodec.decodeImage(SaveRecord.loadRecord(new StringBuffer("effauto ").append(this.effectId).toString()));
                    if (isNull(this.state.image)) {
                        this.state.lastUsed = System.currentTimeMillis();
                        PacketSender.getInstance().sendEffectRequest((byte) AutoEffect.constants[1], this.effectId);
                        "".length();
                        if (-(135 + 176 - 209 + 81 ^ (0x59 ^ 0x0) << " ".length()) >= 0) {
                            return;
                        }
                    }
                } else if (isNull(this.state.image) && isPositive(compareLongs(System.currentTimeMillis() - this.state.lastUsed, 6000L))) {
                    this.state.lastUsed = System.currentTimeMillis();
                    PacketSender.getInstance().sendEffectRequest((byte) AutoEffect.constants[1], this.effectId);
                }
            }
            // The frame stays at 0 until model and sheet are both present.
            if (!isNotNull(this.state) || !isNotNull(this.state.image) || !isNotNull(this.currentModel().flags)) {
                return;
            }
            this.frame += AutoEffect.constants[2];
            // Example with repeats 2 and four frames: the first time frame reaches 4, repeats
            // drops to 1 and frame returns to 0; the second time repeats reaches 0 and the
            // instance leaves Effect.active.
            if (isGreaterOrEqual(this.frame, this.currentModel().flags.length)) {
                // With a deadline the animation restarts from frame 0 until a pass ends at or
                // after expireTime.
                if (isNonZero(compareLongs(this.expireTime, -1L))) {
                    if (isNotPositive(compareLongs(this.expireTime - System.currentTimeMillis(), 0L))) {
                        Effect.active.removeElement(this);
                        "".length();
                        if ("   ".length() < " ".length()) {
                            return;
                        }
                    } else {
                        this.frame = AutoEffect.constants[1];
                        "".length();
                        if (-" ".length() >= " ".length() << " ".length()) {
                            return;
                        }
                    }
                } else if (isZero(this.looping ? 1 : 0)) {
                    this.repeats -= AutoEffect.constants[2];
                    if (isNotPositive(this.repeats)) {
                        Effect.active.removeElement(this);
                        "".length();
                        if (" ".length() < 0) {
                            return;
                        }
                    } else {
                        this.frame = AutoEffect.constants[1];
                    }
                } else {
                    // Looping instances restart from frame 0, with no end condition in this
                    // method.
                    this.frame = AutoEffect.constants[1];
                }
            }
            // purgeStates compares this stamp against a 60000 ms limit.
            this.state.createdAt = System.currentTimeMillis();
        } catch (Exception ex) {
            System.out.println(new StringBuffer("Err update effauto:").append(ex.toString()).toString());
        }
    }

    public static void setModelData(final short effectId, final byte[] data) {
        // An entry that already has frames is kept; one that update has not stored yet, or that
        // purgeModels evicted, is stored anew.
        final Level stored = (Level) AutoEffect.modelMap.get(String.valueOf(effectId));
        if (isNull(stored) || isNull(stored.flags)) {
            final Level model = parseModel(data);
            AutoEffect.modelMap.put(String.valueOf(effectId), model);
            "".length();
        }
    }

    /**
     * Reads big-endian through DataInputStream: a zone count byte, then per zone one skipped byte
     * and unsigned srcX, srcY, width, height; a short tile count, each tile a part-count byte then
     * per part short offsetX, short offsetY and a zone-index byte; a short frame count, then one
     * short tile index per frame. Trailing bytes are ignored.
     */
    private static Level parseModel(final byte[] buf) {
        try {
            final Level level = new Level();
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buf);
            final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            level.zones = new ModelPart[dataInputStream.readByte()];
            for (int i = AutoEffect.constants[1]; !isGreaterOrEqual(i, level.zones.length); ++i) {
                level.zones[i] = new ModelPart();
                dataInputStream.readByte();
                "".length();
                level.zones[i].srcX = dataInputStream.readUnsignedByte();
                level.zones[i].srcY = dataInputStream.readUnsignedByte();
                level.zones[i].width = dataInputStream.readUnsignedByte();
                level.zones[i].height = dataInputStream.readUnsignedByte();
            }
            // Example: one zone, one tile with one part and two frames take 1+5+2+1+5+2+4 = 20
            // bytes.
            level.tiles = new Effect2[dataInputStream.readShort()];
            for (int i = AutoEffect.constants[1]; !isGreaterOrEqual(i, level.tiles.length); ++i) {
                level.tiles[i] = new Effect2();
                final byte partCount = dataInputStream.readByte();
                level.tiles[i].offsetX = new short[partCount];
                level.tiles[i].offsetY = new short[partCount];
                level.tiles[i].zoneIndex = new byte[partCount];
                for (int j = AutoEffect.constants[1]; !isGreaterOrEqual(j, partCount); ++j) {
                    level.tiles[i].offsetX[j] = dataInputStream.readShort();
                    level.tiles[i].offsetY[j] = dataInputStream.readShort();
                    level.tiles[i].zoneIndex[j] = dataInputStream.readByte();
                    // Zone indexes are checked here so draw can index zones without further tests.
                    if (isNegative(level.tiles[i].zoneIndex[j]) || isGreaterOrEqual(level.tiles[i].zoneIndex[j], level.zones.length)) {
                        return null;
                    }
                }
            }
            final short frameCount = dataInputStream.readShort();
            level.flags = new short[frameCount];
            for (int i = AutoEffect.constants[1]; !isGreaterOrEqual(i, frameCount); ++i) {
                level.flags[i] = dataInputStream.readShort();
                // draw relies on every frame entry naming an existing tile.
                if (isNegative(level.flags[i]) || isGreaterOrEqual(level.flags[i], level.tiles.length)) {
                    return null;
                }
            }
            return level;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Decodes sheet bytes into the shared TimedImage, creating it if update has not. Unless
     * GameLauncher.mode is 1, it also saves the raw bytes, which update's loadRecord reads on a
     * later cache miss.
     */
    public static void saveState(final byte effectId, final byte[] data) {
        TimedImage state;
        // The byte id gives the same key text as update's short id for ids 0 to 127.
        if (isNull(state = (TimedImage) AutoEffect.stateMap.get(String.valueOf(effectId)))) {
            state = new TimedImage();
            AutoEffect.stateMap.put(String.valueOf(effectId), state);
            "".length();
        }
        state.image = DataCodec.decodeImage(data);
        if (isNotEqual(GameLauncher.mode, AutoEffect.constants[2])) {
            SaveRecord.saveRecord(new StringBuffer("effauto ").append(effectId).toString(), data);
        }
    }

    /**
     * Evicts sheets whose createdAt is more than 60000 ms old, that is, sheets no update has
     * touched for a minute; an exception ends the sweep and leaves the remaining entries.
     */
    public static void purgeStates() {
        try {
            final Enumeration keys = AutoEffect.stateMap.keys();
            "".length();
            if (-" ".length() == -" ".length()) {
                while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
                    final String key = (String) keys.nextElement();
                    final TimedImage state = (TimedImage) AutoEffect.stateMap.get(key);
                    if (isPositive(compareMillis(System.currentTimeMillis() - state.createdAt, 60000L))) {
                        AutoEffect.stateMap.remove(key);
                        "".length();
                    }
                }
            }
        } catch (Exception ex) {
            return;
        }
        "".length();
        if ((0xD ^ 0x8) <= 0) {
            return;
        }
    }

    /**
     * Evicts models whose startTime is more than 600000 ms behind now; the next update for that id
     * finds no entry, stores a fresh placeholder and requests the model again.
     */
    public static void purgeModels() {
        try {
            final Enumeration keys = AutoEffect.modelMap.keys();
            "".length();
            if (" ".length() < " ".length()) {
                return;
            }
            while (!isZero(keys.hasMoreElements() ? 1 : 0)) {
                final String key = (String) keys.nextElement();
                final Level model = (Level) AutoEffect.modelMap.get(key);
                if (isPositive(compareDeadlines(System.currentTimeMillis() - model.startTime, 600000L))) {
                    AutoEffect.modelMap.remove(key);
                    "".length();
                }
            }
        } catch (Exception ex) {
            return;
        }
        "".length();
        if (null != null) {
            return;
        }
    }

    /**
     * Index 0 becomes 20, 1 becomes 0, 2 becomes 1, 3 becomes 1000, 4 becomes 2 and 5 becomes 24.
     */
    private static void initConstants() {
        (AutoEffect.constants = new int[6])[0] = (0xa5 ^ 0xa0) << (" ".length() << " ".length());
        AutoEffect.constants[1] = (0x5b ^ 0x78) << " ".length() & ~((0x2d ^ 0xe) << " ".length());
        AutoEffect.constants[2] = " ".length();
        AutoEffect.constants[3] = (203 + 43 - 46 + 43 ^ (0xde ^ 0x99) << " ".length()) << "   ".length();
        AutoEffect.constants[4] = " ".length() << " ".length();
        AutoEffect.constants[5] = "   ".length() << "   ".length();
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isGreaterOrEqual(final int a, final int b) {
        return a >= b;
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }

    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }

    /**
     * Returns -1, 0 or 1, so isPositive of the result means a > b; compareMillis and
     * compareDeadlines behave the same.
     */
    private static int compareLongs(final long a, final long b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    private static int compareMillis(final long a, final long b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    private static int compareDeadlines(final long a, final long b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }
}
