/**
 * Plain data holder pairing a numeric id with a title and description.
 */
public final class Record {
    public int id;
    public String title;
    public String description;
}
