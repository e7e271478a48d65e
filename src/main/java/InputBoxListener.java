/*
 * Handles TextBox commands: the OK-labelled command copies the text into the owning Bounds, and
 * any command returns the display to the full-screen GameCanvas and sets the owner's inputDone.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class InputBoxListener implements CommandListener {
    private Bounds owner;
    private final TextBox textBox;

    InputBoxListener(final Bounds owner, final TextBox textBox) {
        this.owner = owner;
        this.textBox = textBox;
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        if (command.getLabel().equals(GameStrings.okLabel)) {
        	this.owner.setText(this.textBox.getString());
        }
        Display.getDisplay(GameLauncher.instance).setCurrent(GameCanvas.instance);
        GameCanvas.instance.setFullScreenMode(true);
        // Set last, after the text is stored and the canvas is shown again.
        this.owner.inputDone = true;
    }
}
