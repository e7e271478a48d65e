import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The play screen against the stand-in server: entering a map shows the actors where the server
 * puts them; keys and the joystick walk the own character; the left soft key opens the menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest {
    static Process server;
    static Peer peer;

    /**
     * A second player on the stand-in server, spoken to over a plain socket with the client's
     * framing and key; it keeps every message it gets as "opcode:body-as-text".
     */
    static final class Peer extends Thread {
        final java.util.Vector got = new java.util.Vector();
        final java.io.DataInputStream in;
        final java.io.OutputStream out;
        byte[] key;
        int readIndex;
        int writeIndex;

        Peer(String user, String name) throws Exception {
            java.net.Socket socket = new java.net.Socket("127.0.0.1", Integer.parseInt(System.getProperty("Game-Port")));
            in = new java.io.DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            out.write(new byte[] {-27, 0, 0});
            in.readByte();
            in.readShort();
            key = new byte[in.readByte()];
            in.readFully(key);
            for (int j = 0; j < key.length - 1; j++) {
                key[j + 1] ^= key[j];
            }
            start();
            send(-29, -127, user, "p", "1");
            send(-28, -125, name, null, null);
            send(-28, -126, name, null, null);
        }

        /** A frame: opcode, then an optional sub-opcode byte and up to three UTF strings. */
        void send(int op, int sub, String a, String b, String c) throws Exception {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            java.io.DataOutputStream body = new java.io.DataOutputStream(bytes);
            if (op == 1 || op == 41) {
                body.writeShort(sub);
                body.writeShort(Integer.parseInt(a));
            } else if (sub != 0) {
                body.writeByte(sub);
            }
            String[] texts = {a, b, c};
            for (int i = 0; op != 1 && i < 3 && texts[i] != null; i++) {
                body.writeUTF(texts[i]);
            }
            if (op == -28 && sub == -125) {
                body.writeShort(0);
            }
            byte[] raw = bytes.toByteArray();
            byte[] frame = new byte[raw.length + 3];
            frame[0] = (byte) op;
            frame[1] = (byte) (raw.length >> 8);
            frame[2] = (byte) raw.length;
            System.arraycopy(raw, 0, frame, 3, raw.length);
            for (int i = 0; i < frame.length; i++) {
                frame[i] ^= key[writeIndex];
                writeIndex = (writeIndex + 1) % key.length;
            }
            synchronized (out) {
                out.write(frame);
            }
        }

        private int next() throws java.io.IOException {
            int b = in.readByte() ^ key[readIndex];
            readIndex = (readIndex + 1) % key.length;
            return (byte) b;
        }

        public void run() {
            try {
                while (true) {
                    int op = next();
                    byte[] body = new byte[(next() & 255) << 8 | next() & 255];
                    for (int i = 0; i < body.length; i++) {
                        body[i] = (byte) next();
                    }
                    got.addElement(op + ":" + new String(body, "ISO-8859-1"));
                }
            } catch (Exception e) {
            }
        }

        boolean saw(String part) {
            for (int i = 0; i < got.size(); i++) {
                if (((String) got.elementAt(i)).indexOf(part) >= 0) {
                    return true;
                }
            }
            return false;
        }
    }

    static Process startServer(String world) throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        Process p = new ProcessBuilder("java", "-cp", "target/classes", "GameServer", String.valueOf(port), world)
                .redirectErrorStream(true).redirectOutput(new java.io.File("target/server-" + port + ".log")).start();
        Thread.sleep(1500);
        System.setProperty("Game-Host", "127.0.0.1");
        System.setProperty("Game-Port", String.valueOf(port));
        System.setProperty("Game-User", "u" + port);
        System.setProperty("Game-Password", "p");
        System.setProperty("Game-AutoReconnect", "false");
        return p;
    }

    /** Starts the MIDlet, logs in, creates a character of the name and enters the game with it. */
    static void enterGame(String name, String... device) {
        if (device.length > 0) {
            org.microemu.app.Headless.main(new String[] {"--resizableDevice", device[0], device[1], "--rms", "memory", "--appclassloader", "system", "GameLauncher"});
        } else {
            Emulator.start();
        }
        Emulator.waitFor("the language screen", () -> Screen.current instanceof LanguageScreen);
        Emulator.key(-2);
        Emulator.key(-5);
        Emulator.waitFor("the character list", () -> MenuScreen.getInstance().finished && MenuScreen.getInstance().names != null);
        PacketSender.getInstance().sendNamedPair(name, 0, 0);
        Emulator.waitFor("the new character", () -> MenuScreen.getInstance().names != null && name.equals(MenuScreen.getInstance().names[0]));
        // Made here, as Player.getLocal is not synchronized: the reader thread's first call (enter
        // game) can race the list's first paint and fill a Player that is then replaced.
        Player.getLocal();
        PacketSender.getInstance().sendName(name);
        Emulator.waitFor("the play screen", () -> Screen.current instanceof Game && Game.units.size() > 0);
        Emulator.frames(3);
    }

    @BeforeClass
    public static void start() throws Exception {
        server = startServer("stubs/server/world.txt");
        // A wide touch screen: the joystick takes drags at most half the width less 100 from the left.
        enterGame("walker", "360", "480");
        peer = new Peer("peer", "other");
        Emulator.waitFor("the other player", () -> Game.players.size() == 1);
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    @Test
    public void aEnteringShowsTheActorsWhereTheServerPutsThem() {
        Player me = Player.getLocal();
        Player other = (Player) Game.players.elementAt(0);
        assertEquals("other", other.name);
        assertEquals(120, other.x);
        assertEquals(160, me.y);
        ConstantTable unit = (ConstantTable) Game.units.elementAt(1);
        // its home; it patrols around it
        assertEquals(300, unit.targetX);
        assertEquals(170, unit.posY);
        Mob npc = (Mob) Game.mobs.elementAt(0);
        assertEquals(80, npc.x);
        assertEquals(150, npc.y);
    }

    @Test
    public void bKeysAndJoystickWalkTheViewFollowsTheServerHears() throws Exception {
        Player me = Player.getLocal();
        Screen.getInstance().onKeyPressed(-4);
        Emulator.frames(25);
        Screen.getInstance().onKeyReleased(-4);
        Emulator.frames(3);
        assertTrue(me.x > Game.viewWidth / 2);
        assertEquals(me.x - Game.viewWidth / 2, Game.cameraX);
        final int walked = me.x;
        Emulator.waitFor("the position at the other player", () -> peer.saw("22:"));
        peer.send(1, 150, "165", null, null);
        Player other = (Player) Game.players.elementAt(0);
        Emulator.waitFor("the other player moved", () -> other.x == 150 && other.y == 165);

        // Drag in the lower-left quarter (above the soft keys) leftwards: the stick holds "left" while the pointer is down.
        int y = Screen.height - 80;
        Screen.getInstance().onPointerPressed(50, y);
        Screen.getInstance().onPointerDragged(20, y);
        Emulator.frames(5);
        Screen.getInstance().onPointerReleased(30, y);
        Emulator.frames(3);
        assertTrue(me.x < walked);
        int stopped = me.x;
        Emulator.frames(3);
        assertEquals(stopped, me.x);
    }

    @Test
    public void cTheMenuOpensOnTheLeftSoftKeyAndRunsAnEntry() {
        Emulator.key(-6);
        assertTrue(Screen.menuBar == Screen.menu);
        Emulator.key(-2);
        Emulator.key(-5);
        assertTrue(Screen.menuBar == null);
        assertTrue(ChatManager.getInstance().enabled);
        Emulator.key(-7);
        assertTrue(!ChatManager.getInstance().enabled);
    }

    @Test
    public void dThePlayersOfAZoneAreListedAsAParty() {
        // The stand-in's party: the characters on one map+zone, led by the first to come.
        assertEquals(2, Game.trackedEntries.size());
        TrackedEntry leader = (TrackedEntry) Game.trackedEntries.elementAt(0);
        TrackedEntry member = (TrackedEntry) Game.trackedEntries.elementAt(1);
        assertEquals(Player.getLocal().id, leader.index);
        assertEquals("other", member.label);
        assertSame(Game.players.elementAt(0), member.region);
    }

    @Test
    public void eASkillUsedOnOneselfGivesItsBuffAndOthersSeeSkills() throws Exception {
        // The skill bars of a new character (data.txt): the first attacks, the second (type 2) buffs.
        Player me = Player.getLocal();
        assertEquals(2, me.statusBars.size());
        StatusBar guard = (StatusBar) me.statusBars.elementAt(1);
        assertEquals(2, guard.definition.type);
        // Used as the auto-play states use a type-2 bar: select it, use it on oneself, start its cooldown.
        PacketSender.getInstance().sendShort(guard.definition.skillId);
        PacketSender.getInstance().sendEmptyR();
        guard.startTime = System.currentTimeMillis();
        Emulator.waitFor("the buff", () -> me.segments.size() == 1);
        Segment buff = (Segment) me.segments.elementAt(0);
        assertEquals("Guard", buff.template.label);
        assertEquals(guard.definition.id, buff.template.kind);
        assertEquals(10, buff.duration);
        assertTrue(guard.isExpired());
        Emulator.waitFor("the skill at the other player", () -> peer.saw("37:"));
        // The other player's skill (select 0, use) shows on him here.
        Player other = (Player) Game.players.elementAt(0);
        peer.send(41, 0, "0", null, null);
        peer.send(74, 0, null, null, null);
        Emulator.waitFor("the other player's skill", () -> other.skill == Game.skills[0]);
    }
}
