import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The monsters of the map: the middle soft key attacks the nearest one, which becomes the
 * focused target, turns on the player and runs its state machine; the server's hp at zero kills
 * it, and a removable one leaves the list.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MonsterTest {
    static Process server;

    @BeforeClass
    public static void start() throws Exception {
        // The stand-in world plus one removable monster of 10 hp (one hit) beside the spawn point,
        // beside the stand-in's data tables.
        Files.createDirectories(Paths.get("target/monster"));
        Files.copy(Paths.get("stubs/server/data.txt"), Paths.get("target/monster/data.txt"), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        String world = "target/monster/world.txt";
        FileWriter out = new FileWriter(world);
        // Monster 1 parked (state 8, its attack thrown), monster 2 patrols (state 5, melee).
        out.write(new String(Files.readAllBytes(Paths.get("stubs/server/world.txt")), "UTF-8").replace("240 170 5", "240 170 8"));
        out.write("\nmonster 0 0 6 0 1 10 130 170 8 0 0 1\n");
        out.close();
        server = Emulator.server(world, "monster");
        Emulator.enterGame("hunter");
        Emulator.waitFor("three monsters", () -> Game.units.size() == 3);
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    @Test
    public void aAMonsterPatrolsAroundWhereTheServerPutIt() {
        // data.txt: sheet 0 has movement cycle (tier) 1, half-width (kind) 30, step (subtype) 2.
        ConstantTable monster = ConstantTable.findById(2);
        int start = monster.posX;
        Emulator.waitFor("the monster walking", () -> monster.posX != start);
        boolean[] turned = new boolean[2];
        for (int i = 0; i < 150 && !(turned[0] && turned[1]); i++) {
            assertTrue(monster.posX >= 300 - 32 && monster.posX <= 300 + 32);
            turned[monster.facing > 0 ? 1 : 0] = true;
            Emulator.frames(1);
        }
        assertTrue(turned[0] && turned[1]);
    }

    @Test
    public void bAMeleeMonsterStrikesWithoutThrowingAnAnimation() {
        Player me = Player.getLocal();
        ConstantTable monster = ConstantTable.findById(2);
        Emulator.walk(-4, () -> me.x >= 300);
        Emulator.key(-5);
        assertSame(monster, me.focusedTarget);
        // world.txt gives monster 2 effect -1 (melee): strikes land, no animation is thrown.
        for (int f = 0; f < 40; f++) {
            assertTrue(!Emulator.active(AnimatedEffect.class));
            Emulator.frames(1);
        }
        assertTrue(me.hitTime > 0);
    }

    @Test
    public void cAnAttackedMonsterTurnsOnThePlayerAndFacesHim() {
        Player me = Player.getLocal();
        ConstantTable monster = ConstantTable.findById(1);
        Emulator.walk(-3, () -> me.x <= 200);
        assertEquals(8, monster.state);
        Emulator.key(-5);
        assertSame(monster, me.focusedTarget);
        // State 3 (attack): the monster turns towards the player on its left (facing 0), and
        // back when he walks past it.
        Emulator.waitFor("the monster facing left", () -> monster.state == 3 && monster.facing == 0);
        Emulator.walk(-4, () -> me.x >= 260);
        Emulator.waitFor("the monster facing right", () -> monster.facing == 1);
        Emulator.walk(-3, () -> me.x <= 200);
    }

    @Test
    public void dHpAtZeroKillsTheMonsterAndARemovableOneLeaves() {
        Player me = Player.getLocal();
        ConstantTable monster = ConstantTable.findById(1);
        Emulator.key(-5);
        Emulator.waitFor("the hit", () -> monster.hp == 10);
        Emulator.key(-5);
        // Dead: it falls, and a unit that is not removable parks in state 0 and stays in the list.
        Emulator.waitFor("the death", () -> monster.state == 0);
        assertTrue(Game.units.contains(monster));

        Emulator.walk(-3, () -> me.x <= 130);
        ConstantTable removable = ConstantTable.findById(6);
        Emulator.key(-5);
        assertSame(removable, me.focusedTarget);
        Emulator.waitFor("the removable monster gone", () -> !Game.units.contains(removable));
        assertEquals(2, Game.units.size());
    }
}
