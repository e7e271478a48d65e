import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Connecting and logging in to the stand-in server: the key exchange, the character list, the
 * traffic count, and a stopped server with auto-reconnect on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginTest {
    static File dir;
    static Process server;

    @BeforeClass
    public static void start() throws Exception {
        // the server's own world and data, and one effect file of 70000 bytes (a long message)
        dir = Files.createTempDirectory("login").toFile();
        Files.copy(new File("stubs/server/world.txt").toPath(), new File(dir, "world.txt").toPath());
        Files.copy(new File("stubs/server/data.txt").toPath(), new File(dir, "data.txt").toPath());
        new File(dir, "effects").mkdir();
        FileOutputStream out = new FileOutputStream(new File(dir, "effects/2_900.bin"));
        out.write(new byte[70000]);
        out.close();
        server = Emulator.server(new File(dir, "world.txt").getPath(), "login");
        System.setProperty("Game-User", "ann");
        System.setProperty("Game-Password", "pw");
        System.setProperty("Game-AutoReconnect", "true");
        Emulator.login();
        Emulator.waitFor("the list (a new account goes on to creation)", () -> Screen.current == CharCreateScreen.getInstance());
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    @Test
    public void aPacketsQueuedBeforeTheKeyGoOutEncodedAfterIt() throws Exception {
        GameSettings settings = GameSettings.getInstance();
        Emulator.relogin("bob", "pw");
        assertFalse(GameSettings.isKeyReady(settings));
        // the server can only read the name if it was encoded with the key it sent
        Emulator.waitFor("the server reading the login", () -> Emulator.log().contains(" bob] login, version 1.4.8"));
        assertTrue(GameSettings.isKeyReady(settings));
    }

    @Test
    public void bLoginBringsTheCharacterListIntoTheMenu() throws Exception {
        PacketSender.getInstance().sendNamedPair("Bo", 1, 23);
        Emulator.waitFor("the list with the new character", () -> Screen.current == MenuScreen.getInstance());
        MenuScreen menu = MenuScreen.getInstance();
        String[] before = menu.names;
        Emulator.relogin("bob", "pw");
        Emulator.waitFor("the list again", () -> menu.names != before);
        assertEquals("Bo", menu.names[0]);
        assertEquals(3, menu.names.length);
        assertNull(menu.names[1]);
        assertEquals(1, menu.values[0]);
        assertEquals("Village", menu.descriptions[0]);
        assertEquals(1, menu.kinds[0]);
        assertEquals(23, menu.firstPartIds[0]);
        assertEquals(0, menu.secondPartIds[0]);
        assertEquals(1, menu.thirdPartIds[0]);
        assertEquals(0, menu.fourthPartIds[0]);
        assertTrue(Emulator.log().contains("] client info: mode"));
    }

    @Test
    public void cTrafficCountsEachMessageOnce() throws Exception {
        GameSettings settings = GameSettings.getInstance();
        // no image requests of the list's paint in between
        settings.downloadEffects = false;
        Thread.sleep(300);
        int sent = settings.sentBytes;
        // an effect the server has no file for: the same answer without the bytes
        int empty = received(901);
        // request: 3 header + sub, kind, short id
        assertEquals(7, settings.sentBytes - sent);
        // the 70000 bytes, read in several chunks, add to the count once
        assertEquals(70000, received(900) - empty);
    }

    /** What the answer to an effect request adds to the received count. */
    static int received(int effect) {
        int before = GameSettings.getInstance().receivedBytes;
        PacketSender.getInstance().sendEffectRequest((byte) 2, (short) effect);
        Emulator.waitFor("the effect message", () -> EffectCache.effectImages.get("" + effect) != null);
        return GameSettings.getInstance().receivedBytes - before;
    }

    @Test
    public void dTheEnterGameOfAnAccountWithoutThatNameIsAnsweredAndTheLinkStays() throws Exception {
        // StartupTask sends the stored name 10 s after its login; a fresh install has none
        Emulator.waitFor("the enter-game request", 20000, () -> Emulator.log().contains("] no character \n"));
        Emulator.frames(5);
        assertTrue(GameSettings.getInstance().connected);
    }

    @Test
    public void eAStoppedServerIsReportedAndTheClientLogsInWhenItIsBack() throws Exception {
        server.destroy();
        Emulator.waitFor("the main screen after the drop", () -> Screen.current == Screen.mainMenu);
        assertFalse(GameSettings.getInstance().connected);
        // the next try finds no server, fails and stays on the main screen
        Thread first = GameSettings.getConnectThread(GameSettings.getInstance());
        Emulator.waitFor("a failed try", 30000, () -> GameSettings.getConnectThread(GameSettings.getInstance()) != first
                && !GameSettings.getConnectThread(GameSettings.getInstance()).isAlive());
        assertTrue(Screen.current == Screen.mainMenu);
        server = Emulator.server(new File(dir, "world.txt").getPath(), "login");
        Emulator.waitFor("logging in again", 30000, () -> Screen.current == CharCreateScreen.getInstance());
    }
}
