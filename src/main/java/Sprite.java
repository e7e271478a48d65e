/**
 * Tracks a scrolling viewport over a row, column or grid of equal tiles, and turns pointer input
 * into scroll motion and tile selection. step() reads the shared Screen pointer fields, drags the
 * view, detects taps and long presses, starts flings and returns a new MoveResult. update()
 * advances a fling and eases the drawn offset toward its target. Each axis keeps two offsets:
 * snapX/snapY, the target kept within 0..max, and posX/posY, the drawn offset, which may overshoot
 * while dragging. setup() supplies tileSize, which is a divisor, and the maxX/maxY limits that
 * every clamp uses.
 */
public final class Sprite
{
    /**
     * Target scroll offsets; every write to them is clamped to 0..maxX or 0..maxY, and update()
     * eases posX/posY toward them.
     */
    private int snapX;
    private int snapY;
    /**
     * Drawn scroll offsets, subtracted in draw() and drawAt(); while dragging they follow the
     * finger and may leave 0..max, and update() pulls them back once the pointer is up.
     */
    public int posX;
    public int posY;
    /**
     * Easing state: deltaX/deltaY hold four times the remaining gap, and velX/velY carry the
     * sub-pixel remainder, in sixteenths, from one update() call to the next.
     */
    private int deltaX;
    private int deltaY;
    private int velX;
    private int velY;
    /**
     * Bounds passed to Screen.isPointerIn and setClip; setup() and scrollTo() use right and bottom
     * as the viewport's lengths along each axis.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    /**
     * Largest target offset per axis: content length minus viewport length, raised to 0 if
     * negative by setup(), and 0 after reset().
     */
    private int maxX;
    private int maxY;
    /**
     * Counts step() calls while the pointer is held; past 5 it allows a long-press selection, and
     * it is zeroed on release.
     */
    private int tickCount;
    /**
     * Pointer coordinate along the scroll axis at press time, used by the long-press and tap
     * tests; -1000 marks a selection already made from this press.
     */
    private int pressPos;
    /**
     * Last three pointer coordinates along the scroll axis, newest at index 0; they give the
     * per-step delta and the release speed.
     */
    private int[] history;
    /**
     * Set from a press inside the bounds until its release; while set, update() neither flings nor
     * eases.
     */
    private boolean moving;
    /**
     * stoppedFling marks a press that stopped a running fling. Such a press cannot select a tile.
     */
    private boolean stoppedFling;
    /**
     * Fling velocity in hundredths of a pixel per update() call; a new press zeroes it.
     */
    private int flingSpeed;
    /**
     * Tile index from a tap or long press, or -1; it persists across step() calls and is copied
     * into each MoveResult.
     */
    private int frameIndex;
    /**
     * Tile length in pixels, also used as the column width in grids; it is a divisor in every
     * selection formula, so it must be nonzero before a selection happens.
     */
    public int tileSize;
    /**
     * Only the vertical mode reads this; values above 1 switch selection to row * columns +
     * column.
     */
    private int columns;
    private boolean vertical;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    /**
     * Three history samples; the view starts vertical, and every other field keeps Java's zero
     * default until setup() or reset().
     */
    public Sprite() {
        this.history = new int[constants[0]];
        this.vertical = (constants[1] != 0);
    }
    
    /**
     * Zeroes offsets, easing state, limits and the right/bottom lengths, so every clamp pins
     * targets at 0; left, top, tileSize, columns, flingSpeed and the drag state are left
     * unchanged.
     */
    public final void reset() {
        this.snapX = constants[2];
        this.snapY = constants[2];
        this.posX = constants[2];
        this.posY = constants[2];
        this.deltaX = constants[2];
        this.deltaY = constants[2];
        this.velX = constants[2];
        this.velY = constants[2];
        this.maxX = constants[2];
        this.maxY = constants[2];
        this.right = constants[2];
        this.bottom = constants[2];
    }
    
