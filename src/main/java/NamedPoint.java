/**
 * Text label at a short-integer position with an enabled flag, off by default.
 */
public final class NamedPoint {
    public short x;
    public short y;
    public String text;
    public boolean enabled = false;

    public NamedPoint(String text, short x, short y) {
        this.x = x;
        this.y = y;
        this.text = text;
    }
}
