import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Effects on the play screen against the stand-in server, whose world here has snow on the start
 * map and a small monster far to its right; its game data and effect files are those of
 * stubs/server (2_4000.. the images of animation 0, 1_7/0_7 auto-effect 7).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EffectTest {
    static final int ORANGE = 0xFF8C00, YELLOW = 0xFFE600, WHITE = 0xFFFFFF, BOLT = 0xFCFCFD, SIDE = 0xFF00FF;
    static Process server;

    @BeforeClass
    public static void start() throws Exception {
        File dir = Files.createTempDirectory("world").toFile();
        File effects = new File(dir, "effects");
        effects.mkdir();
        for (File f : new File("stubs/server/effects").listFiles()) {
            Files.copy(f.toPath(), new File(effects, f.getName()).toPath());
        }
        Files.copy(new File("stubs/server/data.txt").toPath(), new File(dir, "data.txt").toPath());
        File world = new File(dir, "world.txt");
        Files.write(world.toPath(), (new String(Files.readAllBytes(new File("stubs/server/world.txt").toPath()), "UTF-8")
                + "\nweather 0 3 20\nmonster 0 0 7 0 1 300 440 170 8 0 0 0 -1 0 0\n").getBytes("UTF-8"));
        server = Emulator.server(world.getPath(), "effect");
        Emulator.enterGame("sparks");
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    /** The play screen as the canvas paints it, one RGB value per pixel. */
    static int[] screen() {
        Image image = Image.createImage(Screen.width, Screen.height);
        Screen.current.paint(new ScaledGraphics(image.getGraphics()));
        int[] rgb = new int[Screen.width * Screen.height];
        image.getRGB(rgb, 0, Screen.width, 0, 0, Screen.width, Screen.height);
        return rgb;
    }

    /** The pixels of one colour; all others 0. */
    static int[] only(int[] pixels, int colour) {
        int[] kept = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            kept[i] = (pixels[i] & 0xFFFFFF) == colour ? colour : 0;
        }
        return kept;
    }

    static int count(int[] pixels, int colour) {
        int n = 0;
        for (int i = 0; i < pixels.length; i++) {
            n += (pixels[i] & 0xFFFFFF) == colour ? 1 : 0;
        }
        return n;
    }

    static boolean near(int[] pixels, int colour, int worldX, int worldY) {
        for (int dy = -2; dy <= 2; dy++) {
            for (int dx = -2; dx <= 2; dx++) {
                int x = worldX - Game.cameraX + dx, y = worldY - Game.cameraY + dy;
                if (x >= 0 && y >= 0 && x < Screen.width && y < Screen.height && (pixels[y * Screen.width + x] & 0xFFFFFF) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Server log lines that answer the effect request of a kind and id. */
    static int requests(int kind, int id) {
        return Emulator.count("effect kind " + kind + " id " + id + ":");
    }

    @Test
    public void aNewEffectIsFetchedDrawnAndNextTimeTakenFromTheRecordStore() {
        Player me = Player.getLocal();
        ConstantTable monster = (ConstantTable) Game.units.elementAt(0);
        assertEquals(0, requests(2, 4001));
        // Strike the first monster (middle soft key): it throws its attack animation at the
        // striker, whose images the client has never seen.
        Emulator.walk(-4, () -> me.x >= monster.posX - 60);
        Emulator.key(-5);
        Emulator.waitFor("the monster's attack animation from the server", () -> near(screen(), ORANGE, me.x, me.y));
        // An auto-effect is started here: the monster attack mode that starts one is not in the
        // stand-in's data.
        AutoEffect.spawn((short) 7, me.x - 30, me.y, (byte) -1, (short) 0, 1);
        Emulator.waitFor("auto-effect 7 from the server", () -> count(screen(), YELLOW) > 50);
        assertEquals(1, requests(2, 4001));
        assertNotNull(DataCodec.decodeImage(SaveRecord.loadRecord("effauto 7")));

        // Next start: the image cache is empty, the record store keeps what came.
        EffectCache.effectImages.clear();
        Emulator.key(-5);
        Emulator.waitFor("the animation from the record store", () -> near(screen(), ORANGE, me.x, me.y));
        Emulator.frames(20);
        assertEquals(1, requests(2, 4001));
    }

    @Test
    public void bAMonsterStruckFromAfarAnswersWithAMissile() throws Exception {
        Player me = Player.getLocal();
        // A small monster with the ordinary attack, struck from a distance, answers with a
        // missile that flies to the striker.
        Emulator.walk(-4, () -> me.x >= 400);
        long before = me.hitTime;
        Emulator.key(-5);
        Emulator.waitFor("the missile in flight", () -> Emulator.active(Missile.class));
        Emulator.waitFor("the missile's hit", () -> !Emulator.active(Missile.class));
        assertTrue(me.hitTime > before);

        // A missile sent to a marker on its right starts off to the left, then turns towards it
        // and flies on no further to the left.
        int x = me.x;
        Object missile;
        synchronized (Effect.active) {
            Missile.spawnAtMarker(x, me.y - 40, new NamedPoint("", (short) (x + 100), (short) me.y));
            missile = Effect.active.lastElement();
        }
        Emulator.frames(15);
        assertTrue(Emulator.field(missile, "posX", Integer.class) > x - 10);
    }

    @Test
    public void cSnowFallsAndLightningRunsBetweenItsPoints() {
        assertTrue(Emulator.active(SnowEffect.class));
        int[] before = only(screen(), WHITE);
        assertTrue(count(before, WHITE) > 100);
        Emulator.frames(3);
        assertFalse(java.util.Arrays.equals(before, only(screen(), WHITE)));

        // Nothing in the client starts a bolt yet (a server message would): started here.
        Player me = Player.getLocal();
        BoltPoint origin = new BoltPoint(me.x, me.y - 40, -1);
        SyncVector points = new SyncVector();
        points.addElement(new BoltPoint(me.x + 60, me.y - 20, -1));
        points.addElement(new BoltPoint(me.x - 50, me.y - 10, -1));
        LightningBolt.spawn(points, origin, SIDE);
        // From the origin the bolt's start hops to the first point; over its life it reaches both
        // points, then it ends.
        boolean[] reached = new boolean[2];
        Emulator.waitFor("the bolt's end", () -> {
            int[] bolt = screen();
            reached[0] |= near(bolt, BOLT, me.x + 60, me.y - 20) || near(bolt, SIDE, me.x + 60, me.y - 20);
            reached[1] |= near(bolt, BOLT, me.x - 50, me.y - 10) || near(bolt, SIDE, me.x - 50, me.y - 10);
            return !Emulator.active(LightningBolt.class);
        });
        assertTrue(reached[0] && reached[1]);
        assertEquals(0, count(screen(), BOLT) + count(screen(), SIDE));

        // A bolt whose points are all too far from its origin has nothing to run along: it leaves
        // the frame loop for the pending list, once.
        SyncVector far = new SyncVector();
        far.addElement(new BoltPoint(me.x + 150, me.y, -1));
        LightningBolt.spawn(far, origin, SIDE);
        Emulator.frames(3);
        assertFalse(Emulator.active(LightningBolt.class));
        assertEquals(1, Effect.pending.size());
    }

    @Test
    public void dAMissingImageIsAskedForAgainWhileTheGameRuns() throws Exception {
        // Image 3000, asked for since the play screen started: the stand-in has no file for it.
        int asked = requests(2, 3000);
        assertTrue(asked >= 1);
        int tick = Screen.tick;
        Emulator.waitFor("the next request", 30000, () -> requests(2, 3000) > asked);
        assertEquals(asked + 1, requests(2, 3000));
        assertTrue(Screen.tick > tick + 50);
        assertTrue(Screen.current instanceof Game);
    }
}
