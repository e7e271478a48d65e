import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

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
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(UtilTest.class.getClassLoader(),
                new Class[] {MicroEmulator.class}, (proxy, method, args) -> method.getName().equals("getRecordStoreManager") ? stores : null));
    }

    @Test
    public void replaceSplitAndThousands() {
        assertEquals("a12b12", GameUtil.replaceAll("a#b#", "#", "12"));
        assertEquals("abab", GameUtil2.replaceAll("xx", "x", "ab"));
        assertEquals("none", GameUtil.replaceAll("none", "#", "1"));
        assertArrayEquals(new String[] {"a", "b", "", "c"}, GameUtil.splitString("a,b,,c", ","));
        assertArrayEquals(new String[] {"a", "b"}, GameUtil2.split("a::b", "::"));
        assertArrayEquals(new String[] {"a", "b", "c"}, TrigUtil.splitString("a::b::c", "::", 0));
        assertArrayEquals(new String[] {""}, GameUtil.splitString("", ","));
        assertEquals("-1.234.567", GameUtil.formatWithSeparators("-1234567"));
        assertEquals("1.000", GameUtil2.formatThousands("1000"));
        assertEquals("123", GameUtil.formatWithSeparators("123"));
        assertEquals("", GameUtil.formatWithSeparators(""));
        assertEquals("", GameUtil2.formatThousands(""));
    }

    @Test
    public void durationsAtTheirBoundaries() {
        int[] seconds = {9, 59, 60, 3599, 3600, 3661, 86400, 90061};
        String[] texts = {"00:09", "00:59", "01:00", "59:59", "1h0'", "1h1'", "1d0h", "1d1h"};
        for (int i = 0; i < seconds.length; i++) {
            assertEquals(texts[i], GameUtil.formatTime(seconds[i]));
            assertEquals(texts[i], GameUtil2.formatDuration(seconds[i]));
        }
        long now = System.currentTimeMillis();
        assertEquals("09s", TrigUtil.formatCountdown(now, 9500));
        assertEquals("5m02s", TrigUtil.formatCountdown(now, 302500));
        assertEquals("1h05m", TrigUtil.formatCountdown(now, 3900500));
        assertEquals("2d04h", TrigUtil.formatCountdown(now, 187200500));
        assertEquals("", TrigUtil.formatCountdown(now, -1000));
    }

    @Test
    public void trigonometryAndDistances() {
        int[] angles = {0, 30, 90, 150, 210, 270, 330, 390, -30};
        int[] sines = {0, 512, 1024, 512, -512, -1024, -512, 512, -512};
        int[] cosines = {1024, 887, 0, -887, -887, 0, 887, 887, 887};
        for (int i = 0; i < angles.length; i++) {
            assertEquals("sin " + angles[i], sines[i], TrigUtil.sin(angles[i]));
            assertEquals("cos " + angles[i], cosines[i], TrigUtil.cos(angles[i]));
        }
        assertEquals(45, TrigUtil.angleOf(1, 1));
        assertEquals(60, TrigUtil.angleOf(100, 173));
        assertEquals(180, TrigUtil.angleOf(-1, 0));
        assertEquals(225, TrigUtil.angleOf(-3, -3));
        assertEquals(270, TrigUtil.angleOf(0, -5));
        assertEquals(315, TrigUtil.angleOf(10, -10));
        assertEquals(40, TrigUtil.normalizeAngle(400));
        assertEquals(5, TrigUtil.distance(0, 0, 3, 4));
        assertEquals(0, TrigUtil.distance(1, 1, 1, 1));
        assertEquals(1000, TrigUtil.sqrt(1000000));
        assertEquals(0, TrigUtil.sqrt(-5));
        assertEquals(3, TrigUtil.abs(-3));
        assertTrue(TrigUtil.isInRect(4, 5, 0, 0, 5, 6));
        assertFalse(TrigUtil.isInRect(5, 5, 0, 0, 5, 6));
        assertNull(TrigUtil.openResource("/no such file"));
    }

    @Test
    public void optionAndTimerTexts() {
        Book book = new Book();
        book.name = "Atk +#";
        Citation option = new Citation();
        option.book = book;
        option.number = 120;
        assertEquals("Atk +120", option.format());
        int[] ids = {0, 6, 2, 16, 30};
        String[] ranges = {" (71-120)", " (111-120)", " (116-120)", " (118-120)", ""};
        for (int i = 0; i < ids.length; i++) {
            book.id = ids[i];
            assertEquals("Atk +120" + ranges[i], option.formatRange());
        }

        TimedLabel seconds = new TimedLabel();
        seconds.spec = new TimeSpec();
        seconds.spec.kind = 62;
        seconds.spec.prefix = "cd # s";
        seconds.durationMs = 1500;
        assertEquals("cd 1.5 s", seconds.getDisplayText());
        TimedLabel millis = new TimedLabel();
        millis.spec = new TimeSpec();
        millis.spec.prefix = "# ms";
        millis.durationMs = 1500;
        assertEquals("1500 ms", millis.getDisplayText());
    }

    @Test
    public void scriptLinesBadOnesSkipped() {
        ScriptParser parser = new ScriptParser();
        parser.parseScript("Ann,1,12000,noon\nbad line\n\n  \nBob,0,5,x\nCid,9,1,y");
        String[] labels = GameStrings.scriptLabels;
        assertEquals("c1Ann " + labels[2] + " 12.000 " + labels[0] + " noon\n"
                + "c0Bob" + labels[1] + " 5 " + labels[0] + " x\n"
                + "Cid\n", parser.output);
    }

    @Test
    public void recordStoresAndMissingRecords() {
        SaveRecord.saveText("text", "héllo");
        assertEquals("héllo", SaveRecord.loadText("text"));
        SaveRecord.saveByte("byte", 7);
        assertEquals(7, SaveRecord.loadByte("byte"));
        assertNull(SaveRecord.loadText("missing"));
        assertEquals(-1, SaveRecord.loadByte("missing"));
        SaveRecord.saveRecord("item", new byte[] {1});
        SaveRecord.deleteAllRecords();
        assertNull(SaveRecord.loadRecord("item"));

        RmsStore.saveString("text", "x");
        assertEquals("x", RmsStore.loadString("text"));
        RmsStore.saveByte("byte", 9);
        assertEquals(9, RmsStore.loadByte("byte"));
        assertNull(RmsStore.loadString("missing"));
        assertEquals(-1, RmsStore.loadByte("missing"));
        RmsStore.saveRecord("map", new byte[] {1});
        RmsStore.deleteCacheStores();
        assertNull(RmsStore.loadRecord("map"));

        // StringStore reads "V6PKS" when first used: missing here, so it starts empty.
        StringStore.addItem("a");
        StringStore.addItem("b");
        StringStore.addItem("a");
        StringStore.removeItem("a");
        StringStore.removeItem("z");
        assertEquals("[0. b]", StringStore.numberedItems().toString());
        assertTrue(SaveRecord.loadRecord("V6PKS").length > 4);
    }

    @Test
    public void registriesAndTimedRecords() {
        Record2 template = new Record2((short) 7, (byte) 1, (byte) 2, "Sword", "", (byte) 1, (short) 33, (short) 4, false);
        RecordRegistry.register(template);
        assertSame(template, RecordRegistry.lookup((short) 7));
        assertEquals(33, RecordRegistry.getWidth((short) 7));
        assertNull(RecordRegistry.lookup((short) 8));
        StatusBar bar = new StatusBar();
        bar.flags = 5;
        EntryRegistry.register(bar);
        assertSame(bar, EntryRegistry.lookup((short) 5));
        assertNull(EntryRegistry.lookup((short) 6));

        // name level startValue startTime minValue endValue endTime; the player's stat is 0.
        SaveRecord timed = SaveRecord.parse(template, "quest 3 1 10 0 1 50");
        assertEquals("quest 3 1 10 0 1 50", timed.describe());
        assertEquals("quest 3 1 10 0 1 50", RmsStore.parseEntry(template, "quest 3 1 10 0 1 50").describe());
        assertFalse(timed.isStarted());
        assertTrue(timed.isEnded());
        assertEquals(0, timed.getElapsed());
        assertEquals(50, timed.getRemaining());
        assertNull(SaveRecord.parse(template, "quest 1 0 0 0 0 0"));
    }
}
