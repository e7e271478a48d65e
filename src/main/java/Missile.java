/*
 * Homing missiles kept in the shared active list: spawn and spawnAtMarker build one and add it,
 * and each update turns it toward its target in 15-degree steps, moves it, and removes it on
 * contact or timeout. A player-mode missile calls takeHit on the player, and a marker-mode missile
 * enables its NamedPoint. Static state is shared by all missiles: weaponType picks the trail and
 * sprite tier for every missile, trails holds every trail, and pattern and phase carry values from
 * one missile to the next. The lookup tables built in the static blocks turn a movement direction
 * into a sector step, a tint row and a pattern. The constants table must be filled before any of
 * this runs.
 */
import java.util.Vector;

/**
 * A homing projectile with two modes. Mode 0 chases a Player and calls takeHit on contact; mode 1
 * flies to a NamedPoint and enables it. Angles are in degrees, and moves are computed in 1/1024
 * fixed point.
 */
public final class Missile extends Effect {
    // Table of numeric literals used throughout the class
    private static int[] constants;

    static {
        // Java runs static initializers in textual order, and the tables below plus the phase and
        // pattern initializers read constants, so this block must stay first or they would hit a
        // null array.
        initConstants();
    }

    /**
     * The current position; update adds a move to it each call and draw uses it as the anchor.
     */
    private int posX;
    private int posY;
    /**
     * The velocity, recomputed from the heading as speed*cos(angle) >> 10 and speed*sin(angle) >>
     * 10, so it is in 1/1024 units.
     */
    private int dx;
    private int dy;
    /**
     * The heading in degrees; every turn passes it through TrigUtil.normalizeAngle.
     */
    private int angle;
    /**
     * Starts at 256; homing adds 1024 per update while it is below 8192, so it settles at 8448
     * after eight updates.
     */
    private short speed = (short)constants[40];
    /**
     * Lifetime counter; past 60 the missile hits or enables its marker even if it is not close.
     */
    private int ticks;

    /**
     * Shared by all missiles: each update of a missile in a trail tier adds one trail here.
     */
    private static Vector trails = new Vector();
    /**
     * The last Screen.tick on which the trails advanced, so they advance once per frame however
     * many missiles update.
     */
    private static int trailTick;

    private int kind;
    private boolean fromPlayer;
    /**
     * These values and fromPlayer and kind are passed unchanged to takeHit.
     */
    private int hitSpeed;
    private int hitLevel;
    private Player player;
    private NamedPoint marker;
    /**
     * Selects the branch in update: the player constructor stores constants[0] and the marker
     * constructor stores 1.
     */
    private int targetMode;
    /**
     * Indexed by step; the value is the tint row used when drawing the top tier.
     */
    private static byte[] fadeTable;
    private int step;
    /**
     * Shared launch counter for fromPlayer missiles; it runs 1, 2, 3 and then restarts at 1.
     */
    private static int phase = constants[2];
    private static int[] patternTable;
    private static int[] angleTable;
    /**
     * Overwritten by every spawn call, so it sets the trail and sprite tier of missiles already in
     * flight.
     */
    private static int weaponType;
    private int tint = constants[0];
    /**
     * Static, so draw uses whatever value the most recent homing update of any missile stored.
     */
    private static int pattern = constants[0];

    /**
     * Stores the heading and turns the velocity to match it, keeping the speed.
     */
    private void setAngle(int a) {
        this.angle = a;
        this.dx = this.speed * TrigUtil.cos(a) >> constants[9];
        this.dy = this.speed * TrigUtil.sin(a) >> constants[9];
    }

