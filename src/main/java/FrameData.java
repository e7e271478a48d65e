/**
 * Holds one image set's items, renderer frames, size, pixel bytes and palette, plus four row slots
 * whose inner arrays start null; the constructor sets loaded to false and nothing in this class
 * sets it true.
 */
public final class FrameData {
    public SyncVector items;
    public Renderer[] frames;
    public int width;
    public int height;
    public byte[] pixels;
    public byte[][] rows;
    public byte[] palette;
    public boolean loaded;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    public FrameData() {
        this.items = new SyncVector();
        this.rows = new byte[FrameData.constants[0]][];
        this.loaded = (FrameData.constants[1] != 0);
    }
    
    private static void initConstants() {
        (FrameData.constants = new int[2])[0] = " ".length() << (" ".length() << " ".length());
        FrameData.constants[1] = ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x43 ^ 0x5e)) << " ".length() & (((0x19 ^ 0x50) << " ".length() ^ 174 + 37 - 161 + 141) << " ".length() ^ -" ".length());
    }
}
