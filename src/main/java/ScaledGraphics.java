/*
 * Wraps an MIDP Graphics and multiplies every coordinate and size by the shared static scale,
 * while the offset and image-size getters divide back, so callers work in unscaled units. With
 * scale 2, fillRect(3, 4, 10, 5) fills 6, 8, 20, 10 on the device. Colours, anchors and transforms
 * pass through unchanged. The no-argument constructor leaves graphics null, so it must be assigned
 * before any call.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScaledGraphics {
    public Graphics graphics;
    /**
     * Shared by every instance; GameCanvas sets it from its own scale, which also divides pointer
     * input.
     */
    public static int scale = 1;

    public ScaledGraphics(final Graphics graphics) {
        this.graphics = graphics;
    }

    public ScaledGraphics() {
    }

    public final void drawImage(final Image image, final int x, final int y, final int anchor) {
        this.graphics.drawImage(image, x * ScaledGraphics.scale, y * ScaledGraphics.scale, anchor);
    }

    public final void drawLine(final int x1, final int y1, final int x2, final int y2) {
        this.graphics.drawLine(x1 * ScaledGraphics.scale, y1 * ScaledGraphics.scale, x2 * ScaledGraphics.scale, y2 * ScaledGraphics.scale);
    }

    public final void drawRect(final int x, final int y, final int width, final int height) {
        this.graphics.drawRect(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale);
    }

    public final void drawRegion(final Image image, final int xSrc, final int ySrc, final int width, final int height, final int transform, final int xDest, final int yDest, final int anchor) {
        // Source region coordinates are scaled too, so the image must hold pixels at the scaled
        // size.
        this.graphics.drawRegion(image, xSrc * ScaledGraphics.scale, ySrc * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale, transform, xDest * ScaledGraphics.scale, yDest * ScaledGraphics.scale, anchor);
    }

    public final void drawRoundRect(final int x, final int y, final int width, final int height, final int arcWidth, final int arcHeight) {
        this.graphics.drawRoundRect(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale, arcWidth * ScaledGraphics.scale, arcHeight * ScaledGraphics.scale);
    }

    public final void fillRect(final int x, final int y, final int width, final int height) {
        this.graphics.fillRect(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale);
    }

    public final void fillRoundRect(final int x, final int y, final int width, final int height, final int arcWidth, final int arcHeight) {
        this.graphics.fillRoundRect(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale, arcWidth * ScaledGraphics.scale, arcHeight * ScaledGraphics.scale);
    }

    public final int getOffsetX() {
        // Integer division drops the remainder, e.g. a translate of 5 with scale 2 reports 2.
        return this.graphics.getTranslateX() / ScaledGraphics.scale;
    }

    public final int getOffsetY() {
        return this.graphics.getTranslateY() / ScaledGraphics.scale;
    }

    public final void setClip(final int x, final int y, final int width, final int height) {
        this.graphics.setClip(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale);
    }

    public final void clipRect(final int x, final int y, final int width, final int height) {
        this.graphics.clipRect(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale);
    }

    public final void setColor(final int rgb) {
        this.graphics.setColor(rgb);
    }

    public final void translate(final int x, final int y) {
        this.graphics.translate(x * ScaledGraphics.scale, y * ScaledGraphics.scale);
    }

    public static int getImageWidth(final Image image) {
        // Converts image pixels to unscaled units, rounding down.
        return image.getWidth() / ScaledGraphics.scale;
    }

    public static int getImageHeight(final Image image) {
        return image.getHeight() / ScaledGraphics.scale;
    }

    // Always draws a full circle; the angle arguments are ignored
    public final void drawArc(final int x, final int y, final int width, final int height, final int startAngle, final int arcAngle) {
        this.graphics.drawArc(x * ScaledGraphics.scale, y * ScaledGraphics.scale, width * ScaledGraphics.scale, height * ScaledGraphics.scale, 0, 360);
    }
}
