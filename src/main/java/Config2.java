import java.util.Hashtable;

/**
 * The current map: the map and zone the own character stands in, as the network handler last
 * reported them. Every auto-play state compares its stored map/zone with mapId/zoneId and travels
 * when they differ.
 */
public final class Config2 {
    /** Current map id and zone (set by the network handler on every map/zone change). */
    public static volatile int mapId;
    public static volatile int zoneId;
    /** Map type sent with the map (MoveTask only sends its command in some types). */
    public static int mode;
    /** Background of the start screens, rolled by LanguageScreen. */
    public static byte backgroundIndex;
    /** Map images by decimal id (ImageCell). */
    public static Hashtable images = new Hashtable();
    /** Tile flags of the current map, row by row; empty until the map data arrives. */
    public static int[] tileFlags = new int[0];
    public static int columns;
    public static int tileSize = 24;
    /** Map bounds in tiles (first and last column, last row), and the ground offset of effects. */
    public static int leftColumn;
    public static int rightColumn;
    public static int bottomRow;
    public static int offsetY;

    /** A map with a single zone (no zone test): no message names one, so none is. */
    public static boolean isSpecialMap(final int map) {
        return false;
    }

    /** A map one may not leave to sell: no message names one, so none is. */
    public static boolean isBlockedMap(final int map) {
        return false;
    }

    /** Flags of the tile under the pixel (x, y); 0 outside the map or without map data. */
    public static int flagsAt(final int x, final int y) {
        if (x < 0 || y < 0 || columns <= 0 || x / tileSize >= columns) {
            return 0;
        }
        final int index = y / tileSize * columns + x / tileSize;
        return index < tileFlags.length ? tileFlags[index] : 0;
    }

    /** True when the tile under (x, y) has every bit of flag. */
    public static boolean hitsObstacle(final int x, final int y, final int flag) {
        return (flagsAt(x, y) & flag) == flag;
    }

    /** y moved up to the top edge of its tile row. */
    public static int snapY(final int y) {
        return y / tileSize * tileSize;
    }

    /**
     * Called right after a request that may move the character (zone change, use, reload): waits
     * up to one second for the handler to report another map or zone, so the caller sees the new place.
     */
    public static void refresh() {
        final int map = mapId;
        final int zone = zoneId;
        final long end = System.currentTimeMillis() + 1000L;
        while (map == mapId && zone == zoneId && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50L);
            }
            catch (InterruptedException ex) {
                return;
            }
        }
    }
}
