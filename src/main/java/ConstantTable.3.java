/**
 * Keeps the movement and animation state of one entity whose sprite sheet is chosen by `animation`
 * from the static `frames` array, with every threshold, index and result drawn from the shared
 * `constants` table. setSource or setLevel attaches the entity to a Player or a Level and resets
 * its timers and state, and startHold begins a hold period. Two private update routines move
 * `targetY` back and forth around `homeX` (and `posY` around `homeY`), pick `animFrame`, and count
 * down `holdTimer`, handing control from the hold to another state when it runs out. Both do
 * nothing while GameState.paused is set. isBlocked then tests position, frame and state against
 * the Viewport and returns a boolean. `state`, the timers, `target` and `animFrame` are shared
 * fields that these methods read and overwrite in turn, so the order in which callers run them
 * changes the outcome.
 */
public final class ConstantTable extends Entity {
    /**
     * Sheets indexed by `animation`. Every lookup below assumes `animation` is a valid index, and
     * because the field is static all instances read the same array.
     */
    public static SpriteSheet[] frames;
    public int pulseTimer;
    public int auxValue;
    /**
     * Serves as the horizontal coordinate: it is compared with homeX, Viewport.x and target.x, and
     * it advances by step times targetX.
     */
    public int targetY;
    /**
     * Vertical coordinate, moved by step times verticalDir in cycles 4 and 5 and tested against
     * homeY and the Viewport.
     */
    public int posY;
    private int animFrame;
    /**
     * Direction multiplier for horizontal moves. It becomes constants[54] past the right patrol
     * bound and constants[4] past the left one, and updateDirection sets it to the negated facing
     * of the target.
     */
    public int targetX = ConstantTable.constants[4];
    /**
     * Direction multiplier for vertical moves, flipped at the bounds around homeY or when an
     * obstacle is hit in cycle 5.
     */
    private int verticalDir = ConstantTable.constants[4];
    public int state;
    private int waitTimer;
    private int speedY;
    private int delayTimer;
    /**
     * Centre of the horizontal patrol. The sheet's `kind` gives the half-width on each side.
     */
    public int homeX;
    public int homeY;
    /**
     * Counts down in updateDirection while the hold lasts. startHold arms it and the end of the
     * hold clears it.
     */
    private int holdTimer;
    /**
     * Per-instance value whose remainder modulo constants[5] is added to the step size, so
     * instances sharing one sheet can move at different speeds. Java's % keeps the sign of the
     * short, so a negative target2 lowers the step.
     */
    public short target2;
    public boolean fleeing;
    public boolean active3;
    public boolean alerted;
    public int animation;
    private Player owner;
    private Level level;
    private int sourceType;
    public boolean altMode;
    /**
     * Index into the sheet's payload that supplies the frame when altMode is set. setSource
     * chooses it from the animation id.
     */
    private int animVariant = ConstantTable.constants[1];
    public boolean active = ConstantTable.constants[4] != 0;
    private long lastTickTime2;
    public Player target;
    public boolean active2 = ConstantTable.constants[1] != 0;
    private byte velTimer = (byte) ConstantTable.constants[54];
    // Shared table of integer constants, filled in by the static initialiser
    private static int[] constants;

    /**
     * The state changes and holdTimer is armed from constants[2] only when isPositive accepts
     * pulseTimer. Otherwise the call leaves every field untouched.
     */
    public final void startHold() {
        if (isPositive(this.pulseTimer)) {
            this.holdTimer = ConstantTable.constants[2];
            this.state = ConstantTable.constants[9];
        }
    }

