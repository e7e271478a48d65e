/**
 * List of {@link Drawable}s that are painted and ticked together.
 */
public class DrawableList
{
	/**
	 * Entries may be null; every loop below skips null entries instead of failing on them.
	 */
	public SyncVector children = new SyncVector();

	private static int[] intConstants;

	static
	{
		initConstants();
	}

	/**
	 * Paints each non-null child in index order at the given origin, rereading the size on each
	 * pass; canvasWidth is not passed on to the children.
	 */
	public final void paintAll(final ScaledGraphics graphics, final int originX, final int originY, final int canvasWidth)
	{
		Drawable drawable;
		for (int index = intConstants[0]; !isAtLeast(index, this.children.size()); ++index)
		{
			drawable = (Drawable)this.children.elementAt(index);
			if (isNotNull(drawable))
			{
				drawable.paint(graphics, originX, originY);
			}
		}
	}

	/**
	 * Works like paintAll but calls each child's paintLayer, so a caller can draw a second layer
	 * in its own pass.
	 */
	public final void paintLayer(final ScaledGraphics graphics, final int originX, final int originY, final int canvasWidth)
	{
		Drawable drawable;
		for (int index = intConstants[0]; !isAtLeast(index, this.children.size()); ++index)
		{
			drawable = (Drawable)this.children.elementAt(index);
			if (isNotNull(drawable))
			{
				drawable.paintLayer(graphics, originX, originY);
			}
		}
	}

	/**
	 * After each child's update, a finished child is removed. The index is stepped back so the
	 * element that shifts into its slot is still visited: for [A,B,C] with B finished, index 1
	 * drops to 0 and then rises to 1, which now holds C.
	 */
	public final void tick(final byte modeHint, final int indexHint)
	{
		Drawable drawable;
		for (int index = intConstants[0]; !isAtLeast(index, this.children.size()); ++index)
		{
			drawable = (Drawable)this.children.elementAt(index);
			if (isNotNull(drawable))
			{
				drawable.update();
				if (isNonZero(drawable.finished ? 1 : 0))
				{
					this.children.removeElement(drawable);
					--index;
				}
			}
		}
		// With modeHint 0 and indexHint 14, the whole list is emptied after the update pass.
		if (isZero(modeHint) && isEqual(indexHint, intConstants[1]))
		{
			this.children.removeAllElements();
		}
		// With modeHint 1 and indexHint 0, the list is likewise emptied.
		if (isEqual(modeHint, intConstants[2]) && isZero(indexHint))
		{
			this.children.removeAllElements();
		}
	}

	/**
	 * Runs from the static block, so intConstants is filled before any loop reads its start index.
	 */
	private static void initConstants()
	{
		intConstants = new int[3];
		intConstants[0] = (((0x71 ^ 0x34) << " ".length() ^ 129 + 70 - 169 + 145) << " ".length() & (((0x22 ^ 0x25) << " ".length() ^ (0x22 ^ 9)) << " ".length() ^ -" ".length()));   // = 0
		intConstants[1] = ((0x5d ^ 0x5a) << (" ".length() << (" ".length() << " ".length())) ^ (0xe2 ^ 0x95)) << " ".length();       // = 14
		intConstants[2] = " ".length();                                                                                                         // = 1
	}

	private static boolean isEqual(final int actual, final int expected)
	{
		return actual == expected;
	}

	private static boolean isAtLeast(final int value, final int threshold)
	{
		return value >= threshold;
	}

	private static boolean isNotNull(final Object referenceCandidate)
	{
		return referenceCandidate != null;
	}

	private static boolean isNonZero(final int value)
	{
		return value != 0;
	}

	private static boolean isZero(final int value)
	{
		return value == 0;
	}
}
