/**
 * AnimatedEffect — spawns and updates animated overlay effects.
 *
 * <p>Effects can be: followed to a player (target != null), placed at a fixed world position,
 * or timed to expire after a delay.</p>
 *
 * <p><b>Frame advance:</b> each {@code update()} advances by 1 frame. When the last frame is
 * reached the effect either loops (lifetime decremented) or expires (removed from {@code Effect.active}).</p>
 *
 * <p><b>stepDirection:</b> multiplied by frame {@code offsetX}; any value other than 1 also
 * draws the frame mirrored.</p>
 *
 * <p><b>Effect flag:</b> effects whose animation index is 120 clear
 * {@code Screen.effectPlaying} when they finish.</p>
 */

public final class AnimatedEffect extends Effect {

    /** Animation being played. */
    private AnimationFrames animation;

    // ──────────────── Instance fields ────────────────

    /** Current frame index within the animation. */
    private int frameIndex;
    /** X-axis position. Taken from the target on each draw when following a player. */
    private int x;
    /** Y-axis position. */
    private int y;
    /** Draw direction — +1 = normal, otherwise horizontally flipped. */
    private int stepDirection = C0[0];
    /** Player to follow (null for fixed-position effects). */
    private Player target;
    /** Remaining loops (when lifetime-based). */
    private short lifetime = (short) C0[1];
    /** Expiry timestamp (ms) for timed effects. */
    private long expiresAt = 0L;

    // ──────────────── Public factory methods ────────────────

    /**
     * Spawn an effect at a fixed map position (no target follow).
     *
     * @param animIdx index of the animation in Game.animations
     * @param x       world X
     * @param y       world Y
     * @param loops   how many times to loop
     */
    public static void spawnAt(int animIdx, int x, int y, int loops) {
        // If animIdx is outside Game.animations this throws before anything is added to the active
        // list.
        AnimatedEffect e = new AnimatedEffect();
        e.animation = Game.animations[animIdx];
        e.x = x;
        e.y = y;
        // The cast keeps only the low 16 bits, so 40000 loops becomes -25536 and the effect ends
        // after one playthrough.
        e.lifetime = (short) loops;
        active.addElement(e);
    }

    /**
     * Spawn a fixed-position effect with explicit stepDirection (for horizontal mirror).
     *
     * @param animIdx index of the animation in Game.animations
     * @param x       world X
     * @param y       world Y
     * @param loops   loop count
     * @param step    +1 or -1 for draw direction
     */
    public static void spawnAtWithStep(int animIdx, int x, int y, int loops, byte step) {
        AnimatedEffect e = new AnimatedEffect();
        e.animation = Game.animations[animIdx];
        e.x = x;
        e.y = y;
        e.lifetime = (short) loops;
        e.stepDirection = step;
        active.addElement(e);
    }

    /**
     * Spawn an effect that follows a player (position updated each draw).
     *
     * @param animIdx index of the animation in Game.animations
     * @param target  player to follow
     * @param loops   loop count
     */
    public static void spawnFollowing(int animIdx, Player target, int loops) {
        // x and y stay 0 until the first draw copies the target position.
        AnimatedEffect e = new AnimatedEffect();
        e.animation = Game.animations[animIdx];
        e.target = target;
        e.lifetime = (short) loops;
        active.addElement(e);
    }

    /**
     * Spawn a timed effect that follows a player and expires after {@code seconds}.
     *
     * @param animIdx index of the animation in Game.animations
     * @param target  player to follow
     * @param seconds seconds until auto-remove
     */
    public static void spawnTimed(int animIdx, Player target, int seconds) {
        AnimatedEffect e = new AnimatedEffect();
        e.animation = Game.animations[animIdx];
        e.target = target;
        // seconds * 1000 is computed in int before widening to long; 5 seconds gives now + 5000.
        e.expiresAt = System.currentTimeMillis() + seconds * C0[2];
        // lifetime stays 0 here, which is harmless because timed effects never read it.
        active.addElement(e);
    }

    // ──────────────── Effect implementation ────────────────

