/**
 * Speech bubble / dialog box rendering system. Displays wrapped text above
 * a player's head with support for multi-page dialogs and action buttons.
 */
public final class DialogBox extends Effect implements ActionListener {

	/**
	 * Filled once by the static initializer. Every layout value and the default width read from
	 * this table, so it is ready before any instance exists.
	 */
	private static int[] constants;

	/** The currently active multi-page dialog. */
	public static DialogBox activeBox;

	private int width = constants[0];
	private int lifetime;
	private int offsetY;
	private int anchorX;
	private int anchorY;
	private int baseOffset;
	private String[] lines;
	private Player target;

	/**
	 * Index of this box's page within pageTexts. Every box of one dialog shares the same pageTexts
	 * array.
	 */
	private int pageIndex;
	private String[] pageTexts;
	public Button nextButton;

	static {
		initConstants();
	}

	/**
	 * Parses text for newline separators and creates dialogs. Multi-line text
	 * creates a paginated dialog requiring button clicks to advance.
	 */
	public static void show(final String text, final Player target) {
		String[] parts = TrigUtil.splitString(text, "\n", constants[1]);

		// A single part means the text had no newline, so the box gets no button and no page
		// state.
		if (intsEqual(parts.length, constants[2])) {
			//Single page dialog - no button needed
			create(parts[constants[1]], constants[3], target);
		} else {
			//Multi page dialog - create with first page and setup continuation
			activeBox = create(parts[constants[1]], constants[3], target);
			activeBox.pageIndex = constants[1];
			activeBox.pageTexts = parts;

			// The button reports to onAction with this id, and onAction advances pages only for
			// this id.
			activeBox.nextButton = new Button(GameStrings.nextLabel, activeBox, constants[4], null);
		}
	}

	/**
	 * Creates and registers a dialog box above the given player
	 */
	public static DialogBox create(String text, final int lifetime, final Player target) {
		final DialogBox dialog = new DialogBox();

		//Auto-adjust width for short text or wide layout
		if (intLess(text.length(), constants[5]))
			dialog.width = constants[6];

		// A screen width equal to this value overrides the short-text width set above.
		if (intsEqual(Screen.width, constants[7]))
			dialog.width = constants[7];

		// Wraps the text narrower than the box so that it has an inner margin.
		dialog.lines = Fonts.font.wrap(text, dialog.width - constants[5]);
		dialog.lifetime = lifetime;
		dialog.target = target;
        dialog.anchorX = target.x;
        dialog.anchorY = target.y;

		//Link dialog to player
		target.dialog = dialog;
		// Starting drift offset. update lowers it one step per frame until it reaches its floor.
		dialog.offsetY = constants[8];

		//Add to active effects
		active.addElement(dialog);

		return dialog;
	}

	/**
	 * A box removes itself once the target's dialog points to another box or is cleared. Both show
	 * and onAction rely on this to retire old pages.
	 */
	@Override
	public final void update() {
		// Follow player position
        if (isNotNull(target)) {
            anchorX = target.x;
			anchorY = target.y;
            baseOffset = target.labelOffset + constants[5];
		}

		//Count down lifetime
		if (isPositive(lifetime))
			lifetime -= constants[2];

		//Smooth upward drift animation
		if (intGreater(offsetY, constants[2]))
			offsetY -= constants[2];

		//Clean up if superseded by another dialog or expired
		if ((isNotNull(target) && isNotNull(target.dialog) && !isSameRef(target.dialog, this))
				|| isNotNull(target) && !isNotNull(target.dialog) || isZero(lifetime)) {
			// Removes the box from both lists, whichever of them holds it.
			idle.removeElement(this);
            active.removeElement(this);
        }
	}

