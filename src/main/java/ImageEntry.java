/*
 * Pairs an lcdui Image with a long stamp; holds no logic.
 */
import javax.microedition.lcdui.Image;

public final class ImageEntry {
    public Image image;
    public long stamp;
}
