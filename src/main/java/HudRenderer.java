import javax.microedition.lcdui.Image;

/**
 * Draws the HUD chrome in two layouts chosen by Screen.largeLayout: soft-key labels or buttons
 * along the bottom, a separator band, tiled selectable panels, and framed text boxes. Nearly all
 * geometry and most colours come from one private integer table, which the static initializer
 * fills before any method can run. The initializer also copies the table's first six entries into
 * the public theme fields. drawTextBox builds on drawFrame, and drawOutline repeats drawFrame's
 * rings and corners without the back-fill. The methods read layout state from Screen, GameScreen
 * and ImageStore. They draw into the ScaledGraphics passed in, changing its colour and, in
 * drawRoundedPanel, its clip.
 */
public final class HudRenderer {
	public static int fillColor;
	public static int highlightColor;
    public static int shadowColor;
	public static int outlineColor;
	public static int textColor;
	public static int frameSize;

    private static int[] constants;

    /**
     * The small layout prints bare labels. The large layout draws a button per key and skips any
     * key whose label measures zero width.
     */
    public static void drawItemSlots(ScaledGraphics g, Button leftButton, Button midButton, Button rightButton) {
        // The font chosen here also measures labels in the large layout, so the zero-width test
        // matches what would actually be drawn.
        Fonts font = (isNonZero((Screen.largeLayout ? 1 : 0)) ? Fonts.altFont : Fonts.defaultFont);
        // Label y offset below the soft-key bar is 3 in the large layout and 1 otherwise; with the
        // +4 added below, labels sit 7 or 5 pixels under the bar top.
        int slotYAdjust = (isNonZero((Screen.largeLayout ? 1 : 0)) ? constants[6] : constants[7]);
        
        // Small layout: labels only, inset 5 pixels from each side edge, with no button images
        // behind them.
        if (isZero((Screen.largeLayout ? 1 : 0))) {
            if(isNotNull(leftButton)) {
                // Label y is screenHeight - itemOffsetY + 4 + slotYAdjust. For example, with
                // height 320 and itemOffsetY 24 this gives 320 - 24 + 4 + 1 = 301.
                font.drawString(g, leftButton.name, constants[8], Screen.screenHeight - GameScreen.itemOffsetY + constants[9] + slotYAdjust, constants[10]);
            }
            if(isNotNull(midButton)) {
                font.drawString(g, midButton.name, Screen.centerX, Screen.screenHeight-GameScreen.itemOffsetY + constants[9] + slotYAdjust, constants[11]);
            }
            if(isNotNull(rightButton)) {
                // A right button with an icon shows the icon instead of its name. The icon is
                // placed at (screenWidth - 5, screenHeight - 11) with anchor value 10, independent
                // of itemOffsetY.
                if(isNotNull(rightButton.icon)) {
                    g.drawImage(rightButton.icon, Screen.screenWidth-constants[8], Screen.screenHeight-constants[12], constants[13]);
                } else {
                    font.drawString(g, rightButton.name, Screen.screenWidth-constants[8], Screen.screenHeight-GameScreen.itemOffsetY + constants[9] + slotYAdjust, constants[7]);
                }
            }
        } else {
            // The null test runs first, so stringWidth is never called on a missing button. A
            // label measuring zero skips both the background and the text for that key.
            if(isNotNull(leftButton) && isPositive(font.stringWidth(leftButton.name))) {
                // A button with a positive width and height draws itself through paint. Otherwise
                // the stock image plus a centred label is drawn here.
                if(isPositive(leftButton.width) && isPositive(leftButton.height)) { 
                    leftButton.paint(g); 
                } else {
                    // The left key is highlighted when hitIndex is 0, the middle when 1 and the
                    // right when 2.
                    if(isZero(GameScreen.hitIndex)) {
                        // The left background image sits at x = 1, one pixel below the top of the
                        // item band. Its label is centred at x = 35.
                        g.drawImage(ImageStore.buttonSelectedImage, constants[7], Screen.screenHeight - GameScreen.itemOffsetY + constants[7], constants[10]);
                    } else { 
                        g.drawImage(ImageStore.buttonImage, constants[7], Screen.screenHeight - GameScreen.itemOffsetY + constants[7], constants[10]);
                    }
                    font.drawString(g, leftButton.name, constants[14], Screen.screenHeight - GameScreen.itemOffsetY + constants[9] + slotYAdjust, constants[11]); 
                }
            }
            if(isNotNull(midButton) && isPositive(font.stringWidth(midButton.name))) {
                if(isPositive(midButton.width) && isPositive(midButton.height)) {
                    midButton.paint(g);
                } else { 
                    if(isEqual(GameScreen.hitIndex, constants[7])) {
                        // The middle background image starts 35 pixels left of centerX, so its
                        // label, centred at centerX, lines up with the image the same way the left
                        // key's does.
                        g.drawImage(ImageStore.buttonSelectedImage, Screen.centerX - constants[14], Screen.screenHeight - GameScreen.itemOffsetY + constants[7], constants[10]);
                    } else { 
                        g.drawImage(ImageStore.buttonImage, Screen.centerX - constants[14], Screen.screenHeight - GameScreen.itemOffsetY + constants[7], constants[10]);
                    }
                    font.drawString(g, midButton.name, Screen.centerX, Screen.screenHeight - GameScreen.itemOffsetY + constants[9] + slotYAdjust, constants[11]);
                }
            }
            if(isNotNull(rightButton) && isPositive(font.stringWidth(rightButton.name))) {
                if(isPositive(rightButton.width) && isPositive(rightButton.height)) { 
                    rightButton.paint(g);
                } else { 
                    if(isEqual(GameScreen.hitIndex, constants[11])) {
                        // The right background image starts 71 pixels in from the right edge, and
                        // its label is centred 35 pixels in from that edge.
                        g.drawImage(ImageStore.buttonSelectedImage, Screen.screenWidth - constants[15], Screen.screenHeight - GameScreen.itemOffsetY + constants[7], constants[10]);
                    } else {
                        g.drawImage(ImageStore.buttonImage, Screen.screenWidth - constants[15], Screen.screenHeight - GameScreen.itemOffsetY + constants[7], constants[10]); 
                    }
                    font.drawString(g, rightButton.name, Screen.screenWidth - constants[14], Screen.screenHeight - GameScreen.itemOffsetY + constants[9] + slotYAdjust, constants[11]);
                }
            }
        }
    }
    
