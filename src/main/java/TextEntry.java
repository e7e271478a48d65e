/**
 * Plain holder of an integer code with a title and a description string.
 */
public final class TextEntry {
    public int code;
    public String title;
    public String description;
}
