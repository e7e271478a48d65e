// Item pickup UI & confirm flow.
public final class ItemPickupScreen extends BaseState {
	public static boolean isActive;
	public static String message;
	private String text;
	public static int initialX;
	private SyncVector selected;
	public static int map;
	public static int zone;
	private SyncVector pending;
	public static boolean wasShown;
	private int pageCount;
	private int pageIndex;
	public static boolean isPaused;
	public static long startMillis;
	public static long offerTime;
	public static long totalMillis;
	private long startTime;
	public static TimedEntry[] tiles;
	private boolean isOpen;
	private boolean isLoading;
	public static boolean confirmed;
	public static boolean isReady;
	public static boolean offerSent;
	public static boolean isTimedOut;

	public final String toString() {
		return "Nh\u1eadn \u0111\u1ed3";
	}

	public final void onMessage(final String cmd, final String data) {
	}

	public final void update() {
		super.update();
	}

	/**
	 * label is not sent; only id goes out.
	 */
	public final void selectItem(final String label, final int id) {
		PacketSender.getInstance().sendInt(id);
	}

	/**
	 * This is called repeatedly. When down, it sends at most one refresh request, and only if
	 * Player.autoPickup is on. Otherwise it walks toward (map, zone), or once there it polls
	 * every 200 ms until stopped or moved away.
	 */
	public final void tick() {
		if (!isTrue(super.isDown() ? 1 : 0)) {
			if (isEqual(Config2.mapId, ItemPickupScreen.map) && isEqual(Config2.zoneId, ItemPickupScreen.zone)) {
				while (isFalse(super.isDown() ? 1 : 0) && isEqual(Config2.mapId, ItemPickupScreen.map)
						&& isEqual(Config2.zoneId, ItemPickupScreen.zone)) {
					// The loop is left as soon as StringUtil.running goes false.
					if (isFalse(StringUtil.running ? 1 : 0)) {
						return;
					}
					if (isTrue(ItemPickupScreen.confirmed ? 1 : 0)) {
						// confirmed is set after a confirm. Clearing offerSent and isTimedOut
						// here lets the next offer go out.
						offerSent = (ItemPickupScreen.offsets[0] != 0);
						isTimedOut = (ItemPickupScreen.offsets[0] != 0);
						ItemPickupScreen.confirmed = (ItemPickupScreen.offsets[0] != 0);
						ItemPickupScreen.offerTime = System.currentTimeMillis();
					} else if (isTrue(Game.tradeOpen ? 1 : 0)) {
						// The empty offer goes out only when tradeState is 0 or -1 and offerSent is
						// false. Setting offerSent below blocks repeats.
						if ((!isTrue(Game.getInstance().tradeState)
								|| isEqual(Game.getInstance().tradeState, ItemPickupScreen.offsets[1])) && isFalse(offerSent ? 1 : 0)) {
							Game.getInstance().tradeIndex = ItemPickupScreen.offsets[0];
							// offsets[2] is 12, so the sender gets a fresh 12-slot list.
							Game.tradeItems = new TimedEntry[ItemPickupScreen.offsets[2]];
							PacketSender.getInstance().sendIntItemList(ItemPickupScreen.offsets[0], Game.tradeItems);
							Game.getInstance().tradeMode = ItemPickupScreen.offsets[1];
							ItemPickupScreen.offerTime = System.currentTimeMillis();
							isTimedOut = (ItemPickupScreen.offsets[0] != 0);
							offerSent = (ItemPickupScreen.offsets[1] != 0);
							StringUtil.sleep(1000L);
						}
						// The confirm is sent once tradeState is 2 and at least 6000 ms have
						// passed since the offer. compareLong returns -1, 0 or 1.
						if (isEqual(Game.getInstance().tradeState, ItemPickupScreen.offsets[3]) && isNotNegative(compareLong(
								System.currentTimeMillis() - ItemPickupScreen.offerTime, 6000L))
								&& isFalse(isTimedOut ? 1 : 0)) {
							PacketSender.getInstance().sendTradeConfirm();
							ItemPickupScreen.confirmed = (ItemPickupScreen.offsets[1] != 0);
							StringUtil.sleep(1000L);
						}
					}
					StringUtil.sleep(200L);
				}
				return;
			}
			// The map and zone are not reached yet, so one move is issued and the next call
			// checks again.
			moveTo(ItemPickupScreen.map, ItemPickupScreen.zone, ItemPickupScreen.offsets[4],
					ItemPickupScreen.offsets[4]);
			return;
		} else {
			if (isTrue(Player.autoPickup ? 1 : 0)) {
				// Options.locked is true only around the request and the refresh.
				Options.locked = (ItemPickupScreen.offsets[1] != 0);
				PacketSender.getInstance().sendRefresh();
				Config2.refresh();
				Options.locked = (ItemPickupScreen.offsets[0] != 0);
				return;
			}
			return;
		}
	}

	private static int[] offsets;

	static {
		ItemPickupScreen.initOffsets();
		ItemPickupScreen.message = "";
		ItemPickupScreen.initialX = ItemPickupScreen.offsets[0];
		ItemPickupScreen.map = ItemPickupScreen.offsets[0];
		ItemPickupScreen.zone = ItemPickupScreen.offsets[0];
		ItemPickupScreen.wasShown = (ItemPickupScreen.offsets[0] != 0);
		ItemPickupScreen.isPaused = (ItemPickupScreen.offsets[0] != 0);
		ItemPickupScreen.startMillis = 0L;
		ItemPickupScreen.offerTime = 0L;
		ItemPickupScreen.tiles = null;
		ItemPickupScreen.confirmed = (ItemPickupScreen.offsets[0] != 0);
		ItemPickupScreen.isReady = (ItemPickupScreen.offsets[0] != 0);
		ItemPickupScreen.offerSent = (ItemPickupScreen.offsets[0] != 0);
		ItemPickupScreen.isTimedOut = (ItemPickupScreen.offsets[0] != 0);
	}

	private static boolean isEqual(final int value, final int other) {
		return value == other;
	}

	private static boolean isTrue(final int value) {
		return value != 0;
	}

	private static boolean isFalse(final int value) {
		return value == 0;
	}

	private static boolean isNotNegative(final int value) {
		return value >= 0;
	}

	private static int compareLong(final long value, final long other) {
		return (value < other) ? -1 : ((value == other) ? 0 : 1);
	}

	private static void initOffsets() {
		ItemPickupScreen.offsets = new int[5];
		// offsets[0] evaluates to 0 and serves as false. offsets[1] and [4] are -1, and [3] is 2.
		ItemPickupScreen.offsets[0] = (0xe7 ^ 0xa2 ^ " ".length() << "   ".length())
				& ((0x33 ^ 0xc) << (" ".length() << " ".length()) ^ 76 + 28 - 0 + 73 ^ -" ".length()) & ((0xd ^ 0x10
				^ (0x68 ^ 0x6f) << " ".length()) << (" ".length() << " ".length()) & (((0xc8 ^ 0xc1)
				<< (" ".length() << (" ".length() << " ".length())) ^ 57 + 86 - 55 + 43)
				<< (" ".length() << " ".length()) ^ -" ".length()) ^ -" ".length());
		ItemPickupScreen.offsets[1] = -" ".length();
		ItemPickupScreen.offsets[2] = "   ".length() << (" ".length() << " ".length());
		ItemPickupScreen.offsets[3] = " ".length() << " ".length();
		ItemPickupScreen.offsets[4] = -" ".length();
	}
}
