/**
 * An item use to repeat (WatchTask): use the item in slot, count times.
 */
public final class RepeatAction {
    public int count;
    public int slot;
}
