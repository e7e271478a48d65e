import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;

/**
 * SMS and web links. The SMS stand-in answers unpaid, so a send through the game shows the
 * failure; only the test's own paid service (org.microemu.cldc.paidsms) lets one succeed.
 * Opening a link ends the MIDlet, so it runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmsTest {
    @BeforeClass
    public static void start() {
        Emulator.start();
    }

    /** The text of the message box now shown. */
    private static String shown(MenuScreen2 before) throws Exception {
        Emulator.waitFor("a message", () -> Screen.activeDialog != before);
        return String.join(" ", Emulator.field(Screen.activeDialog, "lines", String[].class));
    }

    @Test
    public void aSmsFailsUnpaidAndSucceedsOnlyWhenPaid() throws Exception {
        MenuScreen2 before = Screen.activeDialog;
        GameUtil.sendSms("BUY 1", (short) 8777);
        assertEquals(GameStrings.smsFailedLabel, shown(before));

        before = Screen.activeDialog;
        GameUtil2.sendSms("BUY 2", (short) 8777);
        assertEquals(GameStrings.smsFailedLabel, shown(before));

        before = Screen.activeDialog;
        SmsSender.send("BUY 3", "paidsms://8777", new Button("", Screen.getInstance(), 88827, null),
                new Button("", Screen.getInstance(), 88828, null));
        assertEquals(GameStrings.smsSentLabel, shown(before));
        assertEquals("paidsms://8777 BUY 3", org.microemu.cldc.paidsms.Connection.sent);

        // the connection is closed after a failed and after a paid send
        Vector<String> closed = new Vector<>();
        ImplFactory.registerGCF("closing", new ConnectorAdapter() {
            public javax.microedition.io.Connection open(String name, int mode, boolean timeouts) {
                return name.endsWith("1") ? new org.microemu.cldc.sms.Connection() {
                    public void close() { closed.add(name); }
                } : new org.microemu.cldc.paidsms.Connection() {
                    public void close() { closed.add(name); }
                };
            }
        });
        SmsSender.send("BUY 4", "closing://1", new Button("", Screen.getInstance(), 88827, null), new Button("", Screen.getInstance(), 88828, null));
        SmsSender.send("BUY 5", "closing://2", new Button("", Screen.getInstance(), 88827, null), new Button("", Screen.getInstance(), 88828, null));
        Emulator.waitFor("both connections closed", () -> closed.contains("closing://1") && closed.contains("closing://2"));
    }

    @Test
    public void bOpenUrlHandsTheAddressToThePlatformAndEndsTheMidlet() {
        Vector<String> requests = new Vector<>();
        org.microemu.app.ui.Message.addListener((level, title, text, error) -> requests.add(text));
        assertNotNull(MIDletBridge.getMIDletContext(GameLauncher.instance));
        GameUtil.openUrl("http://example.com/page");
        // notifyDestroyed: the emulator drops the MIDlet and shows its own launcher.
        Emulator.waitFor("the end of the MIDlet", () -> MIDletBridge.getMIDletContext(GameLauncher.instance) == null);
        Emulator.waitFor("the platform request", () -> requests.toString().contains("http://example.com/page"));
    }
}