    static {
        // Ascending sector bounds in degrees: slot 0 keeps its default 0 and slots 1 to 17 hold
        // 15, 37 and so on up to 370. The last sector, 345 to 370, covers the wrap past 360.
        angleTable = new int[constants[15]];
        angleTable[constants[2]] = constants[13];
        angleTable[constants[3]] = constants[24];
        angleTable[constants[4]] = constants[25];
        angleTable[constants[21]] = constants[26];
        angleTable[constants[5]] = constants[27];
        angleTable[constants[6]] = constants[28];
        angleTable[constants[7]] = constants[29];
        angleTable[constants[22]] = constants[30];
        angleTable[constants[8]] = constants[31];
        angleTable[constants[9]] = constants[32];
        angleTable[constants[10]] = constants[33];
        angleTable[constants[23]] = constants[34];
        angleTable[constants[11]] = constants[35];
        angleTable[constants[12]] = constants[36];
        angleTable[constants[13]] = constants[37];
        angleTable[constants[20]] = constants[38];
        angleTable[constants[14]] = constants[39];

        // Each set entry is 1 or 2, the sprite-sheet row used for that step; unset entries stay at
        // the default.
        fadeTable = new byte[constants[1]];
        fadeTable[constants[2]] = (byte) constants[2];
        fadeTable[constants[3]] = (byte) constants[3];
        fadeTable[constants[4]] = (byte) constants[2];
        fadeTable[constants[5]] = (byte) constants[2];
        fadeTable[constants[6]] = (byte) constants[3];
        fadeTable[constants[7]] = (byte) constants[2];
        fadeTable[constants[8]] = (byte) constants[2];
        fadeTable[constants[9]] = (byte) constants[3];
        fadeTable[constants[10]] = (byte) constants[2];
        fadeTable[constants[11]] = (byte) constants[2];
        fadeTable[constants[12]] = (byte) constants[3];
        fadeTable[constants[13]] = (byte) constants[2];
        fadeTable[constants[14]] = (byte) constants[2];
        fadeTable[constants[15]] = (byte) constants[3];
        fadeTable[constants[16]] = (byte) constants[2];
        fadeTable[constants[17]] = (byte) constants[2];
        fadeTable[constants[18]] = (byte) constants[3];
        fadeTable[constants[19]] = (byte) constants[2];

        // One entry per step from 0 to 15; steps 0, 1 and 2 are left at the default.
        patternTable = new int[constants[20]];
        patternTable[constants[4]] = constants[7];
        patternTable[constants[21]] = constants[6];
        patternTable[constants[5]] = constants[6];
        patternTable[constants[6]] = constants[6];
        patternTable[constants[7]] = constants[3];
        patternTable[constants[22]] = constants[3];
        patternTable[constants[8]] = constants[4];
        patternTable[constants[9]] = constants[4];
        patternTable[constants[10]] = constants[21];
        patternTable[constants[23]] = constants[5];
        patternTable[constants[11]] = constants[5];
        patternTable[constants[12]] = constants[5];
        patternTable[constants[13]] = constants[2];
    }

    /**
     * Player-mode missile. A fromPlayer missile takes its heading from the shared phase; any other
     * missile heads 240 if it starts right of the player and 300 otherwise.
     */
    private Missile(int startX, int startY, boolean fromPlayer, int kind, int hitSpeed, int hitLevel, Player player) {
        this.targetMode = constants[0];
        this.posX = startX;
        this.posY = startY;
        this.fromPlayer = fromPlayer;
        this.kind = kind;
        this.hitSpeed = hitSpeed;
        this.hitLevel = hitLevel;
        this.player = player;

        if (fromPlayer) {
            // The launch heading is phase times 90. phase is shared, so successive missiles take
            // the headings of its cycle in turn.
            setAngle(phase * constants[41]);
            phase += constants[2];
            // After 3 the phase goes back to 1, so the headings cycle 90, 180, 270. The return
            // only ends the constructor.
            if (phase > constants[4]) {
                phase = constants[2];
                return;
            }
        } else if (startX > player.x) {
            setAngle(constants[42]);
        } else {
            setAngle(constants[43]);
        }
    }

