/*
 * Calls the game's utilities directly on hand-made inputs: replacing and splitting text, number
 * and time formatting, integer trigonometry, sized stream reads, the packet senders, item and
 * label texts, a script parser, and record-store saving. The paired utility classes (GameUtil and
 * GameUtil2) are checked against the same expected results. Record stores are given an in-memory
 * MicroEmulator manager, set once for the class, so anything saved stays available for the rest of
 * the run.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Proxy;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * The utilities on made input, each with one harmless mistake it checks for. No MIDlet: the
 * record stores are MicroEmulator's in-memory ones, the only part of the emulator they use.
 */
public class UtilTest {
    @BeforeClass
    public static void recordStores() {
        MemoryRecordStoreManager stores = new MemoryRecordStoreManager();
        // The proxy returns null for every MicroEmulator method except getRecordStoreManager,
        // which returns the shared in-memory stores.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(UtilTest.class.getClassLoader(),
                new Class[] {MicroEmulator.class}, (proxy, method, args) -> method.getName().equals("getRecordStoreManager") ? stores : null));
    }

    @Test
    public void eachUtilityOnMadeInputAndOnTheMistakeItChecksFor() throws Exception {
        // Both "#" are replaced: "a#b#" becomes "a12b12".
        assertEquals("a12b12", GameUtil.replaceAll("a#b#", "#", "12"));
        assertEquals("abab", GameUtil2.replaceAll("xx", "x", "ab"));
        // The empty field between the two commas is kept as "".
        assertArrayEquals(new String[] {"a", "b", "", "c"}, GameUtil.splitString("a,b,,c", ","));
        assertArrayEquals(new String[] {"a", "b"}, GameUtil2.split("a::b", "::"));
        assertArrayEquals(new String[] {"a", "b", "c"}, TrigUtil.splitString("a::b::c", "::", 0));
        // Dots go every three digits counted from the right, after the sign: "-1234567" becomes
        // "-1.234.567".
        assertEquals("-1.234.567", GameUtil.formatWithSeparators("-1234567"));
        assertEquals("", GameUtil2.formatThousands(""));
        // 302500 ms is 302 s, which is 5 min 2 s. The seconds are padded to two digits.
        assertEquals("5m02s", TrigUtil.formatCountdown(System.currentTimeMillis(), 302500));
        // A negative duration gives an empty string.
        assertEquals("", TrigUtil.formatCountdown(System.currentTimeMillis(), -1000));

        // the tables that buildTables fills, and the maths on them
        assertEquals(512, TrigUtil.sin(30));
        assertEquals(-887, TrigUtil.cos(150));
        assertEquals(225, TrigUtil.angleOf(-3, -3));
        // The 3-4-5 triangle; the next two lines check a straight distance and points given in
        // reverse order.
        assertEquals(5, TrigUtil.distance(0, 0, 3, 4));
        assertEquals(4, TrigUtil.distance(0, 0, 0, 4));
        assertEquals(1, TrigUtil.distance(1, 0, 0, 0));
        // A negative input gives 0 rather than an error.
        assertEquals(0, TrigUtil.sqrt(-5));
        assertEquals(4, TrigUtil.sqrt(16));
        assertEquals(1, TrigUtil.sqrt(1));
        // A missing resource gives null rather than an exception.
        assertNull(TrigUtil.openResource("/no such file"));
        // a sized read from a stream that hands out one byte a read, as a socket may
        for (int i = 0; i < 2; i++) {
            // A four-byte length of 2 comes first, then the bytes 7 and 8. Because each read
            // returns at most one byte, a reader that does not loop would come back short.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(new byte[] {0, 0, 0, 2, 7, 8}) {
                public synchronized int read(byte[] b, int off, int len) {
                    return super.read(b, off, Math.min(len, 1));
                }
            });
            assertArrayEquals(new byte[] {7, 8}, i == 0 ? GameUtil.readSizedBytesFromStream(in) : GameUtil2.readStreamBytes(in));
        }

        // the senders write their arguments (no connection: the packets stay in the writer's queue)
        PacketSender.getInstance().sendStringInt("a", 5);
        PacketSender.getInstance().sendItemListFlagB(new TimedEntry(), new TimedEntry[0], true);
        // With no connection, the sent packets can be read from the writer's queue, reached by
        // reflection through GameSettings.
        Vector<?> queue = Emulator.field(Emulator.field(GameSettings.getInstance(), "writer", Object.class), "queue", Vector.class);
        byte[] body = ((PacketBuffer) queue.elementAt(0)).toBytes();
        // The int argument ends up as the last byte of the body.
        assertEquals(5, body[body.length - 1]);
        assertEquals(1, ((PacketBuffer) queue.elementAt(1)).toBytes()[0]);

        Book book = new Book();
        book.name = "Atk +#";
        book.id = 6;
        Citation option = new Citation();
        option.book = book;
        option.number = 120;
        // The "#" in the name takes the number, and the range follows in parentheses.
        assertEquals("Atk +120 (111-120)", option.formatRange());
        TimedLabel seconds = new TimedLabel();
        seconds.spec = new TimeSpec();
        seconds.spec.kind = 62;
        seconds.spec.prefix = "cd # s";
        seconds.durationMs = 1500;
        // With this kind, 1500 ms fills the "#" as 1.5.
        assertEquals("cd 1.5 s", seconds.getDisplayText());

        ScriptParser parser = new ScriptParser();
        parser.parseScript("Ann,1,12000,noon\nbad line\n\n  \nCid,9,1,y");
        String[] labels = GameStrings.scriptLabels;
        // The malformed line and the empty and blank lines produce no output. 12000 is printed
        // with a dot separator, between the labels.
        assertEquals("c1Ann " + labels[2] + " 12.000 " + labels[0] + " noon\n" + "Cid\n", parser.output);

        SaveRecord.saveText("text", "héllo");
        // A non-ASCII character survives the save and load.
        assertEquals("héllo", SaveRecord.loadText("text"));
        assertNull(SaveRecord.loadText("missing"));
        // A missing record gives null from loadText and -1 from loadByte.
        assertEquals(-1, SaveRecord.loadByte("missing"));
        // StringStore reads "V6PKS" when first used: missing here, so it starts empty.
        StringStore.addItem("a");
        StringStore.addItem("b");
        StringStore.removeItem("a");
        // Removing an item that is not in the list changes nothing.
        StringStore.removeItem("z");
        assertEquals("[0. b]", StringStore.numberedItems().toString());
        // The changes above were saved to the store's own record.
        assertTrue(SaveRecord.loadRecord("V6PKS").length > 4);
    }

    @Test
    public void durationsTurnToTheNextUnitAtItsBoundaryInBothTwins() {
        int[] seconds = {60, 3600, 86400};
        // 60 s, 3600 s and 86400 s are each exactly one of the next unit.
        String[] texts = {"01:00", "1h0'", "1d0h"};
        for (int i = 0; i < seconds.length; i++) {
            assertEquals(texts[i], GameUtil.formatTime(seconds[i]));
            assertEquals(texts[i], GameUtil2.formatDuration(seconds[i]));
        }
    }
}
