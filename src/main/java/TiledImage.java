/*
 * Draws single horizontal strips from an image cut into equal-height rows. The constructor
 * precomputes each row's top offset; drawRow copies one tile-sized region from the left edge at
 * that offset.
 */
import javax.microedition.lcdui.Image;

public final class TiledImage {
    private Image image;
    private int tileWidth;
    private int tileHeight;
    private int imageHeight;
    private int rowCount;
    private int[] rowOffsets;

    public TiledImage(Image image, int tileWidth, int tileHeight) {
        this.image = image;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.imageHeight = image.getHeight();
        // Integer division drops a partial last row: a 100-pixel image with 32-pixel tiles gives 3
        // rows, leaving 4 pixels never drawn.
        this.rowCount = imageHeight / tileHeight;
        this.rowOffsets = new int[rowCount];

        for (int i = 0; i < rowCount; i++) {
            this.rowOffsets[i] = i * tileHeight;
        }
    }

    public final void drawRow(int row, int x, int y, int flip, int anchor, ScaledGraphics g) {
        // Row indices outside 0 to rowCount-1 are ignored and nothing is drawn.
        if (row >= 0 && row < rowCount) {
            g.drawRegion(image, 0,
                    rowOffsets[row],
                    tileWidth, tileHeight, flip, x, y, anchor);
        }
    }
}
