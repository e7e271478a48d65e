/**
 * Runnable that, when run, sets the game status to the code in constants[0] and sends that code as
 * a short. It then sends a three-byte packet with the same code and the stored x and y once per
 * loop step, pausing 20 ms after each send.
 */
final class DelayedRedraw implements Runnable {

    private final int count;
    private final int x;
    private final int y;

    private static int[] constants;

    DelayedRedraw(StringUtil owner, final int count, final int x, final int y) {
		this.count = count;
		this.x = x;
		this.y = y;
	}

    static {
        initConstants();
    }

	@Override
	public final void run() {
        Game.setStatus(constants[0]);
        PacketSender.getInstance().sendShort(constants[0]);

        // Runs from constants[1] while i stays below count, so a count at or below that start
        // sends no three-byte packets.
        for (int i = constants[1]; !intAtLeast(i, count); i++) {
            PacketSender.getInstance().sendThreeByte(constants[0], x, y);

			try {
				// Paces the repeated sends; an interrupt only cuts this pause short and never ends
				// the loop.
				Thread.sleep(20L);
			} catch (final InterruptedException ex) {
				// interrupted sleep just moves on to the next send
			}
		}

	}

    private static void initConstants() {
        constants = new int[2];
        constants[0] = (0x22 ^ 0x2d) << " ".length() ^ (0xb6 ^ 0x89);
        constants[1] = ("   ".length() << (0x8d ^ 0x88) ^ (0x63 ^ 0xa)) << (" ".length() << " ".length()) & (((0x9b ^ 0x9e) << (" ".length() << " ".length()) ^ (0xb8 ^ 0xa5)) << (" ".length() << " ".length()) ^ -" ".length());
    }

    private static boolean intAtLeast(int value, int other) {
        return value >= other;
    }
}
