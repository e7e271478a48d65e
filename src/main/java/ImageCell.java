/*
 * Draws one stored image at a fixed pixel position worked out from a grid cell. The constructor
 * turns column and row into pixels once. Each draw() looks the image up in Config2.images, using
 * imageId turned into a string as the key, and draws it only when Screen.hideImages is false and
 * the lookup yields a value.
 */
import javax.microedition.lcdui.Image;

public final class ImageCell
{
    public int imageId;
    private int x;
    private int y;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    /**
     * Cells are 24 px apart; x adds 12 and y adds 24 plus 3, so column 2, row 1 gives x 60, y 51.
     */
    public ImageCell(final int column, final int row) {
        this.x = column * constants[0] + constants[1];
        this.y = row * constants[0] + constants[0] + constants[2];
    }
    
    private Object loadImage() {
        Object value;
        Object image;
        if (isNotNull(value = Config2.images.get(String.valueOf(this.imageId)))) {
            image = value;
        }
        else {
            image = null;
        }
        return image;
    }
    
    public final void draw(final ScaledGraphics scaledGraphics) {
        // loadImage() runs again for the draw call, so the lookup happens twice when an image is
        // drawn.
        if (isZero(Screen.hideImages ? 1 : 0) && isNotNull(this.loadImage())) {
            scaledGraphics.drawImage((Image)this.loadImage(), this.x, this.y, constants[3]);
        }
    }
    
    private static void initConstants() {
        (ImageCell.constants = new int[4])[0] = ("   ".length() << "   ".length());
        ImageCell.constants[1] = ("   ".length() << (" ".length() << " ".length()));
        ImageCell.constants[2] = "   ".length();
        ImageCell.constants[3] = 33;
    }
    
    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
}
