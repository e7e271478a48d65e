/**
 * Drives the receiving side of a transfer: each tick it re-sends a one-player item vector every 30
 * seconds, finishes when down, revives when dead, and otherwise travels to the saved map and zone.
 * Once there it looks for the giver by name, re-sends the "ptl" request after 60 quiet seconds,
 * and finishes when the count of item 545 has grown by SettingsForm.count since onEnter. An open
 * trade is answered with an empty offer and confirmed after a fixed wait. lastPtlTime is static
 * and shared with ActionHandler, which resets it whenever a request goes out or certain replies
 * arrive.
 */
public class ReceiveState extends BaseState
{
    public static long lastPtlTime;
    public static int ptlLimit;
    private long lastResendTime;
    private static final int PTL_ITEM_ID = 545;
    private static final long LISTEN_TIMEOUT_MS = 5500L;

    public void onEnter()
    {
        super.reset();
        lastPtlTime = System.currentTimeMillis();
        // Baseline taken at entry: holding 20 with count 13 means tick finishes once 33 are held.
        ptlLimit = Player.getItemCount(PTL_ITEM_ID);
        targetMap = SettingsForm.map;
        targetZone = SettingsForm.zone;
    }

    protected void tick()
    {
        Player giver;
        long waitStart;
        // lastResendTime starts at 0, so the first tick sends immediately.
        if (gte(System.currentTimeMillis() - lastResendTime, 30000L))
        {
            lastResendTime = System.currentTimeMillis();
            SyncVector targets = new SyncVector();
            targets.addElement(Player.getLocal());
            PacketSender.getInstance().sendItemVector(new SyncVector(), targets, 2);
        }
        if (nz(super.isDown() ? 1 : 0))
        {
            BaseState.finish(true);
        }
        else if (nz(Player.getLocal().isDead ? 1 : 0))
        {
            revive();
        }
        else if (eq(Config2.mapId, SettingsForm.map) && eq(Config2.zoneId, SettingsForm.zone))
        {
            int i;
            giver = null;
            // Stops at the first visible player whose name equals the saved sender name.
            for (i = 0; notGte(i, Game.players.size()); ++i)
            {
                if (nz(((Player) Game.players.elementAt(i)).name.equals(SettingsForm.senderName) ? 1 : 0))
                {
                    giver = (Player) Game.players.elementAt(i);
                    break;
                }
            }
            if (eq(null, giver) && gte(System.currentTimeMillis() - lastPtlTime, 60000L))
            {
                ActionHandler.sendMessage(SettingsForm.senderName, "ptl " + SettingsForm.count);
                lastPtlTime = System.currentTimeMillis();
            }
            if (gte(Player.getItemCount(PTL_ITEM_ID), ptlLimit + SettingsForm.count))
            {
                StringUtil.finish();
                return;
            }
            if (nz(Game.tradeOpen ? 1 : 0))
            {
                Game.getInstance().tradeIndex = 0;
                // A fresh 12-slot array is offered, so this side puts nothing into the trade.
                Game.tradeItems = new TimedEntry[12];
                PacketSender.getInstance().sendIntItemList(0, Game.tradeItems);
                Game.getInstance().tradeMode = 1;
                // wait for the other side's state to become 1, then confirm after the timeout
                do
                {
                    // Polls every 100 ms while the trade stays open; once tradeState is 1 it waits
                    // LISTEN_TIMEOUT_MS, confirms, then blocks until the trade closes. If the
                    // trade closes before the wait ends, it returns without confirming.
                    if (eq(Game.getInstance().tradeState, 1))
                    {
                        waitStart = System.currentTimeMillis();
                        do
                        {
                            if (gte(System.currentTimeMillis() - waitStart, LISTEN_TIMEOUT_MS))
                            {
                                PacketSender.getInstance().sendTradeConfirm();
                                Game.getInstance().tradeMode = 2;
                                while (nz(Game.tradeOpen ? 1 : 0))
                                {
                                    ActionHandler.pause(100L);
                                }
                                return;
                            }
                            ActionHandler.pause(100L);
                        }
                        while (nz(Game.tradeOpen ? 1 : 0));
                        return;
                    }
                    ActionHandler.pause(100L);
                }
                while (nz(Game.tradeOpen ? 1 : 0));
            }
        }
        else
        {
            // Coordinates of -1 are passed, leaving the position inside the zone unspecified.
            moveTo(SettingsForm.map, SettingsForm.zone, -1, -1);
        }
    }

    public String toString()
    {
        return "Nhận ptl";
    }

    /**
     * eq on objects compares references and is used here for the null check on giver.
     */
    private static boolean eq(Object a, Object b) { return a == b; }
    private static boolean gte(long a, long b) { return a >= b; }
    private static boolean zero(int a) { return a == 0; }
    private static boolean nz(int a) { return a != 0; }
    private static boolean notGte(int a, int b) { return !(a >= b); }
    private static boolean eq(int a, int b) { return a == b; }
}
