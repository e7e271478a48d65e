/**
 * One rectangle of a sprite sheet: source position and size.
 */
public final class ModelPart {
    public int srcX;
    public int srcY;
    public int width;
    public int height;
}
