/**
 * The play screen, and the game's shared state: the actor lists the network handler fills, the
 * data tables, the camera, the trade panel and the party. Each frame (onHide) it updates the own
 * character, the other players, the NPCs (mobs), the monsters (units), the homing sprites and the
 * effects, and moves the camera onto the own character; paint draws them in world coordinates and
 * then the soft keys.
 */
public final class Game extends GameScreen {
	public static Game instance;

	/** Monsters (ConstantTable), NPCs (Mob), other players (Player), HomingSprites, the party (TrackedEntry). */
	public static SyncVector units = new SyncVector();
	public static SyncVector mobs = new SyncVector();
	public static SyncVector players = new SyncVector();
	public static SyncVector sprites = new SyncVector();
	public static SyncVector trackedEntries = new SyncVector();

	/** Data tables, filled by the handler or a loader: null until then. */
	public static AnimationFrames[] animations;
	public static AnimationFrames[] effects;
	public static AnimationFrames[] skills;
	public static SlotArray[] partSets;
	public static Book[] books;
	public static long[] expTable;

	/** World position of the view's top-left corner, and the view's size. */
	public static int cameraX;
	public static int cameraY;
	public static int viewWidth;
	public static int viewHeight;
	/** Framed area of the start screens (CharCreateScreen), and the scrolling background. */
	public static int originX;
	public static int originY;
	public static int areaWidth;
	public static int areaHeight;
	public static int backgroundOffset;
	public static boolean menuMode;
	public static Object state;
	/** Set when a monster strikes the own character; the view shakes while it counts up. */
	public static int hitFlash;
	public static int hitFlashTimer;

	/** Chat window: follow the newest line, and the index of the last line shown. */
	public static boolean autoScroll;
	public static int scrollLimit;
	public static int selectedSlot;
	public static byte selectedTab;
	public static int dialogId = -1;
	public static boolean repeating;

	/** Trade: open, the offered items, my amount, my step and the partner's step. */
	public static boolean tradeOpen;
	public static TimedEntry[] tradeItems;
	public int tradeIndex;
	public int tradeMode;
	public int tradeState;

	private boolean moved;
	/** The touch joystick: a drag in the lower-left quarter holds a direction key. */
	private final Navigator navigator = new Navigator();
	/** Sends the typed chat line (ChatManager's listener). */
	private final ChatSender chatSender = new ChatSender();

	public static Game getInstance() {
		if (instance == null) {
			instance = new Game();
		}
		return instance;
	}

	public Game() {
		this.leftItem = new Button("Menu", 11001, null);
		this.midItem = new Button(GameStrings.selectLabel, 11003, null);
	}

	public static void showMessage(final String text) {
		Screen.showMessage(text);
	}

	public static void openDialog(final int id) {
		dialogId = id;
	}

	public static void report(final String text) {
		CommandHistory.addEntry(text);
	}

	public static void setMenuMode(final boolean on) {
		menuMode = on;
	}

	/** The own character's status, the same code the packets carry. */
	public static void setStatus(final int code) {
		Player.getLocal().status = code;
	}

	public static void startLevel(final int level, final int x, final int y) {
		setStatus(level);
		PacketSender.getInstance().sendThreeByte(level, x, y);
	}

	public static void setViewport(final int width, final int height) {
		areaWidth = width;
		areaHeight = height;
	}

	/** Template id of the NPC a quest points at (Mob puts a marker over it): no message names one. */
	public static byte getTargetTemplateId() {
		return -1;
	}

	/** The NPC of the template id, or null. */
	public static Mob getMob(final int templateId) {
		for (int i = 0; i < mobs.size(); i++) {
			final Mob mob = (Mob) mobs.elementAt(i);
			if (mob.template.id == templateId) {
				return mob;
			}
		}
		return null;
	}

	/** The other player with the id, or null. */
	public static Player findActor(final int id) {
		for (int i = 0; i < players.size(); i++) {
			final Player player = (Player) players.elementAt(i);
			if (player.id == id) {
				return player;
			}
		}
		return null;
	}

	/** The chat window scrolls to the newest line of the current tab (a tab keeps 50 lines). */
	public final void refresh() {
		scrollLimit = Math.min(TabManager.getInstance().getCurrent().lines.size(), 50) - 1;
	}

	public final void closeTrade() {
		tradeOpen = false;
		tradeItems = null;
		tradeIndex = 0;
		tradeMode = 0;
		tradeState = 0;
	}

	public final void resetSelection() {
		selectedSlot = 0;
	}

