/**
 * Bot state that stays on map constants[1] (33), keeps the current player near its target, and
 * picks a skill bar and a player or unit near that target to send.
 */
public final class ChildGuide extends BaseState {

    /**
     * Filled once by initConstants from the static block. Indexes 0 to 14 hold 1, 33, 17, 0, 200,
     * 2, 47, 100, 14, 5, 15, 3, 21, 16 and -1, and tick reads its ids, thresholds and loop starts
     * from here.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * The zone is copied from Config2 once, here, so a later change to Config2.zoneId does not
     * reach the moveTo at the end of tick.
     */
    public ChildGuide() {
        super.reset();
        this.targetZone = Config2.zoneId;
    }

    /**
     * Moves the local player to the given player's coordinates, stores that player as guideTarget
     * and waits 100 ms. A null argument does nothing.
     */
    private static void relocate(Player leader) {
        if (isNotNull(leader)) {
            Player user = Player.getLocal();
            Player.moveTo(leader.x, leader.y);
            user.guideTarget = leader;
            ActionHandler.pause(100L);
        }
    }

    /**
     * Rules are checked in order, and the first one that matches ends the tick. Timer thresholds
     * are percentages, for example maxHp 1000 times spawnScale 30, divided by 100, gives 300.
     */
    protected final void tick() {
        // An hp of zero or less only asks for recovery and does nothing else this
        // tick.
        if (isNonPositive(Player.getLocal().hp)) {
            // constants[0] is 1, so finish is passed true.
            BaseState.finish(constants[0] != 0);
            return;
        }
        // Any other map sends the state back to map 33 in its zone, passing -1 for both
        // extra arguments.
        if (isEqual(Config2.mapId, constants[1])) {
            Player current;
            // Ends the tick after StringUtil.cancel when status is not 17, or when the frame index
            // has reached length minus 1. For example, 8 frames with index 7 cancels.
            if (!isEqual((current = Player.getLocal()).status, constants[2]) || isAtLeast(current.frameSet.index, current.frameSet.frames.length - constants[0])) {
                StringUtil.cancel();
                return;
            }
            // With no target, startLevel(17, 0, 0) is requested and the tick waits 2 seconds
            // before anything else runs.
            if (isNull(current.target)) {
                Game.startLevel(constants[2], constants[3], constants[3]);
                ActionHandler.pause(2000L);
                return;
            }
            // Only a target more than 200 away triggers a move, so at exactly 200 the player stays
            // put.
            if (isAbove(TrigUtil.distance(current.x, current.y, current.target.x, current.target.y), constants[4])) {
                relocate(current.target);
            }
            Player me = Player.getLocal();
            // If the raid loop finds no qualifying bar, defaultBar stays selected.
            StatusBar bestBar = BaseState.defaultBar;
            // Without a raid, defaultBar is used as is. Otherwise the first usable bar of kind 2
            // is chosen. Group 47 counts only while hp is below its percentage
            // threshold.
            if (isNonZero(Player.hasRaid ? 1 : 0)) {
                // Scans from index 0 and takes the first bar that is off cooldown and of type 2.
                // Skill 47 also needs the hp test: with maxHp 800 and spawnScale 50 the limit is
                // 400, so hp 399 passes and hp 400 fails.
                for (int barIndex = constants[3]; !isAtLeast(barIndex, me.statusBars.size()); ++barIndex) {
                    StatusBar bar;
                    if (isNotNull(bar = (StatusBar) me.statusBars.elementAt(barIndex)) && isZero(bar.isCoolingDown() ? 1 : 0) && isEqual(bar.definition.type, constants[5])
                            && (!isEqual(bar.definition.skillId, constants[6]) || isBelow(me.hp, me.maxHp * Player.spawnScale / constants[7]))) {
                        // a skill whose effect is still running is skipped
                        boolean running = false;
                        // A segment whose template kind equals the bar definition's id marks the
                        // bar as running, and the search stops at the first such segment.
                        for (int segmentIndex = constants[3]; !isAtLeast(segmentIndex, me.segments.size()); ++segmentIndex) {
                            Segment seg;
                            if (isNotNull(seg = (Segment) me.segments.elementAt(segmentIndex)) && isEqual(seg.template.kind, bar.definition.id)) {
                                running = true;
                                break;
                            }
                        }

                        if (!running) {
                            bestBar = bar;
                            // The 500 ms pause happens only when a bar is picked, and the outer
                            // loop stops at that first pick.
                            ActionHandler.pause(500L);
                            break;
                        }
                    }
                }

            }
            // Labelled so that a failed unit search can jump past both sends and past the skill
            // timer update at the end, going straight to the tick and hp checks.
            dispatch: {
                // A chosen bar of kind 2 sends only the self-use request. The search for a player or
                // unit runs only for other bars.
                if (isEqual(bestBar.definition.type, constants[5])) {
                    PacketSender.getInstance().sendUseSkillOnSelf();
                } else {
                    Player nearTarget;
                    findPlayer:
                    {
                        Player user;
                        if (isNotNull((user = Player.getLocal()).target)) {
                            SyncVector set = Game.players;
                            // Players are checked in Game.players order and the first match wins.
                            // Teams 14, 5 and 15 are excluded.
                            for (int playerIndex = constants[3]; !isAtLeast(playerIndex, set.size()); ++playerIndex) {
                                Player p;
                                // Besides the team test, pvp has to allow the pair: either side in
                                // mode 3, both in mode 1, or a non-negative stanceA or stanceB
                                // equal to the player's mark. The player must also be strictly
                                // under 200 from our target.
                                if (isNotNull(p = (Player) set.elementAt(playerIndex))
                                        && isDifferent(p.team, constants[8]) && isDifferent(p.team, constants[9]) && isDifferent(p.team, constants[10])
                                        && (isEqual(p.pvpMode, constants[11]) || isEqual(user.pvpMode, constants[11])
                                                || isEqual(p.pvpMode, constants[0]) && isEqual(user.pvpMode, constants[0])
                                                || isNonNegative(user.stanceA) && isEqual(user.stanceA, p.mark)
                                                || isNonNegative(user.stanceB) && isEqual(user.stanceB, p.mark))
                                        && isBelow(TrigUtil.distance(p.x, p.y, user.target.x, user.target.y), constants[4])) {
                                    nearTarget = p;
                                    break findPlayer;
                                }
                            }
                        }

                        // Reached only when there is no target or no player matched, because a
                        // match breaks out of findPlayer before this line.
                        nearTarget = null;
                    }

                    if (isNotNull(nearTarget)) {
                        // Moves to the player only if it is under 200 from our target and either
                        // its horizontal gap exceeds bestBar.value or its vertical gap exceeds
                        // bestBar.maxValue. With value 60, maxValue 40 and gaps of 50 and 45, it
                        // moves because 45 is greater than 40.
                        if (isBelow(TrigUtil.distance(nearTarget.x, nearTarget.y, me.target.x, me.target.y), constants[4]) && (!isAtMost(TrigUtil.abs(me.x - nearTarget.x), bestBar.value) || isAbove(TrigUtil.abs(me.y - nearTarget.y), bestBar.maxValue))) {
                            relocate(nearTarget);
                        }

                        // The skill id is sent first. The shared units and players vectors are
                        // then emptied, so entries from earlier sends are dropped, and refilled
                        // with only this player before sendItemVector is called with 2.
                        PacketSender.getInstance().sendShort(bestBar.definition.skillId);
                        BaseState.units.removeAllElements();
                        BaseState.players.removeAllElements();
                        BaseState.players.addElement(nearTarget);
                        PacketSender.getInstance().sendItemVector(BaseState.units, BaseState.players, constants[5]);
                    } else {
                        ConstantTable foe;
                        findUnit:
                        {
                            Player localPlayer;
                            if ((localPlayer = Player.getLocal()).target != null) {
                                // Units are checked in Game.units order and the first match wins.
                                SyncVector entities = Game.units;

                                for (int i = constants[3]; !isAtLeast(i, entities.size()); ++i) {
                                    ConstantTable enemy;
                                    // A unit matches only with hp left, a state other than 0
                                    // or 1, and a position within 200 of our target.
                                    if (isNotNull(enemy = (ConstantTable) entities.elementAt(i)) && isPositive(enemy.hp) && isNonZero(enemy.state) && isDifferent(enemy.state, constants[0]) && isBelow(TrigUtil.distance(enemy.posX, enemy.posY, localPlayer.target.x, localPlayer.target.y), constants[4])) {
                                        foe = enemy;
                                        break findUnit;
                                    }
                                }
                            }

                            foe = null;
                        }

                        if (isNull(foe)) {
                            // With no unit either, nothing is sent and bestBar's timer is left
                            // unchanged.
                            break dispatch;
                        }

                        if (isBelow(TrigUtil.distance(foe.posX, foe.posY, me.target.x, me.target.y), constants[4]) && (!isAtMost(TrigUtil.abs(me.x - foe.posX), bestBar.value) || isAbove(TrigUtil.abs(me.y - foe.posY), bestBar.maxValue))) {
                            // Calls aimAt on the unit instead of relocate, under the same distance
                            // and reach test as the player branch.
                            aimAt(foe);
                        }

                        PacketSender.getInstance().sendShort(bestBar.definition.skillId);
                        BaseState.units.removeAllElements();
                        BaseState.players.removeAllElements();
                        BaseState.units.addElement(foe);
                        // Same as the player send, except that the unit goes in the units vector
                        // and the last argument is 1 instead of 2.
                        PacketSender.getInstance().sendItemVector(BaseState.units, BaseState.players, constants[0]);
                    }
                }

                // Runs after any send, the self-use one included. Once durationMs has passed since
                // startTime, the timer restarts and visible becomes true, since constants[0] is 1.
                // Unless debug is on, the skill is then used locally with argument 0. For example,
                // startTime 10000, durationMs 3000 and now 13000 pass.
                if (isNonNegative(compareLong(System.currentTimeMillis() - bestBar.startTime, bestBar.durationMs))) {
                    bestBar.startTime = System.currentTimeMillis();
                    bestBar.visible = constants[0] == 0 ? false : true;
                    if (isZero(StringUtil.isDebug ? 1 : 0)) {
                        me.useSkill(Game.skills[bestBar.definition.skillId], constants[3]);
                    }
                }
            }

            // Below the tick percentage threshold, spawn(17) runs before the hp check.
            if (isBelow(Player.getLocal().tickCount, Player.getLocal().tickLimit * Player.tickScale / constants[7])) {
                // With tickLimit 500 and tickScale 20 the limit is 100, so spawn(17) runs while
                // tickCount is 99 or less.
                Player.getLocal().spawn(constants[2]);
            }
            // Below the hp limit, spawn(16) is requested unless a segment of kind 21 has at least
            // 2 seconds left. Either way the tick ends here.
            if (isBelow(Player.getLocal().hp, Player.getLocal().maxHp * Player.spawnScale / constants[7])) {
                // Segment start and duration are in whole seconds, so the milliseconds are divided
                // by 1000 and cast to int.
                int nowSeconds = (int) (System.currentTimeMillis() / 1000L);
                for (int segmentIndex = constants[3]; !isAtLeast(segmentIndex, Player.getLocal().segments.size()); ++segmentIndex) {
                    Segment segment;
                    // For example, duration 30 with a start 25 seconds ago leaves 5, which is at
                    // least 2, so the tick returns without spawning.
                    if (isEqual((segment = (Segment) Player.getLocal().segments.elementAt(segmentIndex)).template.kind, constants[12]) && isAtLeast(segment.duration - (nowSeconds - segment.start), constants[5])) {
                        return;
                    }
                }

                Player.getLocal().spawn(constants[13]);
                return;
            }
            return;
        }
        moveTo(constants[1], this.targetZone, constants[14], constants[14]);
        return;
    }

    public final String toString() {
        return "Dẫn trẻ";
    }

    /**
     * Index 2 works out to 0x11, which is 17, and index 13 works out to 1 << 4, which is 16.
     */
    private static void initConstants() {
        constants = new int[15];
        constants[0] = 1;
        constants[1] = 33;
        constants[2] = 0x01010101 ^ 0x01010110;
        constants[3] = 0x00000000;
        constants[4] = 200;
        constants[5] = 1 << 1;
        constants[6] = 47;
        constants[7] = 100;
        constants[8] = 14;
        constants[9] = 5;
        constants[10] = 15;
        constants[11] = 3;
        constants[12] = 21;
        constants[13] = 1 << (1 << 1 << 1);
        constants[14] = (-1);
    }

    /**
     * Plain comparison wrappers that tick uses in place of inline operators.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isBelow(int a, int b) {
        return a < b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isAbove(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isNonPositive(int a) {
        return a <= 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isDifferent(int a, int b) {
        return a != b;
    }

    /**
     * Three-way comparison of longs returning -1, 0 or 1, and tick tests it for non-negative,
     * which means a >= b.
     */
    private static int compareLong(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
