/**
 * Hunting state that holds one map, and one zone unless the map has a single zone. It can also ask
 * for supplies, sell the other items when the bag is nearly full, or walk back.
 */
public final class TargetState extends LevelingTask
{
	/**
	 * Builds three tables of the same length, filled at the indices constants[1], [3], …, [19] in
	 * that order. Each secondary entry holds the value the primary table has at the next index in
	 * that list, and the last one gets constants[21]. flagCodes has its own values, and its last
	 * two entries are equal.
	 */
	public TargetState()
	{
		int[] primary = new int[constants[0]];
		primary[constants[1]] = constants[2];
		primary[constants[3]] = constants[4];
		primary[constants[5]] = constants[6];
		primary[constants[7]] = constants[8];
		primary[constants[9]] = constants[10];
		primary[constants[11]] = constants[12];
		primary[constants[13]] = constants[14];
		primary[constants[15]] = constants[16];
		primary[constants[17]] = constants[18];
		primary[constants[19]] = constants[20];
		this.primaryCodes = primary;
		int[] secondary = new int[constants[0]];
		secondary[constants[1]] = constants[4];
		secondary[constants[3]] = constants[6];
		secondary[constants[5]] = constants[8];
		secondary[constants[7]] = constants[10];
		secondary[constants[9]] = constants[12];
		secondary[constants[11]] = constants[14];
		secondary[constants[13]] = constants[16];
		secondary[constants[15]] = constants[18];
		secondary[constants[17]] = constants[20];
		secondary[constants[19]] = constants[21];
		this.secondaryCodes = secondary;
		int[] flags = new int[constants[0]];
		flags[constants[1]] = constants[22];
		flags[constants[3]] = constants[23];
		flags[constants[5]] = constants[24];
		flags[constants[7]] = constants[25];
		flags[constants[9]] = constants[26];
		flags[constants[11]] = constants[27];
		flags[constants[13]] = constants[28];
		flags[constants[15]] = constants[4];
		flags[constants[17]] = constants[29];
		flags[constants[19]] = constants[29];
		this.flagCodes = flags;
	}
	
	private int[] primaryCodes;
	
	private int[] secondaryCodes;
	
	private int[] flagCodes;
	
	/**
	 * Passed to startActionWith on every fighting tick, and used as an index into
	 * ConstantTable.frames for the label.
	 */
	public int kind;
	
	/**
	 * The first argument is stored as kind, the second as the map compared with Config2.mapId,
	 * and the third as the zone. reset runs first so no earlier state carries over.
	 */
	public final void init(int kind, int map, int zone)
	{
		super.reset();
		this.targetMap = map;
		this.targetZone = zone;
		// When the map counts as special, tick treats any zone on it as arrival.
		this.ready = Config2.isSpecialMap(this.targetMap);
		this.kind = kind;
	}
	
	public static boolean hasPendingTarget()
	{
		// True only when the tracked list is non-empty and its first entry's index equals the
		// local player's id. An empty list gives false.
		if(isPositive(Game.trackedEntries.size()) && isEqual(((TrackedEntry)Game.trackedEntries.firstElement()).index, Player.getLocal().id)) return constants[3] != 0;
		else return constants[1] != 0;
	}
	
	/**
	 * Switches targetMap and kind only when hp lies in [minHp, maxHp) and the new map differs from
	 * the current one. With minHp 10 and maxHp 20, hp 10 switches and hp 20 does not. targetZone
	 * stays as it was. The "ts map zone kind" chat line goes out only while hasPendingTarget is
	 * true.
	 */
	private void updateTarget(int minHp, int maxHp, int newTarget, int kind)
	{
		if(isAtLeast(Player.getLocal().hp,minHp) && isLessThan(Player.getLocal().hp,maxHp) && isNotEqual(newTarget,this.targetMap))
		{
			this.targetMap = newTarget;
			this.kind = kind;
			
			if(isNonZero(hasPendingTarget() ? constants[3] : constants[1])) PacketSender.getInstance().sendChat("ts " + this.targetMap + " " + this.targetZone + " " + this.kind);
		}
	}
	
	public final void tick()
	{
		// A downed character is recovered here before any supply, map or action logic runs.
		if(isNonZero(super.isDown() ? constants[3] : constants[1])) BaseState.finish(constants[3] != 0);
		else
		{
			if(isNonZero(Player.autoSupply ? constants[3] : constants[1]))
			{
				// With no supply items left, it messages the sender with "ptl" and the current
				// count, then enters the receive state. This check comes before the death check,
				// so a dead character with no supply asks for more first.
				if(isNonPositive(Player.getItemCount(constants[30])))
				{
					ActionHandler.sendMessage(SettingsForm.senderName,"ptl " + SettingsForm.count);
					ActionHandler.enterReceiveState();
					
					return;
				}
				else if(isNonZero(Player.getLocal().isDead ? constants[3] : constants[1]))
				{
					revive();
					
					return;
				}
			}
			
			if(isEqual(this.targetMap,Config2.mapId) && (!isZero(this.ready ? constants[3] : constants[1]) || isEqual(this.targetZone,Config2.zoneId)))
			{
				// Sells only when all four conditions hold. With at least constants[11] free
				// slots, or on a restricted map, it keeps fighting.
				if(isNonZero(Player.autoSell ? constants[3] : constants[1]) && isNonZero(StringUtil.shouldReturnWhenFull() ? constants[3] : constants[1]) && isLessThan(Player.getFreeSlots(),constants[11]) && isZero(Config2.isBlockedMap(Config2.mapId) ? constants[3] : constants[1]))
				{
					BaseState.sellItems();
					
					return;
				}
				else
				{
					// findTarget searches from the current position with both flags false. Its
					// result and kind go to startActionWith, and the tick then pauses with
					// constants[31].
					this.startActionWith(this.kind,this.findTarget(Player.getLocal().x,Player.getLocal().y,constants[1] != 0,constants[1] != 0));
					this.pauseTick(constants[31]);
					
					return;
				}
			}
			else
			{
				// targetX and targetY are not set by init, so they keep whatever values the base
				// reset and earlier code left.
				moveTo(this.targetMap,this.targetZone,this.targetX,this.targetY);
				
				return;
			}
		}
	}
	
