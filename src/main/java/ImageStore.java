import javax.microedition.lcdui.Image;

/**
 * Static UI images. No art for them is in the project, so each one is a blank, fully transparent
 * placeholder at least as large as the region its drawing code reads (MIDP drawRegion throws when
 * the source rectangle leaves the image).
 */
public final class ImageStore {
    /** Size of the corner piece, frameImages[0], that HudRenderer cuts out and turns. */
    public static int cornerWidth = 8;
    public static int cornerHeight = 8;
    /** [0] the frame corner, [1] the ornament at the top centre. */
    public static Image[] frameImages = { blank(cornerWidth, cornerHeight), blank(8, 8) };
    public static Image buttonImage = blank(72, 24);
    public static Image buttonSelectedImage = blank(72, 24);
    /** Pieces 29 x 27 at x offsets up to 135. */
    public static Image panelImage = blank(164, 27);
    /** Three 31 x 23 rows, one per tint; other weapon types read a square of at most 14 at 0,0. */
    public static Image projectileImage = blank(31, 69);
    /** Trail strips, frames stacked downwards; a trail shows frames 0 to 3. */
    public static Image tinyAnimImage = blank(3, 12);
    public static Image largeAnimImage = blank(20, 80);
    public static Image tallAnimImage = blank(14, 60);
    public static Image firstSmallAnimImage = blank(8, 32);
    public static Image secondSmallAnimImage = blank(8, 32);
    public static Image mediumAnimImage = blank(14, 56);

    static Image blank(int width, int height) {
        return Image.createRGBImage(new int[width * height], width, height, true);
    }
}