    /**
     * Clips to the given rectangle with the height one pixel smaller, translates back by the
     * current offset, then by the negated drawn offset, so content drawn at content coordinates
     * appears scrolled.
     */
    public final void drawAt(final ScaledGraphics g, final int clipX, final int clipY, final int clipW, final int clipH) {
        g.setClip(clipX, clipY, clipW, clipH - constants[1]);
        g.translate(-g.getOffsetX(), -g.getOffsetY());
        g.translate(-this.posX, -this.posY);
    }
    
    /**
     * Same as drawAt(), but it clips to the stored bounds.
     */
    public final void draw(final ScaledGraphics g) {
        g.setClip(this.left, this.top, this.right, this.bottom - constants[1]);
        g.translate(-g.getOffsetX(), -g.getOffsetY());
        g.translate(-this.posX, -this.posY);
    }
    
    // Handles pointer press, drag, tap selection and fling along the scroll axis.
    public final MoveResult step() {
        // Vertical and horizontal modes run the same state machine on pointerY or pointerX; the
        // vertical branch returns here, and only it handles grids.
        if (isNonZero(this.vertical ? 1 : 0)) {
            if (isNonZero(Screen.pointerPressed ? 1 : 0)) {
                // A press starts a drag only when no drag is active and the pointer is within the
                // bounds; otherwise later moves and the release are ignored.
                if (isZero(this.moving ? 1 : 0) && isNonZero(Screen.isPointerIn(this.left, this.top, this.right, this.bottom) ? 1 : 0)) {
                    // Filling every sample with the press point keeps the first delta and the
                    // release speed at 0 until the pointer actually moves.
                    for (int i = constants[2]; !isAtLeast(i, this.history.length); ++i) {
                        this.history[i] = Screen.pointerY;
                    }
                    this.pressPos = Screen.pointerY;
                    this.moving = (constants[1] != 0);
                    // Each new press clears any earlier selection.
                    this.frameIndex = constants[3];
                    int wasFlinging;
                    // A press during a fling halts it at the current target.
                    if (isNonZero(this.flingSpeed)) {
                        wasFlinging = constants[1];
                    }
                    else {
                        wasFlinging = constants[2];
                    }
                    this.stoppedFling = ((wasFlinging & 0x1) != 0x0);
                    this.flingSpeed = constants[2];
                }
                else if (isNonZero(this.moving ? 1 : 0)) {
                    ++this.tickCount;
                    // Long press: more than 5 ticks with the pointer exactly on the press
                    // coordinate. pressPos becomes -1000 so this fires once and the release is not
                    // also taken as a tap.
                    if (isGreater(this.tickCount, constants[4]) && isEqual(this.pressPos, Screen.pointerY) && isZero(this.stoppedFling ? 1 : 0)) {
                        this.pressPos = constants[5];
                        if (isGreater(this.columns, constants[1])) {
                            // Grid index is row * columns + column, from the drawn offset. posY 100,
                            // pointerY 150, top 50, tileSize 40 gives row 5. posX 0, pointerX 90,
                            // left 10 gives column 2. With 3 columns the index is 17.
                            this.frameIndex = (this.posY + Screen.pointerY - this.top) / this.tileSize * this.columns + (this.posX + Screen.pointerX - this.left) / this.tileSize;
                        }
                        else {
                            this.frameIndex = (this.posY + Screen.pointerY - this.top) / this.tileSize;
                        }
                    }
                    // Movement since the previous sample; any movement, even after a long press,
                    // drops the selection back to -1.
                    int delta = Screen.pointerY - this.history[constants[2]];
                    if (isNonZero(delta) && isNotEqual(this.frameIndex, constants[3])) {
                        this.frameIndex = constants[3];
                    }
                    for (int j = this.history.length - constants[1]; !isNotPositive(j); --j) {
                        this.history[j] = this.history[j - constants[1]];
                    }
                    this.history[constants[2]] = Screen.pointerY;
                    // The target follows the finger at full speed but stays in 0..maxY, so after
                    // release the eased offset returns to it.
                    this.snapY -= delta;
                    if (isNegative(this.snapY)) {
                        this.snapY = constants[2];
                    }
                    if (isGreater(this.snapY, this.maxY)) {
                        this.snapY = this.maxY;
                    }
                    // Dragging beyond the edges moves at half speed.
                    if (!isNotNegative(this.posY) || isGreater(this.posY, this.maxY)) {
                        // Integer division truncates toward zero, so a delta of 7 or -7 becomes 3
                        // or -3.
                        delta /= constants[6];
                    }
                    // posY moves directly here, because update() does not ease while moving.
                    this.posY -= delta;
                }
            }
            // True only on the call that handles a tap or a long-press release. It is returned as
            // selected.
            int selected = constants[2];
            // The release flag is cleared here, so a later step() cannot handle the same release
            // twice.
            if (isNonZero(Screen.pointerReleased ? 1 : 0) && isNonZero(this.moving ? 1 : 0)) {
                final int delta = Screen.pointerY - this.history[constants[2]];
                Screen.pointerReleased = (constants[2] != 0);
                // Tap: last step and total travel from the press both under 20 px. After a long
                // press pressPos is -1000, so this fails and the next branch reports that
                // selection.
                if (isLess(TrigUtil.abs(delta), constants[7]) && isLess(TrigUtil.abs(Screen.pointerY - this.pressPos), constants[7]) && isZero(this.stoppedFling ? 1 : 0)) {
                    this.flingSpeed = constants[2];
                    // Stop where the view is now, pulled back to the nearest edge when overscrolled,
                    // and select the tile under the finger there.
                    this.snapY = this.posY;
                    if (isNegative(this.snapY)) {
                        this.snapY = constants[2];
                    }
                    if (isGreater(this.snapY, this.maxY)) {
                        this.snapY = this.maxY;
                    }
                    this.pressPos = constants[5];
                    if (isGreater(this.columns, constants[1])) {
                        // Same grid formula as the long press, but it uses snapY and snapX so the
                        // index matches where the view settles: snapY 100, pointerY 150, top 50,
                        // tileSize 40, 3 columns and column 2 give 5 * 3 + 2 = 17.
                        this.frameIndex = (this.snapY + Screen.pointerY - this.top) / this.tileSize * this.columns + (this.snapX + Screen.pointerX - this.left) / this.tileSize;
                    }
                    else {
                        this.frameIndex = (this.snapY + Screen.pointerY - this.top) / this.tileSize;
                    }
                    this.tickCount = constants[2];
                    selected = constants[1];
                }
                else if (isNotEqual(this.frameIndex, constants[3]) && isGreater(this.tickCount, constants[4])) {
                    this.tickCount = constants[2];
                    selected = constants[1];
                }
                else if (isEqual(this.frameIndex, constants[3]) && isZero(this.stoppedFling ? 1 : 0)) {
                    if (isNegative(this.posY)) {
                        this.snapY = constants[2];
                    }
                    else if (isGreater(this.posY, this.maxY)) {
                        this.snapY = this.maxY;
                    }
                    else {
                        // The sum telescopes to pointerY - history[2], the travel over the last
                        // three samples; above 10 or below -10 it becomes a fixed step of 10 or
                        // -10, and in between there is no fling.
                        final int speed = Screen.pointerY - this.history[constants[2]] + (this.history[constants[2]] - this.history[constants[1]]) + (this.history[constants[1]] - this.history[constants[6]]);
                        int flingStep;
                        if (isGreater(speed, constants[8])) {
                            flingStep = constants[8];
                        }
                        else if (isLess(speed, constants[9])) {
                            flingStep = constants[9];
                        }
                        else {
                            flingStep = constants[2];
                        }
                        // Negated because the content moves opposite to the finger: travel of -30
                        // gives step -10 and flingSpeed 1000, which update() turns into 10 px per
                        // call.
                        this.flingSpeed = -flingStep * constants[10];
                    }
                }
                // The drag ends on every release, even when no branch above applied.
                this.moving = (constants[2] != 0);
                this.tickCount = constants[2];
                Screen.pointerReleased = (constants[2] != 0);
            }
            MoveResult moveResult;
            (moveResult = new MoveResult()).frameIndex = this.frameIndex;
            moveResult.selected = ((selected & 0x1) != 0x0);
            moveResult.moving = this.moving;
            return moveResult;
        }
        // Horizontal mode mirrors the vertical one on pointerX, posX, snapX and maxX, treating the
        // content as a single row, so columns is ignored.
        if (isNonZero(Screen.pointerPressed ? 1 : 0)) {
            if (isZero(this.moving ? 1 : 0) && isNonZero(Screen.isPointerIn(this.left, this.top, this.right, this.bottom) ? 1 : 0)) {
                for (int i = constants[2]; !isAtLeast(i, this.history.length); ++i) {
                    this.history[i] = Screen.pointerX;
                }
                this.pressPos = Screen.pointerX;
                this.moving = (constants[1] != 0);
                this.frameIndex = constants[3];
                int wasFlinging;
                if (isNonZero(this.flingSpeed)) {
                    wasFlinging = constants[1];
                }
                else {
                    wasFlinging = constants[2];
                }
                this.stoppedFling = ((wasFlinging & 0x1) != 0x0);
                this.flingSpeed = constants[2];
            }
            else if (isNonZero(this.moving ? 1 : 0)) {
                ++this.tickCount;
                if (isGreater(this.tickCount, constants[4]) && isEqual(this.pressPos, Screen.pointerX) && isZero(this.stoppedFling ? 1 : 0)) {
                    this.pressPos = constants[5];
                    // Index of the tile under the finger along the row: posX 100, pointerX 90,
                    // left 10, tileSize 40 give 180 / 40 = 4.
                    this.frameIndex = (this.posX + Screen.pointerX - this.left) / this.tileSize;
                }
                int delta = Screen.pointerX - this.history[constants[2]];
                if (isNonZero(delta) && isNotEqual(this.frameIndex, constants[3])) {
                    this.frameIndex = constants[3];
                }
                for (int k = this.history.length - constants[1]; !isNotPositive(k); --k) {
                    this.history[k] = this.history[k - constants[1]];
                }
                this.history[constants[2]] = Screen.pointerX;
                this.snapX -= delta;
                if (isNegative(this.snapX)) {
                    this.snapX = constants[2];
                }
                if (isGreater(this.snapX, this.maxX)) {
                    this.snapX = this.maxX;
                }
                // Dragging beyond the edges moves at half speed.
                if (!isNotNegative(this.posX) || isGreater(this.posX, this.maxX)) {
                    delta /= constants[6];
                }
                this.posX -= delta;
            }
        }
        int selected = constants[2];
        if (isNonZero(Screen.pointerReleased ? 1 : 0) && isNonZero(this.moving ? 1 : 0)) {
            // Release tests mirror the vertical ones: under 20 px for the last step and for total
            // travel counts as a tap, a held long press reports its tile, and anything else snaps
            // or flings.
            final int delta = Screen.pointerX - this.history[constants[2]];
            Screen.pointerReleased = (constants[2] != 0);
            if (isLess(TrigUtil.abs(delta), constants[7]) && isLess(TrigUtil.abs(Screen.pointerX - this.pressPos), constants[7]) && isZero(this.stoppedFling ? 1 : 0)) {
                this.flingSpeed = constants[2];
                this.snapX = this.posX;
                if (isNegative(this.snapX)) {
                    this.snapX = constants[2];
                }
                if (isGreater(this.snapX, this.maxX)) {
                    this.snapX = this.maxX;
                }
                this.pressPos = constants[5];
                // Tap index from the clamped target: snapX 80, pointerX 50, left 10, tileSize 40
                // give 120 / 40 = 3.
                this.frameIndex = (this.snapX + Screen.pointerX - this.left) / this.tileSize;
                this.tickCount = constants[2];
                selected = constants[1];
            }
            else if (isNotEqual(this.frameIndex, constants[3]) && isGreater(this.tickCount, constants[4])) {
                this.tickCount = constants[2];
                selected = constants[1];
            }
            else if (isEqual(this.frameIndex, constants[3]) && isZero(this.stoppedFling ? 1 : 0)) {
                if (isNegative(this.posX)) {
                    this.snapX = constants[2];
                }
                else if (isGreater(this.posX, this.maxX)) {
                    this.snapX = this.maxX;
                }
                else {
                    // pointerX 300 with history 310, 320, 330 gives -30, so flingSpeed becomes
                    // 1000 and snapX grows.
                    final int speed = Screen.pointerX - this.history[constants[2]] + (this.history[constants[2]] - this.history[constants[1]]) + (this.history[constants[1]] - this.history[constants[6]]);
                    int flingStep;
                    if (isGreater(speed, constants[8])) {
                        flingStep = constants[8];
                    }
                    else if (isLess(speed, constants[9])) {
                        flingStep = constants[9];
                    }
                    else {
                        flingStep = constants[2];
                    }
                    this.flingSpeed = -flingStep * constants[10];
                }
            }
            this.moving = (constants[2] != 0);
            this.tickCount = constants[2];
            Screen.pointerReleased = (constants[2] != 0);
        }
        MoveResult moveResult;
        (moveResult = new MoveResult()).frameIndex = this.frameIndex;
        moveResult.selected = ((selected & 0x1) != 0x0);
        moveResult.moving = this.moving;
        return moveResult;
    }
    
