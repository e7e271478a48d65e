/*
 * Drives the add-on through simulated keys on the running MIDlet and checks the outcome in static
 * game state, the settings record and a second player run as a raw client. The tests run in name
 * order because each depends on what the earlier ones leave. The next map saved by b is read back
 * in c, c's receive settings are what d's call uses, and the count of item 545 in the bag carries
 * from test to test. enterGame logs in once for the whole class. openAddOnMenu, choose and indexOf
 * find menu entries by the action id their button fires, not by position, and dialogText waits for
 * a message box and joins its lines.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The auto-play add-on: its menu from the play screen, the settings form and its record,
 * next map and item id, and items changing hands between two players through the stand-in server.
 * The MIDlet plays "Dee"; the other player is a raw client over the wire (RawClient).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AddOnTest {
    static Process server;

    @BeforeClass
    public static void start() throws Exception {
        enterGame("addon", "dee", "Dee");
    }

    /** Starts the stand-in server (log in target/<log>-server.log) and the MIDlet, logged in and in the game as name. */
    static void enterGame(String log, String user, String name) throws Exception {
        // Kept in the static field so that stop() can end this process after the last test.
        server = Emulator.server("stubs/server/world.txt", log);
        // The MIDlet's account and character exist before it logs in.
        RawClient.enter(Emulator.port, user, name).close();
        // Set before Emulator.login so that the MIDlet logs in as this account.
        System.setProperty("Game-User", user);
        System.setProperty("Game-Password", "x");
        Emulator.login();
        Emulator.waitFor("the character list", () -> Screen.current instanceof MenuScreen);
        // A tap 5 pixels inside the list's origin lands on its first slot, the character made just
        // above.
        Emulator.tap(Emulator.field(Screen.current, "originX", Integer.class) + 5, Emulator.field(Screen.current, "originY", Integer.class) + 5);
        // Waiting for 13 of item 545 as well as the screen makes sure the character's bag has
        // arrived, not only the screen switch.
        Emulator.waitFor("the play screen", () -> Screen.current == Game.instance && Player.getItemCount(545) == 13);
        // StartupTask enters once more with the chosen name when its wait is over.
        Emulator.field(Screen.mainMenu, "login", Thread.class).join();
        // Waited for again because the second entry replaces the first; without the join, the
        // first test could start in the middle of it.
        Emulator.waitFor("the play screen again", () -> Screen.current == Game.instance && Player.getItemCount(545) == 13);
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    @Test
    public void aCallWithoutGiverNameShowsTheMessage() throws Exception {
        openAddOnMenu();
        // Entry 4 is the call; with no giver name saved yet, it only shows the message and leaves
        // auto-play idle.
        choose(4);
        assertEquals("IG bơm ptl chưa có", dialogText());
        assertTrue(StringUtil.current instanceof IdleAction);
        // Closed so that the next test's soft key reaches the play screen rather than the dialog.
        Screen.closeDialog();
    }

    @Test
    public void bNextMapIsSavedAndItemIdShown() throws Exception {
        openAddOnMenu();
        // Entry 1 opens the input dialog; answering 7 must both set ActionHandler.nextMap and
        // write the record under nextmap.
        choose(1);
        assertTrue(Screen.activeDialog == Screen.inputDialog);
        Emulator.answer("7");
        assertEquals(7, ActionHandler.nextMap);
        assertEquals("7", SaveRecord.loadText("nextmap"));
        assertTrue(Screen.activeDialog == null);

        // With slot 0 selected, entry 3 reports the id of the item there, which the assert shows
        // is 545.
        Game.selectedSlot = 0;
        openAddOnMenu();
        choose(3);
        assertEquals("id: 545", dialogText());
        Screen.closeDialog();
    }

    @Test
    public void cReceiveSettingsAndNextMapAreSavedAndReadBackAtStart() throws Exception {
        // Entry 61 is the receive form: giver Gio, map 0, zone 2, count 1; saving returns to the
        // canvas with a confirmation.
        fillSettings(61, "Gio", 0, 2, 1);
        Emulator.waitFor("the play screen", () -> Display.getDisplay(GameLauncher.instance).getCurrent() == GameCanvas.instance);
        assertEquals("Lưu cài đặt thành công", dialogText());
        Screen.closeDialog();
        // What a new start finds: the values only in the record.
        SettingsForm.senderName = "";
        // -5 differs from every saved value, so each assert below shows that load() took the value
        // from the record.
        SettingsForm.map = SettingsForm.zone = SettingsForm.count = ActionHandler.nextMap = -5;
        SettingsForm.load();
        // The 7 comes from test b, so this test fails when run on its own.
        assertEquals(7, ActionHandler.nextMap);
        assertEquals("Gio", SettingsForm.senderName);
        assertEquals(0, SettingsForm.map);
        assertEquals(2, SettingsForm.zone);
        assertEquals(1, SettingsForm.count);
    }

    @Test
    public void dReceiverCallsAndTakesTheItemsInATrade() throws Exception {
        // Gio logs in before the call because the call is whispered to it.
        RawClient giver = RawClient.enter(Emulator.port, "gio", "Gio");
        giver.send(28, new byte[] {2, -1});
        openAddOnMenu();
        choose(4);
        Screen.closeDialog();
        // The 1 in "ptl 1" is the count saved in test c.
        Emulator.waitFor("the call", () -> giver.whispers.contains("Dee: ptl 1"));
        assertTrue(StringUtil.current instanceof ReceiveState);
        Emulator.waitFor("Dee in zone 2", () -> Config2.zoneId == 2);
        // Gio invites only once Dee has reached zone 2; giver.trade then goes 0, 2, 3 as the trade
        // opens, Dee confirms and the trade closes.
        giver.invite("Dee");
        Emulator.waitFor("the trade", () -> giver.trade == 0);
        giver.send(45, new byte[] {0, 0, 0, 0, 1, 0});
        // A longer wait, since the confirmation comes from the state's own thread, which sleeps
        // 100 ms between ticks.
        Emulator.waitFor("Dee's confirmation", 30000, () -> giver.trade == 2);
        giver.send(-29, new byte[] {2});
        Emulator.waitFor("the trade's end", () -> giver.trade == 3 && !Game.tradeOpen);
        // 14 is the 13 from entering plus the one item Gio held in slot 0, which the next line
        // shows is now empty.
        Emulator.waitFor("the item in Dee's bag", () -> Player.getItemCount(545) == 14);
        assertEquals(null, giver.bag.get(Integer.valueOf(0)));
        // The receive state was set from IdleAction, so finish() finds nothing to resume and
        // cancels, leaving a fresh IdleAction.
        Emulator.waitFor("the receiver's end", () -> StringUtil.current instanceof IdleAction);
        giver.close();
    }

    @Test
    public void eGiverAnswersTheCallAndHandsTheItemsOver() throws Exception {
        // Entry 62 is the give form with receiver Rae and zone 1; saving starts UploadState at
        // once.
        fillSettings(62, "Rae", 0, 1, -1);
        assertTrue(StringUtil.current instanceof UploadState);
        Emulator.waitFor("the play screen", () -> Display.getDisplay(GameLauncher.instance).getCurrent() == GameCanvas.instance);
        Screen.closeDialog();
        RawClient receiver = RawClient.enter(Emulator.port, "rae", "Rae");
        receiver.send(28, new byte[] {1, -1});
        // Rae's message to Dee asks for one; the giver answers by switching to PickupState.
        receiver.send(-22, receiver.body(o -> { o.writeUTF("Dee"); o.writeUTF("@12 ptl 1"); }));
        Emulator.waitFor("the giver's state", () -> StringUtil.current instanceof PickupState);
        Emulator.waitFor("the invite", 30000, () -> receiver.trade == 0);
        // Dee has moved to zone 1, the zone from the give settings, before inviting.
        assertEquals(1, Config2.zoneId);
        receiver.send(45, new byte[] {0, 0, 0, 0, 0});
        Emulator.waitFor("Dee's offer", () -> receiver.trade == 1);
        receiver.send(-29, new byte[] {2});
        Emulator.waitFor("the trade's end", 30000, () -> receiver.trade == 3);
        // Slot 14 of Rae's bag now holds 545, and Dee's count falls back from 14 to 13.
        Emulator.waitFor("the item in Rae's bag", () -> new Integer(545).equals(receiver.bag.get(Integer.valueOf(14))));
        Emulator.waitFor("Dee's bag", () -> Player.getItemCount(545) == 13);
        Emulator.waitFor("the end of auto-play", () -> StringUtil.current instanceof IdleAction);
        // Asked for two, the bag holds only one when the trade comes: the count drops by the one offered.
        receiver.send(28, new byte[] {0, -1});
        Emulator.waitFor("Rae away", () -> Game.players.stream().noneMatch(p -> "Rae".equals(((Player) p).name)));
        fillSettings(62, "Rae", 0, 1, -1);
        Emulator.waitFor("the play screen again", () -> Display.getDisplay(GameLauncher.instance).getCurrent() == GameCanvas.instance);
        Screen.closeDialog();
        receiver.send(-22, receiver.body(o -> { o.writeUTF("Dee"); o.writeUTF("@12 ptl 2"); }));
        Emulator.waitFor("the giver's state again", () -> StringUtil.current instanceof PickupState);
        TimedEntry[] bag = Player.getLocal().items;
        // Keeps the first item 545 and clears every later one: kept++ > 0 is false only for the
        // first match, so 13 becomes 1.
        for (int i = 0, kept = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].owner.code == 545 && kept++ > 0) {
                bag[i] = null;
            }
        }
        receiver.send(28, new byte[] {1, -1});
        Emulator.waitFor("the second invite", 30000, () -> receiver.trade == 0);
        receiver.send(45, new byte[] {0, 0, 0, 0, 0});
        Emulator.waitFor("Dee's second offer", () -> receiver.trade == 1);
        receiver.send(-29, new byte[] {2});
        Emulator.waitFor("the second trade's end", 30000, () -> receiver.trade == 3 && !Game.tradeOpen);
        // Two asked for, one offered: 2 - 1 leaves 1 in SettingsForm.count.
        assertEquals(1, SettingsForm.count);
        // Ends the state that is still running so it does not act during later tests.
        StatesTest.stopStates();
        receiver.close();
    }

    /** Opens the play screen's menu (left soft key) and there the add-on's entry, if it is a sub-entry. */
    static void openAddOnMenu() throws Exception {
        Emulator.key(-6);
        // The label prints the screen, the dialog and the chat flag, so a timeout shows what held
        // the keys.
        Emulator.waitFor("a menu (" + Screen.current + " " + Screen.activeDialog + " " + ChatManager.getInstance().enabled + ")", () -> Screen.menuBar != null);
        // Entry 5 is the add-on's sub-menu where the play menu nests it; entry 6, the settings,
        // appears only in the add-on menu and so marks arrival.
        if (indexOf(5) >= 0) {
            choose(5);
        }
        Emulator.waitFor("the add-on menu", () -> Screen.menuBar != null && indexOf(6) >= 0);
    }

    /** Moves down to the entry that fires ActionHandler's id and selects it. */
    static void choose(int id) throws Exception {
        int index = indexOf(id);
        assertTrue("menu entry " + id, index >= 0);
        for (int i = 0; i < index; i++) {
            // Each -2 moves one entry down, and -5 then selects it.
            Emulator.key(-2);
        }
        Emulator.key(-5);
    }

    static int indexOf(int id) {
        try {
            // items is read by reflection; any failure, such as no menu yet, counts as not found,
            // so waitFor can keep polling.
            Vector items = Emulator.field(Screen.menuBar, "items", Vector.class);
            for (int i = 0; i < items.size(); i++) {
                Button b = (Button) items.elementAt(i);
                // Matching the listener too keeps buttons of other listeners that share an id from
                // being chosen.
                if (b.listener == ActionHandler.instance && b.id == id) {
                    return i;
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /** Settings entry 61 (receive) or 62 (give): fills the form's fields and saves. */
    static void fillSettings(int entry, String name, int map, int zone, int count) throws Exception {
        openAddOnMenu();
        choose(6);
        Emulator.waitFor("the settings menu", () -> indexOf(entry) >= 0);
        choose(entry);
        Emulator.waitFor("the form", () -> Display.getDisplay(GameLauncher.instance).getCurrent() instanceof SettingsForm);
        SettingsForm form = (SettingsForm) Display.getDisplay(GameLauncher.instance).getCurrent();
        // Filled into the form's text fields in order: name, map, zone, count.
        String[] values = {name, "" + map, "" + zone, "" + count};
        for (int i = 0; i < form.size(); i++) {
            ((TextField) form.get(i)).setString(values[i]);
        }
        // The save is fired by calling commandAction with the form's saveCommand, as the device
        // would when the command is pressed.
        form.commandAction(Emulator.field(form, "saveCommand", Command.class), form);
    }

    static String dialogText() throws Exception {
        Emulator.waitFor("a message", () -> Screen.activeDialog instanceof MessageBox2);
        // The message box's rows are joined with spaces so that one string can be compared.
        return String.join(" ", Emulator.field(Screen.activeDialog, "lines", String[].class));
    }
}
