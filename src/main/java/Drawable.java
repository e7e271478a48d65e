/**
 * A child of DrawableList, painted and ticked with it and dropped once finished.
 */
public abstract class Drawable {
    public boolean finished;

    public abstract void paint(ScaledGraphics g, int x, int y);

    public abstract void paintLayer(ScaledGraphics g, int x, int y);

    public abstract void update();
}
