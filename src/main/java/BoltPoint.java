/**
 * A vertex of a LightningBolt: posX and posY its position, parent the index of the vertex it links
 * to (-1 for none) and flag a mark used while the bolt is built.
 */
public final class BoltPoint {
    public int posX;
    public int posY;
    public byte parent;
    public short flag;

    public BoltPoint(int x, int y, int parent) {
        this.posX = x;
        this.posY = y;
        this.parent = (byte) parent;
    }
}
