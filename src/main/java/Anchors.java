import javax.microedition.lcdui.Graphics;

/**
 * Graphics anchors passed to drawImage, drawRegion and Renderer.
 */
public final class Anchors {
    public static final int CENTER = Graphics.HCENTER | Graphics.VCENTER;
    public static final int topRight = Graphics.TOP | Graphics.RIGHT;
    public static final int bottomLeft = Graphics.BOTTOM | Graphics.LEFT;
    public static final int bottomRight = Graphics.BOTTOM | Graphics.RIGHT;
    public static final int topCenter = Graphics.TOP | Graphics.HCENTER;
    /** A unit's body, drawn at its x and foot y. */
    public static final int defaultAnchor = Graphics.BOTTOM | Graphics.HCENTER;
    /** The selection arrows of the character screen. */
    public static final int image = Graphics.HCENTER | Graphics.VCENTER;
}
