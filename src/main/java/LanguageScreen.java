/**
 * Shows a language picker: a framed panel lists GameStrings.languageNames with one row
 * highlighted, and the player moves the highlight with keys or a pointer. On confirmation the
 * choice is stored, the strings are rebuilt and the main menu opens. activate must run before
 * paint and updateItems, because it sets the panel geometry, the selected row and the mid and
 * right buttons that both of them read. updateItems turns keys or a tap into a new selectedIndex,
 * and a tap leads straight to onAction with command 1000. Most sizes, offsets and colours come
 * from the static constants table, which is filled when the class loads.
 */
public final class LanguageScreen extends GameScreen implements ActionListener {
    private static LanguageScreen instance;
    private int panelWidth;
    private int panelHeight;
    private int panelX;
    private int panelY;
    private int selectedIndex = LanguageScreen.constants[0];
    private static int[] constants;

    public final void activate() {
        Game.viewHeight = Screen.height;
        // When Screen.mode equals constants[1], background constants[2] is loaded. Otherwise the
        // index already in Config2.backgroundIndex is loaded, before a new one is picked below, so
        // each pick shows up only at the next activation.
        if (intEquals(Screen.mode, constants[1])) {
            Screen.loadBackground(constants[2]);
        } else {
            Screen.loadBackground(Config2.backgroundIndex);
        }
        super.activate();
        if (isNotNull(Game.state)) {
            Game.state = null;
        }
        // currentTimeMillis is non-negative, so the remainder is 0 to 8 and fits the byte cast.
        Config2.backgroundIndex = (byte)(System.currentTimeMillis() % 9L);
        // The double negation reads as "equals constants[3]"; that value and 6 are both excluded
        // and replaced by constants[5].
        if (!intNotEquals(Config2.backgroundIndex, constants[3]) || intEquals(Config2.backgroundIndex, constants[4])) {
            Config2.backgroundIndex = (byte)constants[5];
        }
        Game.setMenuMode(constants[6] != 0);
        Game.backgroundOffset = constants[7];
        // The default panel is 170 by 175. A screen exactly 128 wide, or one at most 208 high,
        // gets the smaller 126 by 160 panel.
        this.panelWidth = constants[8];
        this.panelHeight = constants[9];
        if (!intNotEquals(Screen.width, constants[10]) || isAtMost(Screen.height, constants[11])) {
            this.panelWidth = constants[12];
            this.panelHeight = constants[13];
        }
        // Both coordinates divide the screen size and the panel size by the same constants[1].
        // paint and the pointer hit test in updateItems read these fields, so they have to be set
        // here first.
        this.panelX = Screen.width / constants[1] - this.panelWidth / constants[1];
        this.panelY = Screen.height / constants[1] - this.panelHeight / constants[1];
        // Screens at most 250 high move the panel up by constants[15].
        if (isAtMost(Screen.height, constants[14])) {
            this.panelY -= constants[15];
        }
        String label;
        // On touch screens the mid button has no label. Its command 1000 goes to this screen's
        // onAction, while the exit button sends 8885 to Screen.exitHandler.
        if (isNonZero(Screen.touchScreen ? 1 : 0)) {
            label = "";
        } else {
            label = GameStrings.okLabel;
        }
        this.midItem = new Button(label, this, constants[16], null);
        super.rightItem = new Button(GameStrings.exitLabel, Screen.exitHandler, constants[17], null);
        // Touch screens keep constants[0] as the start row, while key-driven devices start on row
        // constants[2].
        this.selectedIndex = constants[0];
        if (isZero(Screen.touchScreen ? 1 : 0)) {
            this.selectedIndex = constants[2];
        }
        // Touch screens at least 320 wide put both buttons 26 above the bottom edge. The mid
        // button sits 35 left of the shared reference x and the right button 88 to its right.
        if (isNonZero(Screen.touchScreen ? 1 : 0) && isAtLeast(Screen.width, constants[18])) {
            this.midItem.x = Screen.width / constants[1] - constants[19];
            this.rightItem.x = Screen.width / constants[1] + constants[20];
            this.midItem.y = this.rightItem.y = Screen.height - constants[21];
        }
    }

