/*
 * Runs the path from login to the game on account cat, which starts with no character, so login
 * lands on creation. The tests run in name order because each starts where the last left the
 * screen and the server's account: b creates hero, c adds mage, d disconnects, and e logs in
 * again, queues the selection while offline, then enters the game once reconnected. paint renders
 * the current screen into an image so that drawing errors fail a test, touch presses and releases
 * on a slot, and type sends characters as key codes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The character list, character creation and entering the game, against the stand-in server.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CharacterTest {
    static Process server;
    static MenuScreen menu;

    @BeforeClass
    public static void start() throws Exception {
        server = Emulator.server("stubs/server/world.txt", "character");
        System.setProperty("Game-User", "cat");
        System.setProperty("Game-Password", "");
        Emulator.login();
        // Kept to compare with Screen.current and to read the list's names, kinds and part ids.
        menu = MenuScreen.getInstance();
        Emulator.waitFor("creation: the account has no character", () -> Screen.current == CharCreateScreen.getInstance());
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    /** Paints the current screen off-screen; an exception fails the test. */
    static void paint() {
        Screen.getInstance().paint(Image.createImage(Screen.width, Screen.height).getGraphics());
    }

    /** A finger on a slot of the list for two frames. */
    static void touch(int slot) throws Exception {
        // Slots are 48 wide with 7 between them, starting at x 11; adding 24 hits a slot's middle.
        // Slot 1 gives 11 + 55 + 24 = 90.
        int x = 11 + slot * (48 + 7) + 24;
        int y = Screen.centerY;
        Screen.getInstance().onPointerPressed(x, y);
        Emulator.frames(2);
        Screen.getInstance().onPointerReleased(x, y);
    }

    static void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            // '\b' goes out as key -8, which erases in the name field, as test c relies on; any
            // other character is sent as its own code.
            Emulator.key(text.charAt(i) == '\b' ? -8 : text.charAt(i));
        }
    }

    @Test
    public void aClosingCreationWithAnEmptyListGoesToTheMainScreen() {
        // Painting first shows that creation draws with an empty list before it is closed.
        paint();
        Emulator.key(-6);
        Emulator.waitFor("the main screen", () -> Screen.current == Screen.mainMenu);
    }

    @Test
    public void bANameAndALookWithTheKeysMakeACharacter() throws Exception {
        // A fresh login is needed because closing creation left the main screen.
        Emulator.relogin("cat", "");
        Emulator.waitFor("creation", () -> Screen.current == CharCreateScreen.getInstance());
        type("hero");
        int row = Emulator.field(CharCreateScreen.class, "row", Integer.class).intValue();
        int col = Emulator.field(CharCreateScreen.class, "col", Integer.class).intValue();
        Emulator.key(-2);
        Emulator.key(-4);
        Emulator.key(-2);
        Emulator.key(-4);
        // Whatever the four keys do, the asserts need the pick to end one row and one column on,
        // wrapping over 2 rows and 4 columns: from row 1, column 3 it becomes row 0, column 0.
        row = (row + 1) % 2;
        col = (col + 1) % 4;
        assertEquals(row, Emulator.field(CharCreateScreen.class, "row", Integer.class).intValue());
        assertEquals(col, Emulator.field(CharCreateScreen.class, "col", Integer.class).intValue());
        Emulator.key(-5);
        Emulator.waitFor("the list", () -> Screen.current == menu);
        assertEquals("hero", menu.names[0]);
        assertEquals(row, menu.kinds[0]);
        // The new character's first part id is the creation table's frame at the chosen row and
        // column.
        assertEquals(Emulator.field(CharCreateScreen.class, "frames", int[][].class)[row][col], menu.firstPartIds[0]);
        assertNull(menu.names[1]);
        paint();
    }

    @Test
    public void cAnEmptySlotOpensCreationAndClosingItGoesBackToTheList() throws Exception {
        // Slot 1 is empty, so touching it opens creation instead of selecting a character.
        touch(1);
        Emulator.waitFor("creation", () -> Screen.current == CharCreateScreen.getInstance());
        Emulator.key(-6);
        Emulator.waitFor("the list", () -> Screen.current == menu);
        touch(1);
        Emulator.waitFor("creation", () -> Screen.current == CharCreateScreen.getInstance());
        // the field still holds the last name
        type("\b\b\b\bmage");
        Emulator.key(-5);
        Emulator.waitFor("the second character", () -> "mage".equals(menu.names[1]));
    }

    @Test
    public void dExitClosesTheConnectionAndGoesBackToTheMainScreen() throws Exception {
        // The close is checked at once on the client, while the server's side is waited for below
        // because its log line comes later.
        Emulator.key(-7);
        assertFalse(GameSettings.getInstance().connected);
        assertSame(Screen.mainMenu, Screen.current);
        assertEquals(8885, Screen.current.rightItem.id);
        Emulator.waitFor("the server seeing the close", () -> Emulator.log().contains(" cat] closed"));
    }

    @Test
    public void eKeysAndTapsMoveBetweenSlotsAndSelectingEntersTheGame() throws Exception {
        Emulator.relogin("cat", "");
        Emulator.waitFor("the list of two", () -> Screen.current == menu && "mage".equals(menu.names[1]));
        Emulator.frames(3);
        menu.selectedIndex = 1;
        // With three slots the selection wraps: -4 goes from 1 to 2, then from 2 to 0, and -3 goes
        // from 0 back to 2.
        Emulator.key(-4);
        assertEquals(2, menu.selectedIndex);
        Emulator.key(-4);
        assertEquals(0, menu.selectedIndex);
        Emulator.key(-3);
        assertEquals(2, menu.selectedIndex);
        // offline, the name waits in the queue (after a login) and "loading" stays until it goes out
        GameSettings.getInstance().close();
        // A login is queued first, so the selection sent by the touch waits behind it until
        // connect.
        PacketSender.getInstance().sendLogin("cat", "", "1.4.8");
        touch(0);
        Emulator.waitFor("loading", () -> Screen.activeDialog != null);
        assertEquals(0, menu.selectedIndex);
        assertSame(menu, Screen.current);
        // Reconnecting sends the queue; the loading dialog must be gone once the play screen
        // comes.
        GameSettings.getInstance().connect("127.0.0.1", Emulator.port);
        Emulator.waitFor("the play screen", () -> Screen.current == Game.instance);
        assertNull(Screen.activeDialog);
        assertEquals("hero", Player.getLocal().name);
        assertEquals(120, Player.getLocal().x);
        assertEquals(160, Player.getLocal().y);
        assertEquals(0, Config2.mapId);
        // the map's tiles: 20 x 10, solid from row 8 down
        Emulator.waitFor("the map", () -> Config2.tileFlags.length == 200);
        assertEquals(9, Config2.bottomRow);
        // y 8 * 24 is on row 8, the first solid row, where the flags read 2.
        assertEquals(2, Config2.flagsAt(130, 8 * 24));
        // the two NPCs (the elder, the zone keeper) and the two monsters of the map and zone join the
        // play screen and draw
        Emulator.waitFor("the NPC and the monsters", () -> Game.mobs.size() == 2 && Game.units.size() == 2);
        Emulator.frames(3);
        paint();
        assertNotNull(((Mob) Game.mobs.elementAt(0)).template);
    }
}
