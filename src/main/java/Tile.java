/**
 * Holds a tile's position, its starting Y, a frame count that begins at 3 and an active flag that
 * begins false; the constructor sets y to startY.
 */
public final class Tile
{
    public int x;
    public int y;
    public int frameCount;
    public int startY;
    public boolean active;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    public Tile(final int x, final int startY) {
        this.frameCount = Tile.constants[0];
        this.x = x;
        this.startY = startY;
        this.y = startY;
        this.active = (Tile.constants[1] != 0);
    }
    
    private static void initConstants() {
        (Tile.constants = new int[2])[0] = 3;
        Tile.constants[1] = 0;
    }
}