    /**
     * Both halves are skipped while the pointer is held; the fling moves the target, and the
     * easing then moves the drawn offset.
     */
    public final void update() {
        if (isNonZero(this.flingSpeed) && isZero(this.moving ? 1 : 0)) {
            if (isNonZero(this.vertical ? 1 : 0)) {
                // flingSpeed 1000 moves the target 10 px.
                this.snapY += this.flingSpeed / constants[10];
                // When the fling would leave 0..max the target is clamped and posY is not copied,
                // so the easing below glides to the edge; inside the range posY jumps with the
                // target.
                if (isNegative(this.snapY)) {
                    this.snapY = constants[2];
                }
                else if (isGreater(this.snapY, this.maxY)) {
                    this.snapY = this.maxY;
                }
                else {
                    this.posY = this.snapY;
                }
            }
            else {
                this.snapX += this.flingSpeed / constants[10];
                if (isNegative(this.snapX)) {
                    this.snapX = constants[2];
                }
                else if (isGreater(this.snapX, this.maxX)) {
                    this.snapX = this.maxX;
                }
                else {
                    this.posX = this.snapX;
                }
            }
            // Decays by 9/10 per call, truncating toward zero for either sign: 1000 becomes 900,
            // 810, 729 and after 22 calls reaches 94, which is zeroed, having moved the target
            // about 81 px.
            this.flingSpeed = this.flingSpeed * constants[11] / constants[8];
            if (isLess(this.flingSpeed, constants[10]) && isGreater(this.flingSpeed, constants[12])) {
                this.flingSpeed = constants[2];
            }
        }
        // deltaX is four times the gap; velX gathers it in sixteenths, whole pixels are applied
        // and only the remainder is kept, so each call closes about a quarter of the gap: from
        // posX 0 to snapX 100 it moves 25, then 18 with remainder 12.
        if (isNotEqual(this.posX, this.snapX) && isZero(this.moving ? 1 : 0)) {
            this.deltaX = this.snapX - this.posX << constants[6];
            this.velX += this.deltaX;
            this.posX += this.velX >> constants[13];
            // For negative velX the arithmetic shift floors and & 15 keeps a nonnegative
            // remainder, so velX equals 16 * step + remainder in both directions.
            this.velX &= constants[14];
        }
        if (isNotEqual(this.posY, this.snapY) && isZero(this.moving ? 1 : 0)) {
            this.deltaY = this.snapY - this.posY << constants[6];
            this.velY += this.deltaY;
            this.posY += this.velY >> constants[13];
            this.velY &= constants[14];
        }
    }
    
