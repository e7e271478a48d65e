/**
 * Base screen that owns three soft-key Buttons and turns key flags or pointer taps in the bottom
 * strip into Button.fire calls. activate installs the instance as Screen.current after clearing
 * input and deactivating the previous screen, and updateItems then checks each key. An open
 * DialogBox or enabled chat takes over the soft keys. isTouchingItem supplies the pointer side,
 * working out three zones from itemOffsetX and itemOffsetY and recording the zone under the
 * pointer in hitIndex. paint draws the HUD and the soft keys chosen by the same priority that
 * updateItems uses.
 */
public class GameScreen
{
    public Button leftItem;
    public Button midItem;
    public Button rightItem;

    public static int itemWidth;
    public static int itemOffsetX;
    public static int itemOffsetY;
    // Soft key under the pointer: 0 left, 1 middle, 2 right, -1 none.
    public static int hitIndex;

    /**
     * Table of literal values read by index throughout the class; initConstants fills it, and it
     * is null until then.
     */
    private static int[] constants;

    static {
        // Has to run before the lines below, since each of them reads the table; moving it later
        // would throw during class initialisation.
        initConstants();
        itemWidth = Fonts.smallFont.getHeight() + GameScreen.constants[0];
        // Scaled once at class load, so a later change to ScaledGraphics.scale does not resize the
        // zones; adjustLayout later replaces itemOffsetY but never itemOffsetX.
        itemOffsetX = GameScreen.constants[1] * ScaledGraphics.scale;
        itemOffsetY = GameScreen.constants[2];
        hitIndex = GameScreen.constants[3];
    }

    /**
     * Clearing keys and pointer first keeps the press that opened this screen from firing one of
     * its soft keys on the next update. The old screen is deactivated while Screen.current still
     * points at it, and only then replaced.
     */
    public void activate() {
        Screen.clearKeys();
        Screen.clearPointer();
        if (isNotNull(Screen.current)) {
            Screen.current.deactivate();
        }
        Screen.current = this;
        GameCanvas.instance.setFullScreenMode(GameScreen.constants[4] != 0);
    }

    /**
     * Empty hook; activate on the next screen calls it on this one.
     */
    public void deactivate() {
    }

    /**
     * Chooses the soft-key strip height from Screen.largeLayout; it must be called again after
     * largeLayout changes, because isTouchingItem reads itemOffsetY rather than the flag.
     */
    public static void adjustLayout() {
        if (isTrue(Screen.largeLayout ? 1 : 0)) {
            GameScreen.itemOffsetY = GameScreen.constants[5];
        }
        else {
            GameScreen.itemOffsetY = GameScreen.constants[6];
        }
    }

    public void onKeyPressed(final int code) {
    }

    public void onHide() {
    }

    /**
     * Middle, left and right are checked in that order and independently, so one call can fire
     * more than one key. Each handled key has its keyDown slot, hitIndex and pointerReleased
     * overwritten from the table before its Button fires.
     */
    public void updateItems() {
        if (!isFalse(Screen.keyDown[GameScreen.constants[7]] ? 1 : 0) || isTrue(isTouchingItem(Screen.current.midItem) ? 1 : 0)) {
            Screen.keyDown[GameScreen.constants[7]] = (GameScreen.constants[8] != 0);
            GameScreen.hitIndex = GameScreen.constants[3];
            Screen.pointerReleased = (GameScreen.constants[8] != 0);
            // While a paged speech bubble is open, the middle key is its "next" button.
            if (isNotNull(DialogBox.activeBox)) {
                DialogBox.activeBox.nextButton.fire();
            }
            else if (isNotNull(this.midItem)) {
                this.midItem.fire();
            }
        }
        if (!isFalse(Screen.keyDown[GameScreen.constants[9]] ? 1 : 0) || isTrue(isTouchingItem(Screen.current.leftItem) ? 1 : 0)) {
            Screen.keyDown[GameScreen.constants[9]] = (GameScreen.constants[8] != 0);
            GameScreen.hitIndex = GameScreen.constants[3];
            Screen.pointerReleased = (GameScreen.constants[8] != 0);
            // While chat is enabled the left key belongs to chat: sendButton fires if present, and
            // leftItem is not fired even when sendButton is null.
            if (isTrue(ChatManager.getInstance().enabled ? 1 : 0)) {
                if (isNotNull(ChatManager.getInstance().sendButton)) {
                    ChatManager.getInstance().sendButton.fire();
                }
            }
            else if (isNotNull(this.leftItem)) {
                this.leftItem.fire();
            }
        }
        if (!isFalse(Screen.keyDown[GameScreen.constants[10]] ? 1 : 0) || isTrue(isTouchingItem(Screen.current.rightItem) ? 1 : 0)) {
            Screen.keyDown[GameScreen.constants[10]] = (GameScreen.constants[8] != 0);
            GameScreen.hitIndex = GameScreen.constants[3];
            Screen.pointerReleased = (GameScreen.constants[8] != 0);
            // Same chat takeover as the left key, with cancelButton in place of rightItem.
            if (isTrue(ChatManager.getInstance().enabled ? 1 : 0)) {
                if (isNotNull(ChatManager.getInstance().cancelButton)) {
                    ChatManager.getInstance().cancelButton.fire();
                }
            }
            else if (isNotNull(this.rightItem)) {
                this.rightItem.fire();
            }
        }
    }

