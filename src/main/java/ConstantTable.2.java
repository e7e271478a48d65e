// Per-frame update of a unit: moves it, steps its animation and picks its actions from its current state.
public final class ConstantTable extends DrawableList
{
	/**
	 * Sprite data shared by all units, indexed by animation. update() reads images, kind, tier,
	 * payload and rows from the entry, and does nothing for a frame whose entry or image list is
	 * missing.
	 */
	public static SpriteSheet[] frames;

	/**
	 * Countdown read by update(). At zero or below it forces state to constants[4], unless
	 * groundFlag equals constants[54]. With removable set, it also drops the unit from
	 * World.units. It is reloaded from currentTile().size when the unit leaves the map in state 1.
	 */
	public int cycleCount;

	public int hitPoints;

	/**
	 * Horizontal position, compared with targetX and with the World column bounds scaled by
	 * constants[25]. Each state moves it directly, not only through speedX.
	 */
	public int screenOffsetX2;

	/**
	 * Vertical position. States 1 and 6 add delayTimer to it every frame, so delayTimer works as a
	 * falling speed there.
	 */
	public int screenOffsetY2;

	/**
	 * Index of the image drawn this frame. Most states overwrite it from a fixed constant, from
	 * the rows or payload tables of frames[animation], or from animFrames or idleFrames.
	 */
	private int animFrame;

	/**
	 * Horizontal direction. The ordinary attack sets it to constants[4] when the aim point is to
	 * the right and to constants[54] otherwise. The projectile attack uses constants[1] and
	 * constants[4] instead. Missile spawn positions are offset by (facing - constants[4]) times a
	 * constant.
	 */
	public int facing = ConstantTable.constants[4];

	/**
	 * Selects the handler in update(). Only values 1 to 9 have cases; any other value runs just
	 * the shared moveTowardTarget(), removal and tick calls after the switch.
	 */
	public int state;

	/**
	 * Counter whose meaning depends on state. It is a growing vertical speed in states 1 and 6 and
	 * an elapsed-frame count in states 2 and 4. In state 3 it is a phase flag: zero means
	 * approaching and striking, constants[4] means returning to targetX/targetY.
	 */
	private int delayTimer;

	/**
	 * Horizontal drift added to screenOffsetX2 in state 1, adjusted by controller input. State 3
	 * reuses it as a frame counter for the approach; once it passes constants[13], the strike
	 * fires.
	 */
	private int speedX;

	/**
	 * Frames left before another tile bounce may trigger. A bounce sets it to constants[17], and
	 * each state-1 frame counts it down while positive, so one flagged tile can't reverse
	 * delayTimer on consecutive frames.
	 */
	private int bounceTicks;

	/**
	 * Home position that state 3 glides back to after an attack and that state 6 falls onto.
	 * Drifting more than frames[animation].kind from targetX during an attack ends the approach.
	 */
	public int targetX;

	public int targetY;

	/**
	 * Width; half of it (divided by constants[5]) places attack effects at the unit's front edge
	 * on the side facing source.
	 */
	public int size;

	/**
	 * Height; divided by constants[5], it lifts some hit effects above screenOffsetY2.
	 */
	public int height;

	private int idleCounter;

	/**
	 * Per-unit value whose remainder staggers state timers. State 2 waits past constants[11] +
	 * groundFlag % constants[11] or past groundFlag % constants[3], and state 4 waits past
	 * constants[41] + groundFlag % constants[6]. The value constants[54] exempts the unit from the
	 * cycleCount override.
	 */
	public short groundFlag;

	/**
	 * Cleared together with active3, hit, alerted and fleeing on every frame that state 1 runs.
	 */
	public boolean grounded;

	/**
	 * Together with alerted and fleeing, chooses how state 3 moves when active3 is false. With
	 * both alerted and fleeing set, the unit closes on the aim point. With both clear, it glides
	 * home during the return phase.
	 */
	public boolean active3;

	public boolean hit;

	public boolean alerted;

	public boolean fleeing;

	/**
	 * Created with the unit. update() runs the state machine when this is non-null or when
	 * frames[animation].kind is zero.
	 */
	private UnitData unitData = new UnitData();

	/**
	 * Index into frames. From constants[55] upward it also indexes animFrames and idleFrames after
	 * subtracting constants[55]. Many pose choices compare it against specific constants in order,
	 * and the first match wins.
	 */
	public int animation;

	/**
	 * Player under attack. takeHit is called on it, and its position is the aim point when
	 * targetKind is zero. If it is null while animation matches constants[55], [56] or [57], the
	 * unit is parked in state constants[8]. The pending-hit path nulls it after hitting.
	 */
	private Player source;

	/**
	 * Aim point when targetKind equals constants[4]. Getting close to it sets marker.enabled;
	 * otherwise missiles are sent at it.
	 */
	private NamedPoint marker;

	/**
	 * Forwarded unchanged, together with level, to every takeHit and Missile.spawn call.
	 */
	public int speed;

	public int level;

	public int maxHp;

	// 0 aims at source, 1 aims at marker
	private int targetKind;

	/**
	 * Passed to Missile.spawn by grounded2 units. A positive value also makes removal call
	 * UnitRegistry.release(this).
	 */
	public short attackLeft;

	/**
	 * Passed to Missile.spawn by units without grounded2.
	 */
	public short attackRight;

	/**
	 * Selects row-based animation. When set, animFrame comes from frames[animation].rows or
	 * payload at animationFrame. The entry guard then also requires animFrame to be a valid,
	 * non-null index into images.
	 */
	public boolean grounded2;

	/**
	 * Timestamp for state 1. For animations constants[63] and [64], state returns to constants[1]
	 * once more than 1200 ms have passed since this time.
	 */
	private long lastTickTime = 0L;

	/**
	 * Position within the current row or payload array. It wraps to constants[1] at the end of the
	 * array. In the projectile attack, reaching the row's last index spawns the effect.
	 */
	private int animationFrame = ConstantTable.constants[1];

	/**
	 * When non-null, the input of its controller steers state-1 drift in place of
	 * Player.getCurrent()'s.
	 */
	public static Player graphics;

	/**
	 * Shared delay added to lastTickTime2. State 2 for tiers 0–3 moves to constants[6] only once
	 * the current time has reached lastTickTime2 + cooldownMs.
	 */
	private static long cooldownMs;

	/**
	 * When cycleCount is at or below zero, causes removal from World.units at the end of update().
	 */
	private boolean removable;

