/*
 * Holds an image with a last-used time and a creation time in milliseconds.
 */
import javax.microedition.lcdui.Image;

public final class TimedImage {
    public Image image;
    public long lastUsed;
    public long createdAt;

    public TimedImage() {
        this.image = null;
        this.lastUsed = 0L;
        this.createdAt = System.currentTimeMillis();
    }
}