    public static void drawSeparator(ScaledGraphics g) {
        // Only the small layout gets the separator band.
        if(isZero((Screen.largeLayout ? 1 : 0))) {
            // The separator band has height frameSize + 1, filled with colour 0. For example, at
            // screenHeight 320 it spans y 296 to 320, and the one-pixel grey line is drawn at y
            // 297.
            g.setColor(constants[10]);
            g.fillRect(constants[10], Screen.screenHeight - frameSize, Screen.screenWidth, frameSize + constants[7]);
            g.setColor(constants[16]);
            g.fillRect(constants[10], Screen.screenHeight - (frameSize - constants[7]), Screen.screenWidth, constants[7]);
        }
    }

    public static void drawRoundedPanel(ScaledGraphics g, boolean selected, int x, int y, int w, int h, int textX, int textY, String text) {
        // Panels are built from 29 by 27 slices of panelImage taken at source x 0. The third
        // drawRegion argument selects the slice's source y.
        g.setColor(constants[10]);
        if (isNonZero((selected ? 1 : 0))) {
            // Selected slices use source y 81 for the left cap, 135 for the right cap and 108 for
            // the middle. The unselected branch uses 0, 54 and 27.
            g.drawRegion(ImageStore.panelImage, constants[10], constants[17], constants[18], constants[19], constants[10], x, y, constants[10]);
            g.drawRegion(ImageStore.panelImage, constants[10], constants[20], constants[18], constants[19], constants[10], (x + w) - constants[18], y, constants[10]);
            // This extra middle slice at x + w - 58 fills the remainder when w - 58 is not a
            // multiple of 29. For example, with w = 150, three tiles cover x + 29 to x + 116, this
            // slice covers x + 92 to x + 121, and the right cap covers x + 121 to x + 150.
            g.drawRegion(ImageStore.panelImage, constants[10], constants[21], constants[18], constants[19], constants[10], (x + w) - constants[22], y, constants[10]);
            // The tile count is (w - 58) / 29 using integer division. Any w below 58 gives zero or
            // less, so no tiles are drawn and only the two caps and the extra slice are drawn.
            for (int i = constants[10]; !isAtLeast(i, (w - constants[22]) / constants[18]); i++) {
                g.drawRegion(ImageStore.panelImage, constants[10], constants[21], constants[18], constants[19], constants[10], x + constants[18] + (i * constants[18]), y, constants[10]);
            }
        } else {
            g.drawRegion(ImageStore.panelImage, constants[10], constants[10], constants[18], constants[19], constants[10], x, y, constants[10]);
            g.drawRegion(ImageStore.panelImage, constants[10], constants[23], constants[18], constants[19], constants[10], (x + w) - constants[18], y, constants[10]);
            g.drawRegion(ImageStore.panelImage, constants[10], constants[19], constants[18], constants[19], constants[10], (x + w) - constants[22], y, constants[10]);
            for (int i = constants[10]; !isAtLeast(i, (w - constants[22]) / constants[18]); i++) {
                g.drawRegion(ImageStore.panelImage, constants[10], constants[19], constants[18], constants[19], constants[10], x + constants[18] + (i * constants[18]), y, constants[10]);
            }
        }
        // The text is clipped to the panel inset by 3 on the left and 1 on the top, with width w -
        // 4 and height h - 4. For example, a panel at (10, 20) sized 150 by 30 clips to (13, 21,
        // 146, 26). The code does not restore the clip before returning.
        g.clipRect(x + constants[6], y + constants[7], w - constants[9], h - constants[9]);
        Fonts.defaultFont.drawString(g, text, textX, textY, constants[10]);
    }

