import javax.microedition.lcdui.Image;

public final class DataCodec {
    private static DataCodec instance;

    public static DataCodec getInstance() {
        if (instance == null) {
            instance = new DataCodec();
        }
        return instance;
    }

    /**
     * Stores the settings, the selected character name among them.
     */
    public final void save() {
        GameSettings.getInstance().save();
    }

    /**
     * Decodes PNG bytes from the record store or the server. Null, empty or undecodable bytes
     * give null.
     */
    public static Image decodeImage(byte[] data) {
        try {
            return Image.createImage(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }
}