	public final String toString()
	{
		// Each suffix appears only when its switch is on. With csn alone the result is "Tàn sát
		// <frame label> csn".
		String flags = (isNonZero(StringUtil.csnEnabled ? constants[3] : constants[1]) ? " csn" : "") + (isNonZero(StringUtil.pknEnabled ? constants[3] : constants[1]) ? " pkn" : "");
		
		// kind indexes ConstantTable.frames only inside [0, length). Outside that range the label
		// carries no frame name.
		if(isNonNegative(this.kind) && isLessThan(this.kind,ConstantTable.frames.length)) return "Tàn sát " + ConstantTable.frames[this.kind].label + flags;
		else return "Tàn sát" + flags;
	}
	
	private static int[] constants;
	
	static
	{
		initConstants();
	}
	
	private static void initConstants()
	{
		// Filled once by the static block before any constructor or tick, since the constructor
		// indexes every table through these entries.
		constants = new int[32];
		constants[0] = ((0x59 ^ 0x7c) << " ".length() ^ (0x5d ^ 0x12)) << " ".length();
		constants[1] = ((0x70 ^ 0x75) << (" ".length() << " ".length()) ^ (0x76 ^ 0x47))
				& (" ".length() ^ (0x2c ^ 0x25) << (" ".length() << " ".length()) ^ -" ".length());
		constants[2] = (0xb8 ^ 0xa1) << " ".length();
		constants[3] = " ".length();
		constants[4] = 0x91 ^ 0xa6;
		constants[5] = " ".length() << " ".length();
		constants[6] = (9 + 138 - -7 + 1 ^ (0x8e ^ 0xab) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants[7] = "   ".length();
		constants[8] = 196 + 91 - 181 + 91 ^ (0x3f ^ 0x1e) << (" ".length() << " ".length());
		constants[9] = " ".length() << (" ".length() << " ".length());
		constants[10] = ((0x9e ^ 0x97) << (" ".length() << (" ".length() << " ".length())) ^ 139 + 77 - 176 + 139)
				<< " ".length();
		constants[11] = "   ".length() << "   ".length() ^ (0x89 ^ 0x94);
		constants[12] = (0x3b ^ 0x34) << " ".length() ^ (0x33 ^ 0x66);
		constants[13] = "   ".length() << " ".length();
		constants[14] = (0xe ^ 0x5b ^ (0xb5 ^ 0x8c) << " ".length()) << " ".length();
		constants[15] = (0x13 ^ 0x4c) << " ".length() ^ 156 + 11 - 64 + 82;
		constants[16] = (47 + 171 - 46 + 19 ^ (0x2c ^ 0x67) << " ".length()) << " ".length();
		constants[17] = " ".length() << "   ".length();
		constants[18] = (" ".length() << " ".length() ^ (0x4d ^ 0x62)) << " ".length();
		constants[19] = 191 + 189 - 182 + 3 ^ "   ".length() << ("   ".length() << " ".length());
		constants[20] = (0x53 ^ 0xe ^ (0x82 ^ 0x93) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants[21] = (0xaa ^ 0x9d) << " ".length();
		constants[22] = ((0x5a ^ 0x47) << " ".length() ^ (0x57 ^ 0x66)) << (" ".length() << " ".length());
		constants[23] = 0x40 ^ 0x7b;
		constants[24] = 8 ^ 0x3d;
		constants[25] = 0x2f ^ 0x3c;
		constants[26] = ("   ".length() << "   ".length() ^ (0xc ^ 0x1d)) << (" ".length() << " ".length());
		constants[27] = (0xde ^ 0xbf ^ (0xb7 ^ 0x8a) << " ".length()) << " ".length();
		constants[28] = 0x54 ^ 0x71;
		constants[29] = ("   ".length() << "   ".length() ^ (0x32 ^ 0x37)) << " ".length();
		constants[30] = (0x53 ^ 2) + ((0x79 ^ 0x10) << (" ".length() << " ".length())) - -"   ".length() + (9 ^ 0x20);
		constants[31] = -" ".length();
	}
	
	private static boolean isEqual(final int value, final int other) {
		return value == other;
	}
	
	private static boolean isAtLeast(final int value, final int other) {
		return value >= other;
	}
	
	private static boolean isLessThan(final int value, final int other) {
		return value < other;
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
	
	private static boolean isNotEqual(final int value, final int other) {
		return value != other;
	}
}