    /**
     * Marker-mode missile; player stays null, so update skips the homing block for it.
     */
    private Missile(int startX, int startY, NamedPoint target) {
        this.targetMode = constants[2];
        this.posX = startX;
        this.posY = startY;
        this.marker = target;

        if (startX > target.x) {
            setAngle(constants[42]);
        } else
            setAngle(constants[43]);

        // The heading chosen above is replaced here: every marker missile starts at 180 degrees
        // and speed 256, and its velocity is recomputed to match.
        this.speed = (short)constants[40];
        this.angle = constants[44];

        this.dx = this.speed * TrigUtil.cos(angle) >> constants[9];
        this.dy = this.speed * TrigUtil.sin(angle) >> constants[9];


    }

    /**
     * Setting the static weaponType here also changes the tier of missiles spawned earlier.
     */
    public static void spawn(int x, int y, boolean fromPlayer, short type, int kind, int hitSpeed, int hitLevel, Player player) {
        weaponType = type;
        active.addElement(new Missile(x, y, fromPlayer, kind, hitSpeed, hitLevel, player));
    }

    /**
     * Leaves weaponType alone, so a marker missile uses the trail tier of the last spawn call.
     */
    public static void spawnAtMarker(int x, int y, NamedPoint marker) {
        active.addElement(new Missile(x, y, marker));
    }

