/**
 * A pop-up list of Buttons over the current screen (Screen.menu). While it is shown it is also
 * Screen.menuBar: its select and close buttons take the soft keys of the screen.
 */
public final class PopupMenu implements ActionListener {
    /**
     * Select button with action id 1: onAction fires the highlighted item. The close button
     * further down uses id 2, which only hides the menu, because onAction clears menuBar for every
     * id.
     */
    public Button left = new Button(GameStrings.selectLabel, this, 1, null);
    public Button center;
    public Button right = new Button(GameStrings.closeLabel, this, 2, null);
    private SyncVector items;
    private int selected;
    private int rowHeight;
    private int top;

    public void show(SyncVector items) {
        this.items = items;
        selected = 0;
        rowHeight = Fonts.main.getLineHeight() + 6;
        // Places the list so its bottom sits 10 pixels above the soft key row. For example, a
        // height of 320, an itemOffsetY of 30 and 3 rows of 20 give top = 320 - 30 - 10 - 60 =
        // 220.
        top = Screen.height - GameScreen.itemOffsetY - 10 - items.size() * rowHeight;
        Screen.menuBar = this;
    }

    /**
     * Clears menuBar before firing, so the chosen item can open another menu or dialog without
     * this menu taking it back.
     */
    public void onAction(int id, Object tag) {
        Screen.menuBar = null;
        if (id == 1) {
            ((Button) items.elementAt(selected)).fire();
        }
    }

    public void update() {
        if (Screen.keyDown[2]) {
            // Adding size - 1 instead of subtracting 1 keeps the modulo non-negative: from row 0
            // of 4 it wraps to row 3.
            selected = (selected + items.size() - 1) % items.size();
        }
        if (Screen.keyDown[8]) {
            selected = (selected + 1) % items.size();
        }
        if (Screen.pointerPressed && Screen.pointerReleased && Screen.isPointerIn(10, top, Screen.width - 20, items.size() * rowHeight)) {
            // The row under the pointer is its distance below top divided by the row height, e.g.
            // pointerY 265 with top 220 and rowHeight 20 selects row 2.
            selected = (Screen.pointerY - top) / rowHeight;
            onAction(1, null);
        } else if (Screen.keyDown[5] || Screen.keyDown[12] || GameScreen.isTouchingItem(left)) {
            left.fire();
        } else if (Screen.keyDown[13] || GameScreen.isTouchingItem(right)) {
            right.fire();
        }
        // Input is cleared every frame so that one key press or tap acts only once.
        Screen.clearKeys();
        Screen.clearPointer();
    }

    public void paint(ScaledGraphics g) {
        HudRenderer.drawFrame(10, top - 5, Screen.width - 20, items.size() * rowHeight + 10, g);
        for (int i = 0; i < items.size(); i++) {
            if (i == selected) {
                g.setColor(HudRenderer.highlightColor);
                g.fillRect(14, top + i * rowHeight, Screen.width - 28, rowHeight);
            }
            Fonts.main.drawString(g, ((Button) items.elementAt(i)).name, Screen.centerX, top + i * rowHeight + 3, 2);
        }
        HudRenderer.drawItemSlots(g, left, center, right);
    }
}
