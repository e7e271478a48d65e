/**
 * An item use to repeat (WatchTask): use item value, count times.
 */
public final class RepeatAction {
    public int count;
    public int value;
}