    public static void drawSmallPanel(ScaledGraphics g, boolean selected, int x, int y, int w, int textX, int textY, String text) {
        // Same slices and tiling as drawRoundedPanel, but with no clip, so long text can run past
        // the panel edges.
        g.setColor(constants[10]);
        if (isNonZero((selected ? 1 : 0))) {
            g.drawRegion(ImageStore.panelImage, constants[10], constants[17], constants[18], constants[19], constants[10], x, y, constants[10]);
            g.drawRegion(ImageStore.panelImage, constants[10], constants[20], constants[18], constants[19], constants[10], (x + w) - constants[18], y, constants[10]);
            g.drawRegion(ImageStore.panelImage, constants[10], constants[21], constants[18], constants[19], constants[10], (x + w) - constants[22], y, constants[10]);
            for (int i = constants[10]; !isAtLeast(i, (w - constants[22]) / constants[18]); i++) {
                g.drawRegion(ImageStore.panelImage, constants[10], constants[21], constants[18], constants[19], constants[10], x + constants[18] + (i * constants[18]), y, constants[10]);
            }
        } else {
            g.drawRegion(ImageStore.panelImage, constants[10], constants[10], constants[18], constants[19], constants[10], x, y, constants[10]);
            g.drawRegion(ImageStore.panelImage, constants[10], constants[23], constants[18], constants[19], constants[10], (x + w) - constants[18], y, constants[10]);
            g.drawRegion(ImageStore.panelImage, constants[10], constants[19], constants[18], constants[19], constants[10], (x + w) - constants[22], y, constants[10]);
            for (int i = constants[10]; !isAtLeast(i, (w - constants[22]) / constants[18]); i++) {
                g.drawRegion(ImageStore.panelImage, constants[10], constants[19], constants[18], constants[19], constants[10], x + constants[18] + (i * constants[18]), y, constants[10]);
            }
        }
        Fonts.defaultFont.drawString(g, text, textX, textY, constants[10]);
    }