    /**
     * The order is: add a trail, home on the player, test for a hit or timeout, turn and move
     * again, then advance the shared trails.
     */
    public final void update() {
        // TRAIL SYSTEM
        if (weaponType > constants[45]) {
            // Tiers by weaponType: 120 gives a trail built with 2, 75 gives one with 5, and 40
            // gives one with 4.
            trails.addElement(new FrameAnimation(this.posX, this.posY, constants[3]));
        } else if (weaponType > constants[46] && weaponType <= constants[45]) {
            trails.addElement(new FrameAnimation(this.posX, this.posY, constants[5]));
        } else if (weaponType > constants[47] && weaponType <= constants[46]) {
            trails.addElement(new FrameAnimation(this.posX, this.posY, constants[21]));
        } else if (weaponType > constants[0] && weaponType <= constants[47]) {
            trails.addElement(new FrameAnimation(this.posX, this.posY, constants[4]));
        }

        if (this.player != null) {
            int playerTargetingX = this.player.x - this.posX;
            // Aims at the player's mid-height, half of height above y.
            int playerTargetingY = this.player.y - (this.player.height >> constants[2]) - this.posY;
            this.ticks += constants[2];
            // Steers only while the target is 16 or more away on some axis and ticks is 60 or
            // less.
            if ((TrigUtil.abs(playerTargetingX) >= constants[20] || TrigUtil.abs(playerTargetingY) >= constants[20]) && this.ticks <= constants[48]) {
                int angleToTarget= TrigUtil.angleOf(playerTargetingX, playerTargetingY);

                // Turn rule with diff = target minus heading. For heading 350 and target 10, diff
                // is -340, which is below -180, so the heading goes to 365 and is wrapped. For
                // heading 10 and target 350, diff is 340, so the heading drops to -5 and is
                // wrapped.
                if (Math.abs(angleToTarget - this.angle) >= constants[41] && playerTargetingX * playerTargetingX + playerTargetingY * playerTargetingY <= constants[49]) {
                    // target is off to the side and close: keep the current heading
                } else if (Math.abs(angleToTarget - this.angle) < constants[13]) {
                    this.angle = angleToTarget;
                } else if ((angleToTarget - this.angle >= 0 && angleToTarget - this.angle < constants[44]) || (angleToTarget - this.angle < constants[50])) {
                    this.angle = TrigUtil.normalizeAngle(this.angle + constants[13]);
                } else {
                    this.angle = TrigUtil.normalizeAngle(this.angle - constants[13]);
                }

                if (this.speed < constants[51]) {
                    this.speed += constants[52];
                }

                this.dx = this.speed * TrigUtil.cos(this.angle) >> constants[9];
                this.dy = this.speed * TrigUtil.sin(this.angle) >> constants[9];

                // Addition binds tighter than the shift, so the move is (offset + dx) >> 10. For
                // example, offset 2048 with dx 0 moves the missile 2.
                int scaledMoveX = playerTargetingX + this.dx >> constants[9];
                this.posX += scaledMoveX;
                int scaledMoveY = playerTargetingY + this.dy >> constants[9];
                this.posY += scaledMoveY;

                // Negating y measures the direction with y pointing up before it is looked up in
                // angleTable.
                int movementDirectionAngle = TrigUtil.angleOf(scaledMoveX, -scaledMoveY);
                int stepIndex = constants[0];
                // For a direction of 100, the range [75, 105] matches at i = 4, so the step is 4
                // and it picks fadeTable[4] and patternTable[4]. At a shared bound such as 15, the
                // lower sector wins.
                for (int i = constants[0]; i < angleTable.length - constants[2]; i++) {
                    if (movementDirectionAngle >= angleTable[i] && movementDirectionAngle <= angleTable[i + constants[2]]) {
                        // Sector 16 (345 to 370) folds back to step 0 beside 0 to 15.
                        if (i >= constants[20]) { i = constants[0]; }
                        stepIndex = i; break;
                    }
                }

                this.step = stepIndex;
                this.tint = fadeTable[this.step];
                pattern = patternTable[this.step];

            }
        }

        int targetOffsetX = 0;
        int targetOffsetY = 0;
        if (this.targetMode == constants[0]) {
            // aim body
            targetOffsetX = this.player.x - this.posX;
            // The hit test aims 10 above y, not at the mid-height used by the homing block.
            targetOffsetY = this.player.y - constants[9] - this.posY;
            // When the homing block has already counted, ticks rises by two per update, so an
            // unreached player is hit on the 31st update, when ticks reaches 62.
            this.ticks += constants[2];


            // In these two player states the missile closes half the gap each update, so 40 away
            // becomes 20.
            if (this.player.state == constants[5] || this.player.state == constants[12]) {
                this.posX += (this.player.x - this.posX) / constants[3];
                this.posY += (this.player.y - this.posY) / constants[3];
            }

            // It hits when both axes are under 16 or after the timeout, and it returns before the
            // missile moves again.
            if ((TrigUtil.abs(targetOffsetX) < constants[20] && TrigUtil.abs(targetOffsetY) < constants[20]) || this.ticks > constants[48]) {
                this.player.takeHit(hitSpeed, hitLevel, fromPlayer, kind);
                active.removeElement(this);
                return;
            }
        } else if (this.targetMode == constants[2]) {
            targetOffsetX = this.marker.x - this.posX;
            targetOffsetY = this.marker.y - constants[9] - this.posY;
            this.ticks += constants[2];
            if ((TrigUtil.abs(targetOffsetX) < constants[20] && TrigUtil.abs(targetOffsetY) < constants[20]) || this.ticks > constants[48]) {
                // Evaluates to true, enabling the marker.
                this.marker.enabled = (constants[2] != 0);
                active.removeElement(this);
                return;
            }
        }

        // A missile that already moved in the homing block turns and moves again here, so it can
        // move twice in one update. setAngle turns the velocity with the heading.
        int localTargetingAngle = TrigUtil.angleOf(targetOffsetX, targetOffsetY);
        // Same turn rule as the homing block, but through setAngle, so dx and dy follow the new
        // heading.
        if (Math.abs(localTargetingAngle - this.angle) >= constants[41] && targetOffsetX * targetOffsetX + targetOffsetY * targetOffsetY <= constants[49]);
        else if (Math.abs(localTargetingAngle - this.angle) < constants[13]) {
            setAngle(localTargetingAngle);
        } else if ((localTargetingAngle - this.angle >= 0 && localTargetingAngle - this.angle < constants[44]) || (localTargetingAngle - this.angle < constants[50])) {
            setAngle(TrigUtil.normalizeAngle(this.angle + constants[13]));
        } else {
            setAngle(TrigUtil.normalizeAngle(this.angle - constants[13]));
        }

        // Same shift as the homing move: (offset + velocity) >> 10.
        int x = targetOffsetX + this.dx >> constants[9];
        this.posX += x;
        int y = targetOffsetY + this.dy >> constants[9];
        this.posY += y;

        // update trails: the list is shared, so it advances once a frame, whichever missile comes
        // first
        if (trailTick == Screen.tick) {
            return;
        }
        trailTick = Screen.tick;
        // A trail is dropped once its frame passes 3; i-- keeps the element that moves into slot i
        // from being skipped.
        for (int i = constants[0]; i < trails.size(); i++) {
            FrameAnimation trail = (FrameAnimation) trails.elementAt(i);
            trail.advanceFrame();
            if (trail.frame > constants[4]) {
                trails.removeElementAt(i);
                i--;
            }
        }
    }