    public final void paint(ScaledGraphics graphics) {
        // The whole screen is cleared first, then the background, frame, title box and rows are
        // drawn back to front.
        graphics.setColor(constants[2]);
        graphics.fillRect(constants[2], constants[2], Screen.width, Screen.height);
        Screen.drawBackground(graphics);
        HudRenderer.drawFrame(this.panelX, this.panelY, this.panelWidth, this.panelHeight, graphics);
        graphics.setColor(HudRenderer.shadowColor);
        int labelHalfWidth = Fonts.primary.stringWidth(GameStrings.languageLabel) / constants[1];
        // The title box is drawn twice, first as a shadow-coloured outline and then filled with
        // the highlight colour. It is 22 wider than the label text, 24 high, starts 7 below the
        // panel top and has corner arcs of 6.
        graphics.drawRoundRect(Screen.centerX - labelHalfWidth - constants[22], this.panelY + constants[23], Fonts.primary.stringWidth(GameStrings.languageLabel) + constants[24], constants[25], constants[4], constants[4]);
        graphics.setColor(HudRenderer.highlightColor);
        graphics.fillRoundRect(Screen.centerX - Fonts.primary.stringWidth(GameStrings.languageLabel) / constants[1] - constants[22], this.panelY + constants[23], Fonts.primary.stringWidth(GameStrings.languageLabel) + constants[24], constants[25], constants[4], constants[4]);
        Fonts.primary.drawString(graphics, GameStrings.languageLabel, Screen.centerX, this.panelY + constants[22], constants[1]);
        String[] languages = GameStrings.languageNames;
        // Rows start 50 below the panel top and step 35 apart, each 28 high, so row 1 begins at
        // panelY + 85 and a 7-pixel gap separates rows.
        int listTop = this.panelY + constants[26];
        int index = constants[2];
        for (; !isAtLeast(index, languages.length); index++) {
            graphics.setColor(HudRenderer.shadowColor);
            graphics.fillRect(this.panelX + constants[15], listTop + index * constants[19], this.panelWidth - constants[27], constants[28]);
            graphics.setColor(constants[29]);
            graphics.drawRect(this.panelX + constants[15], listTop + index * constants[19], this.panelWidth - constants[27], constants[28]);
            // The selected row is painted again over its normal fill, using the highlight colour
            // and a 0xA8A8A8 border. A selectedIndex outside the list range highlights no row.
            if (intEquals(index, this.selectedIndex)) {
                graphics.setColor(HudRenderer.highlightColor);
                graphics.fillRect(this.panelX + constants[15], listTop + index * constants[19], this.panelWidth - constants[27], constants[28]);
                graphics.setColor(constants[30]);
                graphics.drawRect(this.panelX + constants[15], listTop + index * constants[19], this.panelWidth - constants[27], constants[28]);
            }
            Fonts.secondary.drawString(graphics, languages[index], this.panelX + this.panelWidth / constants[1], listTop + index * constants[19] + constants[31], constants[1]);
        }
        // The base class paints next, and the button slots are drawn last so they sit above the
        // list.
        super.paint(graphics);
        HudRenderer.drawItemSlots(graphics, this.leftItem, this.midItem, this.rightItem);
    }

    public final void onHide() {
        // Each call moves the shared background offset on by constants[6] and wraps it back to 100
        // once it passes three screen widths plus 100. On a 240-wide screen that wrap happens past
        // 820.
        if (isGreater(Game.backgroundOffset += constants[6], Screen.width * constants[32] + constants[7])) {
            Game.backgroundOffset = constants[7];
        }
        super.onHide();
    }

