/**
 * Draws and moves one game character whose HP, position, facing and status flags live in public
 * fields read by the rest of the program. draw paints the body from frames[animation], then a
 * health bar when the current player has focused this object, then status overlays driven by
 * Screen.tick. reset starts a timed sequence: it stamps lastTickTime, and draw shrinks the body in
 * steps as time passes after that stamp. setChaseTarget and setMoveTarget store anchors that
 * moveTowardTarget eases toward, spawns an effect at and clears. Every threshold and index comes
 * from the shared constants table.
 */
public final class ConstantTable extends DrawableList {

	// Static arrays
	public static SpriteSheet[] frames;

	// Core state
	public int bulletCount; // current HP
	public int cycleCount;  // max HP

	// Position
	public int posX;
	public int posY;

	// Timers and counters
	private int frameIndex;
	/**
	 * Sign decides drawing direction: positive draws unflipped with positive part offsets,
	 * anything else mirrors; moveTowardTarget overwrites it to face the anchor.
	 */
	public int facing = ConstantTable.constants[4];
	public int state;
	/**
	 * Written only by reset in this class.
	 */
	private int delayTimer;
	/**
	 * reset sets it to -facing shifted left by constants[5], so its sign is the opposite of
	 * facing.
	 */
	private int speedX;
	private int bounceTicks;
	/**
	 * Advanced by draw only for four specific animations; while it is negative no bounce offset is
	 * applied.
	 */
	private byte bounceCounter = (byte) ConstantTable.constants[54]; // index into Player.bounceOffsets

	// Rendering
	public int targetY;
	/**
	 * Filled lazily by draw from the sheet's first image when zero. The health bar and overlay
	 * placement reuse it, so draw must run before those values mean anything.
	 */
	public int spriteWidth;
	/**
	 * Same lazy caching as spriteWidth; the bar and overlays are drawn at drawY minus this height.
	 */
	public int height;

	// Boolean flags
	public boolean grounded;
	public boolean active3;
	public boolean hit;
	public boolean fleeing;
	public boolean alerted;
	public boolean active2 = ConstantTable.constants[1] != 0;

	// Sprite / animation
	public int animation;
	public int speed;

	// Level
	public int level2;

	// Attack / misc
	public short attackLeft;
	/**
	 * When true, the body is drawn from composed parts, the size is forced to constants[41], and
	 * moveTowardTarget sets state instead of moving.
	 */
	public boolean grounded2;

	// Timing
	private long lastTickTime = 0L;

	// References
	public static Player game;
	public static SyncVector fontSet;
	public Player target;

	// Movement targets
	private ConstantTable anchor;
	/**
	 * Consumed by moveTowardTarget after anchor; cleared once reached, so a single call can act on
	 * both anchors.
	 */
	private Player anchorSprite;

	// AI/attack config
	private short effectId;
	/**
	 * Zero spawns an AnimatedEffect, constants[4] spawns an AutoEffect when effectId is
	 * non-negative, and any other value spawns nothing but still clears the anchor.
	 */
	private byte attackMode;

	/**
	 * Every magic number in this class is read from here by index, so changing an entry changes
	 * behaviour everywhere it is used.
	 */
	private static int[] constants;

