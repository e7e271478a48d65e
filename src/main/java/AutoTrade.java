/**
 * Runs an automated trade loop. tick walks to the stored map and zone, then, while the player is
 * up and there, answers an open trade by sending an empty 12-slot offer once and, after 6 seconds
 * in trade state 2, sends a confirm; the next pass clears the round flags. All state is public
 * static, so every instance shares one round. submitItems spaces item-list sends at least 5
 * seconds apart and otherwise cancels and closes the trade. Static helpers scan the local player's
 * timed entries by owner code, and distance gives a rounded-down integer Euclidean distance.
 */
public class AutoTrade extends BaseState {
    public static String message = "";
    public static int counter = 0, map = 0, zone = 0;
    public static boolean active = false, busy = false;
    /**
     * Millisecond timestamps from System.currentTimeMillis(); purchaseStartTime starts the
     * 6-second wait before confirming, and lastSendTime spaces submitItems sends.
     */
    public static long baseTime = 0L, purchaseStartTime = 0L, lastSendTime = 0L;
    public static TimedEntry[] items = null;
    /**
     * offerSent lets the empty offer go out once per round, confirmed marks a sent confirm so the
     * next pass resets, and purchaseDone blocks the confirm while true.
     */
    public static boolean confirmed = false, paused = false, offerSent = false, purchaseDone = false;

    public AutoTrade() {
        super.reset();
    }

    /**
     * Linear scan of the local player's entries, skipping null slots; true at the first entry
     * whose owner code equals itemId, false when none match or the array is empty.
     */
    public static boolean containsItem(int itemId) {
        TimedEntry[] entries = Player.getLocal().items;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null && entries[i].owner.code == itemId) return true;
        }
        return false;
    }
    
    /**
     * Same scan, but the matching entry must also have a timestamp above zero.
     */
    public static boolean hasReadyItem(int itemId) {
        TimedEntry[] entries = Player.getLocal().items;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null && entries[i].owner.code == itemId && entries[i].timestamp > 0L) return true;
        }
        return false;
    }

    /**
     * Matches entries with a timestamp of zero or below, so for one entry exactly one of
     * hasReadyItem and hasExpiredItem holds.
     */
    public static boolean hasExpiredItem(int itemId) {
        TimedEntry[] entries = Player.getLocal().items;
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] != null && entries[i].owner.code == itemId && entries[i].timestamp <= 0L) return true;
        }
        return false;
    }

    public static int distance(int x1, int y1, int x2, int y2)
    {
      int deltaX = x1 - x2;
      int deltaY = y1 - y2;
      int squared = deltaX * deltaX + deltaY * deltaY;
      // Zero distance returns early, which also keeps the division in the loop from dividing by
      // zero.
      if (squared <= 0)
        return 0;
      // Integer square root by Newton's method
      int root = (squared + 1) / 2;
      int previous;
      do {
        previous = root;
        root = (previous + squared / previous) / 2;
      } while (root < previous);

      return previous;
    }

    /**
     * Sends only if 5 seconds have passed since the last send; a send inside that window instead
     * shows the error, cancels and closes the trade, and resets the round flags and purchase timer
     * as if a new round began.
     */
    public final void submitItems(int counter, TimedEntry[] items) {
        if (System.currentTimeMillis() - lastSendTime >= 5000L)
        {
        	PacketSender.getInstance().sendIntItemList(counter, items);
          lastSendTime = System.currentTimeMillis();
        }
        else {
        	Game.showMessage("L\u1ed7i giao d\u1ecbch. T\u1eaft auto 1");
        	PacketSender.getInstance().sendTradeCancel();
        	Game.getInstance().closeTrade();
            confirmed = false;
            paused = false;
            purchaseStartTime = System.currentTimeMillis();
            offerSent = false;
            purchaseDone = false;
            StringUtil.cancel();
        	
            // Short pause before continuing
            StringUtil.sleep(1000L);
        }
    }

    /**
     * While down, this only asks for the refresh (with Player.autoPickup on). Otherwise it walks to
     * map and zone, then loops there until down, moved or stopped (StringUtil.running, as
     * ItemPickupScreen does).
     */
    public final void tick() {
        if (super.isDown()) {
            if (Player.autoPickup) {
                // Options.locked is held true only around the refresh calls.
                Options.locked = true;
                PacketSender.getInstance().sendRefresh();
                Config2.refresh();
                Options.locked = false;
                return;
            }
        } else {
            if (Config2.mapId == map && Config2.zoneId == zone) {
                // Polls every 200 ms; going down, leaving the map or StringUtil.running going
                // false ends the loop, while a zone change returns at once.
                while (!super.isDown() && Config2.mapId == map && StringUtil.running) {
                    if (Config2.zoneId != zone) return;

                    // The confirm below sets confirmed, so this pass clears all flags and
                    // restarts the purchase timer for a new round.
                    if (confirmed) {
                        offerSent = false;
                        purchaseDone = false;
                        confirmed = false;
                        purchaseStartTime = System.currentTimeMillis();
                    } else if (Game.tradeOpen) {
                        // States 0 and 1 get the empty offer; only state 2 can reach the confirm
                        // below.
                        if (Game.getInstance().tradeState == 0 || Game.getInstance().tradeState == 1){
                            // offerSent makes the empty 12-slot offer go out only once per round.
                            if (!offerSent)
                            {
                              Game.getInstance().tradeIndex = 0;
                              Game.tradeItems = new TimedEntry[12];
                              PacketSender.getInstance().sendIntItemList(0, Game.tradeItems);
                              Game.getInstance().tradeMode = 1;
                              purchaseStartTime = System.currentTimeMillis();
                              purchaseDone = false;
                              offerSent = true;
                              // Short pause before continuing
                              StringUtil.sleep(1000L);
                            }
                        }

                        // Confirms only in state 2 at least 6 seconds after purchaseStartTime,
                        // which the offer sets, e.g. offer at 0 ms means the first pass at or
                        // after 6000 ms confirms.
                        if (Game.getInstance().tradeState == 2 && System.currentTimeMillis() - purchaseStartTime >= 6000L && !purchaseDone)
                        {
                        	PacketSender.getInstance().sendTradeConfirm();
                          confirmed = true;
                          // Short pause before continuing
                          StringUtil.sleep(1000L);
                        }
                    }

                    // Slow down
                    StringUtil.sleep(200L);
                }
            } else {
                // Not yet at the target, so moveTo is called and tick returns; the trade loop
                // starts only on a later tick that finds the player there.
                moveTo(map, zone, -1, -1);
            }
        }
    }

    public String toString() {
        return "Auto GD";
    }
}
