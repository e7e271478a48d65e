/**
 * Runnable that scans the local player's items array and, for each entry that
 * StringUtil.isEligible accepts, sends an op carrying the entry's slot and constants[1]. Any
 * exception is printed and ends the scan, so later entries in that pass are skipped.
 */
final class FrameTicker implements Runnable {

    private static int[] constants;

    static {
        initConstants();
    }

    FrameTicker(StringUtil owner) {
    }

	@Override
	public final void run() {
		try {
            Player player = Player.getLocal();
            for (int i = constants[0]; !intAtLeast(i, player.items.length); i++) {
                final TimedEntry entry = player.items[i];

                // The boolean is mapped to 1 or 0 and tested for nonzero, which gives the same
                // result as testing isEligible directly.
                if (isNonZero(StringUtil.isEligible(entry) ? 1 : 0))
                    PacketSender.getInstance().sendOpWithOptionalIntAlt(entry.slot, constants[1]);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
	}

    private static void initConstants() {
        constants = new int[2];
        constants[0] = "   ".length() << (" ".length() << " ".length()) & ("   ".length() << (" ".length() << " ".length()) ^ -" ".length());
        constants[1] = " ".length();
    }

    private static boolean intAtLeast(int value, int other) {
        return value >= other;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