	/**
	 * Actions of buttons that have no listener: the play screen's menu (11001), its chat entry
	 * (11002) and the middle soft key (11003); the rest go to the auto-play menu handler.
	 */
	public final void handleAction(final int id, final Object tag) {
		if (id == 11001) {
			final SyncVector items = new SyncVector();
			items.addElement(ActionHandler.createMenuItem("Add-on", 5));
			items.addElement(new Button(GameStrings.chatLabel, 11002, null));
			Screen.menu.show(items);
		} else if (id == 11002) {
			openChat();
		} else if (id == 11003) {
			act();
		} else {
			ActionHandler.instance.onAction(id, tag);
		}
	}

	/**
	 * The middle soft key: an NPC within reach shows its messages, page by page; else the nearest
	 * live monster within reach becomes the target and is attacked.
	 */
	private void act() {
		final Player me = Player.getLocal();
		for (int i = 0; i < mobs.size(); i++) {
			final Mob mob = (Mob) mobs.elementAt(i);
			if (Math.abs(mob.x - me.x) <= 40 && Math.abs(mob.y - me.y) <= 40 && mob.template.messages != null) {
				final StringBuffer text = new StringBuffer();
				for (int j = 0; j < mob.template.messages[0].length; j++) {
					text.append(j > 0 ? "\n" : "").append(mob.template.messages[0][j]);
				}
				DialogBox.show(text.toString(), mob);
				return;
			}
		}
		ConstantTable best = null;
		for (int i = 0; i < units.size(); i++) {
			final ConstantTable unit = (ConstantTable) units.elementAt(i);
			final int d = Math.abs(unit.posX - me.x) + Math.abs(unit.posY - me.y);
			if (unit.hp > 0 && d <= 80 && (best == null || d < Math.abs(best.posX - me.x) + Math.abs(best.posY - me.y))) {
				best = unit;
			}
		}
		if (best != null) {
			// The monster turns on its attacker; the server answers with its new hp.
			best.setSource(me);
			me.focusedTarget = best;
			final SyncVector targets = new SyncVector();
			targets.addElement(best);
			PacketSender.getInstance().sendItemVector(targets, new SyncVector(), 1);
		}
	}

	public final void activate() {
		viewWidth = Screen.width;
		viewHeight = Screen.height;
		menuMode = false;
		super.activate();
	}

	/**
	 * Direction keys (held) walk the own character 4 pixels a frame; the new place is sent when
	 * the keys are let go.
	 */
	public final void updateItems() {
		final Player me = Player.getLocal();
		int dx = 0;
		int dy = 0;
		if (Screen.touchScreen && (Screen.pointerDown || navigator.dragging)) {
			navigator.update();
		}
		if (Screen.keyPressed[4] || Screen.keyPressed[1]) {
			dx = -4;
			me.direction = -1;
		} else if (Screen.keyPressed[6] || Screen.keyPressed[3]) {
			dx = 4;
			me.direction = 1;
		}
		if (Screen.keyPressed[2] || Screen.keyPressed[1] || Screen.keyPressed[3]) {
			dy = -4;
		} else if (Screen.keyPressed[8]) {
			dy = 4;
		}
		// While the chat line is open the keys type into it (onKeyPressed).
		if (ChatManager.getInstance().enabled) {
			ChatManager.getInstance().inputField.update();
			dx = dy = 0;
			Screen.keyDown[5] = false;
		}
		if (dx != 0 || dy != 0) {
			me.x = Math.max(0, me.x + dx);
			me.y = Math.max(0, me.y + dy);
			moved = true;
		} else if (moved) {
			moved = false;
			Player.moveTo(me.x, me.y);
		}
		super.updateItems();
		Screen.clearKeys();
		Screen.clearPointer();
	}

	/**
	 * The chat line under the current tab's label: in a whisper tab (one added after the four
	 * default tabs) the player's name, so ChatSender whispers to him; else the chat label.
	 */
	private void openChat() {
		final TabManager tabs = TabManager.getInstance();
		ChatManager.getInstance().open(0, chatSender, tabs.currentIndex < 4 ? GameStrings.chatLabel : tabs.getCurrent().title);
	}

	/** Key codes type into the open chat line; left and right then page through the chat tabs. */
	public final void onKeyPressed(final int code) {
		final ChatManager chat = ChatManager.getInstance();
		if (chat.enabled && code == -3) {
			TabManager.getInstance().previous();
			openChat();
		} else if (chat.enabled && code == -4) {
			TabManager.getInstance().next();
			openChat();
		} else if (chat.enabled) {
			chat.inputField.handleKey(code);
		}
	}