    /**
     * Attaches a Player, clears waitTimer and speedY, sets state to constants[3], and then tests
     * groups of animation ids in order. The first group containing the id decides animVariant.
     */
    public final void setSource(final Player ply) {
        this.active = (ConstantTable.constants[4] != 0);
        this.owner = ply;
        this.waitTimer = ConstantTable.constants[1];
        this.speedY = ConstantTable.constants[1];
        this.state = ConstantTable.constants[3];
        // Ids constants[66] and constants[67] skip the group lookup and take variant constants[1].
        if (intNotEquals(this.animation, ConstantTable.constants[66]) && intNotEquals(this.animation, ConstantTable.constants[67])) {
            // Each !intNotEquals term is used as an equality test, so a branch fires when
            // animation matches any entry it lists.
            if (!intNotEquals(this.animation, ConstantTable.constants[55]) || !intNotEquals(this.animation, ConstantTable.constants[68]) || !intNotEquals(this.animation, ConstantTable.constants[58]) || !intNotEquals(this.animation, ConstantTable.constants[56])) {
                this.animVariant = ConstantTable.constants[7];
            } else if (!intNotEquals(this.animation, ConstantTable.constants[142]) || !intNotEquals(this.animation, ConstantTable.constants[143]) || !intNotEquals(this.animation, ConstantTable.constants[144]) || !intNotEquals(this.animation, ConstantTable.constants[145])) {
                this.animVariant = ConstantTable.constants[5];
            } else if (intEquals(this.animation, ConstantTable.constants[57])) {
                this.animVariant = ConstantTable.constants[9];
            } else if (!intNotEquals(this.animation, ConstantTable.constants[72]) || !intNotEquals(this.animation, ConstantTable.constants[74]) || !intNotEquals(this.animation, ConstantTable.constants[75]) || !intNotEquals(this.animation, ConstantTable.constants[77]) || !intNotEquals(this.animation, ConstantTable.constants[76])) {
                this.animVariant = ConstantTable.constants[3];
            } else if (!intNotEquals(this.animation, ConstantTable.constants[73]) || !intNotEquals(this.animation, ConstantTable.constants[80]) || !intNotEquals(this.animation, ConstantTable.constants[88])) {
                this.animVariant = ConstantTable.constants[2];
            } else if (!intNotEquals(this.animation, ConstantTable.constants[87]) || !intNotEquals(this.animation, ConstantTable.constants[55]) || !intNotEquals(this.animation, ConstantTable.constants[57]) || !intNotEquals(this.animation, ConstantTable.constants[68]) || !intNotEquals(this.animation, ConstantTable.constants[56]) || !intNotEquals(this.animation, ConstantTable.constants[89])) {
                // Reaching this branch makes the variant depend on Screen.frameCounter through
                // selectConstant, so it depends on the tick in which setSource runs.
                this.animVariant = this.selectConstant(Screen.frameCounter);
            } else {
                this.animVariant = ConstantTable.constants[1];
            }
        } else {
            this.animVariant = ConstantTable.constants[1];
        }
        // sourceType records which setter ran last: constants[1] after setSource and constants[4]
        // after setLevel.
        this.sourceType = ConstantTable.constants[1];
    }

    /**
     * Same reset as setSource, except that it attaches a Level. It leaves `active`, `owner` and
     * animVariant as they were.
     */
    public final void setLevel(final Level lv) {
        this.level = lv;
        this.waitTimer = ConstantTable.constants[1];
        this.speedY = ConstantTable.constants[1];
        this.state = ConstantTable.constants[3];
        this.sourceType = ConstantTable.constants[4];
    }

