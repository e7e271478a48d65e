import javax.microedition.lcdui.Image;

/**
 * Draws an image by its id. Images come from EffectCache (record store, then the bundled
 * /eff_auto/<id>.png, then the server); an id whose image is not there yet draws nothing.
 * transform is a MIDP Sprite transform and anchor a Graphics anchor (0 means TOP | LEFT).
 */
public final class Renderer {
    public static void drawImage(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        ImageEntry entry = EffectCache.loadEffect((short) id);
        if (entry != null && entry.image != null) {
            Image image = entry.image;
            g.drawRegion(image, 0, 0, ScaledGraphics.getImageWidth(image), ScaledGraphics.getImageHeight(image), transform, x, y, anchor);
        }
    }

    /**
     * False while the image of id is missing or still loading.
     */
    public static boolean isReady(int id) {
        ImageEntry entry = EffectCache.loadEffect((short) id);
        return entry != null && entry.image != null;
    }

    public static void drawSprite(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        drawImage(g, id, x, y, transform, anchor);
    }

    public static void drawBorder(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        drawImage(g, id, x, y, transform, anchor);
    }

    public static void draw(ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        drawImage(g, id, x, y, transform, anchor);
    }
}
