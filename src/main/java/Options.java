/**
 * Set while a reload request and the wait for its map reply are in progress.
 */
public final class Options {
    public static boolean locked;
}
