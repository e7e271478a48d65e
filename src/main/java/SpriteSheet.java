import javax.microedition.lcdui.Image;

public final class SpriteSheet {
	public Image[] images;
	public ModelPart[] frames;
	public byte[][] rows;
	public byte frameIndex;
	public int size;
	public String label;
	public byte tier;
	public byte[] payload;
	public byte subtype;
	public byte kind;
	public short width;
	public Effect2[] sprites;

	public SpriteSheet() {
		// offsets[0] evaluates to 0, so every new sheet starts at frame 0.
		this.frameIndex = (byte) SpriteSheet.offsets[0];
	}

	private static int[] offsets;

	static {
		SpriteSheet.initOffsets();
	}

	private static void initOffsets() {
		SpriteSheet.offsets = new int[1];
		// (7 << 1) & ~(7 << 1) is 14 & ~14, which is 0.
		SpriteSheet.offsets[0] = (0x25 ^ 0x22) << " ".length() & ~((0x51 ^ 0x56) << " ".length());
	}
}
