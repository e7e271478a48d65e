/**
 * A vertex of a LightningBolt: count is its x, posY its y, parent the index of the vertex it links
 * to (-1 for none) and flag a mark used while the bolt is built.
 */
public final class BoltPoint {
    public int count;
    public int posY;
    public byte parent;
    public short flag;

    public BoltPoint(int x, int y, int parent) {
        this.count = x;
        this.posY = y;
        this.parent = (byte) parent;
    }
}
