/**
 * Holds one item's definition. The constructor wraps the name and description text into line
 * arrays at a width of 155 using two different fonts. It stores the labels and ids arrays by
 * reference, not as copies, and widens the byte kind to int.
 */
public final class ItemDef {
    public int kind;
    public short[] ids;
    public String[] names;
    public String[] descriptions;
    public String[] labels;
    public short value;
    
    private static int[] constants;
    
    public ItemDef(byte kind, String namesText, String descsText, String[] labels, short[] ids, short value) {
        this.kind = kind;
        this.names = Fonts.nameFont.wrapText(namesText, constants[0]);
        this.descriptions = Fonts.descriptionFont.wrapText(descsText, constants[0]);
        this.labels = labels;
        this.ids = ids;
        this.value = value;
    }
    
    static {
        /* Initialize constants array */
        initConstants();
    }
    
    private static void initConstants() {
        constants = new int[1];
        // wrap width for names and descriptions
        constants[0] = 155;
    }
    
}
