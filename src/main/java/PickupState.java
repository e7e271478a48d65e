/**
 * Delivers items to the named receiver on the supply map and zone. Each confirmed trade lowers
 * SettingsForm.count.
 */
public class PickupState extends BaseState
{
	/**
	 * Starts at 0, so the first tick sends the item vector at once.
	 */
	private long lastResendTime;
	
	public void onEnter()
	{
		super.reset();
	}
	
	/**
	 * Static, so every instance shares one invite interval.
	 */
	public static long lastInviteTime;
	
	/**
	 * Walks the bag from the start and takes non-null items whose owner.code equals ptlType until
	 * count of them are taken. Unfilled result slots stay null. The result length is fixed at
	 * constants[0], so count must not exceed it, and tick caps it for that reason. Example: count
	 * 2 with matches at slots 4, 7 and 9 returns the items at 4 and 7.
	 */
	public final TimedEntry[] collectMatching(int count, int ptlType) {
		final TimedEntry[] items = Player.getLocal().items;
		final TimedEntry[] result = new TimedEntry[constants[0]];
		int found = constants[1];
		int index = constants[1];
		
		while(!isAtLeast(index, items.length)) {
			if(isNotNull(items[index]) && isEqual(items[index].owner.code, ptlType) && isPositive(count)) {
				result[found++] = items[index];
				--count;
			}
			
			++index;
		}
		
		return result;
	}
	
	protected void tick()
	{
		// This runs before the isDown check, so the item vector with own character goes out every 30
		// s even while down.
		if(isNonNegative(compareLong(System.currentTimeMillis() - this.lastResendTime, 30000L))) {
			this.lastResendTime = System.currentTimeMillis();
			final SyncVector targets = new SyncVector();
			targets.addElement(Player.getLocal());
			PacketSender.getInstance().sendItemVector(new SyncVector(), targets, constants[2]);
		}
		
		// A downed character ends this state through finish before any delivery logic runs.
		if(isNonZero(super.isDown() ? constants[3] : constants[1]))
		{
			BaseState.finish(constants[3] != 0);
			
			return;
		}
		
		if(isEqual(Config2.mapId,SettingsForm.map) && isEqual(Config2.zoneId,SettingsForm.zone))
		{
			Player receiver = null;
			
			// Once count reaches zero or below, the empty flag is sent and the task is cancelled
			// before any receiver is looked up.
			if(isNonPositive(SettingsForm.count))
			{
				PacketSender.getInstance().sendEmptyFlag();
				
				StringUtil.cancel();
				
				return;
			}
			
			int index = constants[1];
			
			// The receiver is the first player whose normalized name equals
			// ActionHandler.senderName. If none matches, receiver stays null: there is no walking
			// and no invite, but an already open trade is still served.
			while(!isAtLeast(index,Game.players.size())) {
				if(isNonZero(StringUtil.normalize(((Player)Game.players.elementAt(index)).name).equals(ActionHandler.senderName) ? constants[3] : constants[1]))
				{
					receiver = (Player)Game.players.elementAt(index);
					
					break;
				}
				
				++index;
			}
			
			// Walks while more than constants[4] away on either axis; within range it invites at
			// most every 10 s. lastInviteTime is static, so all instances share that interval.
			if(isNotNull(receiver) && (!isAtMost(Math.abs(receiver.x - Player.getLocal().x), constants[4]) || isGreater(Math.abs(receiver.y - Player.getLocal().y),constants[4])))
			{
				Player.moveTo(receiver.x,receiver.y);
			}
			else
			{
				if(isNotNull(receiver) && isNonNegative(compareLong(System.currentTimeMillis() - PickupState.lastInviteTime, 10000L)))
				{
					PacketSender.getInstance().sendInvite(receiver.id);
					
					PickupState.lastInviteTime = System.currentTimeMillis();
				}
			}
			if(isNonZero(Game.tradeOpen ? constants[3] : constants[1])) {
				// The amount is the smaller of count and constants[0], so collectMatching never
				// overflows its fixed array.
				final int amount = isAtLeast(SettingsForm.count, constants[0]) ? constants[0] : SettingsForm.count;
				Game.getInstance().tradeIndex = constants[1];
				final TimedEntry[] tradeItems = this.collectMatching(amount, constants[5]);
				Game.tradeItems = tradeItems;
				PacketSender.getInstance().sendIntItemList(constants[1], Game.tradeItems);
				Game.getInstance().tradeMode = constants[3];
				
				// Confirm the trade after 5.5 s, unless the trade closes first
				long startTime = System.currentTimeMillis();
				// This loop blocks the tick, polling every 100 ms, until the 5.5 s confirm fires
				// or the trade closes.
				do {
					if(isNonNegative(compareLong(System.currentTimeMillis() - startTime, 5500L))) {
						PacketSender.getInstance().sendTradeConfirm();
						Game.getInstance().tradeMode = constants[2];
						startTime = System.currentTimeMillis();
						int offered = constants[1];
						
						// Each offered item is removed from the local bag by its own slot. count
						// then drops by the items actually offered, not by amount. Example: amount
						// 5 with only 3 matches lowers count by 3.
						for(int slot = constants[1]; !isAtLeast(slot, constants[0]); ++slot) {
							if(isNotNull(tradeItems[slot])) {
								Player.getLocal().items[tradeItems[slot].slot] = null;
								++offered;
							}
						}
						
						SettingsForm.count -= offered;
						
						// After confirming, it waits in 200 ms steps for the trade to close, so
						// the next tick never starts while the trade is still open.
						while(!isZero(Game.tradeOpen ? constants[3] : constants[1])) {
							ActionHandler.pause(200L);
						}
						
						return;
					}
					
					ActionHandler.pause(100L);
				} while(!isZero(Game.tradeOpen ? constants[3] : constants[1]));
			}
			
			return;
		}
		// When off the supply map or zone, it walks there with constants[6] for both coordinates.
		moveTo(SettingsForm.map,SettingsForm.zone,constants[6],constants[6]);
	}
	