    /**
     * A null button returns right away. A button with nonzero x and y tests itself through
     * hitTest. Otherwise the three bottom zones share one top edge and height, with left at x
     * constants[8], right at width minus itemOffsetX, and middle at (width minus itemOffsetX)
     * shifted right by constants[4], since subtraction binds tighter than the shift.
     */
    public static boolean isTouchingItem(final Button button) {
        if (isNull(button)) {
            return GameScreen.constants[8] != 0;
        }
        if (isTrue(button.x) && isTrue(button.y)) {
            return button.hitTest();
        }
        if (isNotNull(Screen.menuBar)) {
            // hitIndex is set whenever the pointer is inside a zone, even if the button asked
            // about belongs to another zone; a hit is reported only for the matching button and
            // only when pointerPressed and pointerReleased are both set.
            if (isNotNull(Screen.menuBar.center) && isTrue(Screen.isPointerIn(Screen.width - GameScreen.itemOffsetX >> GameScreen.constants[4], Screen.height - GameScreen.itemOffsetY - GameScreen.constants[7], GameScreen.itemOffsetX, GameScreen.itemOffsetY + GameScreen.constants[11]) ? 1 : 0)) {
                GameScreen.hitIndex = GameScreen.constants[4];
                if (isSame(button, Screen.menuBar.center) && isTrue(Screen.pointerPressed ? 1 : 0) && isTrue(Screen.pointerReleased ? 1 : 0)) {
                    return GameScreen.constants[4] != 0;
                }
            }
            if (isNotNull(Screen.menuBar.left) && isTrue(Screen.isPointerIn(GameScreen.constants[8], Screen.height - GameScreen.itemOffsetY - GameScreen.constants[7], GameScreen.itemOffsetX, GameScreen.itemOffsetY + GameScreen.constants[11]) ? 1 : 0)) {
                GameScreen.hitIndex = GameScreen.constants[8];
                if (isSame(button, Screen.menuBar.left) && isTrue(Screen.pointerPressed ? 1 : 0) && isTrue(Screen.pointerReleased ? 1 : 0)) {
                    return GameScreen.constants[4] != 0;
                }
            }
            if (isNotNull(Screen.menuBar.right) && isTrue(Screen.isPointerIn(Screen.width - GameScreen.itemOffsetX, Screen.height - GameScreen.itemOffsetY - GameScreen.constants[7], GameScreen.itemOffsetX, GameScreen.itemOffsetY + GameScreen.constants[11]) ? 1 : 0)) {
                GameScreen.hitIndex = GameScreen.constants[12];
                // The right zone also reports a hit for the chat cancelButton, which the left and
                // middle zones have no counterpart for.
                if ((!isNotSame(button, Screen.menuBar.right) || isSame(button, ChatManager.getInstance().cancelButton)) && isTrue(Screen.pointerPressed ? 1 : 0) && isTrue(Screen.pointerReleased ? 1 : 0)) {
                    return GameScreen.constants[4] != 0;
                }
            }
        }
        else {
            // Without a menu bar the zones are matched against Screen.current's own items instead
            // of the menu bar's.
            if (isSame(button, Screen.current.leftItem) && isTrue(Screen.isPointerIn(GameScreen.constants[8], Screen.height - GameScreen.itemOffsetY - GameScreen.constants[7], GameScreen.itemOffsetX, GameScreen.itemOffsetY + GameScreen.constants[11]) ? 1 : 0)) {
                GameScreen.hitIndex = GameScreen.constants[8];
                if (isTrue(Screen.pointerPressed ? 1 : 0) && isTrue(Screen.pointerReleased ? 1 : 0)) {
                    return GameScreen.constants[4] != 0;
                }
            }
            if (isSame(button, Screen.current.rightItem) && isTrue(Screen.isPointerIn(Screen.width - GameScreen.itemOffsetX, Screen.height - GameScreen.itemOffsetY - GameScreen.constants[7], GameScreen.itemOffsetX, GameScreen.itemOffsetY + GameScreen.constants[11]) ? 1 : 0)) {
                GameScreen.hitIndex = GameScreen.constants[12];
                if (isTrue(Screen.pointerPressed ? 1 : 0) && isTrue(Screen.pointerReleased ? 1 : 0)) {
                    return GameScreen.constants[4] != 0;
                }
            }
            // While a DialogBox is open, any non-null button passed in matches the middle zone, so
            // a tap there lets updateItems fire the dialog's nextButton even when midItem is a
            // different button.
            if ((!isNotSame(button, Screen.current.midItem) || isNotNull(DialogBox.activeBox)) && isTrue(Screen.isPointerIn(Screen.width - GameScreen.itemOffsetX >> GameScreen.constants[4], Screen.height - GameScreen.itemOffsetY - GameScreen.constants[7], GameScreen.itemOffsetX, GameScreen.itemOffsetY + GameScreen.constants[11]) ? 1 : 0)) {
                GameScreen.hitIndex = GameScreen.constants[4];
                if (isTrue(Screen.pointerPressed ? 1 : 0) && isTrue(Screen.pointerReleased ? 1 : 0)) {
                    return GameScreen.constants[4] != 0;
                }
            }
        }
        return GameScreen.constants[8] != 0;
    }