	/**
	 * Pending-hit flag. Each attack branch clears it after hitting. If it is still set while state
	 * is not constants[3], the top of update() lands the hit on source and clears it.
	 */
	public boolean active = ConstantTable.constants[4] != 0;

	private long lastTickTime2;

	/**
	 * With item: when either is non-null, state 3 hands the frame to updateMovement(). The
	 * projectile attack clears both once its row finishes.
	 */
	private ConstantTable caster;

	private Player item;

	/**
	 * Effect id for the projectile attack in state 3. A negative value selects the ordinary melee
	 * or ranged attack instead.
	 */
	private short projectileType;

	/**
	 * Row of frames[animation].rows played by the projectile attack. It is copied into targetKind
	 * when that attack starts, so it also changes the aim choice of later ordinary attacks.
	 */
	private byte side;

	/**
	 * Selects the spawner for the projectile effect: zero uses Effects.spawnDirected. constants[4]
	 * uses TrigUtil.spawn, and only when projectileType is non-negative.
	 */
	private byte effectMode;

	/**
	 * Frame sequences for animations at or above constants[55], indexed by animation -
	 * constants[55]. When a unit leaves the map, its frame is picked from these by
	 * Screen.frameCount modulo the sequence length.
	 */
	private static byte[][] animFrames;

	/**
	 * Sequences played by state 9, picked by Screen.frameCount. Landing on an entry equal to
	 * constants[4] ends state 9 by switching to constants[8].
	 */
	private static byte[][] idleFrames;

	/**
	 * Shared table behind every threshold, state code and effect id here. update() reads indexes
	 * up to 141, so it must hold at least 142 entries.
	 */
	private static int[] constants;

