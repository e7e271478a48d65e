/**
 * Turns a touch drag in the lower-left part of the screen into a virtual stick, and separately
 * holds a timed banner. On each call to update, a press in the stick zone anchors the stick. The
 * pointer's offset from the anchor then gives an angle, and that angle sets one of five
 * Screen.keyDown/keyPressed entries after clearFlags has released all five. Releasing the pointer
 * recenters the stick and releases the keys. The static banner side works as follows: show stores
 * text, subtext and a duration and sets pending, render draws the banner, and tick counts the
 * duration down to reset.
 */
public class Navigator {
    /**
     * anchor is the centre of the stick; target is the knob point, which is kept inside the square
     * of half-side radius around the anchor.
     */
    int anchorX;
    int anchorY;
    int targetX;
    int targetY;
    private int sourceX;
    private int sourceY;
    /**
     * Last projected target that passed isInRect. It is reused when a projection fails that test
     * or the distance is zero.
     */
    private int savedX;
    private int savedY;
    private int radius = constants[0];
    private int distance;
    private int deltaX;
    private int deltaY;
    private int distanceSquared;
    private int angle;
    /**
     * While this is false, the next press inside the stick zone re-anchors the stick at the press
     * point. Release resets it to its initial value. The play screen keeps calling update while it
     * is set, so the release is seen.
     */
    boolean dragging = constants[1] != 0;
    /**
     * Set by show and cleared by reset; render draws nothing while it is clear.
     */
    static boolean pending = false;
    private static String text;
    private static String subtext;
    /**
     * Counted down by tick only while positive, so a banner shown with duration 0 or less never
     * expires on its own.
     */
    private static int duration;
    /**
     * show leaves this flag unchanged, so a plain show after showHint is still drawn in the
     * persistent layout until reset clears it.
     */
    public static boolean persistent = false;
    private static int[] constants;

    static {
        initConstants();
    }

    // False as soon as two consecutive touch samples differ by more than two pixels on both axes.
    private static boolean hasObstacle() {
        if (notEqual(GameState.getInstance().mode, constants[2])) {
            // Walks the touch history downward from entry constants[3], comparing each sample with
            // the one before it.
            int index = constants[3];
            "".length();
            if ((((0xa7 ^ 0xaa) << "   ".length() ^ (0x69 ^ 0x24)) << " ".length() & ((0x73 ^ 0x7a ^ (0x83 ^ 0x88) << (" ".length() << " ".length())) << " ".length() ^ -" ".length())) != 0) return ((" ".length() ^ (0x6a ^ 0x6f) << " ".length()) & (23 + 89 - 104 + 137 ^ (0x3f ^ 0x72) << " ".length() ^ -" ".length()) & 1) != 0;
            for (; !isNonPositive(index); index--) {
                step: {
                    int dist;
                    try {
                        // A sample pair whose x difference is within constants[3] moves on to the
                        // next pair without checking y.
                        if (lessOrEqual(TrigUtil.abs(Screen.touchHistory[index].x - Screen.touchHistory[index - constants[4]].x), constants[3])) {
                            break step;
                        }
                        dist = TrigUtil.abs(Screen.touchHistory[index].y - Screen.touchHistory[index - constants[4]].y);
                    }
                    catch (Exception exc) {
                        // An indexing failure, such as a history shorter than expected, yields the
                        // same result as finding no large step.
                        exc.printStackTrace();
                        return constants[4] != 0;
                    }
                    "".length();
                    if (-(0x89 ^ 0x8c ^ " ".length()) > 0) return ("   ".length() << " ".length() & ("   ".length() << " ".length() ^ -" ".length()) & 1) != 0;
                    if (greaterThan(dist, constants[3])) {
                        return constants[1] != 0;
                    }
                    continue;
                }
                "".length();
                if (" ".length() << " ".length() <= -" ".length()) return ((0x5b ^ 0x66) & ~(0x5f ^ 0x62) & 1) != 0;
            }
        }
        return constants[4] != 0;
    }

