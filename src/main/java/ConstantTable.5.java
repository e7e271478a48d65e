/**
 * Drives one on-screen entity through a two-phase cycle keyed by delayTimer: while it is zero the
 * entity faces and follows an anchor point, steps through a row of sprite frames and fires an
 * effect on a set frame; once it strays past its target band it switches to homing back to targetX
 * and targetY. setEffect must be called beforehand, because the effect id, the sprite row and the
 * spawn mode it stores are read only inside updateMovement. The other instance helpers branch on
 * the animation field to pick an effect, a table entry or a constant. The static finders scan the
 * shared Game.entities list newest first.
 */
public final class ConstantTable extends DrawableList {
    /**
     * Shared per-animation sprite data indexed by the animation field; each entry supplies rows of
     * frame indices per lane plus the tier and kind values read during movement.
     */
    public static SpriteSheet[] frames;
    public int bulletCount;
    public int cycleCount;
    public int posX;
    public int posY;
    private int frameIndex;
    public int facing = ConstantTable.constants[4];
    public int state;
    private int delayTimer;
    private int speedX;
    /**
     * With targetY, the home point that the second movement phase homes back to, and the centre of
     * the band that ends the first phase.
     */
    public int targetX;
    public int targetY;
    public int height;
    public short jitter;
    public boolean active3;
    public boolean fleeing;
    public boolean alerted;
    public int animation;
    /**
     * Entity that some branches of showError make the spawned effect follow instead of
     * Player.current().
     */
    private Player owner;
    public int speed;
    private int lane;
    public short attackRight;
    public boolean grounded2;
    private long lastTickTime = 0L;
    private int animFrame = ConstantTable.constants[1];
    /**
     * Optional entity whose posX and posY serve as the point to face and follow; anchorSprite
     * overrides it whenever both are set, since it is checked second.
     */
    private ConstantTable anchor;
    /**
     * Optional player whose jitter and height fields are used as the follow point's coordinates;
     * both anchors are cleared when the frame row wraps.
     */
    private Player anchorSprite;
    private short effectId;
    /**
     * Sprite row used for the attack animation; it is copied into lane at every first-phase tick,
     * so the two always match when frames are read.
     */
    private byte defaultLane;
    /**
     * Selects how the effect is spawned: zero uses AnimatedEffect.spawnAtWithStep, constants[4]
     * uses AutoEffect.spawn, and any other value spawns nothing.
     */
    private byte attackMode;
    /**
     * Per-animation byte tables read by readTableEntry; the outer index is animation minus
     * constants[55].
     */
    private static byte[][] lookupTables;
    private static int[] constants;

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
     * Most branches make the effect follow Player.current(), some follow owner instead, and an
     * animation that matches nothing spawns no effect.
     */
    public final void showError() {
        if (intEquals(this.animation, ConstantTable.constants[100])) {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[132], Player.current(), ConstantTable.constants[4]);
        } else if (intEquals(this.animation, ConstantTable.constants[98])) {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[99], Player.current(), ConstantTable.constants[4]);
        } else if (intEquals(this.animation, ConstantTable.constants[104])) {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[106], Player.current(), ConstantTable.constants[4]);
        } else if (intEquals(this.animation, ConstantTable.constants[107])) {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[108], Player.current(), ConstantTable.constants[4]);
        } else if (intNotEquals(this.animation, ConstantTable.constants[109]) && intNotEquals(this.animation, ConstantTable.constants[110])) {
            if (!intNotEquals(this.animation, ConstantTable.constants[111]) || intEquals(this.animation, ConstantTable.constants[112])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[139], Player.current(), ConstantTable.constants[4]);
            } else if (!intNotEquals(this.animation, ConstantTable.constants[113]) || intEquals(this.animation, ConstantTable.constants[114])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[139], Player.current(), ConstantTable.constants[4]);
            } else if (intEquals(this.animation, ConstantTable.constants[115])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[134], Player.current(), ConstantTable.constants[4]);
            } else if (!intNotEquals(this.animation, ConstantTable.constants[117]) || intEquals(this.animation, ConstantTable.constants[118])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[138], this.owner, ConstantTable.constants[4]);
            } else if (intEquals(this.animation, ConstantTable.constants[92])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[172], this.owner, ConstantTable.constants[4]);
            } else if (intEquals(this.animation, ConstantTable.constants[92])) {
                AnimatedEffect.spawnFollowing(ConstantTable.constants[173], this.owner, ConstantTable.constants[4]);
            }
        } else {
            AnimatedEffect.spawnFollowing(ConstantTable.constants[140], Player.current(), ConstantTable.constants[5]);
        }
    }

    /**
     * Returns an entry of this animation's lookup table, with n wrapped by the table length so any
     * non-negative n stays in range. For example, a length of 4 and an n of 9 read index 1.
     */
    private int readTableEntry(final int n) {
        final int n2 = n % ConstantTable.lookupTables[this.animation - ConstantTable.constants[55]].length;
        int n3;
        // For the six listed animations the table is still used to wrap n, but the result is
        // always constants[1], whatever the entry holds.
        if (intNotEquals(this.animation, ConstantTable.constants[120])
                && intNotEquals(this.animation, ConstantTable.constants[122])
                && intNotEquals(this.animation, ConstantTable.constants[123])
                && intNotEquals(this.animation, ConstantTable.constants[124])
                && intNotEquals(this.animation, ConstantTable.constants[125])
                && intNotEquals(this.animation, ConstantTable.constants[128])) {
            n3 = ConstantTable.lookupTables[this.animation - ConstantTable.constants[55]][n2];
        } else {
            n3 = ConstantTable.constants[1];
        }
        return n3;
    }

    /**
     * Maps n onto a short per-animation sequence of constants, cycling with period constants[6].
     */
    private int selectConstant(final int n) {
        // Java's remainder keeps the sign of n, so a negative n matches no case and ends at the
        // default return.
        final int n2 = n % ConstantTable.constants[6];
        // This animation has no case 4, so a remainder of 4 also falls through to constants[1].
        if (intEquals(this.animation, ConstantTable.constants[71])) {
            switch (n2) {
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
            switch (n2) {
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
            switch (n2) {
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
            switch (n2) {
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
            switch (n2) {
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
            switch (n2) {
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
            switch (n2) {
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
        if (isZero3(this.delayTimer)) {
            // With no anchor set, the follow point stays at constants[1] for both coordinates.
            final int posX = ConstantTable.constants[1];
            final int posY = ConstantTable.constants[1];
            int n = posX;
            int n2 = posY;
            if (isNotNull8(this.anchor)) {
                n = this.anchor.posX;
                n2 = this.anchor.posY;
            }
            if (isNotNull8(this.anchorSprite)) {
                n = this.anchorSprite.jitter;
                n2 = this.anchorSprite.height;
            }
            this.lane = this.defaultLane;
            // Faces one way when posX is at or past the follow point's x and the other way
            // otherwise; the facing value also sets the direction argument of the spawned effect.
            this.facing = (intAtLeast(this.posX, n) ? ConstantTable.constants[1] : ConstantTable.constants[4]);
            // Frames advance only while grounded2 is set, so an ungrounded entity keeps its
            // current frameIndex.
            if (isNonZero4(this.grounded2 ? 1 : 0)) {
                this.animFrame += ConstantTable.constants[4];
                // The wrap is checked before frameIndex is read below, so animFrame never indexes
                // past the end of the row; wrapping also ends the cycle by clearing both anchors
                // and the timers.
                if (intAtLeast(this.animFrame, ConstantTable.frames[this.animation].rows[this.lane].length)) {
                    this.animFrame = ConstantTable.constants[1];
                    this.state = ConstantTable.constants[5];
                    this.anchor = null;
                    this.anchorSprite = null;
                    this.delayTimer = ConstantTable.constants[1];
                    this.speedX = ConstantTable.constants[1];
                }
                // The effect is spawned on the second-to-last frame of the row.
                if (intEquals(this.animFrame, ConstantTable.frames[this.animation].rows[this.lane].length - ConstantTable.constants[5])) {
                    if (isZero3(this.attackMode)) {
                        // An effectId equal to constants[54] is swapped for constants[171] before
                        // spawning in this mode.
                        final int n3 = intEquals(this.effectId, ConstantTable.constants[54]) ? ConstantTable.constants[171] : this.effectId;
                        AnimatedEffect.spawnAtWithStep(n3, n, n2, ConstantTable.constants[4], (byte) ((isZero3(this.facing) ? ConstantTable.constants[54] : ConstantTable.constants[4]) & 0xFF));
                    } else if (intEquals(this.attackMode, ConstantTable.constants[4]) && isNonNegative(this.effectId)) {
                        AutoEffect.spawn(this.effectId, n, n2, (byte) ConstantTable.constants[4], (short) ConstantTable.constants[54], isZero3(this.facing) ? ConstantTable.constants[54] : ConstantTable.constants[4]);
                    }
                }
                // Reads the row chosen by defaultLane, which equals lane because lane was just
                // assigned from it.
                this.frameIndex = ConstantTable.frames[this.animation].rows[this.defaultLane][this.animFrame];
            }
            // This pull needs fleeing and alerted both set, while the homing step in the second
            // phase needs both clear, so one entity never moves in both ways.
            if (isNonZero4(ConstantTable.frames[this.animation].tier) && isZero3(this.active3 ? 1 : 0) && isNonZero4(this.fleeing ? 1 : 0) && isNonZero4(this.alerted ? 1 : 0)) {
                // Integer division truncates toward zero, so a gap smaller than constants[3]
                // produces no movement at all.
                this.posX += (n - this.posX) / ConstantTable.constants[3];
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
            if (isNonZero4(ConstantTable.frames[this.animation].tier) && isZero3(this.active3 ? 1 : 0) && isZero3(this.fleeing ? 1 : 0) && isZero3(this.alerted ? 1 : 0)) {
                this.posX += (this.targetX - this.posX) / ConstantTable.constants[2];
                this.posY += (this.targetY - this.posY) / ConstantTable.constants[2];
            }
            // When both gaps are under constants[6] the entity counts as home and returns to the
            // first phase with its frame counter reset.
            if (intLessThan(TrigUtil.abs(this.targetX - this.posX), ConstantTable.constants[6])
                    && intLessThan(TrigUtil.abs(this.targetY - this.posY), ConstantTable.constants[6])) {
                this.state = ConstantTable.constants[5];
                this.animFrame = ConstantTable.constants[1];
                this.delayTimer = ConstantTable.constants[1];
                this.speedX = ConstantTable.constants[1];
            }
        }
    }

    /**
     * Returns the most recently added entity whose jitter equals n, or null when none matches.
     * Every element of Game.entities is cast to ConstantTable, so the list is expected to hold
     * only this type.
     */
    public static ConstantTable findByLevel(final int n) {
        // The loop runs from the last index down to zero, so an empty list returns null at once
        // and later entries win over earlier duplicates.
        for (int i = Game.entities.size() - ConstantTable.constants[4]; !isNegative(i); --i) {
            final ConstantTable constantTable;
            if (isNotNull8(constantTable = (ConstantTable) Game.entities.elementAt(i)) && intEquals(constantTable.jitter, n)) {
                return constantTable;
            }
        }
        return null;
    }

    /**
     * Same newest-first scan, but it matches on attackRight and skips grounded entities, returning
     * null when nothing qualifies.
     */
    public static ConstantTable findByKey(final int n) {
        for (int i = Game.entities.size() - ConstantTable.constants[4]; !isNegative(i); --i) {
            final ConstantTable constantTable;
            if (isNotNull8(constantTable = (ConstantTable) Game.entities.elementAt(i)) && intEquals(constantTable.attackRight, n) && isZero3(constantTable.grounded2 ? 1 : 0)) {
                return constantTable;
            }
        }
        return null;
    }

}
