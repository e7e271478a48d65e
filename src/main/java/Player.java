/**
 * A character on the map: the own character (getLocal) and every other player; Mob (the NPCs)
 * extends it. The network handler fills the fields; the play screen (Game) calls updateState and
 * paint once per frame. The statics after the fields are the local player's inventory helpers and
 * the auto-play options.
 */
public class Player {
	/** Map position: x is the centre, y the feet; height is how far the figure reaches up. */
	public int x;
	public int y;
	public int height;
	/** 1 faces right; any other value is drawn mirrored. */
	public int direction = 1;
	public int state;
	public int status;
	/** First index of partOffsets: the frame of the figure drawn. */
	public int animFrame;
	/** Not 0: a Mob is drawn as a character (this class's paint) instead of from its template. */
	public int playerModel;
	/** Marker animation drawn over a Mob, and its frame (-1 hides it). */
	public AnimationFrames effect;
	public int effectFrame;
	/** Part ids of the figure, indexes into Game.partSets: head, body, legs. */
	public int head;
	public int body;
	public int leg;
	public int id;
	public String name = "";
	public int hp;
	public int maxHp;
	/** The second gauge (mana) and its maximum. */
	public int tickCount;
	public int tickLimit;
	public int level;
	public long exp;
	public boolean isDead;
	public int hungerLevel;
	public int currentOption;
	public int tokenCount;
	public int selectedIndex = -1;
	public int zoneType;
	public Record profession = new Record();
	public int team;
	public int pvpMode;
	public int stanceA = -1;
	public int stanceB = -1;
	public int mark;
	/** The quest in progress, or null. */
	public Task task;
	/** Bag: one entry per slot, null for an empty slot. */
	public TimedEntry[] items = new TimedEntry[0];
	/** Skills (StatusBar) and the buffs that run on this character (Segment). */
	public SyncVector statusBars = new SyncVector();
	public SyncVector segments = new SyncVector();
	/** The monster in focus, and the character or NPC in focus. */
	public ConstantTable focusedTarget;
	public Player target;
	public Player guideTarget;
	public AnimationFrames frameSet;
	public Object lastHit;
	/** What steers this character (nothing assigns one yet). */
	public InputSource controller;
	/** Speech bubble shown over this character, and how far above y its label sits. */
	public DialogBox dialog;
	public int labelOffset;
	/** Objects a ViewScroller of this character homes onto, with their box size w x h. */
	public Player primary;
	public Player secondary;
	public int w;
	public int h;
	public Object pendingTarget;
	public boolean ready;
	/** The skill animation being cast and its frame. */
	public AnimationFrames skill;
	public int skillFrame;
	/** When the last monster strike landed; the figure flickers for a moment after it. */
	public long hitTime;

	private static Player local;
	/** [frame][part][slot index in the part's SlotArray, x offset, y offset], parts 0..3. */
	public static int[][][] partOffsets = new int[1][4][3];
	public static int[] bounceOffsets = { 0, -1, -2, -1 };
	/** Auto-play options. */
	public static boolean autoPickup;
	public static boolean autoSell;
	public static boolean autoFight;
	public static boolean autoSupply;
	public static boolean canHeal;
	public static boolean canSummon;
	public static boolean canTrade;
	public static boolean hasKey;
	public static boolean hasMap;
	public static boolean hasRaid;
	/** Percent of the maximum below which healing, own hp care, potions and mana potions start. */
	public static int healPercent;
	public static int scale;
	public static int spawnScale;
	public static int tickScale;

	public static synchronized Player getLocal() {
		if (local == null) {
			local = new Player();
		}
		return local;
	}

	/**
	 * Puts the own character at (x, y) and tells the server.
	 */
	public static void moveTo(final int x, final int y) {
		getLocal().x = x;
		getLocal().y = y;
		PacketSender.getInstance().sendPosition(x, y);
	}

