/**
 * Holds an ordered frame array plus a position index within it.
 */
public final class AnimationFrames {
    public int index;
    public AnimFrame[] frames;
}
