/*
 * Abstract screen contract: subclasses draw with a MIDP Graphics in paint, advance state in
 * update, and get key codes and pointer coordinates through the press, drag and release callbacks.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Abstract screen with painting, update and key/pointer input callbacks.
 */
public abstract class Surface {

    protected abstract void paint(Graphics g);

    protected abstract void update();

    protected abstract void onKeyPressed(int keyCode);

    protected abstract void onKeyReleased(int keyCode);

    protected abstract void onPointerPressed(int x, int y);

    protected abstract void onPointerDragged(int x, int y);

    protected abstract void onPointerReleased(int x, int y);
}
