/**
 * Mutable record of a position, a size, an anchor and flags. The no-argument constructor sets the
 * anchor and the position from the one-entry table, so they are 0; the other constructor sets only
 * the position. All other fields keep Java's default 0.
 */
public final class Coord {
    public int posX;
    public int posY;
    public int sizeX;
    public int sizeY;
    public int anchor;
    public int flags;
    private static int[] constants;

    public Coord() {
        anchor = constants[0];
        posX = constants[0];
        posY = constants[0];
    }

    public Coord(int x, int y) {
        posX = x;
        posY = y; 
    }

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

}