    public void paint(final ScaledGraphics scaledGraphics) {
        // Undoes whatever translation is active so the HUD is drawn in screen coordinates, then
        // clips to the whole screen.
        scaledGraphics.translate(-scaledGraphics.getOffsetX(), -scaledGraphics.getOffsetY());
        scaledGraphics.setClip(GameScreen.constants[8], GameScreen.constants[8], Screen.width, Screen.height + GameScreen.constants[4]);
        HudRenderer.drawSeparator(scaledGraphics);
        if (isTrue((Screen.current instanceof Game) ? 1 : 0)) {
            if (isTrue((StringUtil.activeTask instanceof LevelingTask) ? 1 : 0)) {
                // Level-up rate: exp gained since the task started, per hour, as a percentage of
                // the current level's expTable entry. The math stays in long until the final
                // divide by 100.0f, so two decimals survive, truncated; e.g. 500 exp in 100 s with
                // an entry of 1,000,000 gives 500*3600/100 = 18000, *10000 = 180,000,000,
                // /1,000,000 = 180, /100 = 1.8.
                final long gainedExp = Player.getLocal().exp - StringUtil.activeTask.startExp;
                // Clamped to at least 1 so the divisor is never zero during the task's first
                // second.
                final int elapsedSeconds = Math.max(1, (int) ((System.currentTimeMillis() - StringUtil.activeTask.startTime) / 1000L));
                final float percentPerHour = gainedExp * 3600L / elapsedSeconds * 10000L / Game.expTable[Player.getLocal().level] / 100.0f;
                final String rateText = "T\u1ed1c \u0111\u1ed9 up lv: " + percentPerHour + "%" + "/h";
                Fonts.normalFont.drawString(scaledGraphics, rateText, GameScreen.constants[7], GameScreen.constants[13], GameScreen.constants[8], Fonts.defaultStyle);
            }
            Fonts.normalFont.drawString(scaledGraphics, "ID map: " + Config2.mapId, GameScreen.constants[14], GameScreen.constants[7], GameScreen.constants[8], Fonts.defaultStyle);
            Fonts.normalFont.drawString(scaledGraphics, "Khu: " + Config2.zoneId, GameScreen.constants[14], GameScreen.constants[15], GameScreen.constants[8], Fonts.defaultStyle);
            // Three Calendar fields picked by table index, joined with colons and not zero-padded.
            final String timeText = String.valueOf(BaseState.getCalendar().get(GameScreen.constants[16])) + ":" + BaseState.getCalendar().get(GameScreen.constants[9]) + ":" + BaseState.getCalendar().get(GameScreen.constants[10]);
            Fonts.normalFont.drawString(scaledGraphics, timeText, Screen.fullWidth - GameScreen.constants[17], GameScreen.constants[18], GameScreen.constants[8], Fonts.defaultStyle);
        }
        // Soft keys follow the same priority as updateItems: the dialog's next button alone in the
        // middle, then the chat buttons, then this screen's items, which are hidden while a menu
        // bar or the input dialog is showing.
        if (isNotNull(DialogBox.activeBox)) {
            HudRenderer.drawItemSlots(scaledGraphics, null, DialogBox.activeBox.nextButton, null);
        }
        else if (isTrue(ChatManager.getInstance().enabled ? 1 : 0)) {
            HudRenderer.drawItemSlots(scaledGraphics, ChatManager.getInstance().sendButton, ChatManager.getInstance().menuButton, ChatManager.getInstance().cancelButton);
        }
        else if (isNull(Screen.menuBar) && Screen.activeDialog != Screen.inputDialog) {
            HudRenderer.drawItemSlots(scaledGraphics, this.leftItem, this.midItem, this.rightItem);
        }
    }