	public final void onHide() {
		final Player me = Player.getLocal();
		me.updateState();
		synchronized (players) {
			for (int i = 0; i < players.size(); i++) {
				((Player) players.elementAt(i)).updateState();
			}
		}
		synchronized (mobs) {
			for (int i = 0; i < mobs.size(); i++) {
				((Mob) mobs.elementAt(i)).updateState();
			}
		}
		// Monsters, sprites and effects may remove themselves while updating, so these go backwards.
		synchronized (units) {
			for (int i = units.size() - 1; i >= 0; i--) {
				((ConstantTable) units.elementAt(i)).update();
			}
		}
		synchronized (sprites) {
			for (int i = sprites.size() - 1; i >= 0; i--) {
				((HomingSprite) sprites.elementAt(i)).update();
			}
		}
		synchronized (Effect.active) {
			for (int i = Effect.active.size() - 1; i >= 0; i--) {
				if (i < Effect.active.size()) {
					((Effect) Effect.active.elementAt(i)).update();
				}
			}
		}
		// A buff whose time is up leaves the own list (Segment times are in seconds).
		final int now = (int) (System.currentTimeMillis() / 1000L);
		for (int i = me.segments.size() - 1; i >= 0; i--) {
			final Segment buff = (Segment) me.segments.elementAt(i);
			if (now - buff.start >= buff.duration) {
				me.segments.removeElementAt(i);
			}
		}
		Navigator.tick();
		if (hitFlash != 0 && ++hitFlashTimer > 6) {
			hitFlash = 0;
		}
		cameraX = Math.max(0, me.x - viewWidth / 2);
		cameraY = Math.max(0, me.y - viewHeight / 2);
	}

	public final void paint(final ScaledGraphics g) {
		final Player me = Player.getLocal();
		TrigUtil.resetToScreen(g);
		g.setColor(0x3a5a2a);
		g.fillRect(0, 0, Screen.width, Screen.height);
		g.translate(-cameraX + (hitFlash != 0 ? (hitFlashTimer & 1) * 2 : 0), -cameraY);
		// Tiles with flags (the map's solid parts) are drawn darker.
		final int size = Config2.tileSize;
		g.setColor(0x2a3a1a);
		for (int i = 0; Config2.columns > 0 && i < Config2.tileFlags.length; i++) {
			if (Config2.tileFlags[i] != 0) {
				g.fillRect(i % Config2.columns * size, i / Config2.columns * size, size, size);
			}
		}
		synchronized (units) {
			for (int i = 0; i < units.size(); i++) {
				((ConstantTable) units.elementAt(i)).draw(g);
			}
		}
		synchronized (mobs) {
			for (int i = 0; i < mobs.size(); i++) {
				((Mob) mobs.elementAt(i)).paint(g);
			}
		}
		synchronized (players) {
			for (int i = 0; i < players.size(); i++) {
				((Player) players.elementAt(i)).paint(g);
			}
		}
		Player.getLocal().paint(g);
		synchronized (sprites) {
			for (int i = 0; i < sprites.size(); i++) {
				((HomingSprite) sprites.elementAt(i)).draw(g);
			}
		}
		synchronized (Effect.active) {
			for (int i = 0; i < Effect.active.size(); i++) {
				((Effect) Effect.active.elementAt(i)).draw(g);
			}
		}
		g.translate(-g.getOffsetX(), -g.getOffsetY());
		// The own skills (cooldown over the icon), a row under the top edge's map/zone/clock lines.
		for (int i = 0; i < me.statusBars.size(); i++) {
			((StatusBar) me.statusBars.elementAt(i)).draw(Screen.width - 12 - i * 22, 62, g);
		}
		Navigator.render(g);
		paintChat(g);
		super.paint(g);
	}

	/** While the chat line is open: the current tab's title and last lines above it, then the line. */
	private static void paintChat(final ScaledGraphics g) {
		final ChatManager chat = ChatManager.getInstance();
		if (!chat.enabled) {
			return;
		}
		final MessageTab tab = TabManager.getInstance().getCurrent();
		final int rows = Math.min(tab.lines.size(), 4);
		final int lineHeight = Fonts.small.getHeight();
		final int top = chat.inputField.y - 6 - (rows + 1) * lineHeight;
		HudRenderer.drawFrame(2, top - 3, Screen.width - 4, (rows + 1) * lineHeight + 6, g);
		Fonts.small.drawString(g, "< " + tab.title + " >", Screen.centerX, top, 2);
		for (int i = 0; i < rows; i++) {
			String line = (String) tab.lines.elementAt(tab.lines.size() - rows + i);
			// Lines start with a colour code: "c3@" before a sender, "cN" before text.
			if (line.startsWith("c3@")) {
				line = line.substring(3) + ":";
			} else if (line.length() >= 2 && line.charAt(0) == 'c' && Character.isDigit(line.charAt(1))) {
				line = line.substring(2);
			}
			Fonts.small.drawString(g, line, 6, top + (i + 1) * lineHeight, 0);
		}
		chat.render(g);
	}
}