    /**
     * Releases the five direction keys, held (keyPressed) as well.
     */
    private static void clearFlags() {
        Screen.keyDown[constants[4]] = Screen.keyPressed[constants[4]] = constants[1] != 0;
        Screen.keyDown[constants[3]] = Screen.keyPressed[constants[3]] = constants[1] != 0;
        Screen.keyDown[constants[2]] = Screen.keyPressed[constants[2]] = constants[1] != 0;
        Screen.keyDown[constants[5]] = Screen.keyPressed[constants[5]] = constants[1] != 0;
        Screen.keyDown[constants[6]] = Screen.keyPressed[constants[6]] = constants[1] != 0;
    }

    public final void update() {
        // Only a held pointer with input unlocked drives the stick. Any other state falls through
        // to the recenter-and-release code at the end.
        if (isNonZero(Screen.pointerDown ? 1 : 0) && isZero(Screen.inputLocked ? 1 : 0)) {
            this.sourceX = Screen.pressX;
            this.sourceY = Screen.pressY;
            // The zone test uses the press point, not the current pointer, so a drag that began in
            // the zone keeps steering after it leaves the zone. A press outside the zone returns
            // without touching the keys, which leaves keys from earlier calls held.
            if (lessOrEqual(this.sourceX, (Screen.width >> constants[4]) - constants[7]) && greaterOrEqual(this.sourceY, Screen.height >> constants[4])) {
                if (isZero(this.dragging ? 1 : 0)) {
                    // Anchor and target both start at the press point, so the first delta of a new
                    // drag is zero.
                    this.anchorX = this.targetX = this.sourceX;
                    this.anchorY = this.targetY = this.sourceY;
                }
                this.dragging = constants[4] != 0;
                this.deltaX = Screen.pointerX - this.anchorX;
                this.deltaY = Screen.pointerY - this.anchorY;
                this.distanceSquared = this.deltaX * this.deltaX + this.deltaY * this.deltaY;
                this.distance = TrigUtil.sqrt(this.distanceSquared);
                // This is a dead zone: the angle and keys change only once either axis exceeds
                // constants[5]. With a limit d, a delta of (d, -d) is ignored, but (d+1, 0) is
                // not.
                if (!lessOrEqual(Math.abs(this.deltaX), constants[5]) || greaterThan(Math.abs(this.deltaY), constants[5])) {
                    this.angle = TrigUtil.angleOf(this.deltaX, this.deltaY);
                    // Outside the stick area the target is projected onto the stick radius.
                    if (isZero(Screen.isPointerIn(this.anchorX - this.radius, this.anchorY - this.radius, this.radius << constants[4], this.radius << constants[4]) ? 1 : 0)) {
                        // Guards the division below; a zero distance keeps the last accepted
                        // target.
                        if (isNonZero(this.distance)) {
                            // Multiplying before dividing keeps precision in integer maths. For
                            // example, with anchor (100,200), radius 40 and delta (60,80),
                            // distance is 100, so the target offset is (24,32) and the target is
                            // (124,232).
                            this.targetY = this.deltaY * this.radius / this.distance;
                            this.targetX = this.deltaX * this.radius / this.distance;
                            this.targetX += this.anchorX;
                            this.targetY += this.anchorY;
                            if (isZero(TrigUtil.isInRect(this.targetX, this.targetY, this.anchorX - this.radius, this.anchorY - this.radius, this.radius << constants[4], this.radius << constants[4]) ? 1 : 0)) {
                                this.targetX = this.savedX;
                                this.targetY = this.savedY;
                                "".length();
                                if (" ".length() << (" ".length() << " ".length()) <= " ".length() << " ".length()) return;
                            } else {
                                this.savedX = this.targetX;
                                this.savedY = this.targetY;
                                "".length();
                                if (" ".length() << " ".length() == 0) return;
                            }
                        } else {
                            this.targetX = this.savedX;
                            this.targetY = this.savedY;
                            "".length();
                            if ("   ".length() <= -" ".length()) return;
                        }
                    } else {
                        // Inside the square the knob follows the pointer exactly.
                        this.targetX = Screen.pointerX;
                        this.targetY = Screen.pointerY;
                    }
                    // All five keys are released before one is chosen, so at most one direction
                    // key is set per call.
                    Navigator.clearFlags();
                    // When hasObstacle reports true, no direction is chosen this call and every
                    // key stays released.
                    if (isNonZero(Navigator.hasObstacle() ? 1 : 0)) {
                        Navigator.clearFlags();
                        return;
                    }
                    // The drag angle selects which direction key is held.
                    if (lessOrEqual(this.angle, constants[8]) && !lessOrEqual(this.angle, constants[9]) || isPositive(this.angle) && lessOrEqual(this.angle, constants[10])) {
                        GameFlags.idleTicks = constants[1];
                        Screen.keyDown[constants[6]] = constants[4] != 0;
                        Screen.keyPressed[constants[6]] = constants[4] != 0;
                        return;
                    }
                    if (greaterThan(this.angle, constants[11]) && lessOrEqual(this.angle, constants[9])) {
                        GameFlags.idleTicks = constants[1];
                        Screen.keyDown[constants[2]] = constants[4] != 0;
                        Screen.keyPressed[constants[2]] = constants[4] != 0;
                        return;
                    }
                    if (greaterThan(this.angle, constants[12]) && lessOrEqual(this.angle, constants[11])) {
                        GameFlags.idleTicks = constants[1];
                        Screen.keyDown[constants[3]] = constants[4] != 0;
                        Screen.keyPressed[constants[3]] = constants[4] != 0;
                        return;
                    }
                    if (greaterThan(this.angle, constants[13]) && lessOrEqual(this.angle, constants[12])) {
                        GameFlags.idleTicks = constants[1];
                        Screen.keyDown[constants[4]] = constants[4] != 0;
                        Screen.keyPressed[constants[4]] = constants[4] != 0;
                        return;
                    }
                    // Remaining arc is (constants[10], constants[13]]; any angle outside it
                    // returns with no key held.
                    if (!greaterThan(this.angle, constants[10]) || !lessOrEqual(this.angle, constants[13])) return;
                    GameFlags.idleTicks = constants[1];
                    Screen.keyDown[constants[5]] = constants[4] != 0;
                    Screen.keyPressed[constants[5]] = constants[4] != 0;
                    return;
                }
            }
            return;
        }
        // On release the anchor and target go back to a rest point constants[14] in from the left
        // and bottom edges. Clearing dragging makes the next press re-anchor the stick.
        this.anchorX = this.targetX = constants[14];
        this.anchorY = this.targetY = Screen.height - constants[14];
        this.dragging = constants[1] != 0;
        Navigator.clearFlags();
    }