    public static void drawTextBox(ScaledGraphics g, int x, int y, int w, int h, String[] lines, Image icon) {
        int firstLineY = y;
        int lineY;

        drawFrame(x, y, w, h, g);
        // The first line is placed at y + 20 - font height. For example, with y = 100 and a
        // 12-pixel font it starts at y 108.
        firstLineY += constants[24];
        firstLineY -= Fonts.defaultFont.getHeight();

        lineY = firstLineY;

        for(int i = constants[10]; !isAtLeast(i, lines.length); i++) {
            // Each line is centred on x + w/2 with anchor value 2 and steps down one font height.
            // Lines are not limited by h, and lines must be non-null; an empty array draws only
            // the frame.
            Fonts.defaultFont.drawString(g, lines[i], x+(w/constants[11]), lineY, constants[11]);
            lineY += Fonts.defaultFont.getHeight();
        }
    }
    
    public static void drawFrame(int x, int y, int w, int h, ScaledGraphics g) {
        /* Draw back-fill */
        g.setColor(fillColor);
        // The back-fill uses the public fillColor field, but the ring colours below come straight
        // from the table, so changing the theme fields recolours only the fill.
        g.fillRect(x, y, w, h);
        
        /* Draw outline */
        g.setColor(constants[10]);
        // Three nested one-pixel rings follow. The outer ring starts at (x - 2, y - 2) with size
        // (w + 3, h + 3) in colour 0. The middle ring starts at (x - 1, y - 1) with size (w + 1, h
        // + 1). The inner ring starts at (x, y) with size (w - 1, h - 1).
        g.drawRect(x - constants[11], y - constants[11], w + constants[6], h + constants[6]);
        g.setColor(constants[25]);
        g.drawRect(x - constants[7], y - constants[7], w + constants[7], h + constants[7]);
        
        /* Draw inner outline */
        g.setColor(constants[26]);
        g.drawRect(x, y, w - constants[7], h - constants[7]);
        
        /* Fancy corners */
        if(isNonZero((Screen.largeLayout ? 1 : 0))) {
            // The top-left corner is the whole of frameImages[0], drawn 4 left of x and 3 above y
            // with anchor value 20. The other three corners reuse a cornerWidth by cornerHeight
            // region of the same image, with transform values 2, 1 and 3, placed by the matching
            // Anchors values.
            g.drawImage(ImageStore.frameImages[constants[10]], x - constants[9], y - constants[6], constants[24]);
            g.drawRegion(ImageStore.frameImages[constants[10]], constants[10], constants[10], ImageStore.cornerWidth, ImageStore.cornerHeight, constants[11], (x + w) + constants[9], y - constants[6], Anchors.topRight);
            g.drawRegion(ImageStore.frameImages[constants[10]], constants[10], constants[10], ImageStore.cornerWidth, ImageStore.cornerHeight, constants[7], x - constants[9], (y + h) + constants[6], Anchors.bottomLeft);
            g.drawRegion(ImageStore.frameImages[constants[10]], constants[10], constants[10], ImageStore.cornerWidth, ImageStore.cornerHeight, constants[6], (x + w) + constants[9], (y + h) + constants[6], Anchors.bottomRight);

            // frameImages[1] is centred on the top edge at x + w/2, 4 pixels above y.
            g.drawImage(ImageStore.frameImages[constants[7]], x + (w / constants[11]), y - constants[9], Anchors.topCenter);
        }
    }
    