	/** Index of the first bag entry of the item template id, or -1. */
	public static int findItemIndex(final int id) {
		final TimedEntry[] bag = getLocal().items;
		for (int i = 0; i < bag.length; i++) {
			if (bag[i] != null && bag[i].owner.code == id) {
				return i;
			}
		}
		return -1;
	}

	public static TimedEntry findItem(final int id) {
		final int i = findItemIndex(id);
		return i < 0 ? null : getLocal().items[i];
	}

	public static int getItemCount(final int id) {
		final TimedEntry[] bag = getLocal().items;
		int count = 0;
		for (int i = 0; i < bag.length; i++) {
			if (bag[i] != null && bag[i].owner.code == id) {
				count++;
			}
		}
		return count;
	}

	public static int getFreeSlots() {
		final TimedEntry[] bag = getLocal().items;
		int count = 0;
		for (int i = 0; i < bag.length; i++) {
			if (bag[i] == null) {
				count++;
			}
		}
		return count;
	}

	/** Number of bag slots that hold an item. */
	public static int availableCount() {
		return getLocal().items.length - getFreeSlots();
	}

	/** The value of a code that RmsStore compares: no message carries one, so 0. */
	public static int getStat(final int code) {
		return 0;
	}

	/**
	 * The default head of a character kind (the first look of its row in CharCreateScreen, 11 or
	 * 2), drawn while the real one is not loaded.
	 */
	public static SlotArray slotFor(final int kind) {
		return Game.partSets[kind == 0 ? 11 : 2];
	}

	/**
	 * A monster strike landed (the server keeps the hp); the figure flickers.
	 */
	public void takeHit(final int speed, final int level, final boolean fromBoss, final int kind) {
		hitTime = System.currentTimeMillis();
	}

	public void useSkill(final AnimationFrames skill, final int frame) {
		this.skill = skill;
		this.skillFrame = frame;
	}

	/**
	 * Uses the first bag item whose template is of the given type (16 and 17 are the mana and hp
	 * potions ChildGuide asks for).
	 */
	public void spawn(final int type) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].owner.groupA == type) {
				PacketSender.getInstance().sendByteFlag(items[i].slot);
				return;
			}
		}
	}

	/** The scroll of a ViewScroller ended: nothing is followed any more. */
	public void reset() {
		primary = null;
		secondary = null;
	}

	public void settle() {
		ready = false;
	}

	public boolean isVisible() {
		return x >= Game.cameraX - 24 && x <= Game.cameraX + Game.viewWidth + 24 && y >= Game.cameraY
				&& y - height <= Game.cameraY + Game.viewHeight;
	}

	public void updateState() {
		if (skill != null && ++skillFrame >= skill.frames.length) {
			skill = null;
		}
	}

	public void paint(final ScaledGraphics g) {
		if (System.currentTimeMillis() - hitTime > 400L || (Screen.tick & 1) == 0) {
			if (Game.partSets != null) {
				drawPart(g, leg, 2);
				drawPart(g, body, 1);
				drawPart(g, head, 0);
			} else {
				g.setColor(0xffcc66);
				g.fillRect(x - 5, y - 20, 10, 20);
			}
		}
		if (skill != null) {
			final AnimFrame f = skill.frames[skillFrame];
			Renderer.drawImage(g, f.imageIndex, x + f.offsetX, y + f.offsetY, 0, 3);
		}
		Fonts.small.drawString(g, name, x, y - height - Fonts.small.getHeight() - 3, 2, Fonts.outline);
	}

	private void drawPart(final ScaledGraphics g, final int part, final int k) {
		final SlotArray set = Game.partSets[part];
		if (set == null || set.slots == null) {
			return;
		}
		final int[] o = partOffsets[animFrame][k];
		final AnimFrame f = set.slots[o[0]];
		if (f == null) {
			return;
		}
		if (direction == 1) {
			Renderer.drawImage(g, f.imageIndex, x + o[1] + f.offsetX, y - o[2] + f.offsetY, 0, 0);
		} else {
			Renderer.drawImage(g, f.imageIndex, x - o[1] - f.offsetX, y - o[2] + f.offsetY, 2, 24);
		}
	}
}
