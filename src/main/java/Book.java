/**
 * Holds a book's id, its name, a count and a category number.
 */
public final class Book {
    public int    id;
    public String name;
    public int    count;
    public int    category;
}
