/**
 * Holds a label, a level, a size, a kind and a group.
 */
public final class Unit {
    public String label;
    public byte   level;
    public int    size;
    public byte   kind;
    public byte   group;
}
