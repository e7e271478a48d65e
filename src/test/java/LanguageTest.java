import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The start: a first run shows the language screen; the choice switches the texts, is stored and
 * leads to the main screen; a later start skips the language screen; exit ends the MIDlet.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LanguageTest {
    @BeforeClass
    public static void start() {
        Emulator.start();
        Emulator.waitFor("the language screen", () -> Screen.current instanceof LanguageScreen);
    }

    @Test
    public void aKeysChooseTheLanguageAndTheNextStartSkipsTheScreen() {
        String vietnamese = GameStrings.exitLabel;
        // The touch device starts with no row highlighted: down picks row 0, then row 1.
        Emulator.key(-2);
        Emulator.key(-2);
        Emulator.key(-5);
        Emulator.waitFor("the main screen", () -> Screen.current == Screen.mainMenu);
        assertEquals(1, SaveRecord.loadByte("indLanguage"));
        assertEquals(1, GameStrings.language);
        assertFalse(vietnamese.equals(GameStrings.exitLabel));

        new LanguageSetup().activate();
        Emulator.waitFor("the main screen again", () -> Screen.current == Screen.mainMenu);
    }

    @Test
    public void bTapOnTheFirstRowChoosesIt() throws Exception {
        Screen.languageScreen.activate();
        Emulator.waitFor("a frame of the language screen", () -> Screen.current == Screen.languageScreen);
        // The first row starts 50 below the panel top.
        int panelY = Emulator.field(Screen.languageScreen, "panelY", Integer.class);
        Emulator.tap(Screen.centerX, panelY + 60);
        Emulator.waitFor("the main screen", () -> Screen.current == Screen.mainMenu);
        assertEquals(0, SaveRecord.loadByte("indLanguage"));
        assertEquals(0, GameStrings.language);
    }

    @Test
    public void cRightSoftKeyExitsTheMidlet() {
        Screen.languageScreen.activate();
        Screen.getInstance().onKeyPressed(-7);
        Emulator.waitFor("the end of the MIDlet", () -> !GameCanvas.running);
    }
}