    /**
     * Stores the bounds, tile size, axis and columns, then derives the limit for the chosen axis
     * only; the other axis keeps its previous limit, raised to 0 if negative.
     */
    public final void setup(final int totalTiles, final int tileSize, final int left, final int top, final int right, final int bottom, final boolean vertical, final int columns) {
        this.left = left;
        this.top = top;
        this.tileSize = tileSize;
        this.right = right;
        this.bottom = bottom;
        this.vertical = vertical;
        this.columns = columns;
        // (totalTiles + columns - 1) / columns rounds the row count up: 7 tiles in 3 columns make
        // 3 rows.
        if (isNonZero(vertical ? 1 : 0)) {
            // Content length minus viewport length, the content being one row per columns tiles
            // in a grid. 20 tiles of 40 px in a 300 px viewport give 500. Shorter content is
            // clamped to 0 below.
            this.maxY = (isGreater(columns, constants[1]) ? (totalTiles + columns - constants[1]) / columns : totalTiles) * tileSize - bottom;
        }
        else {
            // Horizontal content is one row: 10 tiles of 40 px in a 240 px viewport give 160.
            this.maxX = totalTiles * tileSize - right;
        }
        if (isNegative(this.maxY)) {
            this.maxY = constants[2];
        }
        if (isNegative(this.maxX)) {
            this.maxX = constants[2];
        }
    }
    