    public static void show(String text, String subtext, int duration) {
        // A null text is ignored, and whatever banner is current stays.
        if (isNotNull(text)) {
            Navigator.pending = constants[4] != 0;
            Navigator.text = text;
            Navigator.subtext = subtext;
            Navigator.duration = duration;
        }
    }

    public static void showHint() {
        Navigator.show(GameStrings.phoenixLabel, null, constants[15]);
        Navigator.persistent = constants[4] != 0;
    }

    public static void showText(String text) {
        Navigator.show(text, null, constants[15]);
        Navigator.persistent = constants[4] != 0;
    }

    public static void render(ScaledGraphics graphics) {
        String text = Navigator.text;
        // Tutorial.hintText replaces only the main line; subtext and the visibility test still use
        // Navigator's own state.
        if (isNotNull(Tutorial.hintText)) {
            text = Tutorial.hintText;
        }
        // Draws only when pending is set and the HUD is not hidden. A persistent banner
        // additionally stays hidden until tick has brought duration down to constants[16] or
        // below.
        if (!(!isNonZero(Navigator.pending ? 1 : 0) || isNonZero(Navigator.persistent ? 1 : 0) && !lessOrEqual(Navigator.duration, constants[16]) || isNonZero(GameFlags.hudHidden ? 1 : 0))) {
            HudRenderer.drawFrame(Screen.centerX - constants[17], constants[18], constants[19], constants[20], graphics);
            if (isNonZero(Navigator.persistent ? 1 : 0)) {
                // In the persistent layout an icon sits left of the centred text: its x is the
                // text width divided by constants[3], plus constants[18], left of centre. The text
                // itself is shifted right by constants[22].
                Screen.drawIcon(Screen.centerX - Fonts.large.stringWidth(text) / constants[3] - constants[18], constants[21], graphics);
                Fonts.large.drawString(graphics, text, Screen.centerX + constants[22], constants[23], constants[3]);
                return;
            }
            // Without subtext a single line is drawn at constants[23]; with subtext two lines are
            // drawn at constants[24] and constants[25], the second in the small font.
            if (!isNotNull(subtext)) {
                Fonts.large.drawString(graphics, text, Screen.centerX, constants[23], constants[3]);
                return;
            }
            Fonts.large.drawString(graphics, text, Screen.centerX, constants[24], constants[3]);
            Fonts.small.drawString(graphics, subtext, Screen.centerX, constants[25], constants[3]);
        }
    }

