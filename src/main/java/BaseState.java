import java.util.Calendar;

/**
 * Base of every auto-play state. StringUtil's thread calls update() over and over; update() calls
 * tick(), which each state overrides. A state keeps the place it works at (targetMap, targetZone
 * and an optional targetX/targetY, -1 meaning "anywhere") and travels there with moveTo, one step
 * per tick. Every tick tests the guard isDown() (own character down); its action is
 * finish(true).
 */
public class BaseState {
    /**
     * The skill auto-play attacks with: the own first skill, set when the skills come
     * (NetHandler). A state may pick another ready one.
     */
    public static StatusBar defaultBar;
    /** Mob and player target lists handed to PacketSender.sendItemVector. */
    public static SyncVector units = new SyncVector();
    public static SyncVector players = new SyncVector();

    public int targetMap;
    public int targetZone;
    public int targetX = -1;
    public int targetY = -1;
    /** Single-zone map: only the map is compared. */
    public boolean ready;
    public boolean started;
    public long lastMoveTime;
    /** Own exp and time when the state was set up (exp-per-hour line of GameScreen). */
    public long startExp;
    public long startTime;
    private long stepTime;

    /** Clears what an earlier run left; the place defaults to where the character stands. */
    public void reset() {
        this.targetMap = Config2.mapId;
        this.targetZone = Config2.zoneId;
        this.targetX = -1;
        this.targetY = -1;
        this.ready = false;
        this.started = false;
        this.lastMoveTime = 0L;
        this.stepTime = 0L;
        this.startExp = Player.getLocal().exp;
        this.startTime = System.currentTimeMillis();
    }

    public void onEnter() {
        reset();
    }

    public void update() {
        tick();
    }

    protected void tick() {
    }

    public boolean isActive() {
        return true;
    }

    public void onEvent() {
    }

    public void onMessage(final String command, final String data) {
    }

    /** The guard: the own character is down. */
    protected boolean isDown() {
        return Player.getLocal().hp <= 0;
    }

    /** A travel step was taken less than a second ago. */
    protected boolean isWaiting() {
        return System.currentTimeMillis() - this.stepTime < 1000L;
    }

    protected boolean isReady() {
        return !isWaiting();
    }

    /** The guard's action: ask the server to bring the own character back, then wait for the map. */
    public static void finish(final boolean recover) {
        if (recover) {
            Options.locked = true;
            PacketSender.getInstance().sendRefresh();
            Config2.refresh();
            Options.locked = false;
        }
    }

    /** A map reload is in progress. */
    public static boolean isReloading() {
        return Options.locked;
    }

    /** The own character is dead: same recovery as the guard's. */
    protected void revive() {
        finish(true);
    }

    /**
     * One travel step towards map/zone/x/y (zone or x below 0: any): another map is asked of the
     * server (sendMapChange), another zone of the same map by the zone hop of the play screen
     * (MoveTask: to the zone keeper, then sendPair(zone, -1)), then the character walks to (x, y).
     * At most one step a second.
     */
    protected void moveTo(final int map, final int zone, final int x, final int y) {
        if (isWaiting()) {
            return;
        }
        this.stepTime = System.currentTimeMillis();
        if (Config2.mapId != map) {
            PacketSender.getInstance().sendMapChange(map, zone);
            Config2.refresh();
        }
        else if (zone >= 0 && Config2.zoneId != zone) {
            new MoveTask(Game.getInstance(), zone).run();
        }
        else if (x >= 0 && (Math.abs(Player.getLocal().x - x) > 24 || Math.abs(Player.getLocal().y - y) > 24)) {
            Player.moveTo(x, y);
        }
    }

    /** Walks next to a mob that is out of the skill's reach. */
    protected void aimAt(final ConstantTable target) {
        Player.moveTo(target.posX, target.posY);
    }

    /** Bag nearly full: every own item but the collected one goes (FrameTicker), on this thread. */
    public static void sellItems() {
        new FrameTicker(StringUtil.helper).run();
    }

    /** A player the revive skill may be used on: one that is down. */
    public static boolean canTarget(final Player player) {
        return player != null && player.hp <= 0;
    }

    /** The live mob nearest to (x, y). */
    static ConstantTable findAt(final int x, final int y) {
        return nearest(x, y, -1);
    }

    /** The live mob nearest to (x, y); with template at 0 or more, only of that template. */
    private static ConstantTable nearest(final int x, final int y, final int template) {
        ConstantTable best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < Game.units.size(); i++) {
            final ConstantTable unit = (ConstantTable)Game.units.elementAt(i);
            if (unit != null && unit.hp > 0 && unit.state != 0 && unit.state != 1 && (template < 0 || unit.animation == template)) {
                final int distance = Math.abs(unit.posX - x) + Math.abs(unit.posY - y);
                if (distance < bestDistance) {
                    best = unit;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }

    protected ConstantTable findTarget(final int x, final int y, final boolean searchPlayers, final boolean keepFocus) {
        return findAt(x, y);
    }

    /** Target choice of startActionAt; states may override it. */
    protected ConstantTable pickTarget(final Player original, final int worldId, final int zoneId, final Player nextFocus, final boolean searchPlayers) {
        return findAt(original.x, original.y);
    }

    /** With the target list on: the listed players in sight become the player targets. */
    protected void applyAction(final int zoneId, final boolean searchPlayers) {
        players.removeAllElements();
        for (int i = 0; searchPlayers && i < Game.players.size(); i++) {
            final Player player = (Player)Game.players.elementAt(i);
            if (player != null && StringUtil.targetList.contains(player.name)) {
                players.addElement(player);
            }
        }
    }

    /** Attacks the target pickTarget chooses around the own character (x and y, always -1, unused). */
    protected void startActionAt(final int x, final int y) {
        final Player me = Player.getLocal();
        startActionWith(-1, pickTarget(me, Config2.mapId, Config2.zoneId, me, false));
    }

    /**
     * Attacks target with defaultBar once it is off cooldown, aiming
     * first when out of reach; without any skill, with the plain attack. With template at 0 or
     * more, a mob of that template is taken instead of a target of another one.
     */
    protected void startActionWith(final int template, ConstantTable target) {
        final Player me = Player.getLocal();
        if (template >= 0 && (target == null || target.animation != template)) {
            target = nearest(me.x, me.y, template);
        }
        final StatusBar bar = defaultBar;
        if (target == null || (bar != null && bar.isCoolingDown())) {
            return;
        }
        if (bar == null) {
            // No skill: the plain attack of the play screen's middle key (reach 80).
            if (Math.abs(me.x - target.posX) + Math.abs(me.y - target.posY) > 80) {
                aimAt(target);
            }
        }
        else {
            if (Math.abs(me.x - target.posX) > bar.width || Math.abs(me.y - target.posY) > bar.height) {
                aimAt(target);
            }
            PacketSender.getInstance().sendShort(bar.definition.skillId);
            bar.startTime = System.currentTimeMillis();
        }
        units.removeAllElements();
        units.addElement(target);
        PacketSender.getInstance().sendItemVector(units, players, 1);
        players.removeAllElements();
    }

    /** Pauses an attack tick: waits ms (below 0: a fifth of a second) so ticks do not spin. */
    protected void pauseTick(final int ms) {
        ActionHandler.pause(ms < 0 ? 200L : ms);
    }

    public static Calendar getCalendar() {
        return TrigUtil.getCalendar();
    }
}