    /**
     * Sets only the target, so update() eases the view there; subtracting half of viewport length
     * minus one tile centres the tile starting at position: 400 with bottom 300 and tileSize 40
     * gives 400 - 130 = 270, then clamped.
     */
    public final void scrollTo(final int position) {
        if (isNonZero(this.vertical ? 1 : 0)) {
            this.snapY = position - (this.bottom - this.tileSize) / constants[6];
            if (isNegative(this.snapY)) {
                this.snapY = constants[2];
            }
            if (isGreater(this.snapY, this.maxY)) {
                this.snapY = this.maxY;
            }
        }
        else {
            this.snapX = position - (this.right - this.tileSize) / constants[6];
            if (isNegative(this.snapX)) {
                this.snapX = constants[2];
            }
            if (isGreater(this.snapX, this.maxX)) {
                this.snapX = this.maxX;
            }
        }
    }
    
    /**
     * Values read by index: 3 history samples, 1 and 0, -1 for no tile, 5 long-press ticks, -1000
     * press marker, 2 as divisor and shift, 20 px tap limit, 10 and -10 fling step, 10 also as
     * decay divisor, 100 fling scale, 9 decay factor, -100 stop bound, 4 easing shift and 15
     * remainder mask.
     */
    private static void initConstants() {
        (Sprite.constants = new int[15])[0] = 3;
        Sprite.constants[1] = 1;
        Sprite.constants[2] = 0;
        Sprite.constants[3] = -" ".length();
        Sprite.constants[4] = 5;
        Sprite.constants[5] = -1000;
        Sprite.constants[6] = " ".length() << " ".length();
        Sprite.constants[7] = 20;
        Sprite.constants[8] = 10;
        Sprite.constants[9] = -10;
        Sprite.constants[10] = 100;
        Sprite.constants[11] = 9;
        Sprite.constants[12] = -100;
        Sprite.constants[13] = " ".length() << (" ".length() << " ".length());
        Sprite.constants[14] = 15;
    }
    
    /**
     * Comparison helpers; each returns the plain Java comparison of its int arguments.
     */
    private static boolean isEqual(final int value, final int other) {
        return value == other;
    }
    
    private static boolean isAtLeast(final int value, final int other) {
        return value >= other;
    }
    
    private static boolean isLess(final int value, final int other) {
        return value < other;
    }
    
    private static boolean isGreater(final int value, final int other) {
        return value > other;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNotNegative(final int value) {
        return value >= 0;
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }
    
    private static boolean isNotEqual(final int value, final int other) {
        return value != other;
    }
}
