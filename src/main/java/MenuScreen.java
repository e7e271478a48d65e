/**
 * Shows a menu of three character slots as side-by-side cells and lets the user pick one by keys
 * or pointer; picking a named slot stores its name, shows a loading status and sends the name
 * through PacketSender, while picking an empty slot opens CharCreateScreen. The parallel arrays
 * (names, the four part-id arrays, values, descriptions, kinds) are indexed by slot 0 to 2 and
 * must be filled before activate or paint runs, since both read them directly. With a pointer,
 * releasing inside the grid arms a five-call countdown in onHide, which opens the slot when it
 * reaches zero. Keys and the select button open the slot at once.
 */
public final class MenuScreen extends GameScreen implements ActionListener {
    /**
     * Cell size, gap and grid origin are fixed in the constructor from screen size and touch
     * support, and are shared by hit-testing in updateItems and drawing in paint.
     */
    private int cellWidth;
    private int cellHeight;
    private int cellGap;
    private int originX;
    private int originY;
    /**
     * Starts true and is only set false by activate when a named slot is found.
     */
    public boolean finished;
    /**
     * Slot under selection, 0 to 2, or -1 after a pointer release outside the grid, which leaves
     * no cell highlighted and stops the countdown from opening anything.
     */
    public int selectedIndex;
    public int[] firstPartIds;
    public int[] secondPartIds;
    public int[] thirdPartIds;
    public int[] fourthPartIds;
    public int[] values;
    public String[] names;
    public String[] descriptions;
    public byte[] kinds;
    private Button selectButton;
    /**
     * Countdown in onHide calls; set to 5 by a pointer release inside the grid.
     */
    private int idleTimer;
    private static MenuScreen instance;
    public static String selectedName;

    public static MenuScreen getInstance() {
        if (instance == null) {
            instance = new MenuScreen();
        }
        return instance;
    }

    public MenuScreen() {
        super();
        this.cellWidth = 48;
        this.cellHeight = 85;
        this.finished = true;
        if (Screen.screenWidth < 160) {
            this.cellWidth = 32;
        }
        this.cellGap = 7;
        // Subtraction binds tighter than the shift, so this is half the space left by three cells,
        // less 5; for a width of 176 it gives (176 - 144) / 2 - 5 = 11.
        this.originX = (Screen.screenWidth - 3 * this.cellWidth >> 1) - 5;
        this.originY = Screen.centerY - (this.cellHeight >> 1) + 10;
        if (Screen.touchScreen && Screen.screenWidth > 200) {
            this.cellWidth = 74;
            this.cellGap = 25;
            this.cellHeight = 110;
            this.originX = (Screen.screenWidth - 3 * this.cellWidth >> 1) - 20;
            this.originY = Screen.centerY - (this.cellHeight >> 1);
            // Narrower touch screens shrink the gap; for a width of 240, originX becomes (240 -
            // 222) / 2 - 6 = 3.
            if (Screen.screenWidth < 320) {
                this.cellGap = 6;
                this.originX = (Screen.screenWidth - 3 * this.cellWidth >> 1) - 6;
            }
        }
        this.leftItem = null;
        this.selectButton = new Button(GameStrings.selectLabel, this, 1000, null);
        this.midItem = new Button("", this, 1000, null);
        this.rightItem = new Button(GameStrings.exitLabel, this, 1001, null);
        this.leftItem = this.selectButton;
        // On touch screens only the exit button stays; selection happens by tapping cells.
        if (Screen.touchScreen) {
            this.midItem = null;
            this.leftItem = null;
        }
        if (Screen.touchScreen && Screen.screenWidth >= 320) {
            this.rightItem.x = Screen.screenWidth / 2 + 88;
            this.rightItem.y = Screen.height - 26;
        }
    }

    private void openSelected() {
        // A null name marks an empty slot, which goes to character creation instead of being sent.
        if (this.names[this.selectedIndex] != null) {
            MenuScreen.selectedName = this.names[this.selectedIndex];
            Screen.setStatus(GameStrings.loadingLabel);
            Screen.changed = true;
            PacketSender.getInstance().sendName(this.names[this.selectedIndex]);
        } else {
            CharCreateScreen.getInstance().activate();
        }
    }