    /**
     * Player missiles draw a sprite chosen by kind and animated by Screen.tick; enemy missiles
     * draw a region of projectileImage by weaponType tier and then all trails.
     */
    public final void draw(ScaledGraphics graphics) {
        if (this.fromPlayer) {
            int cycleFrame = Screen.tick % constants[7];
            // Kind 114 flickers between two sprites, the first for the first 4 ticks of each
            // cycle.
            if (this.kind == constants[53]) {
                if (cycleFrame < constants[21]) {
                    Renderer.drawSprite(graphics, constants[54], this.posX, this.posY, constants[0], constants[4]);
                } else {
                    Renderer.drawSprite(graphics, constants[55], this.posX, this.posY, constants[0], constants[4]);
                }
            } else if (this.kind == constants[56]) {
                // Kind 115 uses a 20-tick cycle in 4-tick slots showing sprites 1379, 1380, 1379
                // and 1382; ticks 16 to 19 draw nothing.
                cycleFrame = Screen.tick % constants[57];
                if (cycleFrame < constants[21]) {
                    Renderer.drawSprite(graphics, constants[58], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[22]) {
                    Renderer.drawSprite(graphics, constants[59], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[23]) {
                    Renderer.drawSprite(graphics, constants[58], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[20]) {
                    Renderer.drawSprite(graphics, constants[60], this.posX, this.posY, constants[0], constants[4]);
                }
            } else if (this.kind == constants[61]) {
                // Kind 116 uses a 17-tick cycle showing four sprites in turn; tick 16 draws
                // nothing.
                cycleFrame = Screen.tick % constants[14];
                if (cycleFrame < constants[21]) {
                    Renderer.drawSprite(graphics, constants[62], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[22]) {
                    Renderer.drawSprite(graphics, constants[63], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[23]) {
                    Renderer.drawSprite(graphics, constants[64], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[20]) {
                    Renderer.drawSprite(graphics, constants[65], this.posX, this.posY, constants[0], constants[4]);
                }
            } else if (this.kind == constants[66]) {
                // Kind 139 has the layout of 115 but different first and third sprites; kinds 144
                // and 163 below repeat it exactly.
                cycleFrame = Screen.tick % constants[57];
                if (cycleFrame < constants[21]) {
                    Renderer.drawSprite(graphics, constants[67], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[22]) {
                    Renderer.drawSprite(graphics, constants[59], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[23]) {
                    Renderer.drawSprite(graphics, constants[68], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[20]) {
                    Renderer.drawSprite(graphics, constants[60], this.posX, this.posY, constants[0], constants[4]);
                }
            } else if (this.kind == constants[69] || this.kind == constants[70]) {
                cycleFrame = Screen.tick % constants[57];
                if (cycleFrame < constants[21]) {
                    Renderer.drawSprite(graphics, constants[67], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[22]) {
                    Renderer.drawSprite(graphics, constants[59], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[23]) {
                    Renderer.drawSprite(graphics, constants[68], this.posX, this.posY, constants[0], constants[4]);
                } else if (cycleFrame < constants[20]) {
                    Renderer.drawSprite(graphics, constants[60], this.posX, this.posY, constants[0], constants[4]);
                }
            }
        } else {
            if (weaponType > constants[45]) {
                // The top tier picks a 31-wide, 23-tall row by tint, so tint 2 starts at y = 46.
                // The pattern argument comes from the last homing update.
                graphics.drawRegion(ImageStore.projectileImage, constants[0], this.tint * constants[19], constants[71], constants[19], pattern, this.posX, this.posY, constants[0]);
            } else if (weaponType > constants[46] && weaponType <= constants[45]) {
                graphics.drawRegion(ImageStore.projectileImage, constants[0], constants[0], constants[12], constants[12], pattern, this.posX, this.posY, constants[0]);
            } else if (weaponType > constants[47] && weaponType <= constants[46]) {
                // Tier 31 to 50 and the lowest tier draw the same 8 by 8 region.
                graphics.drawRegion(ImageStore.projectileImage, constants[0], constants[0], constants[22], constants[22], pattern, this.posX, this.posY, constants[0]);
            } else if (weaponType > constants[0] && weaponType <= constants[47]) {
                graphics.drawRegion(ImageStore.projectileImage, constants[0], constants[0], constants[22], constants[22], pattern, this.posX, this.posY, constants[0]);
            }

            // The list is shared, so each enemy missile's draw paints every trail, including
            // trails other missiles left.
            for (int i = constants[0]; i < trails.size(); i++) {
                FrameAnimation trail = (FrameAnimation) trails.elementAt(i);
                if (trail != null) {
                    trail.draw(graphics);
                }
            }
        }
    }

    /**
     * Fills the 72-entry table that the static initializers, fields and methods index. Entries 24
     * to 71 hold the sector bounds, headings, thresholds, tick limits and sprite ids used above.
     */
    private static void initConstants() {
        constants = new int[72];
        constants[0] = (0x6c ^ 0x67) << 3 & ~((0xa8 ^ 0xa3) << 3);
        constants[1] = 0xb1 ^ 0xa8;
        constants[2] = 1;
        constants[3] = 1 << 1;
        constants[4] = 3;
        constants[5] = 5;
        constants[6] = 3 << 1;
        constants[7] = 0xc1 ^ 0xc6;
        constants[8] = 9;
        constants[9] = 10;
        constants[10] = 11;
        constants[11] = 13;
        constants[12] = (0xc1 ^ 0xc6) << 1;
        constants[13] = 15;
        constants[14] = 17;
        constants[15] = 18;
        constants[16] = 19;
        constants[17] = 21;
        constants[18] = 22;
        constants[19] = 23;
        constants[20] = 1 << (1 << (1 << 1));
        constants[21] = 1 << (1 << 1);
        constants[22] = 1 << 3;
        constants[23] = 3 << (1 << 1);
        constants[24] = 37;
        constants[25] = 52;
        constants[26] = 75;
        constants[27] = 105;
        constants[28] = 127;
        constants[29] = 142;
        constants[30] = 165;
        constants[31] = 195;
        constants[32] = 217;
        constants[33] = 232;
        constants[34] = 255;
        constants[35] = 285;
        constants[36] = 307;
        constants[37] = 322;
        constants[38] = 345;
        constants[39] = 370;
        constants[40] = 256;
        constants[41] = 90;
        constants[42] = 240;
        constants[43] = 300;
        constants[44] = 180;
        constants[45] = 100;
        constants[46] = 50;
        constants[47] = 30;
        constants[48] = 60;
        constants[49] = 4096;
        constants[50] = -180;
        constants[51] = 8192;
        constants[52] = 1024;
        constants[53] = 114;
        constants[54] = 1299;
        constants[55] = 1307;
        constants[56] = 115;
        constants[57] = 20;
        constants[58] = 1379;
        constants[59] = 1380;
        constants[60] = 1382;
        constants[61] = 116;
        constants[62] = 1399;
        constants[63] = 1400;
        constants[64] = 1401;
        constants[65] = 1402;
        constants[66] = 139;
        constants[67] = 1459;
        constants[68] = 1461;
        constants[69] = 144;
        constants[70] = 163;
        constants[71] = 31;
    }
}