	/**
	 * Runs one frame. It skips units with missing sprite data or a state that fails isNonZero4,
	 * then settles any pending hit and applies the source and cycleCount overrides. Next it runs
	 * the handler for state. Finally it calls moveTowardTarget(), the removal check and
	 * tick((byte) constants[4], state), in that order.
	 */
	public final void update()
	{
		// The image check applies only when grounded2 is set, because only then must animFrame
		// index images. An index past the end or a null image skips the whole frame, tick()
		// included.
		if(isNotNull8(frames[animation]) && isNotNull8(frames[animation].images) && (!isZero3(grounded2 ? 1 : 0) || intLessThan(animFrame, frames[animation].images.length) && isNotNull8(frames[animation].images[animFrame])) && isNonZero4(state))
		{
			// A unit with no source has nothing to strike, so these animations are parked in state
			// constants[8], whose handler only resets animFrame.
			if(isNull(source) && (!intNotEquals(animation, constants[55]) || !intNotEquals(animation, constants[56]) || intEquals(animation, constants[57])))
				state = constants[8];
			if(!isNull(unitData) || isZero3(frames[animation].kind))
			{
				// Landing a pending hit here, before the switch, means a unit that has left the
				// attack state still delivers the hit once. Nulling source afterwards keeps it
				// from being hit again by this path.
				if(intNotEquals(state, constants[3]) && isNonZero4(active ? 1 : 0))
				{
					if(isNotNull8(source))
					{
						source.takeHit(speed, level, grounded2, currentTile().width);
						source = null;
					}
					active = constants[1] != 0;
				}
				// cycleCount running out overrides whatever state was set above for this frame.
				if(isNonPositive(cycleCount) && intNotEquals(groundFlag, constants[54]))
					state = constants[4];
				switch(state)
				{
					// Falling and drifting. The flags are reset first. Animations other than
					// constants[63] and [64] fall with growing speed while speedX shifts x; those
					// two only wait out the 1200 ms timer.
					case 1:
					{
						grounded = constants[1] != 0;
						active3 = constants[1] != 0;
						hit = constants[1] != 0;
						alerted = constants[1] != 0;
						fleeing = constants[1] != 0;
						if(intNotEquals(animation, constants[63]) && intNotEquals(animation, constants[64]))
						{
							// delayTimer grows by constants[4] each frame and is then added to y,
							// so the fall speeds up. Starting from zero with a step of c, y moves
							// c, then 2c, then 3c, for a total of 6c after three frames.
							delayTimer += constants[4];
							screenOffsetY2 += delayTimer;
							// Input from graphics takes priority, and Player.getCurrent() is used
							// only when graphics is null; both branches apply the same rule. Input
							// above constants[65] changes speedX by constants[6] every
							// constants[10] frames while it is above constants[4] or below
							// constants[54]. Otherwise, every constants[5] frames, it steps back
							// by constants[4].
							if(isNotNull8(graphics))
							{
								if(isNotNull8(graphics.controller))
								{
									if(intGreaterThan(graphics.controller.input.value, constants[65]))
									{
										if(isZero3(Screen.frameCount % constants[10]))
										{
											if(intGreaterThan(speedX, constants[4]))
											{
												speedX += constants[6];
											}
											else if(intLessThan(speedX, constants[54]))
											{
												speedX -= constants[6];
											}
										}
									}
									else if(isZero3(Screen.frameCount % constants[5]))
										if(intGreaterThan(speedX, constants[4]))
										{
											speedX -= constants[4];
										}
										else if(intLessThan(speedX, constants[54]))
										{
											speedX += constants[4];
										}
								}
							}
							else if(isNotNull8(Player.getCurrent()) && isNotNull8(Player.getCurrent().controller))
							{
								if(intGreaterThan(Player.getCurrent().controller.input.value, constants[65]))
								{
									if(isZero3(Screen.frameCount % constants[10]))
									{
										if(intGreaterThan(speedX, constants[4]))
										{
											speedX += constants[6];
										}
										else if(intLessThan(speedX, constants[54]))
										{
											speedX -= constants[6];
										}
									}
								}
								else if(isZero3(Screen.frameCount % constants[5]))
									if(intGreaterThan(speedX, constants[4]))
									{
										speedX -= constants[4];
									}
									else if(intLessThan(speedX, constants[54]))
									{
										speedX += constants[4];
									}
							}
							screenOffsetX2 += speedX;
							// Fixed falling pose chosen by animation group. Groups are tested in
							// order, so an animation listed in several takes the first match. The
							// last fallback depends on grounded2.
							animFrame = intNotEquals(animation, constants[66]) && intNotEquals(animation, constants[67]) ? intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[58]) && intNotEquals(animation, constants[56]) && intNotEquals(animation, constants[69]) && intNotEquals(animation, constants[70]) ? intNotEquals(animation, constants[71]) && intNotEquals(animation, constants[72]) && intNotEquals(animation, constants[73]) && intNotEquals(animation, constants[74]) && intNotEquals(animation, constants[75]) && intNotEquals(animation, constants[76]) && intNotEquals(animation, constants[77]) ? intNotEquals(animation, constants[78]) && intNotEquals(animation, constants[79]) ? intEquals(animation, constants[57]) ? constants[8] : intNotEquals(animation, constants[80]) && intNotEquals(animation, constants[81]) && intNotEquals(animation, constants[82]) && intNotEquals(animation, constants[83]) && intNotEquals(animation, constants[84]) && intNotEquals(animation, constants[85]) && intNotEquals(animation, constants[86]) ? intEquals(animation, constants[87]) ? constants[10] : intEquals(animation, constants[88]) ? constants[6] : intEquals(animation, constants[89]) ? constants[11] : isNonZero4(grounded2 ? 1 : 0) ? constants[11] : constants[5] : constants[3] : constants[7] : constants[2] : constants[9] : constants[7];
							// The fall continues only while y is at most World.bottomRow and x
							// stays between the left and right columns inclusive, all scaled by
							// constants[25]. Otherwise the unit is reset below.
							if(intAtMost(screenOffsetY2, World.bottomRow * constants[25]) && intAtLeast(screenOffsetX2, World.leftColumn * constants[25]) && !intGreaterThan(screenOffsetX2, World.rightColumn * constants[25]))
							{
								// bounce off tiles flagged with bit constants[5]
								if(isZero3(bounceTicks) && intEquals(TileMap.flagsAt(screenOffsetX2, screenOffsetY2) & constants[5], constants[5]))
								{
									// A slow fall reverses, so a delayTimer of 5 that isn't above
									// constants[2] becomes -5. A faster one is replaced by the
									// fixed constants[90].
									delayTimer = intGreaterThan(delayTimer, constants[2]) ? constants[90] : -delayTimer;
									bounceTicks = constants[17];
								}
								if(isPositive(bounceTicks))
									bounceTicks -= constants[4];
								break;
							}
							// left the map: reset and stop this frame
							delayTimer = speedX = screenOffsetY2 = screenOffsetX2 = constants[1];
							cycleCount = currentTile().size;
							state = constants[1];
							// Animations below constants[55] have no animFrames entry, so they
							// show image constants[1]. The rest cycle their sequence by
							// Screen.frameCount.
							if(intLessThan(animation, constants[55]))
								animFrame = constants[1];
							else
								animFrame = animFrames[animation - constants[55]][Screen.frameCount % animFrames[animation - constants[55]].length];
							idleCounter = constants[1];
							return;
						}
						if(isPositive(compareLongs(System.currentTimeMillis() - lastTickTime, 1200L)))
						{
							state = constants[1];
						}
						break;
					}
					// Wind-up before the attack: a pose is shown while delayTimer counts up to a
					// tier-dependent threshold, then state becomes constants[6]. Tiers 0–3 also
					// wait for the cooldown, tiers 4 and 5 don't, and other tiers leave state
					// unchanged.
					case 2:
					{
						idleCounter = constants[1];
						switch(frames[animation].tier)
						{
							case 0:
							case 1:
							case 2:
							case 3:
							{
								animFrame = intNotEquals(animation, constants[66]) && intNotEquals(animation, constants[67]) ? intNotEquals(animation, constants[78]) && intNotEquals(animation, constants[57]) && intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[58]) && intNotEquals(animation, constants[56]) && intNotEquals(animation, constants[69]) && intNotEquals(animation, constants[72]) && intNotEquals(animation, constants[73]) && intNotEquals(animation, constants[79]) && intNotEquals(animation, constants[74]) ? intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[56]) ? intEquals(animation, constants[89]) ? constants[2] : constants[1] : constants[7] : constants[4] : constants[4];
								delayTimer += constants[4];
								// With groundFlag 7, the wait ends once delayTimer exceeds
								// constants[11] + 7 % constants[11]. Units with different
								// groundFlag values therefore leave this state on different
								// frames.
								if(intGreaterThan(delayTimer, constants[11] + groundFlag % constants[11]) && isNonNegative(compareLongs(System.currentTimeMillis() - (lastTickTime2 + cooldownMs), 0)))
								{
									state = constants[6];
								}
								if(isNonZero4(grounded2 ? 1 : 0))
								{
									// For grounded2 units, this replaces the pose just chosen with
									// one of two images, picked by Screen.frameCount %
									// constants[91].
									animFrame = intGreaterThan(Screen.frameCount % constants[91], constants[4]) ? constants[1] : constants[4];
								}
								break;
							}
							case 4:
							case 5:
							{
								// Without grounded2, animations below constants[55] alternate two
								// images by Screen.frameCount % constants[2], and the rest use
								// readTableEntry. With grounded2, the image comes from payload at
								// animationFrame, which state 5 advances.
								if(isZero3(grounded2 ? 1 : 0))
								{
									if(intLessThan(animation, constants[55]))
									{
										animFrame = intGreaterThan(Screen.frameCount % constants[2], constants[4]) ? constants[1] : constants[4];
									}
									else
									{
										animFrame = readTableEntry(Screen.frameCount);
									}
								}
								else
								{
									animFrame = frames[animation].payload[animationFrame];
								}
								delayTimer += constants[4];
								// Unlike tiers 0–3, the threshold here is only groundFlag %
								// constants[3], with no added base and no cooldown check.
								if(intGreaterThan(delayTimer, groundFlag % constants[3]))
								{
									state = constants[6];
								}
								break;
							}
						}
						break;
					}
					// Attack. With neither caster nor item set, a negative projectileType runs the
					// ordinary attack and any other value runs the projectile attack. In both,
					// delayTimer zero means approach and strike, and constants[4] means glide back
					// home.
					case 3:
					{
						if(isNull(caster) && isNull(item))
						{
							if(isNegative(projectileType))
							{
								// Default attack pose by animation group. Some groups take a frame
								// from selectConstant(Screen.frameCount), and tier constants[6]
								// shows image constants[3] on alternate frames.
								animFrame = intNotEquals(animation, constants[66]) && intNotEquals(animation, constants[67]) ? intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[58]) && intNotEquals(animation, constants[56]) ? intEquals(animation, constants[57]) ? constants[9] : intNotEquals(animation, constants[69]) && intNotEquals(animation, constants[72]) && intNotEquals(animation, constants[73]) && intNotEquals(animation, constants[79]) && intNotEquals(animation, constants[78]) && intNotEquals(animation, constants[75]) && intNotEquals(animation, constants[76]) && intNotEquals(animation, constants[77]) && intNotEquals(animation, constants[59]) ? intEquals(animation, constants[88]) ? constants[2] : intNotEquals(animation, constants[87]) && intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[57]) && intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[56]) && intNotEquals(animation, constants[89]) ? intGreaterThan(Screen.frameCount % constants[2], constants[4]) ? intEquals(frames[animation].tier, constants[6]) ? constants[3] : constants[1] : constants[4] : selectConstant(Screen.frameCount) : constants[3] : constants[7] : constants[7];
								if(isZero3(delayTimer))
								{
									// The aim point stays at constants[1] when targetKind is
									// neither zero nor constants[4].
									int aimX = constants[1];
									int aimY = constants[1];
									if(isZero3(targetKind))
									{
										// This path reads source's position directly, so with
										// targetKind zero, source must be non-null here.
										aimX = source.posX;
										aimY = source.posY;
									}
									else if(intEquals(targetKind, constants[4]))
									{
										aimX = marker.x;
										aimY = marker.y;
									}
									// A horizontally close aim point, or tier zero, switches to
									// the striking pose set. For the last group, the image depends
									// on whether the sheet has exactly constants[3] images.
									if(!intAtLeast(TrigUtil.abs(aimX - screenOffsetX2), constants[25]) || !intAtLeast(TrigUtil.abs(aimX - screenOffsetX2), constants[6]) || isZero3(frames[animation].tier))
									{
										animFrame = intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[68]) && intNotEquals(animation, constants[58]) && intNotEquals(animation, constants[56]) ? intEquals(animation, constants[57]) ? constants[9] : intNotEquals(animation, constants[69]) && intNotEquals(animation, constants[72]) && intNotEquals(animation, constants[73]) && intNotEquals(animation, constants[79]) && intNotEquals(animation, constants[78]) && intNotEquals(animation, constants[59]) ? intNotEquals(animation, constants[87]) && intNotEquals(animation, constants[55]) && intNotEquals(animation, constants[56]) && intNotEquals(animation, constants[89]) ? intEquals(frames[animation].images.length, constants[3]) ? constants[1] : constants[3] : selectConstant(Screen.frameCount) : constants[3] : constants[7];
									}
									if(isNonZero4(grounded2 ? 1 : 0) && (!intAtLeast(TrigUtil.abs(aimX - screenOffsetX2), constants[49]) || !intAtLeast(TrigUtil.abs(aimX - screenOffsetX2), constants[11]) || isZero3(frames[animation].tier)))
									{
										animFrame = intEquals(frames[animation].images.length, constants[3]) ? constants[1] : constants[3];
									}
									// grounded2 units step animationFrame through
									// rows[constants[4]] while the aim is far on both axes, and
									// through rows[constants[1]] otherwise. Each wraps to
									// constants[1] at the row's end, and the result overrides the
									// poses chosen above.
									if(isNonZero4(grounded2 ? 1 : 0))
									{
										animationFrame += constants[4];
										if(intAtLeast(TrigUtil.abs(aimX - screenOffsetX2), constants[49]) && intAtLeast(TrigUtil.abs(aimY - screenOffsetY2), constants[11]))
										{
											if(intAtLeast(animationFrame, frames[animation].rows[constants[4]].length))
											{
												animationFrame = constants[1];
											}
											animFrame = frames[animation].rows[constants[4]][animationFrame];
										}
										else
										{
											if(intAtLeast(animationFrame, frames[animation].rows[constants[1]].length))
											{
												animationFrame = constants[1];
											}
											animFrame = frames[animation].rows[constants[1]][animationFrame];
										}
									}
									// Showing a striking image (constants[3], [7] or [9]) ends the
									// approach by setting delayTimer to constants[4].
									if(!intNotEquals(animFrame, constants[3]) || !intNotEquals(animFrame, constants[7]) || intEquals(animFrame, constants[9]))
									{
										delayTimer = constants[4];
									}
									// Alerted, fleeing units without active3 close a fraction of
									// the x gap each frame. Integer division truncates toward
									// zero, so the step shrinks with the gap and becomes zero once
									// the gap is smaller than constants[3].
									if(isNonZero4(frames[animation].tier) && isZero3(active3 ? 1 : 0) && isNonZero4(alerted ? 1 : 0) && isNonZero4(fleeing ? 1 : 0))
									{
										screenOffsetX2 += (aimX - screenOffsetX2) / constants[3];
									}
									// Drifting more than frames[animation].kind from targetX
									// either way ends the approach, which keeps the unit near its
									// home position.
									if(intGreaterThan(screenOffsetX2, targetX + frames[animation].kind))
									{
										delayTimer = constants[4];
									}
									if(intLessThan(screenOffsetX2, targetX - frames[animation].kind))
									{
										delayTimer = constants[4];
									}
									// Tiers constants[2] and constants[6] without active3 also
									// follow the aim vertically, by 1/constants[21] of the gap.
									if((!intNotEquals(frames[animation].tier, constants[2]) || intEquals(frames[animation].tier, constants[6])) && isZero3(active3 ? 1 : 0))
									{
										screenOffsetY2 += (aimY - screenOffsetY2) / constants[21];
									}
									// speedX counts frames of the approach. Once it exceeds
									// constants[13], the strike fires whatever the distance.
									speedX += constants[4];
									// The strike fires when any of these holds: a grounded2 unit
									// is within constants[49] horizontally and under constants[16]
									// vertically; any unit is within constants[13] on both axes;
									// the frame count has run out; delayTimer was already set
									// above; or the row animation has reached length -
									// constants[5] on a tile of width constants[92] or [93].
									if(isNonZero4(grounded2 ? 1 : 0) && intLessThan(TrigUtil.abs(aimX - screenOffsetX2), constants[49]) && !intAtLeast(TrigUtil.abs(aimY - screenOffsetY2), constants[16]) || intLessThan(TrigUtil.abs(aimX - screenOffsetX2), constants[13]) && !intAtLeast(TrigUtil.abs(aimY - screenOffsetY2), constants[13]) || !intAtMost(speedX, constants[13]) || !intNotEquals(delayTimer, constants[4]) || isNotNull8(frames) && isNotNull8(frames[animation].rows) && intEquals(animationFrame, frames[animation].rows[constants[1]].length - constants[5]) && (!intNotEquals(currentTile().width, constants[92]) || intEquals(currentTile().width, constants[93])))
									{
										// Setting delayTimer first means the unit starts its
										// return on the next frame, whichever attack branch runs
										// below.
										delayTimer = constants[4];
										if(isZero3(targetKind))
										{
											// Close hit: it needs grounded2 and an aim within
											// constants[49] by constants[16]. takeHit applies the
											// damage once and active is cleared, then
											// currentTile().width picks the visual effect.
											if(isNonZero4(grounded2 ? 1 : 0) && intLessThan(TrigUtil.abs(aimX - screenOffsetX2), constants[49]) && intLessThan(TrigUtil.abs(aimY - screenOffsetY2), constants[16]))
											{
												// close hit
												source.takeHit(speed, level, grounded2, currentTile().width);
												active = constants[1] != 0;
												// For effects that depend on side, spawn is used
												// when source is to the right, and spawnDirected
												// with direction constants[54] otherwise, so the
												// effect faces the target.
												if(intEquals(currentTile().width, constants[67]))
												{
													if(intGreaterThan(source.posX, screenOffsetX2))
													{
														Effects.spawn(constants[94], screenOffsetX2, screenOffsetY2, constants[4]);
													}
													else
													{
														Effects.spawnDirected(constants[94], screenOffsetX2, screenOffsetY2, constants[4], (byte) constants[54]);
													}
												}
												else if(intEquals(currentTile().width, constants[66]))
												{
													if(intGreaterThan(source.posX, screenOffsetX2))
													{
														Effects.spawn(constants[95], screenOffsetX2, screenOffsetY2, constants[4]);
													}
													else
													{
														Effects.spawnDirected(constants[95], screenOffsetX2, screenOffsetY2, constants[4], (byte) constants[54]);
													}
												}
												else if(intEquals(currentTile().width, constants[96]))
												{
													Effects.spawnOn(constants[97], source, constants[3]);
												}
												else if(intEquals(currentTile().width, constants[98]))
												{
													// hitFlash is set only when source is the current
													// player. In this branch hitFlashTimer is reset even
													// when source is not the current player.
													if(isSameRef(source, Player.getCurrent()))
													{
														World.hitFlash = constants[4];
													}
													World.hitFlashTimer = constants[1];
													// Three copies spaced constants[41] apart and
													// centred on source.posX, drawn at targetY shifted
													// by TileMap.offsetY.
													Effects.spawn(constants[99], source.posX, targetY + TileMap.offsetY, constants[5]);
													Effects.spawn(constants[99], source.posX - constants[41], targetY + TileMap.offsetY, constants[5]);
													Effects.spawn(constants[99], source.posX + constants[41], targetY + TileMap.offsetY, constants[5]);
												}
												else if(intEquals(currentTile().width, constants[100]))
												{
													if(isSameRef(source, Player.getCurrent()))
													{
														World.hitFlash = constants[4];
														World.hitFlashTimer = constants[1];
													}
													if(intGreaterThan(source.posX, screenOffsetX2))
													{
														Effects.spawn(constants[101], screenOffsetX2, screenOffsetY2 - height / constants[5] + constants[6], constants[4]);
													}
													else
													{
														Effects.spawn(constants[102], screenOffsetX2, screenOffsetY2 - height / constants[5] + constants[6], constants[4]);
													}
													// Three impact effects across source, raised by half
													// its height.
													Effects.spawn(constants[103], source.posX, source.posY - source.height / constants[5], constants[5]);
													Effects.spawn(constants[103], source.posX - constants[41], source.posY - source.height / constants[5], constants[5]);
													Effects.spawn(constants[103], source.posX + constants[41], source.posY - source.height / constants[5], constants[5]);
												}
												else if(intEquals(currentTile().width, constants[104]))
												{
													if(intGreaterThan(source.posX, screenOffsetX2))
													{
														Effects.spawn(constants[105], (screenOffsetX2 + size / constants[5]), screenOffsetY2 - height / constants[5] - constants[6], constants[4]);
													}
													else
													{
														Effects.spawnDirected(constants[105], screenOffsetX2 - size / constants[5], screenOffsetY2 - height / constants[5] - constants[6], constants[4], (byte) constants[54]);
													}
													Effects.spawnOn(constants[106], source, constants[5]);
												}
												else if(intEquals(currentTile().width, constants[107]))
												{
													if(isSameRef(source, Player.getCurrent()))
													{
														World.hitFlash = constants[4];
														World.hitFlashTimer = constants[1];
													}
													Effects.spawnOn(constants[108], source, constants[5]);
												}
												else if(intNotEquals(currentTile().width, constants[109]) && intNotEquals(currentTile().width, constants[110]))
												{
													if(intNotEquals(currentTile().width, constants[111]) && intNotEquals(currentTile().width, constants[112]))
													{
														if(intNotEquals(currentTile().width, constants[113]) && intNotEquals(currentTile().width, constants[114]))
														{
															if(intEquals(currentTile().width, constants[115]))
															{
																if(intGreaterThan(source.posX, screenOffsetX2))
																{
																	Effects.spawn(constants[116], (screenOffsetX2 + size / constants[5]), screenOffsetY2 - constants[6], constants[4]);
																}
																else
																{
																	Effects.spawnDirected(constants[116], screenOffsetX2 - size / constants[5], screenOffsetY2 - constants[6], constants[4], (byte) constants[54]);
																}
																Effects.spawnOn(constants[108], source, constants[4]);
															}
															else if(intNotEquals(currentTile().width, constants[117]) && intNotEquals(currentTile().width, constants[118]))
															{
																if(intEquals(currentTile().width, constants[93]))
																{
																	if(intGreaterThan(source.posX, screenOffsetX2))
																	{
																		Effects.spawn(constants[119], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
																	}
																	else
																	{
																		Effects.spawnDirected(constants[119], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[92]))
																{
																	if(intGreaterThan(source.posX, screenOffsetX2))
																	{
																		Effects.spawn(constants[95], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
																	}
																	else
																	{
																		Effects.spawnDirected(constants[95], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[120]))
																{
																	if(intGreaterThan(source.posX, screenOffsetX2))
																	{
																		Effects.spawn(constants[121], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
																	}
																	else
																	{
																		Effects.spawnDirected(constants[121], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[122]))
																{
																	if(intGreaterThan(source.posX, screenOffsetX2))
																	{
																		Effects.spawn(constants[113], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
																	}
																	else
																	{
																		Effects.spawnDirected(constants[113], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[123]))
																{
																	if(intGreaterThan(source.posX, screenOffsetX2))
																	{
																		Effects.spawn(constants[94], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
																	}
																	else
																	{
																		Effects.spawnDirected(constants[94], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[124]))
																{
																	if(intGreaterThan(source.posX, screenOffsetX2))
																	{
																		Effects.spawn(constants[113], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
																	}
																	else
																	{
																		Effects.spawnDirected(constants[113], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[125]))
																{
																	if(intGreaterThan(source.posX, screenOffsetX2))
																	{
																		Effects.spawn(constants[126], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
																		Effects.spawn(constants[127], source.posX, source.posY, constants[4]);
																	}
																	else
																	{
																		Effects.spawnDirected(constants[126], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
																		Effects.spawn(constants[127], source.posX, source.posY, constants[54]);
																	}
																}
																else if(intEquals(currentTile().width, constants[128]))
																{
																	if(intGreaterThan(source.posX, screenOffsetX2))
																	{
																		Effects.spawn(constants[126], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
																		Effects.spawn(constants[78], source.posX, source.posY, constants[4]);
																	}
																	else
																	{
																		Effects.spawnDirected(constants[126], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
																		Effects.spawn(constants[78], source.posX, source.posY, constants[54]);
																	}
																}
															}
															else
															{
																if(intGreaterThan(source.posX, screenOffsetX2))
																{
																	Effects.spawn(constants[119], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
																}
																else
																{
																	Effects.spawnDirected(constants[119], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
																}
																Effects.spawnOn(constants[106], source, constants[4]);
															}
														}
														else
														{
															if(isSameRef(source, Player.getCurrent()))
															{
																World.hitFlash = constants[4];
																World.hitFlashTimer = constants[1];
															}
															Effects.spawnOn(constants[129], source, constants[5]);
															Effects.spawn(constants[130], source.posX - constants[41], source.posY - constants[41], constants[4]);
															Effects.spawn(constants[130], source.posX + constants[41], source.posY - constants[41], constants[4]);
															Effects.spawn(constants[130], source.posX - constants[21], source.posY, constants[5]);
															Effects.spawn(constants[130], source.posX + constants[21], source.posY, constants[5]);
														}
													}
													else
													{
														if(intGreaterThan(source.posX, screenOffsetX2))
														{
															Effects.spawn(constants[95], (screenOffsetX2 + size / constants[5]), screenOffsetY2, constants[4]);
														}
														else
														{
															Effects.spawnDirected(constants[95], screenOffsetX2 - size / constants[5], screenOffsetY2, constants[4], (byte) constants[54]);
														}
														// Besides the hit effect that faces source, a second
														// effect uses the unit's own facing as its
														// direction.
														Effects.spawnDirected(constants[131], screenOffsetX2, screenOffsetY2, constants[4], (byte) facing);
														Effects.spawnOn(constants[108], source, constants[4]);
													}
												}
												else
												{
													if(isSameRef(source, Player.getCurrent()))
													{
														World.hitFlash = constants[4];
														World.hitFlashTimer = constants[1];
													}
													Effects.spawnOn(constants[129], source, constants[5]);
													Effects.spawn(constants[130], source.posX - constants[41], source.posY - constants[41], constants[4]);
													Effects.spawn(constants[130], source.posX + constants[41], source.posY - constants[41], constants[4]);
													Effects.spawn(constants[130], source.posX - constants[21], source.posY, constants[5]);
													Effects.spawn(constants[130], source.posX + constants[21], source.posY, constants[5]);
												}
											}
											else if(!intLessThan(TrigUtil.abs(aimX - screenOffsetX2), constants[25]) || intAtLeast(TrigUtil.abs(aimY - screenOffsetY2), constants[16]))
											{
												// ranged attack
												if(isNonZero4(grounded2 ? 1 : 0))
												{
													// Ranged branch: the aim is at least constants[25]
													// away horizontally or constants[16] vertically. For
													// grounded2 units, the width picks either effects on
													// source with an immediate takeHit, or a Missile
													// that carries source, speed and level instead.
													// Units without grounded2 always fire a Missile
													// using attackRight.
													if(intEquals(currentTile().width, constants[67]))
													{
														if(intGreaterThan(source.posX, screenOffsetX2))
														{
															Effects.spawn(constants[71], source.posX, source.posY, constants[4]);
														}
														else
														{
															Effects.spawnDirected(constants[71], source.posX, source.posY, constants[4], (byte) constants[54]);
														}
													}
													else if(intEquals(currentTile().width, constants[66]))
													{
														if(intGreaterThan(source.posX, screenOffsetX2))
														{
															Effects.spawn(constants[56], source.posX, source.posY, constants[4]);
														}
														else
														{
															Effects.spawnDirected(constants[56], source.posX, source.posY, constants[4], (byte) constants[54]);
														}
													}
													else if(intNotEquals(currentTile().width, constants[96]) && intNotEquals(currentTile().width, constants[98]))
													{
														if(intEquals(currentTile().width, constants[100]))
														{
															Effects.spawnOn(constants[132], source, constants[5]);
															active = constants[1] != 0;
															source.takeHit(speed, level, grounded2, currentTile().width);
														}
														else if(intEquals(currentTile().width, constants[104]))
														{
															if(isSameRef(source, Player.getCurrent()))
															{
																World.hitFlash = constants[4];
																World.hitFlashTimer = constants[1];
															}
															Effects.spawnOn(constants[133], source, constants[5]);
															active = constants[1] != 0;
															source.takeHit(speed, level, grounded2, currentTile().width);
														}
														else if(intEquals(currentTile().width, constants[107]))
														{
															// The missile starts ahead of the unit by (facing -
															// constants[4]) * constants[31] and above it by
															// constants[31]. No takeHit is called here.
															Missile.spawn(screenOffsetX2 + (facing - constants[4]) * constants[31], screenOffsetY2 - constants[31], grounded2, attackLeft, currentTile().width, speed, level, source);
														}
														else if(intNotEquals(currentTile().width, constants[109]) && intNotEquals(currentTile().width, constants[110]))
														{
															if(intNotEquals(currentTile().width, constants[111]) && intNotEquals(currentTile().width, constants[112]))
															{
																if(intNotEquals(currentTile().width, constants[113]) && intNotEquals(currentTile().width, constants[114]))
																{
																	if(intEquals(currentTile().width, constants[115]))
																	{
																		Effects.spawnOn(constants[134], source, constants[5]);
																		active = constants[1] != 0;
																		source.takeHit(speed, level, grounded2, currentTile().width);
																	}
																	else if(intNotEquals(currentTile().width, constants[117]) && intNotEquals(currentTile().width, constants[118]))
																	{
																		if(intEquals(currentTile().width, constants[93]))
																		{
																			Effects.spawn(constants[129], source.posX + constants[6], source.posY, constants[4]);
																			Effects.spawn(constants[129], source.posX - constants[6], source.posY, constants[4]);
																			Effects.spawnOn(constants[129], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[92]))
																		{
																			Effects.spawn(constants[135], source.posX + constants[6], source.posY, constants[4]);
																			Effects.spawn(constants[135], source.posX - constants[6], source.posY, constants[4]);
																			Effects.spawnOn(constants[135], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[120]))
																		{
																			Effects.spawn(constants[94], source.posX + constants[6], source.posY, constants[4]);
																			Effects.spawn(constants[94], source.posX - constants[6], source.posY, constants[4]);
																			Effects.spawnOn(constants[94], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[122]))
																		{
																			Effects.spawn(constants[121], source.posX + constants[6], source.posY, constants[4]);
																			Effects.spawn(constants[121], source.posX - constants[6], source.posY, constants[4]);
																			Effects.spawnOn(constants[121], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[123]))
																		{
																			Effects.spawn(constants[113], source.posX + constants[6], source.posY, constants[4]);
																			Effects.spawn(constants[113], source.posX - constants[6], source.posY, constants[4]);
																			Effects.spawnOn(constants[113], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[124]))
																		{
																			Effects.spawn(constants[95], source.posX + constants[6], source.posY, constants[4]);
																			Effects.spawn(constants[95], source.posX - constants[6], source.posY, constants[4]);
																			Effects.spawnOn(constants[95], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[125]))
																		{
																			Effects.spawn(constants[136], source.posX + constants[6], source.posY, constants[4]);
																			Effects.spawn(constants[136], source.posX - constants[6], source.posY, constants[4]);
																			Effects.spawnOn(constants[136], source, constants[4]);
																			Effects.spawnOn(constants[127], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																		else if(intEquals(currentTile().width, constants[128]))
																		{
																			Effects.spawn(constants[137], source.posX + constants[6], source.posY, constants[4]);
																			Effects.spawn(constants[137], source.posX - constants[6], source.posY, constants[4]);
																			Effects.spawnOn(constants[137], source, constants[4]);
																			Effects.spawnOn(constants[78], source, constants[4]);
																			active = constants[1] != 0;
																			source.takeHit(speed, level, grounded2, currentTile().width);
																		}
																	}
																	else
																	{
																		Effects.spawnOn(constants[138], source, constants[4]);
																		active = constants[1] != 0;
																		source.takeHit(speed, level, grounded2, currentTile().width);
																	}
																}
																else
																{
																	Missile.spawn(screenOffsetX2 + (facing - constants[4]) * constants[16], screenOffsetY2 - constants[21], grounded2, attackLeft, currentTile().width, speed, level, source);
																}
															}
															else
															{
																if(isSameRef(source, Player.getCurrent()))
																{
																	World.hitFlash = constants[4];
																	World.hitFlashTimer = constants[1];
																}
																Effects.spawnOn(constants[139], source, constants[4]);
																active = constants[1] != 0;
																source.takeHit(speed, level, grounded2, currentTile().width);
															}
														}
														else
														{
															if(isSameRef(source, Player.getCurrent()))
															{
																World.hitFlash = constants[4];
																World.hitFlashTimer = constants[1];
															}
															Effects.spawnOn(constants[140], source, constants[5]);
															Effects.spawn(constants[141], source.posX - constants[21], source.posY, constants[5]);
															Effects.spawn(constants[141], source.posX + constants[21], source.posY, constants[5]);
															active = constants[1] != 0;
															source.takeHit(speed, level, grounded2, currentTile().width);
														}
													}
													else
													{
														Missile.spawn(screenOffsetX2 + (facing - constants[4]) * constants[16], screenOffsetY2 - constants[21], grounded2, attackLeft, currentTile().width, speed, level, source);
													}
												}
												else
												{
													Missile.spawn(screenOffsetX2 - constants[6], screenOffsetY2 + facing * constants[11], grounded2, attackRight, currentTile().width, speed, level, source);
												}
												// Clearing active after every ranged branch keeps
												// the pending-hit path at the top of update() from
												// calling takeHit again for this attack.
												active = constants[1] != 0;
											}
											else
											{
												// An aim that is neither close enough for the close
												// hit nor far enough for the ranged branch takes the
												// hit directly, with no effect.
												source.takeHit(speed, level, grounded2, currentTile().width);
												active = constants[1] != 0;
											}
										}
										else if(intEquals(targetKind, constants[4]))
										{
											// Marker target: arriving within constants[25] by
											// constants[16] sets marker.enabled. Otherwise a
											// Missile is aimed at it, started constants[21] higher
											// for grounded2 units.
											if(intLessThan(TrigUtil.abs(aimX - screenOffsetX2), constants[25]) && intLessThan(TrigUtil.abs(aimY - screenOffsetY2), constants[16]))
											{
												marker.enabled = constants[4] != 0;
											}
											else if(isNonZero4(grounded2 ? 1 : 0))
											{
												Missile.spawnAtMarker(screenOffsetX2 - constants[6], screenOffsetY2 + facing * constants[11] - constants[21], marker);
											}
											else
											{
												Missile.spawnAtMarker(screenOffsetX2 - constants[6], screenOffsetY2 + facing * constants[11], marker);
											}
											active = constants[1] != 0;
										}
									}
									// Facing is updated after the strike checks, so the next
									// frame's pose and missile offset point toward the aim.
									facing = intLessThan(screenOffsetX2, aimX) ? constants[4] : constants[54];
								}
								else
								{
									// Return phase. Units with a non-zero tier and none of
									// active3, alerted or fleeing glide home by 1/constants[2] of
									// the gap per axis. Any unit within constants[6] of home on
									// both axes moves to state constants[5] with its counters
									// reset.
									if(intEquals(delayTimer, constants[4]))
									{
										if(isNonZero4(frames[animation].tier) && isZero3(active3 ? 1 : 0) && isZero3(alerted ? 1 : 0) && isZero3(fleeing ? 1 : 0))
										{
											screenOffsetX2 += (targetX - screenOffsetX2) / constants[2];
											screenOffsetY2 += (targetY - screenOffsetY2) / constants[2];
										}
										if(intLessThan(TrigUtil.abs(targetX - screenOffsetX2), constants[6]) && intLessThan(TrigUtil.abs(targetY - screenOffsetY2), constants[6]))
										{
											state = constants[5];
											delayTimer = constants[1];
											speedX = constants[1];
										}
									}
								}
							}
							else
							{
								// attack with the effect set in projectileType
								if(isZero3(delayTimer))
								{
									// Projectile attack: it aims at source, which must be
									// non-null, and copies side into targetKind. Facing follows
									// which side of sourceX the unit is on.
									int sourceX = source.posX;
									int sourceY = source.posY;
									targetKind = side;
									facing = screenOffsetX2 >= sourceX ? constants[1] : constants[4];
									if(isNonZero4(grounded2 ? 1 : 0))
									{
										// For grounded2, animationFrame steps through
										// rows[targetKind]. Past the end it wraps, state becomes
										// constants[5] and caster and item are cleared, ending
										// this attack.
										animationFrame += constants[4];
										if(intAtLeast(animationFrame, frames[animation].rows[targetKind].length))
										{
											animationFrame = constants[1];
											state = constants[5];
											caster = null;
											item = null;
											delayTimer = constants[1];
											speedX = constants[1];
										}
										// The effect fires on the row's last index, length -
										// constants[4]. The direction byte is constants[54] when
										// facing is zero and constants[4] otherwise.
										if(intEquals(animationFrame, frames[animation].rows[targetKind].length - constants[4]))
										{
											if(isZero3(effectMode))
											{
												Effects.spawnDirected(projectileType, sourceX, sourceY, constants[4], (byte) (isZero3(facing) ? constants[54] : constants[4]));
											}
											else if(intEquals(effectMode, constants[4]) && isNonNegative(projectileType))
											{
												TrigUtil.spawn(projectileType, sourceX, sourceY, (byte) constants[4], (short) constants[54], isZero3(facing) ? constants[54] : constants[4]);
											}
										}
										animFrame = frames[animation].rows[side][animationFrame];
									}
									else
									{
										// Without grounded2, the effect is spawned on every frame
										// of this phase until delayTimer is set below.
										Effects.spawnDirected(projectileType, sourceX, sourceY, constants[4], (byte) (isZero3(facing) ? constants[54] : constants[4]));
									}
									// Same drift and leash rules as the ordinary attack, measured
									// against sourceX.
									if(isNonZero4(frames[animation].tier) && isZero3(active3 ? 1 : 0) && isNonZero4(alerted ? 1 : 0) && isNonZero4(fleeing ? 1 : 0))
									{
										screenOffsetX2 += (sourceX - screenOffsetX2) / constants[3];
									}
									if(intGreaterThan(screenOffsetX2, targetX + frames[animation].kind))
									{
										delayTimer = constants[4];
									}
									if(intLessThan(screenOffsetX2, targetX - frames[animation].kind))
									{
										delayTimer = constants[4];
									}
								}
								else
								{
									// Same glide home as the ordinary attack; arrival also resets
									// animationFrame.
									if(intEquals(delayTimer, constants[4]))
									{
										if(isNonZero4(frames[animation].tier) && isZero3(active3 ? 1 : 0) && isZero3(alerted ? 1 : 0) && isZero3(fleeing ? 1 : 0))
										{
											screenOffsetX2 += (targetX - screenOffsetX2) / constants[2];
											screenOffsetY2 += (targetY - screenOffsetY2) / constants[2];
										}
										if(intLessThan(TrigUtil.abs(targetX - screenOffsetX2), constants[6]) && intLessThan(TrigUtil.abs(targetY - screenOffsetY2), constants[6]))
										{
											state = constants[5];
											animationFrame = constants[1];
											delayTimer = constants[1];
											speedX = constants[1];
										}
									}
								}
							}
						}
						else
						{
							// With caster or item set, this frame's movement is left to
							// updateMovement().
							updateMovement();
						}
						break;
					}
					// Short hold at image constants[1]. After more than constants[41] + groundFlag
					// % constants[6] frames, the unit is lifted by constants[5] and moves to state
					// constants[6] with delayTimer cleared.
					case 4:
					{
						idleCounter = constants[1];
						animFrame = constants[1];
						delayTimer += constants[4];
						if(intGreaterThan(delayTimer, constants[41] + groundFlag % constants[6]))
						{
							screenOffsetY2 -= constants[5];
							state = constants[6];
							delayTimer = constants[1];
						}
						break;
					}
					case 5:
					{
						// Every constants[2] frames, grounded2 units advance animationFrame
						// through payload and wrap after its last index. Any exception here is
						// caught, so updateTile() still runs.
						try
						{
							if(isZero3(Screen.frameCount % constants[2]) && isNonZero4(grounded2 ? 1 : 0))
							{
								if(intGreaterThan(++animationFrame, frames[animation].payload.length - constants[4]))
								{
									animationFrame = constants[1];
								}
							}
						}
						catch(Exception ex)
						{
						}
						idleCounter = constants[1];
						updateTile();
						break;
					}
					// Falls with growing speed like state 1, but snaps to targetY on reaching or
					// passing it, so any overshoot is clamped away.
					case 6:
					{
						idleCounter = constants[1];
						delayTimer += constants[4];
						screenOffsetY2 += delayTimer;
						if(intAtLeast(screenOffsetY2, targetY))
						{
							screenOffsetY2 = targetY;
							delayTimer = constants[1];
							state = constants[6];
						}
						break;
					}
					case 7:
					{
						updateDirection();
						break;
					}
					case 8:
					{
						animFrame = constants[1];
						break;
					}
					case 9:
					{
						// Requires animation at or above constants[55]; a lower value gives a
						// negative idleFrames index.
						animFrame = idleFrames[animation - constants[55]][Screen.frameCount % idleFrames[animation - constants[55]].length];
						if(intEquals(animFrame, constants[4]))
						{
							state = constants[8];
						}
						break;
					}
				}
				// Runs after every handler except the off-map reset in state 1, which returns
				// early.
				moveTowardTarget();
				// Removal happens before tick(), so a removed unit still gets this frame's tick
				// call.
				if(isNonZero4(removable ? 1 : 0) && isNonPositive(cycleCount))
				{
					World.units.removeElement(this);
					if(isPositive(attackLeft))
					{
						UnitRegistry.release(this);
					}
				}
				tick((byte) constants[4], state);
			}
		}
	}
}
