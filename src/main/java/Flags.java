/**
 * Single global boolean switch, defaulting to true.
 */
public final class Flags {
    public static boolean enabled = true;
}
