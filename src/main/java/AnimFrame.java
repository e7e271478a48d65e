/**
 * AnimFrame — a single frame inside an animation.
 */

public final class AnimFrame {

    // ──────────────── Instance fields ────────────────

    /** X offset of this frame relative to the entity anchor point. */
    public short offsetX;
    /** Y offset of this frame relative to the entity anchor point. */
    public short offsetY;
    /** Image index passed to the renderer for this frame. */
    public short imageIndex;
    public byte flag;
    /**
     * layer and flag both start at 0 unless a caller assigns them.
     */
    public byte layer = (byte) C0[0];
    /** How long this frame shows; AnimationState.getDuration returns it. */
    public int duration;

    // ──────────────── Constants ────────────────

    private static int[] C0;

    static { initConstants(); }

    private static void initConstants() {
        C0 = new int[1];
        C0[0] = (0x30 ^ 0x53) & ~(0x51 ^ 0x32); // 0
    }

    /**
     * Parameter order is Y offset, image, X offset, which differs from the field order.
     */
    public AnimFrame(int offY, int imageIdx, int offX) {
        this.offsetX = (short) offX;
        this.offsetY = (short) offY;
        this.imageIndex = (short) imageIdx;
    }
}
