// 怪物数据与刷新。
public final class Mob extends Player {
	public MobTemplate template;

	/**
	 * An effect is chosen only while none is set. Once chosen it stays until resetAllTargets
	 * clears it.
	 */
	public final void updateState() {
		if (isNull(effect)) {
			// This 7-entry table maps profession id to template id. Index 0 holds -1 and is never used
			// because profession id must be positive; 1 and 2 give 9, 3 and 4 give 10, 5 and 6 give 11.
			// Profession ids must stay within 1 to 6 here.
			byte mobIds[] = new byte[offsets[2]];
			mobIds[offsets[0]] = (byte) offsets[1];
			mobIds[offsets[3]] = (byte) offsets[4];
			mobIds[offsets[5]] = (byte) offsets[4];
			mobIds[offsets[6]] = (byte) offsets[7];
			mobIds[offsets[8]] = (byte) offsets[7];
			mobIds[offsets[9]] = (byte) offsets[10];
			mobIds[offsets[11]] = (byte) offsets[10];
			// This applies only while the local zoneType is between 9 and 10 inclusive.
			if (isAtLeast(Player.getLocal().zoneType, offsets[4]) && isAtMost(Player.getLocal().zoneType, offsets[7])
					&& isPositive(Player.getLocal().profession.id)
					&& isEqual(mobIds[Player.getLocal().profession.id], template.id)) {
				if (isNotNull(Player.getLocal().task)) {
					if (isNotNull(Player.getLocal().task)) {
						// On the last task step (step + 1 == steps.length), effect 62 is used. On
						// other steps effect stays null, so this is tested again on each update.
						if (!isNotEqual(Player.getLocal().task.step + offsets[3], Player.getLocal().task.steps.length)) {
							effect = Game.effects[offsets[12]];
							effectFrame = offsets[0];
						}
					}
				} else {
					// With no task, effect 57 is used.
					effect = Game.effects[offsets[13]];
					effectFrame = offsets[0];
				}
			} else {
				Game.getInstance();
				byte templateId = Game.getTargetTemplateId();
				// Only the target template gets an effect here. With a task, the last step gives
				// 62 and other steps give 57; with no task it is 57.
				if (isNotNull(Player.getLocal().task) || isNotEqual(templateId, template.id)) {
					if (isNotNull(Player.getLocal().task)) {
						if (isEqual(templateId, template.id)) {
							if (isEqual(Player.getLocal().task.step + offsets[3], Player.getLocal().task.steps.length)) {
								effect = Game.effects[offsets[12]];
							} else {
								effect = Game.effects[offsets[13]];
							}
							effectFrame = offsets[0];
						}
					}
				} else {
					effect = Game.effects[offsets[13]];
					effectFrame = offsets[0];
				}
			}
		}
		super.updateState();
	}

