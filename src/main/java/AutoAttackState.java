/**
 * Keeps the character fighting at the place where reset was last called, by storing that map, zone
 * and position as the target. Each tick tests four cases in a fixed order and acts on the first
 * one that holds: the character is down, it is hungry with autoEat on, it stands on the target
 * map, or autoFight is on and it must walk back. pickTarget always ends with BaseState.findAt at
 * the given player's position. When a non-empty target list is enabled, it first calls
 * applyAction.
 */
public final class AutoAttackState extends LevelingTask
{
	public final void reset()
	{
		// The target is captured after super.reset, so it holds the map, zone and coordinates
		// current at the moment of the reset.
		super.reset();
		this.targetMap = Config2.mapId;
		this.targetZone = Config2.zoneId;
		this.targetX = Player.getLocal().x;
		this.targetY = Player.getLocal().y;
	}
	
	/**
	 * Starts at 0, so the first hungry tick that finds the item eats at once, because the elapsed
	 * time is then far above 5000 ms.
	 */
	public long lastEatTime;
	
	public final void tick()
	{
		if(isNonZero(super.isDown() ? 1 : 0))
		{
			// While down, the character is recovered only if autoFight is set; otherwise it just waits.
			if(isNonZero(Player.autoFight ? 1 : 0)) BaseState.finish(constants[0] != 0);
		}
		else if(isAtLeast(Player.getLocal().hungerLevel,constants[0]) && isNonZero(StringUtil.autoEat ? 1 : 0))
		{
			// Eating outranks fighting, so a hungry tick sends no attack. The item is used only
			// once more than 5000 ms have passed since lastEatTime. A missing item shows the
			// message on every hungry tick.
			if(isNotNull(Player.findItem(constants[1])))
			{
				// compareLong returns 1 only when the elapsed time is strictly greater. After
				// eating at t=10000, a tick at 15000 gives 0 and skips, and a tick at 15001 eats.
				if(isPositive(compareLong(System.currentTimeMillis() - this.lastEatTime, 5000L)))
				{
					Game.showMessage("Ăn hoàn lương chi thảo");
					// The item is looked up a second time here, and its slot is the value sent in
					// the packet.
					PacketSender.getInstance().sendByteFlag(Player.findItem(constants[1]).slot);
					this.lastEatTime = System.currentTimeMillis();
				}
			}
			else Game.showMessage("Không có hlct trong hành trang");
		}
		else if(isEqual(this.targetMap,Config2.mapId) && (!isZero(this.ready ? 1 : 0) || isEqual(this.targetZone,Config2.zoneId)))
		{
			// ready being set makes any zone of the target map count as arrival. Otherwise the
			// zone must match too.
			this.pauseTick(constants[2]);
			this.startActionAt(constants[2],constants[2]);
		}
		else if(isNonZero(Player.autoFight ? 1 : 0)) moveTo(this.targetMap,this.targetZone,this.targetX,this.targetY);
	}
	
	protected final ConstantTable pickTarget(Player original, int worldId, int zoneId, Player nextFocus, boolean searchPlayers)
	{
		if(isNonZero(StringUtil.targetListEnabled ? 1 : 0) && isPositive(StringUtil.targetList.size()))
		{
			// Both branches return the same lookup. The enabled, non-empty list only adds this
			// call with the zone and the searchPlayers flag.
			this.applyAction(zoneId,searchPlayers);
			
			return BaseState.findAt(original.x,original.y);
		}
		else return BaseState.findAt(original.x,original.y);
	}
	
	public final String toString()
	{
		// Adds " csn" and " pkn " when those switches are on, or a single trailing space
		// otherwise. With both on the label is "Tự đánh csn pkn ".
		return "Tự đánh" + (isNonZero(StringUtil.csnEnabled ? 1 : 0) ? " csn" : "") + (isNonZero(StringUtil.pknEnabled ? 1 : 0) ? " pkn " : " ");
	}
	
	private static int[] constants;
	
	static
	{
		initConstants();
	}
	
	private static void initConstants()
	{
		constants = new int[3];
		constants[0] = " ".length();
		constants[1] = 56 + 207 - 229 + 223;
		constants[2] = -" ".length();
	}
	
	private static boolean isEqual(final int value, final int other) {
		return value == other;
	}
	
	private static boolean isAtLeast(final int value, final int other) {
		return value >= other;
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
	
	private static boolean isPositive(final int value) {
		return value > 0;
	}
	
	private static int compareLong(final long value, final long other) {
		// Returns -1, 0 or 1 in the same way as Long.compare.
		return (value < other) ? -" ".length() : ((value == other) ? 0 : " ".length());
	}
}
