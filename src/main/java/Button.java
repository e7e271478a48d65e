/*
 * A clickable on-screen button that draws either an icon or a background image with its name, and
 * reports presses. Each frame, hitTest checks the shared Screen pointer state and updates the
 * hovered flag that paint uses to pick the background image. click combines the hit test with
 * fire, which sends the action to the button's own listener or, failing that, to the Game
 * singleton. Size defaults come from GameScreen item offsets.
 */
import javax.microedition.lcdui.Image;

public final class Button {
    public String name;
    public int id;
    public ActionListener listener;
    public Object tag;
    public int x = 0;
    public int y = 0;
    /**
     * Default size comes from the screen's item offsets, so constructors that don't set it still
     * have a usable hit area.
     */
    public int width = GameScreen.itemOffsetX;
    public int height = GameScreen.itemOffsetY;
    public Image icon;
    public String[] options;
    private boolean hovered = false;

    public Button(String name, ActionListener listener, int id, Object tag,
                  int x, int y) {
        this.name = name;
        this.id = id;
        this.listener = listener;
        this.tag = tag;
        this.x = x;
        this.y = y;
        this.width = GameScreen.itemOffsetX;
        this.height = GameScreen.itemOffsetY;
    }

    public Button(String name, ActionListener listener, int id, Object tag) {
        this.name = name;
        this.id = id;
        this.listener = listener;
        this.tag = tag;
    }

    public Button(String name, int id, Object tag) {
        this.name = name;
        this.id = id;
        this.tag = tag;
    }

    public Button(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * id is 0 here, so fire does nothing for buttons built this way.
     */
    public Button(String name, int x, int y) {
        this.name = name;
        this.id = 0;
        this.x = x;
        this.y = y;
    }

    public final void fire() {
        // Ids of 0 or below are inert; a listener, when set, takes precedence over the global Game
        // handler.
        if (id > 0) {
            if (listener != null) {
                listener.onAction(id, tag);
                return;
            }
            Game.getInstance().handleAction(id, tag);
        }
    }

    public final void paint(ScaledGraphics g) {
        if (icon != null) {
            // The anchor centres the image, so adding half its size makes x,y its top-left corner.
            g.drawImage(icon,
                    x + ScaledGraphics.getImageWidth(icon) / 2,
                    y + ScaledGraphics.getImageHeight(icon) / 2,
                    Anchors.CENTER);
        } else {
            if (name != "") {
                if (!hovered) {
                    g.drawImage(ImageStore.buttonImage, x, y, 0);
                } else {
                    g.drawImage(ImageStore.buttonSelectedImage, x, y, 0);
                }
            }
            Fonts.main.drawString(g, name,
                    x + 36,
                    y + 6,
                    2);
        }
    }

    public final boolean hitTest() {
        // Reset every call, so hovered only stays true while the pointer is held down inside the
        // area.
        hovered = false;
        // The area is padded by 3 pixels on each side: a 40x20 button at (10,20) accepts points
        // from (7,17) across 46x26.
        if (Screen.isPointerIn(x - 3,
                y - 3,
                width + 6,
                height + 6)) {
            if (Screen.pointerDown) {
                hovered = true;
            }
            // A click counts only when both the pressed and released flags are set in the shared
            // Screen state.
            if (Screen.pointerPressed && Screen.pointerReleased) {
                return true;
            }
        }
        return false;
    }

    public final void click() {
        // Buttons left at x or y of 0, as the id-only constructors do, never respond to clicks.
        if (x > 0 && y > 0 && hitTest()) {
            fire();
            // Clearing the shared pointerDown flag stops later hit tests from marking any button
            // hovered.
            Screen.pointerDown = false;
            hovered = false;
        }
    }
}
