/**
 * Holds a kind and a prefix template. TimedLabel replaces each "#" in the prefix with a duration.
 */
public final class TimeSpec {
    public int kind;
    public String prefix;
}