    public final void updateItems() {
        // any of the direction keys toggles between the two entries
        if (!isZero(Screen.keyDown[constants[1]] ? 1 : 0) || !isZero(Screen.keyDown[constants[5]] ? 1 : 0) || !isZero(Screen.keyDown[constants[4]] ? 1 : 0) || isNonZero(Screen.keyDown[constants[31]] ? 1 : 0)) {
            int next;
            // Row 0 becomes constants[6], and every other value becomes constants[2].
            if (isZero(this.selectedIndex)) {
                next = constants[6];
            } else {
                next = constants[2];
            }
            this.selectedIndex = next;
        }
        // The hit area starts 45 below the panel top and is 70 high. The row is (pointerY - panelY
        // - 45) / 35, so a tap 60 below the top gives 15 / 35 = 0 and one 90 below gives 45 / 35 =
        // 1.
        if (isNonZero(Screen.pointerPressed ? 1 : 0) && isNonZero(Screen.isPointerIn(this.panelX + constants[15], this.panelY + constants[33], this.panelWidth - constants[15], constants[34]) ? 1 : 0)) {
            if (isNonZero(Screen.pointerPressed ? 1 : 0)) {
                this.selectedIndex = (Screen.pointerY - (this.panelY + constants[33])) / constants[19];
            }
            // A tap both selects and confirms in the same frame, with no separate confirm step.
            this.onAction(constants[16], null);
        }
        super.updateItems();
        // resetInput runs only after this screen and the base class have both read this frame's
        // input.
        Screen.resetInput();
    }

    public final void onAction(int command, Object argument) {
        // Only command 1000 is handled; any other command does nothing.
        switch (command) {
            case 1000: {
                Screen.activeDialog = null;
                // Row 0 maps to language constants[2], and any other row maps to constants[6].
                int language = this.selectedIndex == 0 ? constants[2] : constants[6];
                GameStrings.language = language;
                // The choice is saved under indLanguage and the strings are rebuilt before all
                // records are deleted and the main menu is activated.
                SaveRecord.saveByte("indLanguage", language);
                GameStrings.initStrings();
                SaveRecord.deleteAllRecords();
                Screen.refresh();
                Screen.mainMenu.activate();
            }
        }
    }

    static {
        LanguageScreen.initConstants();
    }

    private static boolean intEquals(int a, int b) {
        return a == b;
    }

    private static boolean intNotEquals(int a, int b) {
        return a != b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Must run before any instance exists, because the selectedIndex field initializer reads
     * constants[0].
     */
    private static void initConstants() {
        constants = new int[35];
        LanguageScreen.constants[0] = -" ".length();
        LanguageScreen.constants[1] = " ".length() << " ".length();
        LanguageScreen.constants[2] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
        LanguageScreen.constants[3] = 82 + 9 - -62 + 46 ^ 82 + 151 - 74 + 35;
        LanguageScreen.constants[4] = 6;
        LanguageScreen.constants[5] = " ".length() << (" ".length() << " ".length());
        LanguageScreen.constants[6] = " ".length();
        LanguageScreen.constants[7] = 100;
        LanguageScreen.constants[8] = 170;
        LanguageScreen.constants[9] = 175;
        LanguageScreen.constants[10] = 128;
        LanguageScreen.constants[11] = 208;
        LanguageScreen.constants[12] = 126;
        LanguageScreen.constants[13] = 160;
        LanguageScreen.constants[14] = 250;
        LanguageScreen.constants[15] = (0x9c ^ 0x99) << " ".length() - " ".length() + " ".length();
        LanguageScreen.constants[16] = 1000;
        LanguageScreen.constants[17] = 8885;
        LanguageScreen.constants[18] = 320;
        LanguageScreen.constants[19] = 35;
        LanguageScreen.constants[20] = 88;
        LanguageScreen.constants[21] = 26;
        LanguageScreen.constants[22] = 12;
        LanguageScreen.constants[23] = 7;
        LanguageScreen.constants[24] = 22;
        LanguageScreen.constants[25] = 24;
        LanguageScreen.constants[26] = 50;
        LanguageScreen.constants[27] = 20;
        LanguageScreen.constants[28] = 28;
        LanguageScreen.constants[29] = 0x574949;
        LanguageScreen.constants[30] = 0xA8A8A8;
        LanguageScreen.constants[31] = " ".length() << "   ".length();
        LanguageScreen.constants[32] = 3;
        LanguageScreen.constants[33] = 45;
        LanguageScreen.constants[34] = 70;
    }
}
