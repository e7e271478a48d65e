public class ReceiveState extends BaseState
{
    public static long lastPtlTime;
    public static int ptlLimit;
    private long lastTickMillis;
    private static final int PTL_ITEM_ID = 545;
    private static final long LISTEN_TIMEOUT_MS = 5500L;

    public void onEnter()
    {
        super.reset();
        lastPtlTime = System.currentTimeMillis();
        ptlLimit = Player.getItemCount(PTL_ITEM_ID);
        targetMap = SettingsForm.map;
        targetZone = SettingsForm.zone;
    }

    protected void onTick()
    {
        Player queueH;
        long waitStart;
        if (gte(System.currentTimeMillis() - lastTickMillis, 30000L))
        {
            lastTickMillis = System.currentTimeMillis();
            ItemList queueCmds = new ItemList();
            queueCmds.addElement(Player.getMyPlayer());
            PacketSender.getInstance().sendItemVector(new ItemList(), queueCmds, 2);
        }
        if (nz(super.isSuspended() ? 1 : 0))
        {
            BaseState.setSuspended(true);
        }
        else if (zero(Player.getMyPlayer().alive ? 1 : 0))
        {
            revive();
        }
        else if (eq(Config2.mapId, SettingsForm.map) && eq(Config2.zoneId, SettingsForm.zone))
        {
            int i;
            queueH = null;
            for (i = 0; notGte(i, GameScene.players.size()); ++i)
            {
                if (nz(((Player) GameScene.players.elementAt(i)).name.equals(SettingsForm.senderName) ? 1 : 0))
                {
                    queueH = (Player) GameScene.players.elementAt(i);
                    break;
                }
            }
            if (eq(null, queueH) && gte(System.currentTimeMillis() - lastPtlTime, 60000L))
            {
                ActionHandler.sendMessage(SettingsForm.senderName, "ptl " + SettingsForm.count);
                lastPtlTime = System.currentTimeMillis();
            }
            if (gte(Player.getItemCount(PTL_ITEM_ID), SettingsForm.count))
            {
                StringUtil.finish();
                return;
            }
            if (nz(GameScene.tradeOpen ? 1 : 0))
            {
                GameScene.getPanel().offerAmount = 0;
                GameScene.offerItems = new TimedEntry[12];
                PacketSender.getInstance().sendIntItemList(0, GameScene.offerItems);
                GameScene.getPanel().myState = 1;
                // wait for the other side's state to become 1, then confirm after the timeout
                do
                {
                    if (eq(GameScene.getPanel().otherState, 1))
                    {
                        waitStart = System.currentTimeMillis();
                        do
                        {
                            if (gte(System.currentTimeMillis() - waitStart, LISTEN_TIMEOUT_MS))
                            {
                                PacketSender.getInstance().sendEmptyConfirm();
                                GameScene.getPanel().myState = 2;
                                while (nz(GameScene.tradeOpen ? 1 : 0))
                                {
                                    ActionHandler.pause(100L);
                                }
                                return;
                            }
                            ActionHandler.pause(100L);
                        }
                        while (nz(GameScene.tradeOpen ? 1 : 0));
                        return;
                    }
                    ActionHandler.pause(100L);
                }
                while (nz(GameScene.tradeOpen ? 1 : 0));
            }
        }
        else
        {
            moveTo(SettingsForm.map, SettingsForm.zone, -1, -1);
        }
    }

    public String toString()
    {
        return "Nhận ptl";
    }

    private static boolean eq(Object a, Object b) { return a == b; }
    private static boolean gte(long a, long b) { return a >= b; }
    private static boolean zero(int a) { return a == 0; }
    private static boolean nz(int a) { return a != 0; }
    private static boolean notGte(int a, int b) { return !(a >= b); }
    private static boolean eq(int a, int b) { return a == b; }
}
