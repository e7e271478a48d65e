/**
 * Tracks playback of a frame sequence; getDuration returns the current frame's duration value.
 */
public final class AnimationState {
    public ConstantTable sprite;
    public AnimationFrames sequence;
    public int frame;
    public boolean looping;
    public Player source;

    public final int getDuration() {
        return this.sequence.frames[this.frame].duration;
    }
}
