/*
 * Animates particle fields of two kinds, type 1 drawn from the cobay sheet and type 3 from the
 * tuyet sheet, with positions kept in tenths of a pixel. The constructor scatters particles around
 * the camera, update moves them each tick and re-seeds strays through resetItem, and draw paints
 * them in screen coordinates. For type 3, sizeY is a depth layer that sets speed and parallax, and
 * layer 0 is never drawn. The static sheets and their TiledImage wrappers are built once, on first
 * use of each type.
 */
import javax.microedition.lcdui.Image;

public final class SnowEffect extends Effect {
    private static TiledImage cobaySprites;
    private static TiledImage tuyetSprites;
    private static Image tuyetImage;
    private static Image cobayImage;
    /**
     * Only 1 and 3 have behaviour in draw and update; other values build particles that are
     * neither moved nor drawn.
     */
    private byte type;
    /**
     * Number of entries draw and update walk; for type 1 it can differ from the 10 particles
     * actually created.
     */
    private int count;
    /**
     * Per particle, posX and posY are divided by 10 before use, flags is the animation period,
     * anchor the phase within it and sizeX the horizontal drift.
     */
    private SyncVector items;
    private static int[] constants;

    static {
        initConstants();
        SnowEffect.tuyetImage = Screen.loadImage("/u/tuyet.png");
        SnowEffect.cobayImage = Screen.loadImage("/u/cobay.png");
        // The project holds no art for them: blank (white) sheets of one tile column, with the
        // rows the types draw (tuyet rows 0..2 by depth layer, cobay rows 0..3 by frame).
        if (isNull(SnowEffect.tuyetImage)) {
            // Fallback sheet is 5 by 15 pixels, three stacked 5-pixel tiles.
            SnowEffect.tuyetImage = Image.createImage(SnowEffect.constants[3], SnowEffect.constants[3] * SnowEffect.constants[6]);
        }
        if (isNull(SnowEffect.cobayImage)) {
            // Fallback sheet is 16 by 40 pixels, four stacked 16 by 10 tiles.
            SnowEffect.cobayImage = Image.createImage(SnowEffect.constants[2], SnowEffect.constants[1] * SnowEffect.constants[7]);
        }
    }

    public SnowEffect(final byte type, int count) {
        this.items = new SyncVector();
        this.type = type;
        this.count = count;
        switch (type) {
            case 1: {
                // only the local spawn count is overridden; the stored count keeps the requested value
                count = SnowEffect.constants[1];
                if (isNull(SnowEffect.cobaySprites)) {
                    SnowEffect.cobaySprites = new TiledImage(SnowEffect.cobayImage, SnowEffect.constants[2], SnowEffect.constants[1]);
                    break;
                }
                break;
            }
            case 3: {
                if (isNull(SnowEffect.tuyetSprites)) {
                    SnowEffect.tuyetSprites = new TiledImage(SnowEffect.tuyetImage, SnowEffect.constants[3], SnowEffect.constants[3]);
                    break;
                }
                break;
            }
        }
        // Example with Screen.width 240: (240+40)/5 gives 56 slots, so x starts 20 pixels left of
        // the camera and steps by 5; both coordinates are then multiplied by 10 for storage.
        for (int i = SnowEffect.constants[0]; !isGreaterOrEqual(i, count); ++i) {
            final Coord coord = new Coord((Game.cameraX - SnowEffect.constants[4] + TrigUtil.randomInt((Screen.width + SnowEffect.constants[5]) / SnowEffect.constants[3]) * SnowEffect.constants[3]) * SnowEffect.constants[1], (Game.cameraY - SnowEffect.constants[4] + TrigUtil.randomInt(Screen.height / SnowEffect.constants[3]) * SnowEffect.constants[3]) * SnowEffect.constants[1]);
            if (isEqual(type, SnowEffect.constants[6])) {
                coord.sizeY = TrigUtil.randomInt(SnowEffect.constants[6]);
            }
            else {
                coord.sizeY = TrigUtil.randomInt(SnowEffect.constants[7]);
            }
            // The period is 16 plus randomInt(3) times 4; with 16, anchor counts 0 to 15.
            coord.flags = SnowEffect.constants[2] + (TrigUtil.randomInt(SnowEffect.constants[6]) << SnowEffect.constants[8]);
            // Drift bounded by -1 and 1, applied per tick only by type 1.
            coord.sizeX = TrigUtil.randomRange(SnowEffect.constants[9], SnowEffect.constants[10]);
            coord.anchor = TrigUtil.randomInt(coord.flags);
            this.items.addElement(coord);
        }
    }