    /**
     * Draw the current animation frame, only when Screen.isVisible accepts its position.
     *
     * @param g scaled graphics
     */
    public final void draw(ScaledGraphics g) {
        // A following effect keeps the target position from its last draw, so x and y lag the
        // target by up to one frame.
        if (isNotNull(target)) {
            x = target.x;
            y = target.y;
        }
        // With stepDirection -1 the offset is mirrored as well; an offsetX of 6 draws 6 pixels to
        // the left of the anchor.
        int px = x + animation.frames[frameIndex].offsetX * stepDirection;
        int py = y + animation.frames[frameIndex].offsetY;
        int screenOK = Screen.isVisible(px, py) ? 1 : 0;
        if (isNonZero(screenOK)) {
            int imgIdx = animation.frames[frameIndex].imageIndex;
            // flag: horizontal mirror when stepDirection != 1
            int flag = equalInts(stepDirection, C0[0]) ? C0[1] : C0[3];
            Renderer.drawImage(g, imgIdx, px, py, flag, C0[4]);
        }
    }

    /**
     * Advance animation by one frame. Deals with timed expiry, looping, and target cleanup.
     *
     * <p>Timed effects (expiresAt != 0) check the clock and remove when expired.</p>
     * <p>Loop effects decrement lifetime each complete playthrough; removed when lifetime ≤ 0.</p>
     *
     * <p>Every 11 ticks, effects whose target is neither the local player nor in
     * {@code Game.players} are removed.</p>
     */
    public final void update() {
        // A nonzero expiresAt marks a timed effect, which ignores lifetime and loops until the
        // clock passes it.
        if (isNonZero(compareLongs(expiresAt, 0L))) {
            // Timed effect — advance frame, check clock
            frameIndex += C0[0];
            if (greaterOrEqual(frameIndex, animation.frames.length)) {
                frameIndex = C0[1]; // loop
            }
            // Removal happens only once the current time is strictly later than expiresAt.
            if (isPositive(compareLongs(System.currentTimeMillis() - expiresAt, 0L))) {
                // Animation index 120: clear the effect flag
                if (equalInts(animation.index, C0[5])) {
                    Screen.effectPlaying = (C0[1] != 0); // sets Screen.effectPlaying = false
                }
                active.removeElement(this);
            }
        } else {
            // Loop/limited effect — advance, decrement on completion
            frameIndex += C0[0];
            // lifetime drops once per full playthrough; loops of 1 plays once, and 0 or less also
            // plays exactly once.
            if (greaterOrEqual(frameIndex, animation.frames.length)) {
                lifetime -= C0[0];
                if (isNonPositive(lifetime)) {
                    if (equalInts(animation.index, C0[5])) {
                        Screen.effectPlaying = (C0[1] != 0); // sets Screen.effectPlaying = false
                    }
                    // frameIndex stays at frames.length, so draw must not run for this effect
                    // after removal.
                    active.removeElement(this);
                } else {
                    frameIndex = C0[1];
                }
            }
        }

        // Every 11 ticks: if effect has a player target that is no longer listed, remove
        if (isZero(Screen.tick % C0[6]) && isNotNull(target)
                && notSame(target, Player.getLocal())
                && isZero(Game.players.contains(target) ? 1 : 0)) {
            // This can run after a removal above in the same call, so it may target an effect
            // already gone from the list.
            active.removeElement(this);
        }
    }

    // ──────────────── Constant table init ────────────────

    private static int[] C0;

    static {
        initConstants();
    }

    /**
     * Index 0 is the step and direction value, 1 is zero, 3 is the mirror flag, and 6 is the
     * cleanup period in ticks.
     */
    private static void initConstants() {
        C0 = new int[7];
        C0[0] = 1;
        C0[1] = 0;
        C0[2] = 1000;   // milliseconds per second
        C0[3] = 2;
        C0[4] = 3;
        C0[5] = 120;    // animation index that clears Screen.effectPlaying
        C0[6] = 11;
    }

    private static boolean equalInts(int a, int b)        { return a == b; }
    private static boolean greaterOrEqual(int a, int b)   { return a >= b; }
    private static boolean notSame(Object a, Object b)    { return a != b; }
    private static boolean isNotNull(Object o)            { return o != null; }
    private static boolean isNonZero(int v)               { return v != 0; }
    private static boolean isZero(int v)                  { return v == 0; }
    private static boolean isNonPositive(int v)           { return v <= 0; }
    private static boolean isPositive(int v)              { return v > 0; }
    /**
     * Returns -1, 0 or 1, so callers test only its sign.
     */
    private static int compareLongs(long a, long b)       { return a < b ? -1 : (a == b ? 0 : 1); }
}
