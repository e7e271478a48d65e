import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The other auto-play states, each started from the add-on's "Auto" menu on the map the
 * stand-in server sends, ticked by the controller, and stopped from the menu ("Dừng"). What they
 * send is read from the server's log; the trading partner is a raw client (RawClient).
 * The two fights share the two monsters of zone 0 (30 HP, 10 a hit), two hits each.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StatesTest {
    @BeforeClass
    public static void start() throws Exception {
        AddOnTest.enterGame("states", "sam", "Sam");
    }

    @AfterClass
    public static void stop() {
        AddOnTest.server.destroy();
    }

    @Test
    public void aaTargetStateHuntsTheKindOfTheNearestMonster() throws Exception {
        int before = Emulator.count("Sam] hits monster");
        startState(72);
        assertEquals(0, ((TargetState) StringUtil.current).kind);
        Emulator.waitFor("hits", 30000, () -> Emulator.count("Sam] hits monster") >= before + 2);
        stopStates();
    }

    @Test
    public void abAutoAttackFightsWhereItWasStartedAndStopsWhenAsked() throws Exception {
        int before = Emulator.count("Sam] hits monster");
        startState(71);
        assertTrue(StringUtil.current instanceof AutoAttackState);
        Emulator.waitFor("hits", 30000, () -> Emulator.count("Sam] hits monster") >= before + 2);
        stopStates();
        Thread.sleep(500);
        int hits = Emulator.count("Sam] hits monster");
        Thread.sleep(1000);
        assertEquals(hits, Emulator.count("Sam] hits monster"));
    }

    @Test
    public void bBuffActionSendsTheOwnIdAtOnceAndBuffsTheParty() throws Exception {
        RawClient kim = RawClient.enter(Emulator.port, "kim", "Kim");
        Emulator.waitFor("the party of two", () -> Game.trackedEntries.size() == 2);
        int before = Emulator.count("Sam] not handled: op 61");
        startState(75);
        Emulator.waitFor("the own id", 30000, () -> Emulator.count("Sam] not handled: op 61") > before);
        // The profession that comes with entering the game lets it use its buff skill (Guard) by
        // the party's leader; the buff reaches the other member.
        Emulator.waitFor("the buff", 30000, () -> kim.got.stream().anyMatch(m -> ((String) m).startsWith("35:")));
        stopStates();
        kim.close();
    }

    @Test
    public void cAutoTradeConfirmsATradeAtItsPlaceAndNoMoreOnceStopped() throws Exception {
        startState(76);
        RawClient buyer = RawClient.enter(Emulator.port, "tia", "Tia");
        buyer.invite("Sam");
        Emulator.waitFor("the trade", () -> buyer.trade == 0);
        buyer.send(45, new byte[] {0, 0, 0, 0, 1, 0});
        Emulator.waitFor("Sam's offer", 30000, () -> buyer.trade == 1);
        buyer.send(-29, new byte[] {2});
        Emulator.waitFor("the trade's end", 30000, () -> buyer.trade == 3);
        Emulator.waitFor("the item in Sam's bag", () -> Player.getItemCount(545) == 14);
        stopStates();
        Thread.sleep(500);
        buyer.invite("Sam");
        Emulator.waitFor("the second trade", () -> buyer.trade == 0);
        Thread.sleep(2000);
        assertEquals(0, buyer.trade);
        buyer.close();
    }

    @Test
    public void dItemPickupScreenAcceptsATradeAtItsPlaceToo() throws Exception {
        startState(77);
        RawClient buyer = RawClient.enter(Emulator.port, "uma", "Uma");
        buyer.invite("Sam");
        // This one offers while the partner has not (its step test takes 0 or -1, not 1).
        Emulator.waitFor("Sam's offer", 30000, () -> buyer.trade == 1);
        buyer.send(45, new byte[] {0, 0, 0, 0, 1, 0});
        buyer.send(-29, new byte[] {2});
        Emulator.waitFor("the trade's end", 30000, () -> buyer.trade == 3);
        Emulator.waitFor("the item in Sam's bag", () -> Player.getItemCount(545) == 15);
        stopStates();
        buyer.close();
    }

    @Test
    public void eTestTaskReportsWhereItWasStarted() throws Exception {
        startState(78);
        Emulator.waitFor("the report", () -> {
            try {
                Object current = Emulator.field(CommandHistory.class, "current", Object.class);
                return current != null && "test".equals(Emulator.field(current, "text", String.class));
            } catch (Exception e) {
                return false;
            }
        });
        stopStates();
    }

    @Test
    public void gHuntingWithAFullBagSellsTheOtherItems() throws Exception {
        // The bag holds 16 slots, all filled: fewer free than the 5 the hunting states keep.
        // Slot 1 holds the one item that is not 545 (FrameTicker: one request per such slot).
        Player.autoSell = true;
        StringUtil.setTargetItem((short) 545);
        int before = Emulator.count("Sam] not handled: op 14 sub 1 length 1");
        startState(72);
        Emulator.waitFor("the sale of slot 1", 30000, () -> Emulator.count("Sam] not handled: op 14 sub 1 length 1") > before);
        stopStates();
        Player.autoSell = false;
        assertEquals(0, Emulator.count("Sam] not handled: op 14 sub 0 ") + Emulator.count("Sam] not handled: op 14 sub 2 ") + Emulator.count("Sam] not handled: op 14 sub 3 "));
    }

    @Test
    public void hUsingTheSelectedItemRepeatsTheUseOnThePlayScreen() throws Exception {
        Game.selectedSlot = 1;
        int before = Emulator.count("Sam] not handled: op 11 sub 1 length 1");
        AddOnTest.openAddOnMenu();
        AddOnTest.choose(9);
        Emulator.answer("3");
        Emulator.waitFor("three uses of slot 1", 30000, () -> Emulator.count("Sam] not handled: op 11 sub 1 length 1") == before + 3);
        Emulator.waitFor("the end of the repetition", () -> !Game.repeating);
        Thread.sleep(300);
        assertEquals(before + 3, Emulator.count("Sam] not handled: op 11 sub 1 length 1"));
    }

    @Test
    public void iAnotherZoneIsReachedThroughTheZoneKeeperAndBuffActionTakesThePlayerBack() throws Exception {
        // BuffAction works in zone 0, where it is started; the zone change goes through the zone
        // keeper (NPC template 13) of the stand-in world.
        startState(75);
        int away = Emulator.count("Sam] zone 1"), back = Emulator.count("Sam] zone 0");
        AddOnTest.openAddOnMenu();
        AddOnTest.choose(11);
        Emulator.answer("1");
        Emulator.waitFor("zone 1", 30000, () -> Emulator.count("Sam] zone 1") > away);
        Emulator.waitFor("the way back to zone 0", 30000, () -> Emulator.count("Sam] zone 0") > back && Config2.zoneId == 0);
        stopStates();
    }

    @Test
    public void jHangLevelClearsItsThreeSpotsWithTheDefaultSkillAndStops() throws Exception {
        // Its spots are the first three maps of the stand-in's wilds, two monsters each (6 to 11).
        int before = Emulator.count("Sam] map ");
        startState(73);
        Emulator.waitFor("the end of the rotation", 60000, () -> !StringUtil.running);
        assertEquals(before + 3, Emulator.count("Sam] map "));
        for (int id = 6; id <= 11; id++) {
            assertEquals(1, Emulator.count("Sam] hits monster " + id + ", hp 0"));
        }
    }

    @Test
    public void kChildGuideAsksForItsStageGoesToMap33AndStopsThereWithoutTheGuidesStatus() throws Exception {
        int levelRequests = Emulator.count("Sam] not handled: op 29 ");
        startState(74);
        // The start asks for the guide's stage (DelayedRedraw, one three-byte request).
        Emulator.waitFor("the stage request", () -> Emulator.count("Sam] not handled: op 29 ") == levelRequests + 1);
        Emulator.waitFor("map 33", 30000, () -> Config2.mapId == 33);
        // The stand-in sends nothing that gives the own character the guide's status (17).
        Emulator.waitFor("the stop", () -> !StringUtil.running);
        assertEquals(levelRequests + 1, Emulator.count("Sam] not handled: op 29 "));
    }

    static void startState(int id) throws Exception {
        AddOnTest.openAddOnMenu();
        AddOnTest.choose(7);
        Emulator.waitFor("the states menu", () -> AddOnTest.indexOf(id) >= 0);
        AddOnTest.choose(id);
        Emulator.waitFor("the state", () -> StringUtil.running);
    }

    static void stopStates() throws Exception {
        AddOnTest.openAddOnMenu();
        AddOnTest.choose(8);
        assertTrue(StringUtil.current instanceof IdleAction);
        assertTrue(!StringUtil.running);
    }
}
