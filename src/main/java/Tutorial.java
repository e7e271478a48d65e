/**
 * A tutorial hint that, when set, replaces the navigator's hint text.
 */
public final class Tutorial {
    public static String hintText;
}
