/**
 * Small frame sequencer that draws one frame of a sprite strip chosen by its kind.
 *
 *   - advanceFrame(): kind 0 advances every call; kinds 1 to 5 advance every second call.
 *   - draw(): picks the sprite strip and frame size for the kind and draws the current frame.
 */
public final class FrameAnimation
{
	/** Current frame index in the sprite strip. */
	public int frame;

	/**
	 * Draw position; kinds 2 to 5 offset it by 20 and 4 when drawing.
	 */
	private int posX;
	private int posY;
	/** Animation kind; selects the sprite strip and frame size. */
	private int kind;
	/**
	 * Counts calls for kinds 1 to 5; frame advances only when this count is even.
	 */
	private int tick;

	private static int[] intConstants;

	static
	{
		initConstants();
	}

	{
		// The instance block runs before the constructor body, so every animation starts at frame
		// 0 with a tick of 0.
		this.frame = intConstants[0];
		this.tick = intConstants[0];
	}

	public FrameAnimation(final int posX, final int posY, final int kind)
	{
		this.posX = posX;
		this.posY = posY;
		this.kind = kind;
	}

	public final void advanceFrame()
	{
		// Kind 1 counts ticks.
		if (isEqual(this.kind, intConstants[1]))
		{
			this.tick += intConstants[1];
			// Tick 1 leaves frame alone and tick 2 advances it, so the frame moves once every two
			// calls.
			if (isZero(this.tick % intConstants[2]))
			{
				this.frame += intConstants[1];
			}
		}
		else if (isZero(this.kind))
		{
			// Kind 0 moves one frame on every call.
			this.frame += intConstants[1];
		}
		else if (!isNotEqual(this.kind, intConstants[2])
				|| !isNotEqual(this.kind, intConstants[3])
				|| !isNotEqual(this.kind, intConstants[4])
				|| isEqual(this.kind, intConstants[5]))
		{
			// Kinds 2 to 5 step exactly like kind 1; any other kind leaves frame unchanged.
			this.tick += intConstants[1];
			if (isZero(this.tick % intConstants[2]))
			{
				this.frame += intConstants[1];
			}
		}
	}

	/**
	 * Each kind draws from its own strip image. The offset argument is frame times the frame size:
	 * 3 for kind 0, 20 for kind 1, 15 for kind 2 and 14 for kind 5, while kinds 3 and 4 shift
	 * frame left by 3, so frame 2 gives 16. A kind outside 0 to 5 draws nothing.
	 */
	public final void draw(final ScaledGraphics graphics)
	{
		if (isZero(this.kind))
		{
			graphics.drawRegion(ImageStore.tinyAnimImage, intConstants[0], this.frame * intConstants[3], intConstants[3], intConstants[3], intConstants[0], this.posX, this.posY, intConstants[0]);
		}
		else if (isEqual(this.kind, intConstants[1]))
		{
			// Unlike kind 0, which passes 0 as the last argument, kind 1 passes 33.
			graphics.drawRegion(ImageStore.largeAnimImage, intConstants[0], this.frame * intConstants[6], intConstants[6], intConstants[6], intConstants[0], this.posX, this.posY, intConstants[7]);
		}
		else if (isEqual(this.kind, intConstants[2]))
		{
			// Kind 2 passes two sizes, 14 and 15, while kinds 1, 3, 4 and 5 pass the same size
			// twice.
			graphics.drawRegion(ImageStore.tallAnimImage, intConstants[0], this.frame * intConstants[8], intConstants[9], intConstants[8], intConstants[0], this.posX + intConstants[6], this.posY + intConstants[4], intConstants[6]);
		}
		else if (isEqual(this.kind, intConstants[3]))
		{
			graphics.drawRegion(ImageStore.firstSmallAnimImage, intConstants[0], this.frame << intConstants[3], intConstants[10], intConstants[10], intConstants[0], this.posX + intConstants[6], this.posY + intConstants[4], intConstants[6]);
		}
		else if (isEqual(this.kind, intConstants[4]))
		{
			graphics.drawRegion(ImageStore.secondSmallAnimImage, intConstants[0], this.frame << intConstants[3], intConstants[10], intConstants[10], intConstants[0], this.posX + intConstants[6], this.posY + intConstants[4], intConstants[6]);
		}
		else if (isEqual(this.kind, intConstants[5]))
		{
			graphics.drawRegion(ImageStore.mediumAnimImage, intConstants[0], this.frame * intConstants[9], intConstants[9], intConstants[9], intConstants[0], this.posX + intConstants[6], this.posY + intConstants[4], intConstants[6]);
		}
	}

	/**
	 * The branches above read these values by index, so reordering the array changes both stepping
	 * and drawing.
	 */
	private static void initConstants()
	{
		intConstants = new int[11];
		intConstants[0] = ((0xc1 ^ 0xc6) << "   ".length()) & (~((0x3a ^ 0x3d) << "   ".length()));     // = 0
		intConstants[1] = " ".length();                                                                      // = 1
		intConstants[2] = " ".length() << " ".length();                                                      // = 2
		intConstants[3] = "   ".length();                                                                    // = 3
		intConstants[4] = " ".length() << (" ".length() << " ".length());                                    // = 4
		intConstants[5] = (0x3f ^ 0x34) ^ (0xc ^ 0xb) << " ".length();                                       // = 5
		intConstants[6] = (0x1e ^ 0x1b) << (" ".length() << " ".length());                                   // = 20
		intConstants[7] = ((0x9a ^ 0xb1) ^ (0x81 ^ 0x84) << " ".length());                                   // = 33
		intConstants[8] = (0x38 ^ 0x37);                                                                     // = 15
		intConstants[9] = ((0xe3 ^ 0xa6) ^ (0xb ^ 0x2a) << " ".length()) << " ".length();                    // = 14
		intConstants[10] = " ".length() << "   ".length();                                                  // = 8
	}

	private static boolean isEqual(final int actual, final int expected)
	{
		return actual == expected;
	}

	private static boolean isZero(final int value)
	{
		return value == 0;
	}

	private static boolean isNotEqual(final int actual, final int expected)
	{
		return actual != expected;
	}
}
