/**
 * Data holder grouping a name and a count with an array of ModelInfo entries.
 */
public final class Bundle
{
    public String name;
    public int count;
    public ModelInfo[] entries;
}
