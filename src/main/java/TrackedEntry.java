/**
 * Entry in Game.trackedEntries. actor caches the player whose id equals index; refreshAll updates
 * it and clearFor resets it.
 */
public final class TrackedEntry {
	public int index;
	public int level;
	public short kind;
	public String label;
	public boolean active;
	public Player actor;
	public int size;

	/**
	 * A local player whose id matches index is used directly; any other index is looked up with
	 * Game.findActor, which may give null.
	 */
	public TrackedEntry(int index, byte type, String label, boolean active) {
		this.index = index;
		this.active = active;
		// A type outside 0 to 6 leaves kind at its default of 0.
		switch (type) {
		case 0:
			kind = (short) table[0];
			break;
		case 1:
			kind = (short) table[1];
			break;
		case 2:
			kind = (short) table[2];
			break;
		case 3:
			kind = (short) table[3];
			break;
		case 4:
			kind = (short) table[4];
			break;
		case 5:
			kind = (short) table[5];
			break;
		case 6:
			kind = (short) table[6];
			break;
		}
		this.label = label;
		if (intEquals(index, Player.getLocal().id)) {
			actor = Player.getLocal();
		} else {
			actor = Game.findActor(index);
		}
	}

	/**
	 * This form sets neither index nor actor, and active stays false.
	 */
	public TrackedEntry(byte type, int level, String label, int size) {
		// Uses the same type-to-kind mapping as the other constructor, so an unknown type also
		// leaves kind at 0.
		switch (type) {
		case 0:
			kind = (short) table[0];
			break;
		case 1:
			kind = (short) table[1];
			break;
		case 2:
			kind = (short) table[2];
			break;
		case 3:
			kind = (short) table[3];
			break;
		case 4:
			kind = (short) table[4];
			break;
		case 5:
			kind = (short) table[5];
			break;
		case 6:
			kind = (short) table[6];
			break;
		}
		this.label = label;
		this.level = level;
		this.size = size;
	}

	public static void refreshAll() {
		// table[7] is 0, so the loop visits every entry in Game.trackedEntries in order.
		int i = table[7];
		while (!intGreaterOrEqual(i, Game.trackedEntries.size())) {
			TrackedEntry entry = (TrackedEntry) Game.trackedEntries.elementAt(i);
			// The local player's entry keeps its actor.
			if (intNotEquals(entry.index, Player.getLocal().id)) {
				entry.actor = Game.findActor(entry.index);
			}
			i++;
		}
	}

	/**
	 * Clears only the first entry whose index equals actorId and then stops; later entries with
	 * the same index keep their actor, and if nothing matches, nothing changes.
	 */
	public static void clearFor(int actorId) {
		int i = table[7];
		while (!intGreaterOrEqual(i, Game.trackedEntries.size())) {
			TrackedEntry entry;
			if (intEquals((entry = (TrackedEntry) Game.trackedEntries.elementAt(i)).index, actorId)) {
				entry.actor = null;
				break;
			}
			i++;
		}
	}

	/**
	 * Slots 0 to 6 map the type byte to kind, and slot 7 is the index that both loops start from.
	 */
	private static void initTable() {
		table = new int[8];
		table[0] = 647;
		table[1] = 1182;
		table[2] = 1181;
		table[3] = 643;
		table[4] = 645;
		table[5] = 676;
		table[6] = 1119;
		table[7] = 0;
	}

	static {
		initTable();
	}

	private static boolean intEquals(int a, int b) {
		return a == b;
	}

	private static boolean intGreaterOrEqual(int a, int b) {
		return a >= b;
	}

	private static boolean intNotEquals(int a, int b) {
		return a != b;
	}

	private static int[] table;
}
