/*
 * Runs the game client's play screen against a stub server started for this class, with a raw
 * client as the second player, and checks the notice ticker, chat, whispers, an NPC's paged talk
 * and the empty chat line. The tests share the server, the peer and the client's static state, so
 * name order matters: the whisper tab only exists after test c, and test e counts what the peer
 * has received before it. The ticker is checked through CommandHistory's private fields, read by
 * reflection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Talking on the play screen: the notice ticker, chat between two clients with a bubble over the
 * speaker, whispers both ways in their own tab, an NPC's paged speech bubble, and the empty chat
 * line.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TalkTest {
    static Process server;
    /**
     * Logged in as "other". Tests send messages as this player and read what it received through
     * saw, got and whispers.
     */
    static RawClient peer;

    @BeforeClass
    public static void start() throws Exception {
        server = Emulator.server("stubs/server/world.txt", "talk");
        Emulator.enterGame("talker");
        peer = RawClient.enter(Emulator.port, "peer", "other");
        // The tests assume this is the only other player, so Game.players.elementAt(0) is the
        // peer.
        Emulator.waitFor("the other player", () -> Game.players.size() == 1);
    }

    @AfterClass
    public static void stop() {
        server.destroy();
    }

    /**
     * Calls the Screen's key handlers directly, so each call types one character into an open chat
     * line.
     */
    static void press(int code) {
        Screen.getInstance().onKeyPressed(code);
        Screen.getInstance().onKeyReleased(code);
    }

    /** The play screen's menu, its second entry: the chat line. */
    static void openChat() {
        Emulator.key(-6);
        Emulator.key(-2);
        Emulator.key(-5);
        assertTrue(ChatManager.getInstance().enabled);
    }

    static String lastLine(String tab) {
        // findTab returns null for a tab that does not exist yet, and then this throws a
        // NullPointerException. An empty tab makes lastElement throw NoSuchElementException.
        return (String) TabManager.getInstance().findTab(tab).lines.lastElement();
    }

    @Test
    public void aTheWelcomeNoticeSlidesThroughTheTicker() throws Exception {
        Emulator.waitFor("the notice in the ticker", () -> !CommandHistory.isIdle());
        // Waiting for the welcome notice to leave means the merge below starts with an empty
        // ticker.
        Emulator.waitFor("the ticker empty again", () -> CommandHistory.isIdle());
        // a line sharing its start with the shown one is added to it, and leaves the strip whole
        CommandHistory.addEntry("Ticker: first");
        // The frames let the first line become the current entry before the second one arrives.
        Emulator.frames(3);
        CommandHistory.addEntry("Ticker: second, a longer tail");
        // The two lines share the prefix "Ticker: ". The second line's tail is joined on with ",
        // ", giving one entry instead of two.
        String merged = "Ticker: first, second, a longer tail";
        assertEquals(merged, Emulator.field(CommandHistory.class, "current", HistoryEntry.class).text);
        Emulator.waitFor("the ticker empty again", () -> CommandHistory.isIdle());
        int textX = Emulator.field(CommandHistory.class, "textX", Integer.class);
        // Once the ticker is idle, the whole merged text, including the added tail, has scrolled
        // past the area's left edge.
        assertTrue(textX + Fonts.defaultFont.stringWidth(merged) < Emulator.field(CommandHistory.class, "areaX", Integer.class));
    }

    @Test
    public void bAChatLineReachesTheOtherClientAndBackAndShowsOverItsSpeaker() throws Exception {
        openChat();
        press('h');
        press('i');
        // In the chat line this key sends the typed text. In test e the same key closes an empty
        // line.
        Emulator.key(-6);
        // The peer has to see both the speaker's name and the text.
        Emulator.waitFor("the line at the other client", () -> peer.saw("talker") && peer.saw("hi"));
        Emulator.waitFor("the own line over the own player", () -> Player.getLocal().dialog != null);
        peer.send(-29, peer.body(o -> { o.writeByte(-122); o.writeUTF("hello"); }));
        String tab = GameStrings.tabLabelsOne[0];
        // Lines are stored in the tab with the prefix "c0".
        Emulator.waitFor("the other's line in the chat tab", () -> lastLine(tab).equals("c0hello"));
        Player other = (Player) Game.players.elementAt(0);
        // The bubble must also be in Effect.active, not just attached to the player.
        Emulator.waitFor("the other's line over him", () -> other.dialog != null && Effect.active.contains(other.dialog));
        Emulator.key(-7);
        assertFalse(ChatManager.getInstance().enabled);
    }

    @Test
    public void cAWhisperGetsTheSendersTabAndALineTypedThereIsWhisperedBack() throws Exception {
        // Op -22 with a target name and a text is the peer whispering to "talker".
        peer.send(-22, peer.body(o -> { o.writeUTF("talker"); o.writeUTF("psst"); }));
        Emulator.waitFor("the whisper tab", () -> TabManager.getInstance().findTab("other") != null);
        assertEquals("c0psst", lastLine("other"));
        Thread.sleep(1100);
        openChat();
        // from the first tab back round to the last, the whisper tab
        Emulator.key(-3);
        press('y');
        press('o');
        Emulator.key(-6);
        // The peer records the whisper as "sender: text".
        Emulator.waitFor("the whisper at the other client", () -> peer.whispers.contains("talker: yo"));
        assertEquals("c0yo", lastLine("other"));
        Emulator.key(-7);
    }

    @Test
    public void dTheNpcTalksPageByPageOnTheMiddleKey() {
        // The test takes the first mob to be the talking NPC.
        Mob elder = (Mob) Game.mobs.elementAt(0);
        Emulator.key(-5);
        DialogBox first = DialogBox.activeBox;
        assertNotNull(first);
        assertTrue(elder.dialog == first);
        // Each press replaces the box with the next page, and the box stays the one attached to
        // the NPC.
        Emulator.key(-5);
        assertNotSame(first, DialogBox.activeBox);
        assertTrue(elder.dialog == DialogBox.activeBox);
        Emulator.key(-5);
        assertNotNull(DialogBox.activeBox);
        // The fourth press, after three pages, closes the talk and also clears the NPC's dialog.
        Emulator.key(-5);
        assertNull(DialogBox.activeBox);
        assertNull(elder.dialog);
    }

    @Test
    public void eAnEmptyLineIsNotSentAndClosesTheChatLine() throws Exception {
        Thread.sleep(1100);
        // The count is taken before opening the chat, so any message sent by the empty line would
        // show up in it.
        int seen = peer.got.size();
        openChat();
        Emulator.key(-6);
        assertFalse(ChatManager.getInstance().enabled);
        // This gives a wrongly sent line time to reach the peer.
        Thread.sleep(300);
        assertEquals(seen, peer.got.size());
        // a box that never had a listener (a new one) also closes on delete
        ChatManager.reset();
        ChatManager.getInstance().cancelButton.fire();
        assertFalse(ChatManager.getInstance().enabled);
    }
}