    public final void draw(final ScaledGraphics graphics) {
        // Undoes any translation so that each particle lands at its world position minus the
        // camera; the caller's translation is put back at the end, for the effects drawn after.
        final int offsetX = graphics.getOffsetX();
        final int offsetY = graphics.getOffsetY();
        graphics.translate(-offsetX, -offsetY);
        // The clip reaches 200 pixels above the screen top.
        graphics.setClip(SnowEffect.constants[0], SnowEffect.constants[11], Screen.width, SnowEffect.constants[12] + Screen.height);
        switch (this.type) {
            case 1: {
                "".length();
                if (" ".length() << " ".length() != " ".length() << " ".length()) {
                    return;
                }
                for (int i = SnowEffect.constants[0]; !isGreaterOrEqual(i, this.count); ++i) {
                    final Coord coord = (Coord)this.items.elementAt(i);
                    // Row example: period 20 gives a step of 20/4 = 5, so anchor 12 shows row 2.
                    SnowEffect.cobaySprites.drawRow(coord.anchor / (coord.flags / SnowEffect.constants[7]), coord.posX / SnowEffect.constants[1] - Game.cameraX, coord.posY / SnowEffect.constants[1] - Game.cameraY, SnowEffect.constants[0], SnowEffect.constants[6], graphics);
                }
                break;
            }
            case 3: {
                "".length();
                if ("   ".length() <= ((0x84 ^ 0xc3 ^ "   ".length() << " ".length()) & (0xf ^ 0x14 ^ (0x17 ^ 0x3a) << " ".length() ^ -" ".length()))) {
                    return;
                }
                for (int j = SnowEffect.constants[0]; !isGreaterOrEqual(j, this.count); ++j) {
                    Coord coord;
					if (isPositive((coord = (Coord)this.items.elementAt(j)).sizeY)) {
                        // parallax offset: deeper layers move less with the camera
                        final int parallaxX = Game.cameraX * (SnowEffect.constants[8] - coord.sizeY) * SnowEffect.constants[4] / SnowEffect.constants[13] - Game.cameraX;
                        SnowEffect.tuyetSprites.drawRow(coord.sizeY, parallaxX + coord.posX / SnowEffect.constants[1], coord.posY / SnowEffect.constants[1] - Game.cameraY, SnowEffect.constants[8], SnowEffect.constants[0], graphics);
                    }
                }
            }
        }
        // Puts back the caller's translation for the effects drawn after this one.
        graphics.translate(offsetX, offsetY);
    }
    
    public final void update() {
        switch (this.type) {
            case 1: {
                "".length();
                if (" ".length() << (" ".length() << " ".length()) == " ".length() << " ".length()) {
                    return;
                }
                for (int i = SnowEffect.constants[0]; !isGreaterOrEqual(i, this.count); ++i) {
                    final Coord coord;
                    (coord = (Coord)this.items.elementAt(i)).posY += SnowEffect.constants[1];
                    coord.posX += coord.sizeX * SnowEffect.constants[1];
                    // Advances one step per tick and wraps to 0 at the period.
                    if (isGreaterOrEqual(coord.anchor += SnowEffect.constants[10], coord.flags)) {
                        coord.anchor = SnowEffect.constants[0];
                    }
                    // Re-seeds below cameraY + height - (3 - sizeY)*40, so sizeY 1 leaves 80
                    // pixels above the screen bottom, or when x passes Screen.margin beyond either
                    // side.
                    if (!isLessOrEqual(coord.posY / SnowEffect.constants[1], Game.cameraY + Screen.height - (SnowEffect.constants[6] - coord.sizeY) * SnowEffect.constants[5]) || !isGreaterOrEqual(coord.posX / SnowEffect.constants[1], Game.cameraX - Screen.margin) || isGreater(coord.posX / SnowEffect.constants[1], Game.cameraX + Screen.width + Screen.margin)) {
                        this.resetItem(coord);
                    }
                }
                return;
            }
            case 3: {
                "".length();
                if (null != null) {
                    return;
                }
                for (int j = SnowEffect.constants[0]; !isGreaterOrEqual(j, this.count); ++j) {
                    final Coord coord;
                    (coord = (Coord)this.items.elementAt(j)).posY += (coord.sizeY + SnowEffect.constants[10]) * SnowEffect.constants[3];
                    coord.posX += coord.sizeY + SnowEffect.constants[10] << SnowEffect.constants[10];
                    // The floor is (3 - sizeY)*30 pixels above the screen bottom; layer 2 resets
                    // 30 pixels up.
                    if (isGreater(coord.posY / SnowEffect.constants[1], Game.cameraY + Screen.height - (SnowEffect.constants[6] - coord.sizeY) * SnowEffect.constants[14])) {
                        this.resetItem(coord);
                    }
                    // wrap particles horizontally around the visible area
                    final int parallaxX = Game.cameraX * (SnowEffect.constants[8] - coord.sizeY) * SnowEffect.constants[4] / SnowEffect.constants[13];
                    if (isLess(coord.posX / SnowEffect.constants[1] + parallaxX, Game.cameraX - SnowEffect.constants[1])) {
                        // Shifting by width + 20 pixels carries the particle to the opposite side.
                        coord.posX += (Screen.width + SnowEffect.constants[4]) * SnowEffect.constants[1];
                    }
                    if (isGreater(coord.posX / SnowEffect.constants[1] + parallaxX, Game.cameraX + Screen.width + SnowEffect.constants[1])) {
                        coord.posX -= (Screen.width + SnowEffect.constants[4]) * SnowEffect.constants[1];
                    }
                }
            }
        }
    }
    