	public String toString()
	{
		return "Giao ptl";
	}
	
	private static int[] constants;
	
	static
	{
		initConstants();
	}
	
	private static void initConstants()
	{
		constants = new int[7];
		constants[0] = "   ".length() << (" ".length() << " ".length());
		constants[1] = ("   ".length() << ("   ".length() << " ".length()) ^ 145 + 99 - 241 + 150)
				& ((0xd7 ^ 0xc2) << (" ".length() << " ".length()) ^ (0x75 ^ 0x78) ^ -" ".length());
		constants[2] = " ".length() << " ".length();
		constants[3] = " ".length();
		constants[4] = (0x94 ^ 0x8d) << " ".length();
		constants[5] = 112 + 267 - 266 + 158 + (112 + 126 - 210 + 113 << " ".length()) - (28 + 117 - 141 + 163)
				+ (60 + 107 - 153 + 145);
		constants[6] = -" ".length();
	}
	
	private static boolean isEqual(final int value, final int other) {
		return value == other;
	}
	
	private static boolean isAtLeast(final int value, final int other) {
		return value >= other;
	}
	
	private static boolean isAtMost(final int value, final int other) {
		return value <= other;
	}
	
	private static boolean isGreater(final int value, final int other) {
		return value > other;
	}
	
	private static boolean isNotNull(final Object object) {
		return object != null;
	}
	
	private static boolean isNonZero(final int value) {
		return value != 0;
	}
	
	private static boolean isZero(final int value) {
		return value == 0;
	}
	
	private static boolean isNonNegative(final int value) {
		return value >= 0;
	}
	
	private static boolean isNonPositive(final int value) {
		return value <= 0;
	}
	
	private static boolean isPositive(final int value) {
		return value > 0;
	}
	
	private static int compareLong(final long value, final long other) {
		return (value < other) ? -" ".length() : ((value == other) ? 0 : " ".length());
	}
}