    /**
     * Draws the same rings and large-layout corners as drawFrame but leaves the interior
     * unpainted. A change to one method's geometry needs the same change in the other.
     */
    public static void drawOutline(int x, int y, int w, int h, ScaledGraphics g) {
        /* Draw outline */
        g.setColor(constants[10]);
        g.drawRect(x - constants[11], y - constants[11], w + constants[6], h + constants[6]);
        g.setColor(constants[25]);
        g.drawRect(x - constants[7], y - constants[7], w + constants[7], h + constants[7]);
        
        /* Draw inner outline */
        g.setColor(constants[26]);
        g.drawRect(x, y, w - constants[7], h - constants[7]);
        
        /* Fancy corners */
        if(isNonZero((Screen.largeLayout ? 1 : 0))) {
            g.drawImage(ImageStore.frameImages[constants[10]], x - constants[9], y - constants[6], constants[24]);
            g.drawRegion(ImageStore.frameImages[constants[10]], constants[10], constants[10], ImageStore.cornerWidth, ImageStore.cornerHeight, constants[11], (x + w) + constants[9], y - constants[6], Anchors.topRight);
            g.drawRegion(ImageStore.frameImages[constants[10]], constants[10], constants[10], ImageStore.cornerWidth, ImageStore.cornerHeight, constants[7], x - constants[9], (y + h) + constants[6], Anchors.bottomLeft);
            g.drawRegion(ImageStore.frameImages[constants[10]], constants[10], constants[10], ImageStore.cornerWidth, ImageStore.cornerHeight, constants[6], (x + w) + constants[9], (y + h) + constants[6], Anchors.bottomRight);

            g.drawImage(ImageStore.frameImages[constants[7]], x + (w / constants[11]), y - constants[9], Anchors.topCenter);
        }
    }
    
    /**
     * Both fill helpers leave g's colour set to the fill colour afterwards.
     */
    public static void fillPrimary(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(fillColor);
        g.fillRect(x, y, w, h);
    }
    
    public static void fillSecondary(int x, int y, int w, int h, ScaledGraphics g) {
        g.setColor(highlightColor);
        g.fillRect(x, y, w, h);
    }

    static {
        /* Initialize constants array */
        initConstants();

        /* Theme */
        fillColor = constants[0];
        // These public fields start from the table but can be reassigned by other code. fillColor
        // and highlightColor are read on every call, so a new value takes effect at the next draw.
        highlightColor = constants[1];
        shadowColor = constants[2];
        outlineColor = constants[3];
        textColor = constants[4];
        frameSize = constants[5];
    }

    /**
     * Index 10 holds 0 and index 7 holds 1, and the methods above use them as zero and one.
     * Changing either value shifts many positions at once.
     */
    private static void initConstants() {
        constants = new int[27];
        constants[0] = 0x642200;
        constants[1] = 0x923200;
        constants[2] = 0x3C1400;
        constants[3] = 0xE84F00;
        constants[4] = 0xFFFFFF;
        constants[5] = 24;
        constants[6] = 3;
        constants[7] = 1;
        constants[8] = 5;
        constants[9] = 4;
        constants[10] = 0;
        constants[11] = 2;
        constants[12] = 11;
        constants[13] = 10;
        constants[14] = 35;
        constants[15] = 71;
        constants[16] = 0x888888;
        constants[17] = 81;
        constants[18] = 29;
        constants[19] = 27;
        constants[20] = 135;
        constants[21] = 108;
        constants[22] = 58;
        constants[23] = 54;
        constants[24] = 20;
        constants[25] = 0xD4D4D4;
        constants[26] = 0x574949;
    }

    private static boolean isEqual(int a, int b) {
        return (a == b);
    }

    /**
     * Callers use this as a negated loop test, so loops run while i is below the bound.
     */
    private static boolean isAtLeast(int a, int b) {
        return (a >= b);
    }

    private static boolean isNotNull(Object a) {
        return (a != null);
    }

    private static boolean isNonZero(int a) {
        return (a != 0);
    }

    private static boolean isZero(int a) {
        return (a == 0);
    }

    private static boolean isPositive(int a) {
        return (a > 0);
    }
    
}