    // Picks the frame for the current tile and counts down the hold timer
    private void updateDirection() {
        // Returning early while paused also stops holdTimer from counting down.
        if (isZero3(GameState.paused ? 1 : 0)) {
            int nextFrame;
            // Without altMode the base frame is always constants[5]. With altMode the current
            // sheet's width picks it, and constants[10] serves two widths.
            if (isNonZero4(this.altMode ? 1 : 0)) {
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
            this.animFrame = nextFrame;
            // A second width table then overrides the base frame. Widths 66 and 67 and the grouped
            // widths force their own frames. A width that matches none of the lists keeps
            // nextFrame.
            if (intNotEquals(this.currentTile().width, ConstantTable.constants[66]) && intNotEquals(this.currentTile().width, ConstantTable.constants[67])) {
                if (intEquals(this.currentTile().width, ConstantTable.constants[111])) {
                    this.animFrame = ConstantTable.constants[14];
                } else if (intNotEquals(this.currentTile().width, ConstantTable.constants[142]) && intNotEquals(this.currentTile().width, ConstantTable.constants[80]) && intNotEquals(this.currentTile().width, ConstantTable.constants[143]) && intNotEquals(this.currentTile().width, ConstantTable.constants[144]) && intNotEquals(this.currentTile().width, ConstantTable.constants[145])) {
                    if (intNotEquals(this.currentTile().width, ConstantTable.constants[55]) && intNotEquals(this.currentTile().width, ConstantTable.constants[68]) && intNotEquals(this.currentTile().width, ConstantTable.constants[58]) && intNotEquals(this.currentTile().width, ConstantTable.constants[56]) && intNotEquals(this.currentTile().width, ConstantTable.constants[69])) {
                        if (intNotEquals(this.currentTile().width, ConstantTable.constants[78]) && intNotEquals(this.currentTile().width, ConstantTable.constants[79])) {
                            if (intNotEquals(this.currentTile().width, ConstantTable.constants[72]) && intNotEquals(this.currentTile().width, ConstantTable.constants[71]) && intNotEquals(this.currentTile().width, ConstantTable.constants[74]) && intNotEquals(this.currentTile().width, ConstantTable.constants[59])) {
                                if (intEquals(this.currentTile().width, ConstantTable.constants[89])) {
                                    this.animFrame = ConstantTable.constants[11];
                                } else if (intEquals(this.currentTile().width, ConstantTable.constants[73])) {
                                    this.animFrame = ConstantTable.constants[6];
                                } else if (intEquals(this.currentTile().width, ConstantTable.constants[57])) {
                                    this.animFrame = ConstantTable.constants[8];
                                }
                            } else {
                                this.animFrame = ConstantTable.constants[2];
                            }
                        } else {
                            this.animFrame = ConstantTable.constants[7];
                        }
                    } else {
                        this.animFrame = ConstantTable.constants[9];
                    }
                } else {
                    this.animFrame = ConstantTable.constants[3];
                }
            } else {
                this.animFrame = ConstantTable.constants[3];
            }
            // Every unpaused call takes constants[4] off holdTimer. While it stays positive the
            // hold continues, and once isPositive rejects it the hold ends in the else branch.
            this.holdTimer -= ConstantTable.constants[4];
            if (isPositive(this.holdTimer)) {
                // Only sheets with a non-zero cycle slide during the hold. Reading target.facing
                // here means such a hold needs a target set, because this method has no catch.
                if (isNonZero4(this.frames[this.animation].cycle)) {
                    // Unary minus binds before the shift, so shift is (-facing) << constants[4].
                    // Subtracting it moves targetY in the direction the target faces.
                    final int shift = -this.target.facing << ConstantTable.constants[4];
                    // The slide applies only while targetY lies strictly inside homeX ± kind. The
                    // early return skips the end-of-hold handling, so the hold stays active.
                    if (intGreaterThan(this.targetY, this.homeX - this.frames[this.animation].kind) && intLessThan(this.targetY, this.homeX + this.frames[this.animation].kind)) {
                        this.targetY -= shift;
                        return;
                    }
                }
            }
            else {
                // Grouped as (target present and active2 set) or pulseTimer zero. Either case
                // switches to state constants[4] with speedY taken from the target's facing
                // shifted by constants[3] and waitTimer set from constants[146].
                if (isNotNull8(this.target) && !isZero3(this.active2 ? 1 : 0) || !isNonZero4(this.pulseTimer)) {
                    this.state = ConstantTable.constants[4];
                    this.speedY = this.target.facing << ConstantTable.constants[3];
                    this.waitTimer = ConstantTable.constants[146];
                    this.delayTimer = ConstantTable.constants[1];
                }
                else {
                    // Otherwise the entity goes to state constants[6] with targetX set to the
                    // negated facing. It moves up to state constants[5] when TrigUtil.abs of its
                    // distance to target.x is below constants[25].
                    this.state = ConstantTable.constants[6];
                    if (isNotNull8(this.target)) {
                        this.targetX = -this.target.facing;
                        if (intLessThan(TrigUtil.abs(this.targetY - this.target.x), ConstantTable.constants[25])) {
                            this.state = ConstantTable.constants[5];
                        }
                    }
                    // One shared value clears all three timers so that they start the next state
                    // together.
                    final int reset = ConstantTable.constants[1];
                    this.delayTimer = reset;
                    this.speedY = reset;
                    this.waitTimer = reset;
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
            if (isNonZero4(GameState.paused ? 1 : 0)) {
                return;
            }
            // When active2 is set, every unpaused call repeats the end-of-hold transition to state
            // constants[4] before any movement is applied.
            if (isNonZero4(this.active2 ? 1 : 0)) {
                this.state = ConstantTable.constants[4];
                this.speedY = this.target.facing << ConstantTable.constants[3];
                this.waitTimer = ConstantTable.constants[146];
                this.delayTimer = ConstantTable.constants[1];
            }
            // While active3 is set, neither position nor frame changes.
            if (!isZero3(this.active3 ? 1 : 0)) {
                return;
            }
            // While fleeing or alerted, the cycle logic is skipped and the frame drops to
            // constants[1] at the end.
            if (isZero3(this.fleeing ? 1 : 0) && isZero3(this.alerted ? 1 : 0)) {
                // The sheet's cycle picks the motion. Cycle 0 stands still, cycles 1 to 3 patrol
                // horizontally, cycle 4 adds vertical bobbing, and cycle 5 adds vertical travel
                // with obstacle checks. Any other cycle leaves all fields as they were.
                switch (this.frames[this.animation].cycle) {
                    case 0: {
                        if (intEquals(this.animation, ConstantTable.constants[68])) {
                            this.state = ConstantTable.constants[10];
                        }
                        this.animFrame = ConstantTable.constants[1];
                        return;
                    }
                    case 1:
                    case 2:
                    case 3: {
                        // step starts at the sheet's subtype. When the subtype equals
                        // constants[4], frames where frameCounter % constants[5] equals
                        // constants[4] skip movement entirely. Subtypes above constants[5] gain
                        // the target2 bonus, and smaller ones lose constants[4] on those frames
                        // instead.
                        byte step = this.frames[this.animation].subtype;
                        if (intEquals(this.frames[this.animation].subtype, ConstantTable.constants[4])) {
                            if (intEquals(Screen.frameCounter % ConstantTable.constants[5], ConstantTable.constants[4])) {
                                return;
                            }
                        }
                        else if (intGreaterThan(step, ConstantTable.constants[5])) {
                            step += this.target2 % ConstantTable.constants[5];
                        }
                        else if (intEquals(Screen.frameCounter % ConstantTable.constants[5], ConstantTable.constants[4])) {
                            step -= ConstantTable.constants[4];
                        }
                        this.targetY += step * this.targetX;
                        // A random draw from constants[1] to kind that lands exactly on kind /
                        // constants[3] switches to state constants[5] and stamps lastTickTime2
                        // with wall-clock milliseconds.
                        if (intEquals(TrigUtil.randomRange(ConstantTable.constants[1], this.frames[this.animation].kind), this.frames[this.animation].kind / ConstantTable.constants[3])) {
                            this.state = ConstantTable.constants[5];
                            this.lastTickTime2 = System.currentTimeMillis();
                        }
                        // Example: with homeX 100 and kind 30, a targetY of 131 exceeds 130, so
                        // targetX flips to constants[54]. For ids constants[55] and constants[58]
                        // it also enters state constants[10] and clears waitTimer.
                        if (intGreaterThan(this.targetY, this.homeX + this.frames[this.animation].kind)) {
                            this.targetX = ConstantTable.constants[54];
                            if (!intNotEquals(this.animation, ConstantTable.constants[55]) || intEquals(this.animation, ConstantTable.constants[58])) {
                                this.state = ConstantTable.constants[10];
                                this.waitTimer = ConstantTable.constants[1];
                            }
                        }
                        else if (intLessThan(this.targetY, this.homeX - this.frames[this.animation].kind)) {
                            this.targetX = ConstantTable.constants[4];
                            if (!intNotEquals(this.animation, ConstantTable.constants[55]) || intEquals(this.animation, ConstantTable.constants[58])) {
                                this.state = ConstantTable.constants[10];
                                this.waitTimer = ConstantTable.constants[1];
                            }
                        }
                        // Without altMode, ids below constants[55] alternate between two frames on
                        // frameCounter % constants[2], and higher ids read readTableEntry. With
                        // altMode, the payload entry at animVariant is used.
                        if (isZero3(this.altMode ? 1 : 0)) {
                            if (intLessThan(this.animation, ConstantTable.constants[55])) {
                                this.animFrame = ((intGreaterThan(Screen.frameCounter % ConstantTable.constants[2], ConstantTable.constants[4])) ? ConstantTable.constants[1] : ConstantTable.constants[4]);
                                return;
                            }
                            this.animFrame = this.readTableEntry(Screen.frameCounter);
                            return;
                        }
                        this.animFrame = this.frames[this.animation].payload[this.animVariant];
                        return;
                    }
                    case 4: {
                        // The cast truncates subtype plus target2 % constants[5] to a byte. This
                        // step size serves both axes in this cycle.
                        byte step = (byte)(this.frames[this.animation].subtype + this.target2 % ConstantTable.constants[5]);
                        this.targetY += step * this.targetX;
                        // Vertical movement happens only on frames where frameCounter %
                        // constants[11] exceeds constants[5], and never for ids constants[147] to
                        // constants[150].
                        if (intGreaterThan(Screen.frameCounter % ConstantTable.constants[11], ConstantTable.constants[5]) && intNotEquals(this.animation, ConstantTable.constants[147]) && intNotEquals(this.animation, ConstantTable.constants[148]) && intNotEquals(this.animation, ConstantTable.constants[149]) && intNotEquals(this.animation, ConstantTable.constants[150])) {
                            this.velTimer = (byte)ConstantTable.constants[54];
                            this.posY += step * this.verticalDir;
                        }
                        if (intGreaterThan(this.targetY, this.homeX + this.frames[this.animation].kind)) {
                            this.targetX = ConstantTable.constants[54];
                            if (!intNotEquals(this.animation, ConstantTable.constants[56]) || intEquals(this.animation, ConstantTable.constants[57])) {
                                this.state = ConstantTable.constants[10];
                            }
                            // Unlike cycles 1 to 3, waitTimer is cleared on every bound hit,
                            // whatever the animation id.
                            this.waitTimer = ConstantTable.constants[1];
                        }
                        else if (intLessThan(this.targetY, this.homeX - this.frames[this.animation].kind)) {
                            this.targetX = ConstantTable.constants[4];
                            if (!intNotEquals(this.animation, ConstantTable.constants[56]) || intEquals(this.animation, ConstantTable.constants[57])) {
                                this.state = ConstantTable.constants[10];
                            }
                            this.waitTimer = ConstantTable.constants[1];
                        }
                        // The turn point past homeY + constants[25] is fixed. The other turn
                        // point, homeY − (constants[21] + frameCounter % constants[11]), moves
                        // with the frame counter, so the bob range varies from one pass to the
                        // next.
                        if (intGreaterThan(this.posY, this.homeY + ConstantTable.constants[25])) {
                            this.verticalDir = ConstantTable.constants[54];
                        }
                        else if (intLessThan(this.posY, this.homeY - (ConstantTable.constants[21] + Screen.frameCounter % ConstantTable.constants[11]))) {
                            this.verticalDir = ConstantTable.constants[4];
                        }
                        if (isZero3(this.altMode ? 1 : 0)) {
                            if (intLessThan(this.animation, ConstantTable.constants[55])) {
                                this.animFrame = ((intGreaterThan(Screen.frameCounter % ConstantTable.constants[2], ConstantTable.constants[4])) ? ConstantTable.constants[1] : ConstantTable.constants[4]);
                                return;
                            }
                            this.animFrame = this.readTableEntry(Screen.frameCounter);
                            return;
                        }
                        this.animFrame = this.frames[this.animation].payload[this.animVariant];
                        return;
                    }
                    case 5: {
                        byte step = (byte)(this.frames[this.animation].subtype + this.target2 % ConstantTable.constants[5]);
                        this.targetY += step * this.targetX;
                        // stepY adds (frameCounter + target2) % constants[5] to the horizontal
                        // step, so vertical speed changes from frame to frame and between
                        // instances.
                        byte stepY = (byte)(step + (Screen.frameCounter + this.target2) % ConstantTable.constants[5]);
                        if (intGreaterThan(Screen.frameCounter % ConstantTable.constants[11], ConstantTable.constants[5])) {
                            this.posY += stepY * this.verticalDir;
                        }
                        if (intGreaterThan(this.targetY, this.homeX + this.frames[this.animation].kind)) {
                            this.targetX = ConstantTable.constants[54];
                            // At either horizontal bound, most ids go to state constants[5], while
                            // ids constants[56] and constants[57] go to state constants[10].
                            if (intNotEquals(this.animation, ConstantTable.constants[56]) && intNotEquals(this.animation, ConstantTable.constants[57])) {
                                this.state = ConstantTable.constants[5];
                            }
                            else {
                                this.state = ConstantTable.constants[10];
                            }
                            this.waitTimer = ConstantTable.constants[1];
                        }
                        else if (intLessThan(this.targetY, this.homeX - this.frames[this.animation].kind)) {
                            this.targetX = ConstantTable.constants[4];
                            if (intNotEquals(this.animation, ConstantTable.constants[56]) && intNotEquals(this.animation, ConstantTable.constants[57])) {
                                this.state = ConstantTable.constants[5];
                            }
                            else {
                                this.state = ConstantTable.constants[10];
                            }
                            this.waitTimer = ConstantTable.constants[1];
                        }
                        if (intGreaterThan(this.posY, this.homeY + ConstantTable.constants[25])) {
                            this.verticalDir = ConstantTable.constants[54];
                        }
                        else if (intLessThan(this.posY, this.homeY - (ConstantTable.constants[21] + Screen.frameCounter % ConstantTable.constants[11]))) {
                            this.verticalDir = ConstantTable.constants[4];
                        }
                        // An obstacle reported by Config2.hitsObstacle at (targetY, posY) always
                        // reverses verticalDir. Only on frames where frameCounter % constants[11]
                        // exceeds constants[6] is posY snapped with Config2.snapY and state set to
                        // constants[2].
                        if (isNonZero4(Config2.hitsObstacle(this.targetY, this.posY, ConstantTable.constants[5]) ? 1 : 0)) {
                            if (intGreaterThan(Screen.frameCounter % ConstantTable.constants[11], ConstantTable.constants[6])) {
                                this.posY = Config2.snapY(this.posY);
                                this.state = ConstantTable.constants[2];
                                this.waitTimer = ConstantTable.constants[1];
                            }
                            this.verticalDir = ConstantTable.constants[54];
                        }
                        if (isZero3(this.altMode ? 1 : 0)) {
                            if (intLessThan(this.animation, ConstantTable.constants[55])) {
                                // Cycle 5 alternates between frames constants[3] and constants[4],
                                // while the other cycles use constants[1] and constants[4].
                                this.animFrame = ((intGreaterThan(Screen.frameCounter % ConstantTable.constants[2], ConstantTable.constants[4])) ? ConstantTable.constants[3] : ConstantTable.constants[4]);
                                return;
                            }
                            this.animFrame = this.readTableEntry(Screen.frameCounter);
                            return;
                        }
                        this.animFrame = this.frames[this.animation].payload[this.animVariant];
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
            // Reached only when fleeing or alerted is set.
            this.animFrame = ConstantTable.constants[1];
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
    public final boolean isBlocked() {
        if (intLessThan(this.targetY, Viewport.x)) {
            return ConstantTable.constants[1] != 0;
        }
        if (intGreaterThan(this.targetY, Viewport.x + Viewport.width)) {
            return ConstantTable.constants[1] != 0;
        }
        if (intLessThan(this.posY, Viewport.y)) {
            return ConstantTable.constants[1] != 0;
        }
        // The bottom edge alone adds constants[31] to the viewport height. The other three edges
        // are compared exactly.
        if (intGreaterThan(this.posY, Viewport.y + Viewport.height + ConstantTable.constants[31])) {
            return ConstantTable.constants[1] != 0;
        }
        if (isNull(this.frames[this.animation])) {
            return ConstantTable.constants[1] != 0;
        }
        // Frame checks apply only without altMode: animFrame must index a non-null image in the
        // sheet.
        if (isZero3(this.altMode ? 1 : 0)) {
            if (intAtLeast(this.animFrame, this.frames[this.animation].images.length)) {
                return ConstantTable.constants[1] != 0;
            }
            if (isNull(this.frames[this.animation].images[this.animFrame])) {
                return ConstantTable.constants[1] != 0;
            }
            // Outside ids constants[56], constants[57] and constants[59], only id constants[68]
            // has an extra rule, rejecting frame constants[4] and frame zero. Those three ids
            // instead fail while state equals constants[8].
            if (intNotEquals(this.animation, ConstantTable.constants[56]) && intNotEquals(this.animation, ConstantTable.constants[57]) && intNotEquals(this.animation, ConstantTable.constants[59])) {
                if (intEquals(this.animation, ConstantTable.constants[68]) && (!intNotEquals(this.animFrame, ConstantTable.constants[4]) || isZero3(this.animFrame))) {
                    return ConstantTable.constants[1] != 0;
                }
            }
            else if (intEquals(this.state, ConstantTable.constants[8])) {
                return ConstantTable.constants[1] != 0;
            }
        }
        if (isNonZero4(this.state)) {
            return ConstantTable.constants[4] != 0;
        }
        return ConstantTable.constants[1] != 0;
    }
}
