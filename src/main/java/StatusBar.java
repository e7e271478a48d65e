/**
 * Draws a timed status icon and, while its duration runs, a dark overlay over it that shrinks as
 * time passes; isCoolingDown reports the same timing as a boolean. Timing compares the system
 * clock minus startTime against durationMs, so a cooldown starts when a caller sets those two
 * fields. The value, max and count getters return the Overrides values instead of the stored
 * fields when the matching flag is set. Sizes, colors and blink timing come from one static int
 * table filled in the static initializer.
 */
public final class StatusBar {
	public ModelInfo definition;
	public short flags;
	public int width;
	public int height;
	public int durationMs;
	public long startTime;
	public int value;
	public int maxValue;
	public int count;
	public int slotCount;
	public TimedLabel[] sprites;
	/**
	 * Starts false because constants[0] is 0, and draw sets it back to false once the duration has
	 * passed.
	 */
	public boolean visible = (constants[0] != 0);

	public final void draw(int x, int y, ScaledGraphics painter) {
		Renderer.draw(painter, definition.rarity, x, y, constants[0], Anchors.CENTER);
		long elapsed;
		if (isNegative(compareTimes(elapsed = System.currentTimeMillis() - startTime, durationMs))) {
			painter.setColor(constants[1]);
			// When visible, the lighter color shows on ticks where tick % 6 is 3, 4 or 5, so the
			// overlay blinks.
			if (isNonZero(visible ? 1 : 0) && intGreater(Screen.tick % constants[2], constants[3])) {
				painter.setColor(constants[4]);
			}
			// overlay shrinks from the top as the duration runs out
			int offset = (int) (elapsed * 0x12L / durationMs);
			// With durationMs 1000 and elapsed 500, offset is 9, so the 18-pixel square starts at
			// y and is 9 high.
			painter.fillRect(x - constants[5], y - constants[5] + offset, constants[6], constants[6] - offset);
		} else {
			visible = (constants[0] != 0);
		}
	}

	public final boolean isCoolingDown() {
		// True only while elapsed time is below durationMs.
		if (isNegative(compareDurations(System.currentTimeMillis() - startTime, durationMs))) {
			return (constants[7] != 0);
		}
		return (constants[0] != 0);
	}

	public final int getValue() {
		int enabled = Overrides.valueOverride ? 1 : 0;
		if (isNonZero(enabled)) {
			return Overrides.value;
		} else {
			return value;
		}
	}

	public final int getMaxValue() {
		int enabled = Overrides.maxValueOverride ? 1 : 0;
		if (isNonZero(enabled)) {
			return Overrides.maxValue;
		} else {
			return maxValue;
		}
	}

	public final int getCount() {
		int enabled = Overrides.countOverride ? 1 : 0;
		if (isNonZero(enabled)) {
			return Overrides.count;
		} else {
			return count;
		}
	}

	private static void initConstants() {
		constants = new int[8];
		constants[1] = 0x333333;
		constants[2] = 6;
		constants[3] = 2;
		constants[4] = 0x444444;
		constants[5] = 9;
		constants[6] = 18;
		constants[7] = 1;
	}

	static {
		initConstants();
		StatusBar.constants[0] = 0;
	}

	private static boolean intGreater(int a, int b) {
		return a > b;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static int compareTimes(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	private static int compareDurations(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	private static int[] constants;

}