    /**
     * Re-seeds position and sizeY only; flags, sizeX and anchor keep their values, and y starts
     * Screen.offsetY above cameraY rather than 20.
     */
    private void resetItem(final Coord coord) {
        coord.posX = (Game.cameraX - SnowEffect.constants[4] + TrigUtil.randomInt((Screen.width + SnowEffect.constants[5]) / SnowEffect.constants[3]) * SnowEffect.constants[3]) * SnowEffect.constants[1];
        coord.posY = (Game.cameraY - Screen.offsetY + TrigUtil.randomInt(Screen.height / SnowEffect.constants[3]) * SnowEffect.constants[3]) * SnowEffect.constants[1];
        if (isEqual(this.type, SnowEffect.constants[6])) {
            coord.sizeY = TrigUtil.randomInt(SnowEffect.constants[6]);
            "".length();
            if (((0x77 ^ 0x54) & ~(0x7e ^ 0x5d)) != 0) {
                return;
            }
        }
        else {
            coord.sizeY = TrigUtil.randomInt(SnowEffect.constants[7]);
        }
    }
    
    /**
     * Indexes 0 to 14 become 0, 10, 16, 5, 20, 40, 3, 4, 2, -1, 1, -200, 200, 120 and 30.
     */
    private static void initConstants() {
        (SnowEffect.constants = new int[15])[0] = (64 + 30 - 76 + 129 ^ (0xb0 ^ 0xb5) << (0x79 ^ 0x7c)) & (0xca ^ 0x93 ^ (0xb3 ^ 0x86) << " ".length() ^ -" ".length());
        SnowEffect.constants[1] = (134 + 109 - 88 + 40 ^ (0x1b ^ 0x78) << " ".length()) << " ".length();
        SnowEffect.constants[2] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        SnowEffect.constants[3] = 20 + 77 - -38 + 16 ^ (0x7a ^ 0x33) << " ".length();
        SnowEffect.constants[4] = (0x90 ^ 0xb3 ^ (0x4a ^ 0x59) << " ".length()) << (" ".length() << " ".length());
        SnowEffect.constants[5] = ((0x33 ^ 0x10) << " ".length() ^ (0xf1 ^ 0xb2)) << "   ".length();
        SnowEffect.constants[6] = "   ".length();
        SnowEffect.constants[7] = " ".length() << (" ".length() << " ".length());
        SnowEffect.constants[8] = " ".length() << " ".length();
        SnowEffect.constants[9] = -" ".length();
        SnowEffect.constants[10] = " ".length();
        SnowEffect.constants[11] = -(101 + 150 - 63 + 12);
        SnowEffect.constants[12] = (0x62 ^ 0x7b) << "   ".length();
        SnowEffect.constants[13] = (0x6d ^ 0x62) << "   ".length();
        SnowEffect.constants[14] = (0x97 ^ 0x98) << " ".length();
    }
    
    private static boolean isNull(final Object value) {
        return value == null;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }
    
    private static boolean isGreaterOrEqual(final int a, final int b) {
        return a >= b;
    }
    
    private static boolean isLess(final int a, final int b) {
        return a < b;
    }
    
    private static boolean isLessOrEqual(final int a, final int b) {
        return a <= b;
    }
    
    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }
}