    /**
     * Indices are shared across methods, so changing one entry changes every use of that index.
     */
    private static void initConstants() {
        (GameScreen.constants = new int[19])[0] = " ".length() << "   ".length();
        GameScreen.constants[1] = (0x23 ^ 0x12 ^ (0xb6 ^ 0xbf) << " ".length()) << " ".length();
        GameScreen.constants[2] = (116 + 105 - 143 + 77 ^ (0x64 ^ 0x6d) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        GameScreen.constants[3] = -" ".length();
        GameScreen.constants[4] = " ".length();
        GameScreen.constants[5] = (0x68 ^ 0x73 ^ (0x64 ^ 0x6f) << " ".length()) << " ".length();
        GameScreen.constants[6] = "   ".length() << "   ".length();
        GameScreen.constants[7] = 0x5d ^ 0x58;
        GameScreen.constants[8] = " ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length());
        GameScreen.constants[9] = "   ".length() << (" ".length() << " ".length());
        GameScreen.constants[10] = (0xf ^ 0x1a) << "   ".length() ^ 22 + 109 - 78 + 112;
        GameScreen.constants[11] = (0xc1 ^ 0xc4) << " ".length();
        GameScreen.constants[12] = " ".length() << " ".length();
        GameScreen.constants[13] = (0xf1 ^ 0xae) << " ".length();
        GameScreen.constants[14] = (0x17 ^ 0x60) + ((0x33 ^ 0x10) << " ".length()) - ((0x2c ^ 0x3f) << "   ".length()) + ((0x18 ^ 3) << (" ".length() << " ".length()));
        GameScreen.constants[15] = (0x90 ^ 0x8b) << " ".length() ^ (0xb0 ^ 0x89);
        GameScreen.constants[16] = 0x5a ^ 0x51;
        GameScreen.constants[17] = (0xe7 ^ 0x86 ^ (0x6d ^ 0x5a) << " ".length()) << " ".length();
        GameScreen.constants[18] = 0x27 ^ 4;
    }

    /**
     * Reference comparisons; equals is never consulted, so only the very same Button instance
     * counts as a match.
     */
    private static boolean isNotSame(final Object a, final Object b) {
        return a != b;
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isSame(final Object a, final Object b) {
        return a == b;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    /**
     * Booleans are turned into 1 or 0 at each call site before reaching these two checks.
     */
    private static boolean isTrue(final int value) {
        return value != 0;
    }

    private static boolean isFalse(final int value) {
        return value == 0;
    }
}