	public final void paint(final ScaledGraphics scaledGraphics) {
		// Nothing is drawn for status 15 or when the mob is not visible.
		if (isNonZero(isVisible() ? 1 : 0) && isNotEqual(status, offsets[14])) {
			if (isNonZero(playerModel)) {
				super.paint(scaledGraphics);
			} else if (isNotNull(template)) {
				// Templates 13, 31 and 27 are each drawn as one image instead of three parts.
				// Template 13 also shows Config2.zoneId above it.
				if (isEqual(template.id, offsets[15])) {
					if (isNotNull(Player.getLocal().target) && isNonZero(Player.getLocal().target.equals(this) ? 1 : 0)) {
						// When this mob is the local target, the marker goes 1 pixel above its
						// top.
						Renderer.drawImage(scaledGraphics, offsets[16], x, y - height - offsets[3], offsets[0], offsets[17]);
					}
					Renderer.drawImage(scaledGraphics, offsets[18], x, y, offsets[0], offsets[17]);
					Fonts.small.drawString(scaledGraphics, String.valueOf(Config2.zoneId), x,
							y - offsets[7] - offsets[5] - Fonts.base.getHeight(), offsets[5]);
				} else if (isEqual(template.id, offsets[19])) {
					if (isNotNull(Player.getLocal().target) && isNonZero(Player.getLocal().target.equals(this) ? 1 : 0)) {
						Renderer.drawImage(scaledGraphics, offsets[16], x, y - height - offsets[3], offsets[0], offsets[17]);
					}
					Renderer.drawImage(scaledGraphics, offsets[20], x, y, offsets[0], offsets[17]);
				} else if (isEqual(template.id, offsets[21])) {
					if (isNotNull(Player.getLocal().target) && isNonZero(Player.getLocal().target.equals(this) ? 1 : 0)) {
						Renderer.drawImage(scaledGraphics, offsets[16], x, y - height - offsets[3], offsets[0], offsets[17]);
					}
					Renderer.drawImage(scaledGraphics, offsets[22], x, y, offsets[0], offsets[17]);
				} else {
					// The three parts come from Game.partSets, indexed by template.head, body and
					// leg. partOffsets[animFrame][part] holds the slot index, x offset and y
					// offset in that order.
					final SlotArray headSet = Game.partSets[template.head];
					final SlotArray bodySet = Game.partSets[template.body];
					final SlotArray legSet = Game.partSets[template.leg];
					// Direction 1 adds the x offsets. Any other direction subtracts them and
					// passes 2 and 24 as the last two arguments.
					if (isEqual(direction, offsets[3])) {
						Renderer.drawImage(scaledGraphics,
								headSet.slots[Player.partOffsets[animFrame][offsets[0]][offsets[0]]].imageIndex,
								x
										+ Player.partOffsets[animFrame][offsets[0]][offsets[3]]
										+ headSet.slots[Player.partOffsets[animFrame][offsets[0]][offsets[0]]].offsetX,
								y
										- Player.partOffsets[animFrame][offsets[0]][offsets[5]]
										+ headSet.slots[Player.partOffsets[animFrame][offsets[0]][offsets[0]]].offsetY,
								offsets[0], offsets[0]);
						Renderer.drawImage(scaledGraphics,
								bodySet.slots[Player.partOffsets[animFrame][offsets[3]][offsets[0]]].imageIndex,
								x
										+ Player.partOffsets[animFrame][offsets[3]][offsets[3]]
										+ bodySet.slots[Player.partOffsets[animFrame][offsets[3]][offsets[0]]].offsetX,
								y
										- Player.partOffsets[animFrame][offsets[3]][offsets[5]]
										+ bodySet.slots[Player.partOffsets[animFrame][offsets[3]][offsets[0]]].offsetY,
								offsets[0], offsets[0]);
						Renderer.drawImage(scaledGraphics,
								legSet.slots[Player.partOffsets[animFrame][offsets[5]][offsets[0]]].imageIndex,
								x
										+ Player.partOffsets[animFrame][offsets[5]][offsets[3]]
										+ legSet.slots[Player.partOffsets[animFrame][offsets[5]][offsets[0]]].offsetX,
								y
										- Player.partOffsets[animFrame][offsets[5]][offsets[5]]
										+ legSet.slots[Player.partOffsets[animFrame][offsets[5]][offsets[0]]].offsetY,
								offsets[0], offsets[0]);
					} else {
						Renderer.drawImage(scaledGraphics,
								headSet.slots[Player.partOffsets[animFrame][offsets[0]][offsets[0]]].imageIndex,
								x
										- Player.partOffsets[animFrame][offsets[0]][offsets[3]]
										- headSet.slots[Player.partOffsets[animFrame][offsets[0]][offsets[0]]].offsetX,
								y
										- Player.partOffsets[animFrame][offsets[0]][offsets[5]]
										+ headSet.slots[Player.partOffsets[animFrame][offsets[0]][offsets[0]]].offsetY,
								offsets[5], offsets[23]);
						Renderer.drawImage(scaledGraphics,
								bodySet.slots[Player.partOffsets[animFrame][offsets[3]][offsets[0]]].imageIndex,
								x
										- Player.partOffsets[animFrame][offsets[3]][offsets[3]]
										- bodySet.slots[Player.partOffsets[animFrame][offsets[3]][offsets[0]]].offsetX,
								y
										- Player.partOffsets[animFrame][offsets[3]][offsets[5]]
										+ bodySet.slots[Player.partOffsets[animFrame][offsets[3]][offsets[0]]].offsetY,
								offsets[5], offsets[23]);
						Renderer.drawImage(scaledGraphics,
								legSet.slots[Player.partOffsets[animFrame][offsets[5]][offsets[0]]].imageIndex,
								x
										- Player.partOffsets[animFrame][offsets[5]][offsets[3]]
										- legSet.slots[Player.partOffsets[animFrame][offsets[5]][offsets[0]]].offsetX,
								y
										- Player.partOffsets[animFrame][offsets[5]][offsets[5]]
										+ legSet.slots[Player.partOffsets[animFrame][offsets[5]][offsets[0]]].offsetY,
								offsets[5], offsets[23]);
					}
					// effectFrame -1, set by resetAllTargets, skips the effect.
					if (isNotNegative(effectFrame) && isNotNull(effect) && isZero(playerModel)) {
						Renderer.drawImage(scaledGraphics, effect.frames[effectFrame].imageIndex, x + effect.frames[effectFrame].offsetX,
								y + effect.frames[effectFrame].offsetY, offsets[0], offsets[6]);
						// The effect advances one frame every second tick and wraps to 0 at
						// frames.length.
						if (isZero(Screen.tick % offsets[5])) {
							effectFrame += offsets[3];
							if (isAtLeast(effectFrame, effect.frames.length)) {
								effectFrame = offsets[0];
							}
						}
					}
					if (isNotNull(Player.getLocal().target) && isNonZero(Player.getLocal().target.equals(this) ? 1 : 0)) {
						// A targeted mob's name sits 7 pixels above the font height to leave room
						// for the marker; other mobs use 3.
						Fonts.normal.drawString(scaledGraphics, template.name, x,
								y - height - Fonts.base.getHeight() - offsets[2], offsets[5], Fonts.outline);
						Renderer.drawImage(scaledGraphics, offsets[16], x,
								y - height - offsets[5], offsets[0], offsets[17]);
					} else {
						Fonts.normal.drawString(scaledGraphics, template.name, x,
								y - height - offsets[6] - Fonts.base.getHeight(), offsets[5], Fonts.outline);
					}
				}
			}
		}
	}