	/**
	 * Layer order is fixed: paintLayer, the body, paintAll, the health bar or label, then
	 * overlays, so later items cover earlier ones.
	 */
	public final void draw(ScaledGraphics g) {
		if (isNonZero4(isBlocked() ? 1 : 0)) {
			int drawY = this.posY;
			// For animations constants[147] to constants[150] the counter steps by constants[4]
			// per frame and wraps to constants[1] once it passes the last usable index of
			// Player.bounceOffsets.
			if (!intNotEquals(animation, constants[147]) || !intNotEquals(animation, constants[148]) || !intNotEquals(animation, constants[149]) || intEquals(animation, constants[150])) {
				bounceCounter += constants[4];
				if (intGreaterThan(bounceCounter, Player.bounceOffsets.length - constants[4])) {
					bounceCounter = (byte) constants[1];
				}
			}

			if (isNonNegative(bounceCounter)) {
				drawY += Player.bounceOffsets[bounceCounter];
			}

			SpriteSheet sheet = frames[animation];
			// The size is measured only while the cached value is zero, so a sheet swap keeps the
			// old size until the field is reset.
			if (isZero3(grounded2 ? 1 : 0)) {
				if (isZero3(spriteWidth)) {
					spriteWidth = ScaledGraphics.getImageWidth(sheet.images[constants[1]]);
				}

				if (isZero3(height)) {
					height = ScaledGraphics.getImageHeight(sheet.images[constants[1]]);
					"".length();
					if ("   ".length() <= " ".length()) {
						return;
					}
				}
			} else {
				spriteWidth = constants[41];
				height = constants[41];
			}

			// Called before the body so whatever it paints lies beneath the sprite.
			this.paintLayer(g, posX, drawY, constants[1]);

			drawBody: {
				// Any exception while drawing the body is printed and skipped with break, so the
				// health bar and overlays still draw even with a bad frame index.
				try {
					int flip;
					if (isPositive(facing)) {
						flip = constants[1];
						"".length();
						if (-" ".length() > " ".length() << " ".length()) {
							return;
						}
					} else {
						flip = constants[5];
					}

					int transform = flip;
					// Animation constants[151] always draws with transform constants[1], ignoring
					// facing.
					if (intEquals(animation, constants[151])) {
						transform = constants[1];
					}

					// The else branch runs only when animation is constants[63] or constants[64]
					// and state equals constants[4], the state reset assigns when there is no
					// target.
					if (intNotEquals(animation, constants[63]) && !intEquals(animation, constants[64]) || !intEquals(this.state, constants[4])) {
						if (isNonZero4(grounded2 ? 1 : 0)) {
							// Composed drawing: frame frameIndex of currentTile().sprites lists
							// parts, each a region of the tile's first image placed by its own x
							// and y offset.
							if (isNotNull8(this.currentTile().sprites)) {
								Effect2 sprite = this.currentTile().sprites[frameIndex];
								int part = constants[1];
								"".length();
								if (-((0x3d ^ 0x1e) << (" ".length() << " ".length()) ^ (0xaf ^ 0xbe) << "   ".length()) >= 0) {
									return;
								}

								// draw each part of the composed sprite, mirrored when facing the other way
								for (; !intAtLeast(part, sprite.xOffsets.length); part++) {
									SpriteSheet tile = this.currentTile();
									byte partId = sprite.partIds[part];
									ModelPart region = tile.frames[partId];
									if (isPositive(facing)) {
										g.drawRegion(this.currentTile().images[constants[1]], region.srcX, region.srcY, region.srcWidth, region.srcHeight, constants[1], posX + sprite.xOffsets[part], drawY + sprite.yOffsets[part] - constants[4], constants[21]);
										"".length();
										if (" ".length() << " ".length() < 0) {
											return;
										}
									} else {
										// Mirroring negates each part's x offset and switches to
										// transform constants[5] and anchor constants[25], so
										// parts land on the other side of posX.
										g.drawRegion(this.currentTile().images[constants[1]], region.srcX, region.srcY, region.srcWidth, region.srcHeight, constants[5], posX - sprite.xOffsets[part], drawY + sprite.yOffsets[part] - constants[4], constants[25]);
									}
								}
								"".length();
								if ("   ".length() <= 0) {
									return;
								}
							}
						} else {
							if (intEquals(animation, constants[55])) {
								int currentState = this.state;
								int unusedFlag = constants[4];
							}

							g.drawRegion(sheet.images[frameIndex], constants[1], constants[1], ScaledGraphics.getImageWidth(sheet.images[frameIndex]), ScaledGraphics.getImageHeight(sheet.images[frameIndex]), transform, posX, drawY, Frames.defaultAnchor);
						}
					} else {
						// dying: the sprite shrinks over time
						long now;
						// Elapsed time since reset picks the height: under 400 ms full height,
						// under 800 ms constants[3]/constants[6] of it, under 1200 ms height
						// divided by constants[3], and after that no body at all. At 500 ms, for
						// example, the second case is chosen.
						if (isNegative(compareLongValues((now = System.currentTimeMillis()) - this.lastTickTime, 400L))) {
							g.drawRegion(sheet.images[frameIndex], constants[1], constants[1], ScaledGraphics.getImageWidth(sheet.images[frameIndex]), ScaledGraphics.getImageHeight(sheet.images[frameIndex]), transform, posX, drawY, Frames.defaultAnchor);
							"".length();
							if (null != null) {
								return;
							}
						} else if (isNegative(compareLongValues(now - this.lastTickTime, 800L))) {
							g.drawRegion(sheet.images[frameIndex], constants[1], constants[1], ScaledGraphics.getImageWidth(sheet.images[frameIndex]), constants[3] * ScaledGraphics.getImageHeight(sheet.images[frameIndex]) / constants[6], transform, posX, drawY, Frames.defaultAnchor);
							"".length();
							if ("   ".length() != "   ".length()) {
								return;
							}
						} else if (isNegative(compareLongValues(now - this.lastTickTime, 1200L))) {
							g.drawRegion(sheet.images[frameIndex], constants[1], constants[1], ScaledGraphics.getImageWidth(sheet.images[frameIndex]), ScaledGraphics.getImageHeight(sheet.images[frameIndex]) / constants[3], transform, posX, drawY, Frames.defaultAnchor);
						}

						// The overlay is chosen by Screen.tick modulo constants[8] against rising
						// thresholds, so it cycles through three sprites while the body shrinks.
						if (intLessThan(Screen.tick % constants[8], constants[5])) {
							Renderer.drawSprite(g, constants[152], posX, drawY, constants[1], Frames.defaultAnchor);
							"".length();
							if (-"  ".length() >= 0) {
								return;
							}
						} else if (intLessThan(Screen.tick % constants[8], constants[2])) {
							Renderer.drawSprite(g, constants[153], posX, drawY, constants[1], Frames.defaultAnchor);
							"".length();
							if ("   ".length() > " ".length() << (" ".length() << " ".length())) {
								return;
							}
						} else if (intLessThan(Screen.tick % constants[8], constants[7])) {
							Renderer.drawSprite(g, constants[154], posX, drawY, constants[1], Frames.defaultAnchor);
							"".length();
							if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
								return;
							}
						}
					}

					// Called after the body so its output lies on top.
					this.paintAll(g, posX, drawY, constants[1]);
				} catch (Exception ex) {
					ex.printStackTrace();
					break drawBody;
				}
				"".length();
				if (-" ".length() > "   ".length()) {
					return;
				}
			}

			int barY = drawY;
			// health bar for the enemy the player has focused
			if (isNotNull8(Player.current().focusedTarget) && isNonZero4(Player.current().focusedTarget.equals(this) ? 1 : 0) && intNotEquals(this.state, constants[4])) {
				if (isNonZero4(grounded2 ? 1 : 0)) {
					int maxHp = this.cycleCount;
					// Taking the larger of the two HP fields as maximum caps the bar at full: 150
					// current against 120 max gives maxHp 150 and percent 100.
					if (intLessThan(this.cycleCount, this.bulletCount)) {
						maxHp = this.bulletCount;
					}

					// The long multiply keeps bulletCount*100 from overflowing int. Example: 30 of
					// 120 gives 3000/120 = 25. Both HP fields at zero would make maxHp zero and
					// this division would throw outside the try.
					int percent = (int) (this.bulletCount * 100L / maxHp);
					int barWidth = this.spriteWidth;
					int barHeight = constants[2];
					// Three attackLeft values, or grounded2, use the taller bar and widen it by
					// half its width divided by constants[5].
					if (!intNotEquals(attackLeft, constants[4]) || !intNotEquals(attackLeft, constants[5]) || !intNotEquals(attackLeft, constants[3]) || isNonZero4(grounded2 ? 1 : 0)) {
						barHeight = constants[7];
						barWidth += barWidth / constants[5];
					}

					barWidth += 2;
					int filled;
					// Fill width is barWidth*percent/constants[60], but never below constants[5],
					// so a nearly empty bar stays visible. Width 40 at 25 percent gives
					// 1000/constants[60].
					if (intLessThan(filled = barWidth * percent / constants[60], constants[5])) {
						filled = constants[5];
					}

					if (!intNotEquals(animation, constants[109]) || intEquals(animation, constants[115])) {
						barY = drawY - constants[21];
					}

					// Animations constants[94] and constants[121] draw sprite constants[156]
					// instead of the background, fill and outline rectangles.
					if (intNotEquals(animation, constants[94]) && intNotEquals(animation, constants[121])) {
						g.setColor(constants[155]);
						g.fillRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
						// The fill colour comes from getLevelIcon, so the bar colour follows
						// level2.
						g.setColor(this.getLevelIcon());
						g.fillRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], filled, barHeight);
						g.setColor(constants[1]);
						g.drawRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
						"".length();
						if (null != null) {
							return;
						}
					} else {
						Renderer.drawSprite(g, constants[156], posX, barY - height, constants[1], constants[34]);
						"".length();
						if (" ".length() << (" ".length() << " ".length()) == 0) {
							return;
						}
					}
				} else {
					int maxHp = this.cycleCount;
					if (intLessThan(this.cycleCount, this.bulletCount)) {
						maxHp = this.bulletCount;
					}

					int percent = (int) (this.bulletCount * 100L / maxHp);
					int barWidth = this.spriteWidth;
					// Unlike the grounded2 branch, animations above constants[93] use half the
					// sprite width for the bar.
					if (intGreaterThan(animation, constants[93])) {
						barWidth = this.spriteWidth / constants[5];
					}

					int barHeight = constants[2];
					if (!intNotEquals(attackLeft, constants[4]) || !intNotEquals(attackLeft, constants[5]) || !intNotEquals(attackLeft, constants[3]) || isNonZero4(grounded2 ? 1 : 0)) {
						barHeight = constants[7];
						barWidth += barWidth / constants[5];
					}

					barWidth += 2;
					int filled;
					if (intLessThan(filled = barWidth * percent / constants[60], constants[5])) {
						filled = constants[5];
					}

					if (!intNotEquals(animation, constants[109]) || intEquals(animation, constants[115])) {
						barY = drawY - constants[21];
					}

					if (intNotEquals(animation, constants[94]) && intNotEquals(animation, constants[121])) {
						g.setColor(constants[155]);
						g.fillRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
						g.setColor(this.getLevelIcon());
						g.fillRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], filled, barHeight);
						g.setColor(constants[1]);
						g.drawRect(posX - barWidth / constants[5] - constants[4], barY - height - constants[13], barWidth, barHeight);
						"".length();
						if (" ".length() <= ((0x16 ^ 0x4d) & ~(0x4d ^ 0x16))) {
							return;
						}
					} else {
						Renderer.drawSprite(g, constants[156], posX, barY - height, constants[1], constants[34]);
					}
				}

				// A positive attackLeft indexes GameStrings.labels. Value constants[3] uses the
				// highlight font, while constants[4] and constants[5] use the regular font. The
				// text sits above the bar at constants[27].
				if (isPositive(attackLeft)) {
					if (intEquals(attackLeft, constants[4])) {
						Fonts.regular.drawString(g, GameStrings.labels[attackLeft], posX, barY - height - constants[27], constants[5], Fonts.centerAnchor);
						"".length();
						if (null != null) {
							return;
						}
					} else if (intEquals(attackLeft, constants[5])) {
						Fonts.regular.drawString(g, GameStrings.labels[attackLeft], posX, barY - height - constants[27], constants[5], Fonts.centerAnchor);
						"".length();
						if (((0x2b ^ 0x30) << (" ".length() << " ".length()) ^ (0x75 ^ 0x1c)) <= 0) {
							return;
						}
					} else if (intEquals(attackLeft, constants[3])) {
						Fonts.highlight.drawString(g, GameStrings.labels[attackLeft], posX, barY - height - constants[27], constants[5], Fonts.centerAnchor);
					}

					if (isNonZero4(grounded ? 1 : 0)) {
						Renderer.drawSprite(g, constants[157], posX, barY - height - constants[29], constants[1], constants[34]);
						"".length();
						if (null != null) {
							return;
						}
					}
				} else if (isNonZero4(grounded ? 1 : 0)) {
					Renderer.drawSprite(g, constants[157], posX, barY - height - constants[16], constants[1], constants[34]);
					"".length();
					if ("   ".length() <= 0) {
						return;
					}
				}
			} else if (isPositive(attackLeft)) {
				if (intEquals(attackLeft, constants[4])) {
					Fonts.regular.drawString(g, GameStrings.labels[attackLeft], posX, drawY - height - constants[21], constants[5], Fonts.centerAnchor);
					"".length();
					if (-" ".length() == " ".length()) {
						return;
					}
				} else if (intEquals(attackLeft, constants[5])) {
					Fonts.regular.drawString(g, GameStrings.labels[attackLeft], posX, drawY - height - constants[21], constants[5], Fonts.centerAnchor);
					"".length();
					if (" ".length() == " ".length() << " ".length()) {
						return;
					}
				} else if (intEquals(attackLeft, constants[3])) {
					Fonts.highlight.drawString(g, GameStrings.labels[attackLeft], posX, drawY - height - constants[21], constants[5], Fonts.centerAnchor);
				}

				if (isNonZero4(grounded ? 1 : 0)) {
					Renderer.drawSprite(g, constants[157], posX, drawY - height - constants[23], constants[1], constants[34]);
					"".length();
					if (" ".length() << " ".length() == -" ".length()) {
						return;
					}
				}
			} else if (isNonZero4(grounded ? 1 : 0)) {
				Renderer.drawSprite(g, constants[157], posX, drawY - height - constants[6], constants[1], constants[34]);
			}

			if (isNonZero4(active3 ? 1 : 0)) {
				// The two sprites alternate according to Screen.tick modulo constants[5].
				if (isZero3(Screen.tick % constants[5])) {
					Renderer.drawSprite(g, constants[158], posX, drawY - height / constants[5], constants[1], constants[3]);
					"".length();
					if (" ".length() == -" ".length()) {
						return;
					}
				} else {
					Renderer.drawSprite(g, constants[159], posX, drawY - height / constants[5], constants[1], constants[3]);
				}
			}

			if (isNonZero4(fleeing ? 1 : 0)) {
				Renderer.drawSprite(g, constants[160], posX, drawY, constants[1], constants[34]);
			}

			if (isNonZero4(alerted ? 1 : 0)) {
				int phase;
				// Phase is Screen.tick modulo constants[7]. Phases zero and constants[4] draw
				// constants[163], constants[5] and constants[3] draw constants[162], constants[2]
				// and constants[6] draw constants[161], and other phases draw nothing.
				if (isNonZero4(phase = Screen.tick % constants[7]) && intNotEquals(phase, constants[4])) {
					if (intNotEquals(phase, constants[5]) && intNotEquals(phase, constants[3])) {
						if (!intNotEquals(phase, constants[2]) || intEquals(phase, constants[6])) {
							Renderer.drawSprite(g, constants[161], posX, drawY - height - constants[6], constants[1], constants[3]);
							"".length();
							if ("   ".length() == 0) {
								return;
							}
						}
					} else {
						Renderer.drawSprite(g, constants[162], posX, drawY - height - constants[6], constants[1], constants[3]);
						"".length();
						if (" ".length() << " ".length() != " ".length() << " ".length()) {
							return;
						}
					}
				} else {
					Renderer.drawSprite(g, constants[163], posX, drawY - height - constants[6], constants[1], constants[3]);
				}
			}

			if (isNonZero4(hit ? 1 : 0)) {
				int phase;
				// Phase is Screen.tick modulo constants[17]. Sprites constants[164] to
				// constants[167] play as a four-step animation at four spots in turn: upper-left,
				// top-right, bottom-left and mid-right of the sprite.
				if (isZero3(phase = Screen.tick % constants[17])) {
					Renderer.drawSprite(g, constants[164], posX - spriteWidth / constants[5], drawY - height + height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[4])) {
					Renderer.drawSprite(g, constants[165], posX - spriteWidth / constants[5], drawY - height + height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[5])) {
					Renderer.drawSprite(g, constants[166], posX - spriteWidth / constants[5], drawY - height + height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[3])) {
					Renderer.drawSprite(g, constants[167], posX - spriteWidth / constants[5], drawY - height + height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[2])) {
					Renderer.drawSprite(g, constants[164], posX + spriteWidth / constants[5], drawY - height, constants[1], constants[3]);
				} else if (intEquals(phase, constants[6])) {
					Renderer.drawSprite(g, constants[165], posX + spriteWidth / constants[5], drawY - height, constants[1], constants[3]);
				} else if (intEquals(phase, constants[7])) {
					Renderer.drawSprite(g, constants[166], posX + spriteWidth / constants[5], drawY - height, constants[1], constants[3]);
				} else if (intEquals(phase, constants[9])) {
					Renderer.drawSprite(g, constants[167], posX + spriteWidth / constants[5], drawY - height, constants[1], constants[3]);
				} else if (intEquals(phase, constants[8])) {
					Renderer.drawSprite(g, constants[164], posX - spriteWidth / constants[5], drawY, constants[1], constants[3]);
				} else if (intEquals(phase, constants[10])) {
					Renderer.drawSprite(g, constants[165], posX - spriteWidth / constants[5], drawY, constants[1], constants[3]);
				} else if (intEquals(phase, constants[11])) {
					Renderer.drawSprite(g, constants[166], posX - spriteWidth / constants[5], drawY, constants[1], constants[3]);
				} else if (intEquals(phase, constants[12])) {
					Renderer.drawSprite(g, constants[167], posX - spriteWidth / constants[5], drawY, constants[1], constants[3]);
				} else if (intEquals(phase, constants[13])) {
					Renderer.drawSprite(g, constants[164], posX + spriteWidth / constants[5], drawY - height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[14])) {
					Renderer.drawSprite(g, constants[165], posX + spriteWidth / constants[5], drawY - height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[15])) {
					Renderer.drawSprite(g, constants[166], posX + spriteWidth / constants[5], drawY - height / constants[2], constants[1], constants[3]);
				} else if (intEquals(phase, constants[16])) {
					Renderer.drawSprite(g, constants[167], posX + spriteWidth / constants[5], drawY - height / constants[2], constants[1], constants[3]);
				}
			}
		}

	}

	/**
	 * Returns a colour for g.setColor. level2 above constants[4] and equal to constants[5] or
	 * constants[3] maps to constants[168] or constants[169], and every other value maps to
	 * constants[170].
	 */
	public final int getLevelIcon() {
		if (intGreaterThan(this.level2, constants[4])) {
			if (intEquals(this.level2, constants[5])) {
				return constants[168];
			}

			if (intEquals(this.level2, constants[3])) {
				return constants[169];
			}
		}

		return constants[170];
	}

	/**
	 * Stamps lastTickTime, which the dying branch of draw measures against. Without a target it
	 * also sets state to constants[4], so draw takes the dying path for animations constants[63]
	 * and constants[64] and hides the health bar.
	 */
	public final void reset() {
		bulletCount = constants[1];
		this.lastTickTime = System.currentTimeMillis();
		if (isNotNull8(target)) {
			active2 = constants[4] != 0;
			"".length();
			if (" ".length() << " ".length() != " ".length() << " ".length()) {
				return;
			}
		} else {
			active2 = constants[4] != 0;
			bulletCount = constants[1];
			state = constants[4];
			delayTimer = constants[146];
			speedX = -facing << constants[5];
			bounceTicks = constants[1];
		}
	}

	/**
	 * Only stores the reference; moveTowardTarget does the movement and clears it on arrival.
	 */
	public final void setChaseTarget(ConstantTable chaseTarget) {
		anchor = chaseTarget;
	}

	public final void setMoveTarget(Player moveTarget) {
		anchorSprite = moveTarget;
	}

	/**
	 * Each call closes 1/constants[2] of the remaining gap. Integer division truncates, so once
	 * the gap is smaller than constants[2] in an axis, that axis stops moving.
	 */
	private void moveTowardTarget() {
		if (isNotNull8(anchor)) {
			// grounded2 sets state and skips movement without clearing anchor, so the anchor stays
			// pending.
			if (isNonZero4(grounded2 ? 1 : 0)) {
				state = constants[3];
				"".length();
				if (((0x12 ^ 0x35) & ~(0xb5 ^ 0x92)) >= " ".length() << (" ".length() << " ".length())) {
					return;
				}
			} else {
				int deltaX = anchor.posX - posX;
				int deltaY = anchor.posY - posY;
				posX += deltaX / constants[2];
				posY += deltaY / constants[2];
				int newFacing;
				// Faces constants[1] when at or past the anchor's x, otherwise constants[4].
				if (intAtLeast(posX, anchor.posX)) {
					newFacing = constants[1];
					"".length();
					if (null != null) {
						return;
					}
				} else {
					newFacing = constants[4];
				}

				facing = newFacing;
				// spawn the effect once the anchor is reached or gone
				if (!intNotEquals(anchor.state, constants[4]) || !isNonZero4(anchor.state) || intLessThan(TrigUtil.abs(deltaX), constants[21]) && intLessThan(TrigUtil.abs(deltaY), constants[21])) {
					if (isZero3(attackMode)) {
						int effect;
						// effectId equal to constants[54] is replaced by default effect
						// constants[171].
						if (intEquals(effectId, constants[54])) {
							effect = constants[171];
							"".length();
							if (" ".length() <= -" ".length()) {
								return;
							}
						} else {
							effect = effectId;
						}

						int targetX = anchor.posX;
						int targetPosY = anchor.posY;
						int direction;
						// A facing of zero spawns the effect with direction constants[54],
						// otherwise constants[4].
						if (isZero3(facing)) {
							direction = constants[54];
							"".length();
							if (" ".length() << " ".length() <= 0) {
								return;
							}
						} else {
							direction = constants[4];
						}

						AnimatedEffect.spawnAt(effect, targetX, targetPosY, direction);
						"".length();
						if (" ".length() << (" ".length() << " ".length()) <= 0) {
							return;
						}
					} else if (intEquals(attackMode, constants[4]) && isNonNegative(effectId)) {
						short effect = effectId;
						int targetX = anchor.posX;
						int targetPosY = anchor.posY;
						int count = constants[4];
						int duration = constants[54];
						int direction;
						if (isZero3(facing)) {
							direction = constants[54];
							"".length();
							if (" ".length() << (" ".length() << " ".length()) == 0) {
								return;
							}
						} else {
							direction = constants[4];
						}

						AutoEffect.spawn(effect, targetX, targetPosY, (byte) count, (short) duration, direction);
					}

					// Cleared whether or not an effect was spawned, so arrival acts only once.
					anchor = null;
				}
			}
		}

		if (isNotNull8(anchorSprite)) {
			// Unlike anchor, a grounded2 object returns here at once after setting state.
			if (isNonZero4(grounded2 ? 1 : 0)) {
				state = constants[3];
				return;
			}

			int deltaX = anchorSprite.posX - posX;
			int deltaY = anchorSprite.posY - posY;
			posX += deltaX / constants[2];
			posY += deltaY / constants[2];
			int newFacing;
			if (intAtLeast(posX, anchorSprite.posX)) {
				newFacing = constants[1];
				"".length();
				if (" ".length() < " ".length()) {
					return;
				}
			} else {
				newFacing = constants[4];
			}

			facing = newFacing;
			// This anchor also counts as reached when its state is constants[6] or constants[15].
			if (!intNotEquals(anchorSprite.state, constants[6]) || !intNotEquals(anchorSprite.state, constants[15]) || intLessThan(TrigUtil.abs(deltaX), constants[21]) && intLessThan(TrigUtil.abs(deltaY), constants[21])) {
				if (isZero3(attackMode)) {
					int effect;
					if (intEquals(effectId, constants[54])) {
						effect = constants[171];
						"".length();
						if ("   ".length() == 0) {
							return;
						}
					} else {
						effect = effectId;
					}

					int targetX = anchorSprite.posX;
					int targetPosY = anchorSprite.posY;
					int direction;
					if (isZero3(facing)) {
						direction = constants[54];
						"".length();
						if (" ".length() << " ".length() != " ".length() << " ".length()) {
							return;
						}
					} else {
						direction = constants[4];
					}

					AnimatedEffect.spawnAt(effect, targetX, targetPosY, direction);
					"".length();
					if (null != null) {
						return;
					}
				} else if (intEquals(attackMode, constants[4]) && isNonNegative(effectId)) {
					short effect = effectId;
					int targetX = anchorSprite.posX;
					int targetPosY = anchorSprite.posY;
					int count = constants[4];
					int duration = constants[54];
					int direction;
					if (isZero3(facing)) {
						direction = constants[54];
						"".length();
						if ("   ".length() == 0) {
							return;
						}
					} else {
						direction = constants[4];
					}

					AutoEffect.spawn(effect, targetX, targetPosY, (byte) count, (short) duration, direction);
				}

				// Cleared after arrival, just as anchor is, so the next call will not move toward
				// it again.
				anchorSprite = null;
			}
		}

	}
}