	@Override
	public final void draw(final ScaledGraphics g) {
		int x = anchorX;
		int y = anchorY;

		//Draw white background
		g.setColor(constants[9]);
		// The fill and the outline share the same top-left corner. Both grow upward with the line
		// count, so the last line stays above the player.
		g.fillRoundRect(x - width / constants[10] - constants[2], y - baseOffset - constants[11] + offsetY - lines.length * constants[12] - constants[5],
				width + constants[10], (lines.length + constants[2]) * constants[12] + constants[2], constants[12], constants[12]);

		//Draw black outline
		g.setColor(constants[1]);
		g.drawRoundRect(x - width / constants[10] - constants[2], y - baseOffset - constants[11] + offsetY - lines.length * constants[12] - constants[5],
				width + constants[2], (lines.length + constants[2]) * constants[12], constants[12], constants[12]);

		//Draw tail pointing to player
		Renderer.drawBorder(g, constants[13], x - constants[14], y - baseOffset - constants[11] + offsetY + constants[10], constants[1], constants[15]);

		// Each line goes down one row from a top edge, and that top edge is raised by the height
		// of the whole block.
		for (int i = constants[1]; !intAtLeast(i, lines.length); i++)
			Fonts.textFont.drawText(g, lines[i], x, y - baseOffset - constants[11] + offsetY + i * constants[12] - lines.length * constants[12] - constants[16], constants[10]);
	}

	@Override
	public final void onAction(final int id, final Object data) {
		if (intsEqual(id, constants[4])) {
			//Advance to next page
			int nextIndex = activeBox.pageIndex + 1;

			//Close dialog if last page
			if (intAtLeast(nextIndex, activeBox.pageTexts.length)) {
				// Clearing the link makes the last page remove itself on its next update.
				activeBox.target.dialog = null;
				activeBox = null;
				return;
			}

			//Create next page with preserved state
			DialogBox nextBox = create(activeBox.pageTexts[nextIndex], activeBox.lifetime, activeBox.target);
			nextBox.pageIndex = nextIndex;
			nextBox.pageTexts = activeBox.pageTexts;
			// The same Button is reused for every page, so its listener stays the first page's
			// box.
			nextBox.nextButton = activeBox.nextButton;
			activeBox = nextBox;
		}
	}

	private static void initConstants() {
		constants = new int[17];
		constants[0] = (0x98 ^ 0xc7 ^ (0x2a ^ 9) << " ".length()) << (" ".length() << " ".length());
		constants[1] = (" ".length() << (0x7c ^ 0x79) ^ (0x81 ^ 0x88)) << " ".length() & ((0xdc ^ 0x8d ^ (0x1f ^ 0x10) << "   ".length()) << " ".length() ^ -" ".length());
		constants[2] = " ".length();
		constants[3] = (0xc9 ^ 0xb4) << "   ".length();
		constants[4] = (0x48 ^ 0x35) << ("   ".length() << " ".length());
		constants[5] = (0x7e ^ 0x7b) << " ".length();
		constants[6] = " ".length() << ("   ".length() << " ".length());
		constants[7] = " ".length() << (0x59 ^ 0x5e);
		constants[8] = 3 ^ 4;
		constants[9] = 12559002 + 375389 - 12273596 + 12521362 + (2710479 + 3567804 - 1642492 + 9946 << " ".length()) - (5554314 + 5757465 - 11150522 + 9975242) + (3116852 + 1826992 - 1981142 + 1477381);
		constants[10] = " ".length() << " ".length();
		constants[11] = 0x9b ^ 0x94;
		constants[12] = "   ".length() << (" ".length() << " ".length());
		constants[13] = 562 + 556 - 647 + 470;
		constants[14] = "   ".length();
		constants[15] = 0x11 ^ 0;
		constants[16] = " ".length() << (" ".length() << " ".length());
	}

	private static boolean intsEqual(final int first, final int second) {
		return first == second;
	}

	private static boolean intAtLeast(final int first, final int second) {
		return first >= second;
	}

	private static boolean intLess(final int first, final int second) {
		return first < second;
	}

	private static boolean intGreater(final int first, final int second) {
		return first > second;
	}

	private static boolean isNotNull(final Object ref) {
		return ref != null;
	}

	private static boolean isSameRef(final Object ref1, final Object ref2) {
		return ref1 == ref2;
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	private static boolean isPositive(final int value) {
		return value > 0;
	}
}
