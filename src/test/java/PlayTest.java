import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
    static RawClient peer;

    @BeforeClass
    public static void start() throws Exception {
        server = Emulator.server("stubs/server/world.txt", "play");
        // A wide touch screen: the joystick takes drags at most half the width less 100 from the left.
        Emulator.enterGame("walker", "360", "480");
        peer = RawClient.enter(Emulator.port, "peer", "other");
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
        peer.send(1, peer.body(o -> { o.writeShort(150); o.writeShort(165); }));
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
        assertSame(Game.players.elementAt(0), member.actor);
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
        PacketSender.getInstance().sendUseSkillOnSelf();
        guard.startTime = System.currentTimeMillis();
        Emulator.waitFor("the buff", () -> me.segments.size() == 1);
        Segment buff = (Segment) me.segments.elementAt(0);
        assertEquals("Guard", buff.template.label);
        assertEquals(guard.definition.id, buff.template.kind);
        assertEquals(10, buff.duration);
        assertTrue(guard.isCoolingDown());
        Emulator.waitFor("the skill at the other player", () -> peer.saw("37:"));
        // The other player's skill (select 0, use) shows on him here.
        Player other = (Player) Game.players.elementAt(0);
        peer.send(41, new byte[4]);
        peer.send(74, new byte[0]);
        Emulator.waitFor("the other player's skill", () -> other.skill == Game.skills[0]);
    }
}
