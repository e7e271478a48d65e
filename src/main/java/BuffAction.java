public final class BuffAction extends BaseState {

    private boolean buffing;

    private boolean reviving;
    private long lastReviveTime = 0;
    private long lastResendTime;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    public final void configure(final int targetMap, final int targetZone, final boolean buffing, final boolean reviving) {
        super.reset();
        this.targetMap = targetMap;
        this.targetZone = targetZone;
        this.ready = Config2.isSpecialMap(targetMap);
        this.buffing = buffing;
        this.reviving = reviving;
        this.started = (constants[0] != 0);
    }
    
    public static boolean hasTargets() {
    	for (int i = constants[1]; !isAtLeast(i, Game.trackedEntries.size()); ++i) {
            final boolean matches = ((TrackedEntry)Game.trackedEntries.elementAt(i)).label.equals(StringUtil.targetLabel);
            if (isTrue(matches ? 1 : 0)) {
                return constants[0] != 0;
            }
        }
    	return constants[1] != 0;
    }
    
    public final void tick() {
        // Resend the local player at most every 30 seconds
    	if (isNonNegative(compareLong(System.currentTimeMillis() - this.lastResendTime, 30000L))) {
    		SyncVector targets = new SyncVector();
        	targets.addElement(Player.getLocal());
            PacketSender.getInstance().sendItemVector(new SyncVector(), targets, constants[2]);
        	this.lastResendTime = System.currentTimeMillis();
    	}
        if (isTrue(super.isDown() ? 1 : 0)) {
            BaseState.finish(constants[0] != 0);
            return;
        }
        if (!isEqual(this.targetMap, Config2.mapId) || (isZero(Config2.isSpecialMap(this.targetMap) ? 1 : 0) && !isEqual(this.targetZone, Config2.zoneId))) {
            moveTo(this.targetMap, this.targetZone, constants[9], constants[9]);
            return;
        }
        final Player self = Player.getLocal();
        
        // Use a type-4 status bar on a tracked player with no hp left, or on a listed player
        if (isTrue(this.reviving ? 1 : 0) && (!isAtMost(Game.trackedEntries.size(), constants[0]) || isPositive(StringUtil.pendingNames.size())) && isEqual(self.profession.id, constants[3])) {
            for (int i = constants[1]; !isAtLeast(i, self.statusBars.size()); ++i) {
                final StatusBar reviveBar;
                if (isNotNull(reviveBar = (StatusBar)self.statusBars.elementAt(i)) && isEqual(reviveBar.definition.type, constants[4])) {
                    if (isPositive(compareLong(System.currentTimeMillis() - this.lastReviveTime, 3000L))) {
                        for (int memberIndex = constants[1]; !isAtLeast(memberIndex, Game.trackedEntries.size()); ++memberIndex) {
                            final TrackedEntry member;
                            if (isNotEqual((member = (TrackedEntry)Game.trackedEntries.elementAt(memberIndex)).index, self.id) && isNotNull(member.actor) && isNotPositive(member.actor.hp)) {
                                final int startX = self.x;
                                final int startY = self.y;
                                final Player fallen;
                                Player.moveTo((fallen = member.actor).x, fallen.y);
                                ActionHandler.pause(500L);
                                if (isTrue(BaseState.canTarget(fallen) ? 1 : 0)) {
                                    this.lastReviveTime = System.currentTimeMillis();
                                    PacketSender.getInstance().sendRevive(member.index);
                                    reviveBar.startTime = System.currentTimeMillis();
                                    reviveBar.visible = (constants[0] != 0);
                                    self.useSkill(Game.skills[reviveBar.definition.skillId], constants[1]);
                                    ActionHandler.pause(500L);
                                }
                                Player.moveTo(startX, startY);
                                return;
                            }
                        }
                        int playerIndex = constants[1];
                        while (!isAtLeast(playerIndex, Game.players.size())) {
                            final Player candidate;
                            if (isNotNull(candidate = (Player)Game.players.elementAt(playerIndex)) && isTrue(BaseState.canTarget(candidate) ? 1 : 0) && isTrue(StringUtil.isListed(candidate.name) ? 1 : 0)) {
                                final int startX = self.x;
                                final int startY = self.y;
                                Player.moveTo(candidate.x, candidate.y);
                                ActionHandler.pause(500L);
                                if (isTrue(BaseState.canTarget(candidate) ? 1 : 0)) {
                                    this.lastReviveTime = System.currentTimeMillis();
                                    PacketSender.getInstance().sendRevive(candidate.id);
                                    reviveBar.startTime = System.currentTimeMillis();
                                    reviveBar.visible = (constants[0] != 0);
                                    self.useSkill(Game.skills[reviveBar.definition.skillId], constants[1]);
                                    ActionHandler.pause(500L);
                                }
                                Player.moveTo(startX, startY);
                                return;
                            }
                            else {
                                ++playerIndex;
                            }
                        }
                    }
                    break;
                }
            }
        }
        Player leader;
        if (isPositive(Game.trackedEntries.size())) {
            leader = ((TrackedEntry)Game.trackedEntries.firstElement()).actor;
        }
        else {
            leader = null;
        }
        if (!isTrue(this.buffing ? 1 : 0) || !isTrue(this.isReady() ? 1 : 0) || !isNotNull(leader) || !isEqual(self.profession.id, constants[3])) {
            return;
        }
        int i = constants[1];
        while (!isAtLeast(i, self.statusBars.size())) {
            final StatusBar buffBar;
            if (isNotNull(buffBar = (StatusBar)self.statusBars.elementAt(i)) && isZero(buffBar.isCoolingDown() ? 1 : 0) && isEqual(buffBar.definition.type, constants[2]) && (!isAtLeast(buffBar.definition.skillId, constants[5]) || isGreaterThan(buffBar.definition.skillId, constants[6])) && (!isEqual(buffBar.definition.skillId, constants[7]) || isLessThan(leader.hp, leader.maxHp * Player.healPercent / constants[8]))) {
                final int startX = self.x;
                final int startY = self.y;
                Player.moveTo(leader.x, leader.y);
                ActionHandler.pause(100L);
                Player.moveTo(leader.x, leader.y);
                PacketSender.getInstance().sendShort(buffBar.definition.skillId);
                PacketSender.getInstance().sendUseSkillOnSelf();
                buffBar.startTime = System.currentTimeMillis();
                buffBar.visible = (constants[0] != 0);
                self.useSkill(Game.skills[buffBar.definition.skillId], constants[1]);
                ActionHandler.pause(500L);
                Player.moveTo(startX, startY);
                return;
            }
            ++i;
        }
    }

    public final String toString() {
    	if (isTrue(this.buffing ? 1 : 0) && isTrue(this.reviving ? 1 : 0)) {
    		return "Buff HS Xa";
    	}
    	String label;
        if (isTrue(this.reviving ? 1 : 0)) {
            label = "HSinh Xa";
        }
        else {
        	label = "Buff Xa";
        }
        return label;
    }
    private static void initConstants() {
        constants = new int[10];
        constants[0] = " ".length();
        constants[1] = (0xca ^ 0x9b ^ (0x12 ^ 0x17) << (" ".length() << " ".length()))
                & (0x64 ^ 1 ^ " ".length() << (0x32 ^ 0x37) ^ -" ".length());
        constants[2] = " ".length() << " ".length();
        constants[3] = "   ".length() << " ".length();
        constants[4] = " ".length() << (" ".length() << " ".length());
        constants[5] = (0x88 ^ 0x95) << "   ".length() ^ 77 + 13 - -43 + 38;
        constants[6] = (160 + 1 - 89 + 97 ^ (0x1c ^ 0x19) << (0x9b ^ 0x9e)) << "   ".length();
        constants[7] = (0x42 ^ 9) << " ".length() ^ 130 + 12 - 112 + 155;
        constants[8] = ((0xb6 ^ 0x91) << (" ".length() << " ".length()) ^ 47 + 0 - -19 + 67)
                << (" ".length() << " ".length());
        constants[9] = -" ".length();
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
    
    private static boolean isAtMost(final int value, final int other) {
        return value <= other;
    }
    
    private static boolean isGreaterThan(final int value, final int other) {
        return value > other;
    }
    
    private static boolean isNotNull(final Object value) {
        return value != null;
    }
    
    private static boolean isTrue(final int value) {
        return value != 0;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }
    
    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static boolean isNotEqual(final int value, final int other) {
        return value != other;
    }

    private static int compareLong(final long value, final long other) {
        return (value < other) ? -1 : ((value == other) ? 0 : 1);
    }
}