    @Override
    public final void updateItems() {
        super.updateItems();
        // Key 6 moves right and key 4 moves left, each wrapping around the three slots.
        if (Screen.keyDown[6]) {
            ++this.selectedIndex;
            if (this.selectedIndex >= 3) {
                this.selectedIndex = 0;
            }
        }
        if (Screen.keyDown[4]) {
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = 2;
            }
        }
        if (Screen.pointerDown && Screen.isPointerIn(this.originX, this.originY, 3 * (this.cellWidth + this.cellGap), this.cellHeight)) {
            // Maps the pointer to a slot by the cell-plus-gap stride; with originX 11, stride 55
            // and pointerX 130, (130 - 11) / 55 = 2. The clamp keeps the result a valid array
            // index.
            int index = (Screen.pointerX - this.originX) / (this.cellWidth + this.cellGap);
            if (index > 2) {
                index = 2;
            }
            if (index < 0) {
                index = 0;
            }
            this.selectedIndex = index;
        }
        if (Screen.pointerReleased) {
            if (Screen.isPointerIn(this.originX, this.originY, 3 * (this.cellWidth + this.cellGap), this.cellHeight)) {
                this.idleTimer = 5;
            } else {
                this.selectedIndex = -1;
            }
        }
        // Input is cleared after each update so one press is handled only once.
        Screen.clearKeys();
        Screen.clearPointer();
    }

    @Override
    public final void onHide() {
        // Scrolls the shared background and wraps it back to 100 once it passes three screen
        // widths plus 100.
        Game.backgroundOffset++;
        if (Game.backgroundOffset > Screen.screenWidth * 3 + 100) {
            Game.backgroundOffset = 100;
        }
        if (this.idleTimer > 0) {
            --this.idleTimer;
            // Opening waits until the countdown reaches zero, and only if the selection was not
            // dropped in the meantime.
            if (this.idleTimer == 0 && this.selectedIndex >= 0) {
                this.openSelected();
            }
        }
    }

    @Override
    public final void activate() {
        // Settings are saved before the slots are checked; if every name is null, the user goes
        // straight to character creation.
        GameSettings.getInstance().save();
        System.gc();
        super.activate();
        int index;
        for (index = 0; index < this.names.length; ++index) {
            if (this.names[index] != null) {
                this.finished = false;
                break;
            }
        }
        if (this.finished) {
            CharCreateScreen.getInstance().activate();
        }
    }

    @Override
    public final void paint(ScaledGraphics target) {
        Screen.drawBackground(target);
        int index = 0;
        // First pass draws the three cell backgrounds, with the selected cell filled in the second
        // style.
        while (index < 3) {
            if (this.selectedIndex == index) {
                HudRenderer.fillSecondary(this.originX + index * (this.cellWidth + this.cellGap), this.originY, this.cellWidth, this.cellHeight, target);
            } else {
                HudRenderer.fillPrimary(this.originX + index * (this.cellWidth + this.cellGap), this.originY, this.cellWidth, this.cellHeight, target);
            }
            HudRenderer.drawOutline(this.originX + index * (this.cellWidth + this.cellGap), this.originY, this.cellWidth, this.cellHeight, target);
            ++index;
        }
        index = 0;
        while (index < 3) {
            // Second pass draws a figure for each named slot only; empty slots stay as bare cells.
            if (this.names[index] != null) {
                SlotArray firstPart = Game.partSets[this.firstPartIds[index]];
                final SlotArray secondPart = Game.partSets[this.secondPartIds[index]];
                final SlotArray thirdPart = Game.partSets[this.thirdPartIds[index]];
                final SlotArray fourthPart = Game.partSets[this.fourthPartIds[index]];
                // The first part falls back to the default slot for this kind when it has fewer
                // than 8 frames.
                if (firstPart.slots == null || firstPart.slots.length < 8) {
                    Player.getLocal();
                    firstPart = Player.slotFor(this.kinds[index]);
                } else {
                    // Fall back to the default slot as soon as one frame is missing or not loaded yet
                    for (int frame = 0; frame < firstPart.slots.length; ++frame) {
                        if (firstPart.slots[frame] == null || !Renderer.isReady(firstPart.slots[frame].imageIndex)) {
                            Player.getLocal();
                            firstPart = Player.slotFor(this.kinds[index]);
                            break;
                        }
                    }
                }
                // Figures are centred horizontally in the cell; each part entry in partOffsets[0]
                // holds a frame index, an x offset and a y offset, and the y offset is subtracted
                // so larger values draw higher.
                final int cellCenterX = this.originX + index * (this.cellWidth + this.cellGap) + this.cellWidth / 2;
                if (!Screen.touchScreen) {
                    final int baseY = this.originY + this.cellHeight / 2 + 16;
                    // Parts are drawn fourth, first, second, third, so later parts cover earlier
                    // ones.
                    Renderer.draw(target, fourthPart.slots[Player.partOffsets[0][3][0]].imageIndex, cellCenterX + Player.partOffsets[0][3][1] + fourthPart.slots[Player.partOffsets[0][3][0]].offsetX, baseY - Player.partOffsets[0][3][2] + fourthPart.slots[Player.partOffsets[0][3][0]].offsetY, 0, 0);
                    Renderer.draw(target, firstPart.slots[Player.partOffsets[0][0][0]].imageIndex, cellCenterX + Player.partOffsets[0][0][1] + firstPart.slots[Player.partOffsets[0][0][0]].offsetX, baseY - Player.partOffsets[0][0][2] + firstPart.slots[Player.partOffsets[0][0][0]].offsetY, 0, 0);
                    Renderer.draw(target, secondPart.slots[Player.partOffsets[0][1][0]].imageIndex, cellCenterX + Player.partOffsets[0][1][1] + secondPart.slots[Player.partOffsets[0][1][0]].offsetX, baseY - Player.partOffsets[0][1][2] + secondPart.slots[Player.partOffsets[0][1][0]].offsetY, 0, 0);
                    Renderer.draw(target, thirdPart.slots[Player.partOffsets[0][2][0]].imageIndex, cellCenterX + Player.partOffsets[0][2][1] + thirdPart.slots[Player.partOffsets[0][2][0]].offsetX, baseY - Player.partOffsets[0][2][2] + thirdPart.slots[Player.partOffsets[0][2][0]].offsetY, 0, 0);
                    // Without touch, details appear only for the selected slot, centred above the
                    // grid.
                    if (this.selectedIndex == index) {
                        Fonts.titleFont.drawText(target, GameStrings.fieldLabels[0] + ": " + this.names[index], Screen.centerX, this.originY - 45, 2);
                        Fonts.smallFont.drawText(target, GameStrings.fieldLabels[1] + ": " + this.values[index], Screen.centerX, this.originY - 28, 2, Fonts.labelColor);
                        Fonts.smallFont.drawText(target, this.descriptions[index], Screen.centerX, this.originY - 16, 2, Fonts.labelColor);
                    }
                } else {
                    final int baseY = this.originY + this.cellHeight / 2 - 5;
                    Renderer.draw(target, fourthPart.slots[Player.partOffsets[0][3][0]].imageIndex, cellCenterX + Player.partOffsets[0][3][1] + fourthPart.slots[Player.partOffsets[0][3][0]].offsetX, baseY - Player.partOffsets[0][3][2] + fourthPart.slots[Player.partOffsets[0][3][0]].offsetY, 0, 0);
                    Renderer.draw(target, firstPart.slots[Player.partOffsets[0][0][0]].imageIndex, cellCenterX + Player.partOffsets[0][0][1] + firstPart.slots[Player.partOffsets[0][0][0]].offsetX, baseY - Player.partOffsets[0][0][2] + firstPart.slots[Player.partOffsets[0][0][0]].offsetY, 0, 0);
                    Renderer.draw(target, secondPart.slots[Player.partOffsets[0][1][0]].imageIndex, cellCenterX + Player.partOffsets[0][1][1] + secondPart.slots[Player.partOffsets[0][1][0]].offsetX, baseY - Player.partOffsets[0][1][2] + secondPart.slots[Player.partOffsets[0][1][0]].offsetY, 0, 0);
                    Renderer.draw(target, thirdPart.slots[Player.partOffsets[0][2][0]].imageIndex, cellCenterX + Player.partOffsets[0][2][1] + thirdPart.slots[Player.partOffsets[0][2][0]].offsetX, baseY - Player.partOffsets[0][2][2] + thirdPart.slots[Player.partOffsets[0][2][0]].offsetY, 0, 0);
                    // With touch, each figure gets its own name and value beneath it; the
                    // description is added only on screens wider than 200.
                    Fonts.titleFont.drawText(target, this.names[index], cellCenterX, this.originY + this.cellHeight / 2 + 5, 2);
                    Fonts.smallFont.drawText(target, GameStrings.fieldLabels[1] + ": " + this.values[index], cellCenterX, this.originY + this.cellHeight / 2 + 22, 2);
                    if (Screen.screenWidth > 200) {
                        Fonts.smallFont.drawText(target, this.descriptions[index], cellCenterX, this.originY + this.cellHeight / 2 + 34, 2);
                    }
                }
            }
            ++index;
        }
        // Drawn last so the soft buttons appear above the cells.
        super.paint(target);
    }

    @Override
    public final void onAction(final int commandId, final Object source) {
        switch (commandId) {
            case 1000: {
                this.openSelected();
                break;
            }
            // Exit closes the settings, stops the sound and resets the screen.
            case 1001: {
                GameSettings.getInstance().close();
                Screen.sound.stop();
                Screen.reset();
                break;
            }
        }
    }

    static {
        // Stays empty until openSelected stores a slot's name.
        MenuScreen.selectedName = "";
    }
}
