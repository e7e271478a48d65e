/**
 * Holds one span, from start to end, with its text, a TimedEntry style and a level.
 */
public final class Annotation {
    public int        start;
    public int        end;
    public String     text  = "";
    public TimedEntry style;
    public int        level;
}
