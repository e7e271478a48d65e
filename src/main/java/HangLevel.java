public final class HangLevel extends LevelingTask
{
	private int spot;
	private int level;
	private boolean[] cleared;
	private static int[] constants;

	public HangLevel()
	{
		super.reset();
		this.targetMap = HangLevel.constants[0];
		this.started = (HangLevel.constants[1] != 0);
		this.targetZone = HangLevel.constants[2];
		this.spot = HangLevel.constants[3];
		this.level = HangLevel.constants[4];
		this.cleared = new boolean[HangLevel.constants[5]];
	}

	public final void tick() {
		if (isNonZero(super.isDown() ? 1 : 0)) {
			BaseState.finish(HangLevel.constants[1] != 0);
			return;
		}
		// The attack logic runs only while targetMap matches Config2.mapId; otherwise one
		// travel step is taken and the tick ends.
		if (intNotEquals(this.targetMap, Config2.mapId)) {
			moveTo(this.targetMap, this.targetZone, this.targetX, this.targetY);
			return;
		}
		final Player localPlayer = Player.getLocal();
		tickBody:
		if (isZero(BaseState.isReloading() ? 1 : 0)) {
			ConstantTable target;
			// The current target is kept unless it is gone, inactive or not grounded2, or no move
			// was made for 5 seconds; otherwise the first live mob at this spot and level is
			// taken.
			if ((!isNotNull(target = localPlayer.focusedTarget) || !isNonZero(target.state) || !isNonZero(target.grounded2 ? 1 : 0)) || isPositive(compareLong(System.currentTimeMillis() - this.lastMoveTime, 5000L))) {
				ConstantTable found = null;
				for (int i = HangLevel.constants[4]; !isAtLeast(i, Game.units.size()); ++i) {
					final ConstantTable candidate = (ConstantTable)Game.units.elementAt(i);
					if (isNotNull(candidate) && isPositive(candidate.hp) && isNonZero(candidate.state) && intNotEquals(candidate.state, HangLevel.constants[1]) && intEquals(candidate.animation, this.spot) && intEquals(candidate.attackLeft, this.level)) {
						found = candidate;
						break;
					}
				}
				target = found;
				// Rotation needs no candidate, over one second since the last move and no wait in
				// progress.
				if (isNull(found) && isPositive(compareLong(System.currentTimeMillis() - this.lastMoveTime, 1000L)) && isZero(isWaiting() ? 1 : 0)) {
					// Starts at 1 and drops to 0 as soon as any live mob is found anywhere in the
					// list.
					int noneAlive = HangLevel.constants[1];
					for (int j = HangLevel.constants[4]; !isAtLeast(j, Game.units.size()); ++j) {
						final ConstantTable other = (ConstantTable)Game.units.elementAt(j);
						if ((isNotNull(other) && isPositive(other.hp) && isNonZero(other.state)) && intNotEquals(other.state, HangLevel.constants[1])) {
							noneAlive = HangLevel.constants[4];
							break;
						}
					}
					if (isNonZero(noneAlive)) {
						// mark this spot as cleared; once all three are cleared, stop
						this.cleared[this.spot - HangLevel.constants[6]] = (HangLevel.constants[1] != 0);
						if (isNonZero(this.cleared[HangLevel.constants[4]] ? 1 : 0) && isNonZero(this.cleared[HangLevel.constants[1]] ? 1 : 0) && isNonZero(this.cleared[HangLevel.constants[7]] ? 1 : 0)) {
							StringUtil.cancel();
							// All three spots cleared: skip rotation and attacking and go straight
							// to pauseTick.
							break tickBody;
						}
					}
					// Spots rotate 199 -> 200 -> 198 -> 199 whether or not this spot was marked,
					// so an empty spot is left after one second without moves.
					switch (this.spot) {
					case 199: {
						this.spot = HangLevel.constants[9];
						this.targetMap = HangLevel.constants[10];
						break;
					}
					case 200: {
						this.spot = HangLevel.constants[6];
						this.targetMap = HangLevel.constants[11];
						break;
					}
					case 198: {
						this.spot = HangLevel.constants[3];
						this.targetMap = HangLevel.constants[0];
						// Returning to spot 199 bumps a level of 0 up to 4; any other level is
						// kept.
						if (isZero(this.level)) {
							this.level = HangLevel.constants[8];
						}
						break;
					}
					}
					// After a rotation, nothing else runs this tick.
					break tickBody;
				}
			}
			// Support pass: only with trade allowed, tracked entries present, profession id 6 and
			// positive hp.
			if (isNonZero(Player.canTrade ? 1 : 0) && isPositive(Game.trackedEntries.size()) && intEquals(localPlayer.profession.id, HangLevel.constants[12]) && isPositive(localPlayer.hp)) {
				for (int k = HangLevel.constants[4]; !isAtLeast(k, localPlayer.statusBars.size()); ++k) {
					final StatusBar statusBar;
					if (isNotNull(statusBar = (StatusBar)localPlayer.statusBars.elementAt(k)) && intEquals(statusBar.definition.type, HangLevel.constants[8])) {
						if (isZero(statusBar.isCoolingDown() ? 1 : 0)) {
							for (int l = HangLevel.constants[4]; !isAtLeast(l, Game.trackedEntries.size()); ++l) {
								final TrackedEntry trackedEntry;
								if (intNotEquals((trackedEntry = (TrackedEntry)Game.trackedEntries.elementAt(l)).index, localPlayer.id) && isNotNull(trackedEntry.actor)) {
									final Player fallen;
									if (isNonPositive((fallen = trackedEntry.actor).hp)) {
										// Moves only when the other player is more than 50 away on
										// either axis.
										if (!isAtMost(Math.abs(localPlayer.x - fallen.x), HangLevel.constants[13]) || isGreater(Math.abs(localPlayer.y - fallen.y), HangLevel.constants[13])) {
											Player.moveTo(fallen.x, fallen.y);
										}
										ActionHandler.pause(500L);
										PacketSender.getInstance().sendRevive(trackedEntry.index);
										statusBar.startTime = System.currentTimeMillis();
										statusBar.visible = (HangLevel.constants[1] != 0);
										localPlayer.useSkill(Game.skills[statusBar.definition.skillId], HangLevel.constants[4]);
										ActionHandler.pause(1000L);
										break tickBody;
									}
								}
							}
						}
						// Only the first category-4 effect is considered, whether or not it was
						// used.
						break;
					}
				}
			}
			if (isNotNull(BaseState.defaultBar) && isNotNull(target) && isNonZero(target.grounded2 ? 1 : 0) && intEquals(target.animation, this.spot) && intEquals(target.attackLeft, this.level)) {
				StatusBar bar = BaseState.defaultBar;
				// while the pending effect is on cooldown, look for another ready effect
				if (isNonZero(bar.isCoolingDown() ? 1 : 0) && isNonZero(Player.canSummon ? 1 : 0)) {
					effectLoop:
					for (int effectIndex = HangLevel.constants[4]; !isAtLeast(effectIndex, localPlayer.statusBars.size()); ++effectIndex) {
						final StatusBar effect;
						// An effect counts as ready 300 ms before its duration ends, so one can be
						// chosen while its cooldown is still ticking.
						if (isNotNull(effect = (StatusBar)localPlayer.statusBars.elementAt(effectIndex)) && isNonNegative(compareLong(System.currentTimeMillis() - effect.startTime, effect.durationMs - 300L))) {
							if (intEquals(effect.definition.type, HangLevel.constants[7])) {
								// Indices 67 to 72 are skipped unless lastHit is null and hasKey
								// is set.
								if (!(isNull(localPlayer.lastHit) && !isZero(Player.hasKey ? 1 : 0) || !isAtLeast(effect.definition.skillId, HangLevel.constants[14]) || isGreater(effect.definition.skillId, HangLevel.constants[15]))) {
									continue;
								}
								if (isZero(Player.hasMap ? 1 : 0) && intEquals(effect.definition.skillId, HangLevel.constants[16])) {
									continue;
								}
								// Skipped while hp is at or above maxHp * scale / 100; the
								// same index adds a 2 second pause after use.
								if (intEquals(effect.definition.skillId, HangLevel.constants[17]) && isAtLeast(localPlayer.hp, localPlayer.maxHp * Player.scale / HangLevel.constants[18])) {
									continue;
								}
								final int nowSeconds = (int)(System.currentTimeMillis() / 1000L);
								for (int segmentIndex = HangLevel.constants[4]; !isAtLeast(segmentIndex, localPlayer.segments.size()); ++segmentIndex) {
									Segment segment;
									// Skipped while a matching segment still has at least 2
									// seconds left; segment times are in seconds, hence
									// nowSeconds.
									if (isNotNull(segment = (Segment)localPlayer.segments.elementAt(segmentIndex)) && (!intNotEquals(segment.template.kind, effect.definition.id) || intEquals(effect.definition.skillId, HangLevel.constants[19]) && intEquals(segment.template.group, HangLevel.constants[20])) && isAtLeast(segment.duration - (nowSeconds - segment.start), HangLevel.constants[7])) {
										continue effectLoop;
									}
								}
							}
							else if (intEquals(effect.definition.type, HangLevel.constants[5]) && isZero(target.attackLeft) && isGreater(target.hp, target.maxHp / HangLevel.constants[7])) {
								if (intEquals(effect.definition.skillId, HangLevel.constants[8]) && (!isNonZero(Player.canHeal ? 1 : 0) || !isLess(localPlayer.hp, localPlayer.maxHp * Player.scale / HangLevel.constants[18]))) {
									continue;
								}
							}
							else {
								// Only indices 7, 16, 493, 34 and 43 pass; each is then gated on a
								// flag of the target below.
								if (intNotEquals(effect.definition.skillId, HangLevel.constants[20]) && intNotEquals(effect.definition.skillId, HangLevel.constants[21]) && intNotEquals(effect.definition.skillId, HangLevel.constants[22]) && intNotEquals(effect.definition.skillId, HangLevel.constants[23]) && !intEquals(effect.definition.skillId, HangLevel.constants[24])) {
									continue;
								}
								if (isZero(target.attackLeft) && !isAtLeast(target.hp, target.maxHp / HangLevel.constants[7])) {
									continue;
								}
								if ((!intNotEquals(effect.definition.skillId, HangLevel.constants[20]) || intEquals(effect.definition.skillId, HangLevel.constants[21])) && !isZero(target.hit ? 1 : 0)) {
									continue;
								}
								if ((!intNotEquals(effect.definition.skillId, HangLevel.constants[22]) || intEquals(effect.definition.skillId, HangLevel.constants[23])) && !isNonZero(target.fleeing ? 1 : 0)) {
									continue;
								}
								if (intEquals(effect.definition.skillId, HangLevel.constants[24]) && !isNonZero(target.alerted ? 1 : 0)) {
									continue;
								}
							}
							bar = effect;
							ActionHandler.pause(500L);
							break;
						}
					}
				}
				// Category 1 and 3 effects aim first when the target lies outside the effect's
				// width or height from the player.
				if ((!intNotEquals(bar.definition.type, HangLevel.constants[1]) || intEquals(bar.definition.type, HangLevel.constants[5])) && (!isAtMost(TrigUtil.abs(localPlayer.x - target.targetX), bar.width) || isGreater(TrigUtil.abs(localPlayer.y - target.targetY), bar.height))) {
					this.aimAt(target);
				}
				PacketSender.getInstance().sendShort(bar.definition.skillId);
				if (intEquals(bar.definition.type, HangLevel.constants[7])) {
					PacketSender.getInstance().sendUseSkillOnSelf();
				}
				else {
					BaseState.units.removeAllElements();
					BaseState.players.removeAllElements();
					if (isNotNull(target)) {
						BaseState.units.addElement(target);
						// gather nearby mobs up to the effect's target count
						int mobIndex = HangLevel.constants[4];
						while (isLess(mobIndex, Game.units.size())) {
							// The main target is already in the list, so it counts toward the
							// effect's count.
							if (isAtLeast(BaseState.units.size() + BaseState.players.size(), bar.count)) {
								break;
							}
							final ConstantTable extra;
							// Extra targets must be active and within 100 on x and 50 on y of the
							// main target.
							if (isNonZero((extra = (ConstantTable)Game.units.elementAt(mobIndex)).state) && intNotEquals(extra.state, HangLevel.constants[1]) && isZero(extra.equals(target) ? 1 : 0) && isAtMost(target.targetX - HangLevel.constants[18], extra.targetX) && isAtMost(extra.targetX, target.targetX + HangLevel.constants[18]) && isAtMost(target.targetY - HangLevel.constants[13], extra.targetY) && isAtMost(extra.targetY, target.targetY + HangLevel.constants[13])) {
								BaseState.units.addElement(extra);
							}
							++mobIndex;
						}
					}
					PacketSender.getInstance().sendItemVector(BaseState.units, BaseState.players, HangLevel.constants[1]);
				}
				// The cooldown is reset only after the full duration; an effect chosen inside the
				// 300 ms early window keeps its old start time.
				if (isNonNegative(compareLong(System.currentTimeMillis() - bar.startTime, bar.durationMs))) {
					bar.startTime = System.currentTimeMillis();
					bar.visible = (HangLevel.constants[1] != 0);
					if (isZero(StringUtil.isDebug ? 1 : 0)) {
						localPlayer.useSkill(Game.skills[bar.definition.skillId], HangLevel.constants[4]);
					}
				}
				// Feeds the 5 second and 1 second timeouts checked at the start of the tick.
				this.lastMoveTime = System.currentTimeMillis();
				if (intEquals(bar.definition.skillId, HangLevel.constants[17])) {
					ActionHandler.pause(2000L);
				}
			}
		}
		pauseTick(HangLevel.constants[25]);
	}

	public final String toString() {
		return new StringBuffer().append("Hang 9x Lvl ").append(this.level).toString();
	}

	static {
		HangLevel.constants = new int[26];
		HangLevel.constants[0] = (3 << 1) + (0x1B ^ 0x3A) - 3 + (0x52 ^ 0x2B);
		HangLevel.constants[1] = 1;
		HangLevel.constants[2] = -2;
		HangLevel.constants[3] = 77 + 24 - 19 + 117;
		HangLevel.constants[4] = 3 & 0xFFFFFFFC;
		HangLevel.constants[5] = 3;
		HangLevel.constants[6] = (0xF3 ^ 0x90) << 1;
		HangLevel.constants[7] = 1 << 1;
		HangLevel.constants[8] = 1 << (1 << 1);
		HangLevel.constants[9] = (114 + 91 - 100 + 34 ^ (0x48 ^ 0x1) << 1) << 3;
		HangLevel.constants[10] = (0x2C ^ 0x63) << 1;
		HangLevel.constants[11] = 152 + 96 - 111 + 22;
		HangLevel.constants[12] = 3 << 1;
		HangLevel.constants[13] = (1 ^ 3 << 3) << 1;
		HangLevel.constants[14] = 0x4F ^ 0xC;
		HangLevel.constants[15] = (0x27 ^ 0x2E) << 3;
		HangLevel.constants[16] = 0x4A ^ 0x55;
		HangLevel.constants[17] = 0x97 ^ 0x98;
		HangLevel.constants[18] = (0x18 ^ 0x1) << (1 << 1);
		HangLevel.constants[19] = ((0x8D ^ 0x88) << (1 << 1) ^ (0xBE ^ 0xB7)) << 1;
		HangLevel.constants[20] = 0x84 ^ 0x83;
		HangLevel.constants[21] = 1 << (1 << (1 << 1));
		HangLevel.constants[22] = (0x6D ^ 0x74) << (1 << 1) ^ (0xE ^ 0x73);
		HangLevel.constants[23] = (0x3F ^ 0x36 ^ 3 << 3) << 1;
		HangLevel.constants[24] = 0x73 ^ 0x58;
		HangLevel.constants[25] = -1;
	}

	private static boolean intEquals(final int left, final int right) {
		return left == right;
	}

	private static boolean isAtLeast(final int left, final int right) {
		return left >= right;
	}

	private static boolean isLess(final int left, final int right) {
		return left < right;
	}

	private static boolean isAtMost(final int left, final int right) {
		return left <= right;
	}

	private static boolean isGreater(final int left, final int right) {
		return left > right;
	}

	private static boolean isNotNull(final Object value) {
		return value != null;
	}

	private static boolean isNull(final Object value) {
		return value == null;
	}

	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	private static boolean isNonNegative(final int value) {
		return value >= 0;
	}

	private static boolean isNonPositive(final int value) {
		return value <= 0;
	}

	private static boolean isPositive(final int value) {
		return value > 0;
	}

	private static boolean intNotEquals(final int left, final int right) {
		return left != right;
	}

	/**
	 * Returns -1, 0 or 1, so callers test only the sign of a long difference.
	 */
	private static int compareLong(final long left, final long right) {
		return left < right ? -1 : (left == right ? 0 : 1);
	}
}
