import javax.microedition.lcdui.Image;

/**
 * Fills the sprite images of a unit type. The project holds no unit art, so every slot of the
 * array allocated for the type (by the handler from the server's count, else by the unit
 * constructor) gets one shared blank placeholder; units then update and draw their bars and
 * names, with an invisible body.
 */
public final class ImageLoader {
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public final void load(int type) {
        Image[] images = ConstantTable.frames[type].images;
        Image blank = ImageStore.blank(32, 32);
        for (int i = 0; i < images.length; i++) {
            images[i] = blank;
        }
    }
}