    public static void tick() {
        // Decrements only positive durations, and the step that reaches zero clears the banner.
        // For example, a duration of 3 is cleared on the third tick.
        if (isPositive(Navigator.duration) && isZero(Navigator.duration -= constants[4])) {
            Navigator.reset();
        }
    }

    public static void reset() {
        // Text becomes an empty string rather than null, so render never receives a null text
        // after a reset.
        Navigator.text = "";
        Navigator.subtext = null;
        Navigator.persistent = constants[1] != 0;
        Navigator.duration = constants[1];
        Navigator.pending = constants[1] != 0;
    }

    /**
     * Runs in the static initializer, before radius and dragging are initialised for any instance.
     */
    private static void initConstants() {
        Navigator.constants = new int[26];
        Navigator.constants[0] = ((0xfd ^ 0xa4 ^ (0xa5 ^ 0x8a) << " ".length()) << (" ".length() << " ".length()));
        Navigator.constants[1] = "   ".length() << (0x5f ^ 0x5a) & ~("   ".length() << (0xab ^ 0xae));
        Navigator.constants[2] = "   ".length();
        Navigator.constants[3] = " ".length() << " ".length();
        Navigator.constants[4] = " ".length();
        Navigator.constants[5] = " ".length() << (" ".length() << " ".length());
        Navigator.constants[6] = "   ".length() << " ".length();
        Navigator.constants[7] = (0x29 ^ 0x30) << (" ".length() << " ".length());
        Navigator.constants[8] = (0xbd ^ 0x90) << "   ".length();
        Navigator.constants[9] = (0xcc ^ 0x99) << (" ".length() << " ".length());
        Navigator.constants[10] = (0x15 ^ 0x38) << " ".length();
        Navigator.constants[11] = 64 + 62 - 52 + 55 + ((0x60 ^ 0x47) << " ".length()) - ((0x92 ^ 0xa5) << " ".length()) + ("   ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        Navigator.constants[12] = ((0xfd ^ 0x84) << " ".length() ^ 126 + 114 - 238 + 141) << " ".length();
        Navigator.constants[13] = (0x3a ^ 0x23) << "   ".length();
        Navigator.constants[14] = (0x8e ^ 0x97) << " ".length();
        Navigator.constants[15] = (53 + 199 - 217 + 206 << " ".length()) + (59 + 194 - 238 + 218 << " ".length()) - (168 + 16 - 144 + 339 << " ".length()) + (85 + 162 - -6 + 182) << "   ".length();
        Navigator.constants[16] = 571 + 532 - -178 + 56 + (700 + 361 - 1000 + 770) - (819 + 339 - 984 + 763) + ((0x1b ^ 0x54) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        Navigator.constants[17] = " ".length() << ("   ".length() << " ".length());
        Navigator.constants[18] = (0x31 ^ 0x34) << " ".length();
        Navigator.constants[19] = " ".length() << (24 + 49 - 58 + 132 ^ (8 ^ 0x2d) << (" ".length() << " ".length()));
        Navigator.constants[20] = (0xb6 ^ 0xb3) << "   ".length();
        Navigator.constants[21] = (0x10 ^ 0x1f) << " ".length();
        Navigator.constants[22] = 0xc4 ^ 0xc1;
        Navigator.constants[23] = (0x41 ^ 0x18) << " ".length() ^ 66 + 103 - 4 + 0;
        Navigator.constants[24] = ((0x20 ^ 5) << (" ".length() << " ".length()) ^ 28 + 127 - 62 + 64) << " ".length();
        Navigator.constants[25] = " ".length() << (0x3d ^ 0x56 ^ (0x62 ^ 0x55) << " ".length());
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }
}
