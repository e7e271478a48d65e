/**
 * Runs the giving side while it waits for requests. onEnter pins the current map and zone and sets
 * the target item. Each tick finishes if down; at the pinned place it sells items when auto-sell
 * applies, fewer than five slots are free and the map is not blocked, and otherwise starts an
 * action on the nearest target and pauses. Anywhere else it travels back to the pinned place.
 */
public final class UploadState extends LevelingTask
{
    public int uploadCount;
    public long lastUploadMillis;
    private long lastTickMillis;
    private static final int ITEM_ID = 504 + 529 - 701 + 213;
    private static final int MIN_FREE_SLOTS = 5;
    /**
     * The same queue id goes to startActionWith and pauseTick, so the pause applies to the action
     * just started.
     */
    private static final int PLAYER_QUEUE = -1;

    public void onEnter()
    {
        super.reset();
        targetMap = Config2.mapId;
        targetZone = Config2.zoneId;
        StringUtil.setTargetItem((short) ITEM_ID);
    }

    protected final void tick()
    {
        if (nz(super.isDown() ? 1 : 0))
        {
            BaseState.finish(true);
        }
        else
        {
            if (eq(targetMap, Config2.mapId) && eq(targetZone, Config2.zoneId))
            {
                if (nz(Player.autoSell ? 1 : 0) && nz(StringUtil.shouldReturnWhenFull() ? 1 : 0) && lt(Player.getFreeSlots(), MIN_FREE_SLOTS) && zero(Config2.isBlockedMap(Config2.mapId) ? 1 : 0))
                {
                    BaseState.sellItems();
                }
                else
                {
                    startActionWith(PLAYER_QUEUE, findTarget(Player.getLocal().x, Player.getLocal().y, false, false));
                    pauseTick(PLAYER_QUEUE);
                }
            }
            else
            {
                moveTo(targetMap, targetZone, targetX, targetY);
            }
        }
    }

    public final String toString()
    {
        return "Up ptl";
    }

    private static boolean eq(int a, int b) { return a == b; }
    private static boolean lt(int a, int b) { return a < b; }
    private static boolean nz(int a) { return a != 0; }
    private static boolean zero(int a) { return a == 0; }
}