	public Mob(final int status, final int x, final int y, final int templateIndex) {
		this.x = x;
		this.y = y;
		this.status = status;
		// templateIndex must be a valid index into templates.
		template = Mob.templates[templateIndex];
	}

	public static MobTemplate[] templates;

	public static void resetAllTargets() {
		for (int i = offsets[0]; !isAtLeast(i, Game.mobs.size()); ++i) {
			final Mob mob = (Mob) Game.mobs.elementAt(i);
			mob.effect = null;
			// -1 hides effects until updateState sets a new one and resets the frame to 0.
			mob.effectFrame = offsets[1];
		}
	}

	private static int[] offsets;

	static {
		Mob.initOffsets();
	}

	private static boolean isNotEqual(final int a, final int b) {
		return a != b;
	}

	private static boolean isPositive(final int value) {
		return value > 0;
	}

	private static boolean isNotNegative(final int value) {
		return value >= 0;
	}

	private static boolean isAtLeast(final int i, final int length) {
		return i >= length;
	}

	private static boolean isEqual(final int a, final int b) {
		return a == b;
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	private static boolean isNotNull(final Object value) {
		return value != null;
	}

	private static boolean isAtMost(final int a, final int b) {
		return a <= b;
	}

	private static boolean isNull(final Object value) {
		return value == null;
	}

	private static void initOffsets() {
		Mob.offsets = new int[24];
		Mob.offsets[0] = (0x22 ^ 0x71) & ~(0x3e ^ 0x6d);
		Mob.offsets[1] = -" ".length();
		Mob.offsets[2] = 0x7e ^ 0x79;
		Mob.offsets[3] = " ".length();
		Mob.offsets[4] = 0x28 ^ 0x21;
		Mob.offsets[5] = " ".length() << " ".length();
		Mob.offsets[6] = "   ".length();
		Mob.offsets[7] = (0x6d ^ 0x3a ^ (0x18 ^ 0x31) << " ".length()) << " ".length();
		Mob.offsets[8] = " ".length() << (" ".length() << " ".length());
		Mob.offsets[9] = 0x62 ^ 0x35 ^ (0x37 ^ 0x1e) << " ".length();
		Mob.offsets[10] = 0x42 ^ 0x49;
		Mob.offsets[11] = "   ".length() << " ".length();
		Mob.offsets[12] = (0x65 ^ 0x7a) << " ".length();
		Mob.offsets[13] = 0x12 ^ 0x51 ^ (0x6a ^ 0x57) << " ".length();
		Mob.offsets[14] = (8 ^ 0x13) << (" ".length() << " ".length()) ^ (0xde ^ 0xbd);
		Mob.offsets[15] = 7 ^ 0xa;
		Mob.offsets[16] = 211 + 149 - 119 + 6 << (" ".length() << " ".length());
		Mob.offsets[17] = 0x8a ^ 0xa7 ^ "   ".length() << (" ".length() << " ".length());
		Mob.offsets[18] = 10 + 208 - 25 + 72 << (" ".length() << " ".length());
		Mob.offsets[19] = 25 + 91 - 11 + 72 ^ (0x7e ^ 0x29) << " ".length();
		Mob.offsets[20] = 1034 + 784 - 824 + 297;
		Mob.offsets[21] = (0x22 ^ 0x2f) << (" ".length() << " ".length()) ^ (0x36 ^ 0x19);
		Mob.offsets[22] = 2 + 16 - 10 + 133 + (0x6f ^ 0x68) - (" ".length() << "   ".length()) + (0xb4 ^ 0xb9)
				<< "   ".length();
		Mob.offsets[23] = "   ".length() << "   ".length();
	}
}
