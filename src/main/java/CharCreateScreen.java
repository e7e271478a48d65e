/**
 * Character creation screen: a name field and two pickers, row and col. The pair picks a
 * frame id from frames, which is both drawn and sent on create. All picker state is static, so
 * every instance shares it.
 */
public final class CharCreateScreen extends GameScreen implements ActionListener{
   /**
    * Cached screen returned by getInstance. Building another through the public constructor also
    * resets the shared static picks and the name field, because they are static.
    */
   private static CharCreateScreen instance;
   /**
    * Name input shared by all instances. Each constructor call rebuilds it, every paint recentres
    * and redraws it, and its button serves as rightItem while selected is 0.
    */
   private static Bounds nameField;
   /**
    * Current row pick. It indexes frames, baseOffsets, heightOffsets, rowLabels and the first
    * level of characterHairLabels, so it must stay below the row count of each. Every change below
    * wraps it back into range.
    */
   private static int row;
   /**
    * Current column pick, the second index into frames and characterHairLabels[row]. It wraps on
    * characterHairLabels[0].length, so each frames row and each label row must hold at least that
    * many entries.
    */
   private static int col;
   /**
    * Keypad cursor line: 0 is the name field, 1 the row picker and 2 the column picker.
    * updateItems wraps it over creationLabels.length, and paint draws arrows beside that line.
    */
   private static int selected;
   /**
    * There are constants[0] rows of constants[2] entries each. frames[row][col] selects the
    * Game.partSets entry drawn as the figure's first layer.
    */
   private static int[][] frames;
   /**
    * Both tables are indexed by row only, so the second and third figure layers change with the
    * row pick and ignore col.
    */
   private static int[] baseOffsets;
   private static int[] heightOffsets;
   /**
    * Row picker. On touch screens its name is rewritten to rowLabels[row] before each paint.
    * Without touch it is only drawn as an outlined box, highlighted when selected is 1.
    */
   private Button leftButton;
   /**
    * Column picker. It works like leftButton but shows characterHairLabels[row][col] and is
    * highlighted when selected is 2.
    */
   private Button rightButton;
   /**
    * Set together with selected by the picker actions in onAction. Reading constants in this
    * initializer works because the static block has filled the table before any instance can be
    * built.
    */
   private int mode = constants[1];
   /**
    * Shared numeric table filled once by initConstants. Every field setup, layout value, key slot
    * and action id in this class reads from it.
    */
   private static int[] constants;


   static {
      // Must run first, because every value below is read from constants.
      initConstants();
      // The table is built in locals and only assigned to frames once both rows are filled.
      int[][] frameTable = new int[constants[0]][];
      int[] rowA = new int[constants[2]];
      rowA[constants[1]] = constants[3];
      rowA[constants[4]] = constants[5];
      rowA[constants[0]] = constants[6];
      rowA[constants[7]] = constants[8];
      frameTable[constants[1]] = rowA;
      int[] rowB = new int[constants[2]];
      rowB[constants[1]] = constants[0];
      rowB[constants[4]] = constants[9];
      rowB[constants[0]] = constants[10];
      rowB[constants[7]] = constants[11];
      frameTable[constants[4]] = rowB;
      frames = frameTable;
      // Per-row layers drawn with the frame: baseOffsets is {9, 0} and heightOffsets is {10, 1},
      // all indices into Game.partSets.
      int[] bases = new int[constants[0]];
      bases[constants[1]] = constants[12];
      baseOffsets = bases;
      int[] heights = new int[constants[0]];
      heights[constants[1]] = constants[13];
      heights[constants[4]] = constants[4];
      heightOffsets = heights;
   }


   /**
    * Creates the screen on the first call and returns that same object on every later call.
    */
   public static CharCreateScreen getInstance() {
      if(isNull(instance)) {
         instance = new CharCreateScreen();
      }

      return instance;
   }

   /**
    * The viewport is chosen by screen width. A width equal to constants[14] gets a constants[14]
    * by constants[15] area at the top. Any other width gets a constants[16] by constants[17] area,
    * centred across by constants[16] and down by constants[18]. The name field, the soft items and
    * both pickers are built after that.
    */
   public CharCreateScreen() {
      if(isEqual(Screen.width, constants[14])) {
         Game.setViewport(constants[14], constants[15]);
         // Screen.width equals constants[14] in this branch, so originX comes out as 0.
         Game.originX = (Screen.width - constants[14]) / constants[0];
         Game.originY = constants[1];
         "".length();
         if(((0x2d ^ 0x3e) << (" ".length() << " ".length()) & ~((0xab ^ 0xb8) << (" ".length() << " ".length()))) != 0) {
            throw null;
         }
      } else {
         Game.setViewport(constants[16], constants[17]);
         // Worked example: a screen 40 pixels wider than constants[16] gives originX 20. The
         // vertical line halves the spare height against constants[18] in the same way.
         Game.originX = (Screen.width - constants[16]) / constants[0];
         Game.originY = (Screen.height - constants[18]) / constants[0];
      }

      row = constants[4];
      (nameField = new Bounds()).title = GameStrings.nameLabel;
      nameField.width = constants[19];
      nameField.x = Game.originX + constants[20];
      // Centres the field: originX plus half the area minus half the field, so areaWidth 200 and
      // width 100 give originX + 50.
      nameField.x = Game.originX + Game.areaWidth / constants[0] - nameField.width / constants[0];
      nameField.y = Game.originY + constants[21];
      // The narrower width is applied after centring, so x still reflects the old width until
      // paint recentres the field.
      if(isEqual(Screen.width, constants[14])) {
         nameField.width = constants[22];
      }

      nameField.slot = constants[5];
      nameField.visible = constants[4] != 0;
      nameField.setMode(constants[1]);
      // activate later replaces both picks with tick-based values.
      row = constants[4];
      col = constants[1];
      // Action ids from constants: create 8000, close 8001, left picker 8002, right picker 8003.
      // They must match the cases in onAction.
      this.midItem = new Button(GameStrings.createLabel, this, constants[23], null);
      this.leftItem = new Button(GameStrings.closeButtonLabel, this, constants[24], null);
      // Both pickers share one x, centred on the area using half of itemOffsetX. They differ only
      // in y: constants[27] versus constants[26] below originY + constants[26].
      this.leftButton = new Button("", this, constants[25], null, Game.originX + Game.areaWidth / constants[0] - itemOffsetX / constants[0], Game.originY + constants[26] + constants[27]);
      this.rightButton = new Button("", this, constants[28], null, Game.originX + Game.areaWidth / constants[0] - itemOffsetX / constants[0], Game.originY + constants[26] + constants[26]);
      // The right soft item starts as the name field's own item, so the field can be confirmed.
      this.rightItem = nameField.button;
   }

   /**
    * The picks are seeded from the tick: row stays below constants[0], the frame row count, and
    * col stays below constants[2], the row length. For example, tick 7 gives row 1 and col 3.
    * Java's % keeps both in range only for a non-negative tick.
    */
   public final void activate() {
      row = Screen.tick % constants[0];
      col = Screen.tick % constants[2];
      super.activate();
   }

   /**
    * Every key goes to the name field, whichever line is selected.
    */
   public final void onKeyPressed(int key) {
      nameField.handleKey(key);
      "".length();
   }

   /**
    * Each call advances Game.backgroundOffset by one and resets it to constants[19] once it
    * exceeds Screen.width * constants[7] + constants[19]. On a touch screen at least constants[29]
    * wide, the close, create and right soft items are then moved into a row constants[5] above the
    * bottom edge, placed around the screen centre. Both pickers are clicked last.
    */
   public final void onHide() {
      if(isGreater(Game.backgroundOffset += constants[4], Screen.width * constants[7] + constants[19])) {
         Game.backgroundOffset = constants[19];
      }

      if(isNonZero(Screen.touchScreen ? 1 : 0) && isAtLeast(Screen.width, constants[29])) {
         if(isNotNull(this.leftItem)) {
            this.leftItem.x = Screen.width / constants[0] - constants[30];
            this.leftItem.y = Screen.height - constants[5];
         }

         if(isNotNull(this.midItem)) {
            this.midItem.x = Screen.width / constants[0] - constants[31];
            this.midItem.y = Screen.height - constants[5];
         }

         if(isNotNull(this.rightItem)) {
            this.rightItem.x = Screen.width / constants[0] + constants[32];
            this.rightItem.y = Screen.height - constants[5];
         }
      }

      if(isNotNull(this.rightButton)) {
         this.rightButton.click();
      }

      if(isNotNull(this.leftButton)) {
         this.leftButton.click();
      }

   }

   public final void updateItems() {
      // keyDown[2] and keyDown[8] step selected back and forward, wrapping around creationLabels.
      // keyDown[4] and keyDown[6] then change row when selected is 1 and col when it is 2.
      if(isNonZero(Screen.keyDown[constants[0]] ? 1 : 0)) {
         // selected is stepped first, so the name, row and column branches below already act on
         // the new value in the same update. For example, with three creation labels, stepping
         // back from 0 gives -1, which wraps to 2.
         selected -= constants[4];
         if(isNegative(selected)) {
            selected = GameStrings.creationLabels.length - constants[4];
         }
      }

      if(isNonZero(Screen.keyDown[constants[33]] ? 1 : 0)) {
         selected += constants[4];
         if(isAtLeast(selected, GameStrings.creationLabels.length)) {
            selected = constants[1];
         }
      }

      // While the name field is selected, every update puts the field's button back as rightItem
      // and calls confirm().
      if(isZero(selected)) {
         this.rightItem = nameField.button;
         nameField.confirm();
      }

      // The row branch clears rightItem, but the column branch leaves it alone. Moving from row to
      // column therefore keeps it null, while wrapping back from the name field to column keeps
      // the field's button.
      if(isEqual(selected, constants[4])) {
         if(isNonZero(Screen.keyDown[constants[2]] ? 1 : 0)) {
            row -= constants[4];
            if(isNegative(row)) {
               row = GameStrings.rowLabels.length - constants[4];
            }
         }

         if(isNonZero(Screen.keyDown[constants[34]] ? 1 : 0)) {
            row += constants[4];
            // row > length - 1 is the same test as row >= length, so a forward step past the last
            // label wraps to the first.
            if(isGreater(row, GameStrings.rowLabels.length - constants[4])) {
               row = constants[1];
            }
         }

         this.rightItem = null;
      }

      if(isEqual(selected, constants[0])) {
         if(isNonZero(Screen.keyDown[constants[2]] ? 1 : 0)) {
            col -= constants[4];
            if(isNegative(col)) {
               // The bound comes from characterHairLabels[0] even when row is 1, so paint's
               // characterHairLabels[row][col] needs every label row to be at least that long.
               col = GameStrings.characterHairLabels[constants[1]].length - constants[4];
            }
         }

         if(isNonZero(Screen.keyDown[constants[34]] ? 1 : 0)) {
            col += constants[4];
            if(isGreater(col, GameStrings.characterHairLabels[constants[1]].length - constants[4])) {
               col = constants[1];
            }
         }
      }

      // A release inside the strip at originX + constants[35], originY + constants[36], sized
      // areaWidth - constants[35] by itemWidth, selects the name field. This runs after the
      // selected == 0 branch, so the rightItem swap and confirm happen on the next update.
      if(isNonZero(Screen.pointerReleased ? 1 : 0)) {
         if(isNonZero(Screen.isPointerIn(Game.originX + constants[35], Game.originY + constants[36], Game.areaWidth - constants[35], GameScreen.itemWidth) ? 1 : 0)) {
            selected = constants[1];
         }
      }

      // super.updateItems runs before the clears, so it still sees this update's keys and pointer.
      // Clearing afterwards keeps the same press from being handled again next update.
      super.updateItems();
      Screen.clearKeys();
      Screen.clearPointer();
   }

   /**
    * Any exception while drawing is printed with its stack trace and ends this paint, leaving
    * whatever was already drawn.
    */
   public final void paint(ScaledGraphics graphics) {
      try {
         Screen.drawBackground(graphics);
         HudRenderer.drawFrame(Game.originX, Game.originY, Game.areaWidth, Game.areaHeight, graphics);
         // Vertical step between selectable lines, used for both the arrows and the two picker
         // labels. A constants[14]-wide screen uses constants[38] instead.
         int lineHeight = constants[37];
         if(isEqual(Screen.width, constants[14])) {
            lineHeight = constants[38];
         }

         // The figure is three sprites stacked at (centerX, originY + 50).
         // Player.partOffsets[0][k] supplies {slot, dx, dy} for layer k; dx is added, dy is
         // subtracted, and the slot's own offsets are added on top.
         int frameIndex = frames[row][col];
         // Layers are drawn frame, then base, then height, so later layers cover earlier ones
         // where they overlap.
         int baseIndex = baseOffsets[row];
         int heightIndex = heightOffsets[row];
         SlotArray frameSlots = Game.partSets[frameIndex];
         SlotArray baseSlots = Game.partSets[baseIndex];
         SlotArray heightSlots = Game.partSets[heightIndex];
         // The figure is centred on the whole screen width, not on originX and areaWidth.
         int centerX = Screen.width / constants[0];
         int figureY = Game.originY + constants[39];
         Renderer.drawSprite(graphics, frameSlots.slots[Player.partOffsets[constants[1]][constants[1]][constants[1]]].imageIndex,
               centerX + Player.partOffsets[constants[1]][constants[1]][constants[4]] + frameSlots.slots[Player.partOffsets[constants[1]][constants[1]][constants[1]]].offsetX,
               figureY - Player.partOffsets[constants[1]][constants[1]][constants[0]] + frameSlots.slots[Player.partOffsets[constants[1]][constants[1]][constants[1]]].offsetY, constants[1], constants[1]);
         Renderer.drawSprite(graphics, baseSlots.slots[Player.partOffsets[constants[1]][constants[4]][constants[1]]].imageIndex,
               centerX + Player.partOffsets[constants[1]][constants[4]][constants[4]] + baseSlots.slots[Player.partOffsets[constants[1]][constants[4]][constants[1]]].offsetX,
               figureY - Player.partOffsets[constants[1]][constants[4]][constants[0]] + baseSlots.slots[Player.partOffsets[constants[1]][constants[4]][constants[1]]].offsetY, constants[1], constants[1]);
         Renderer.drawSprite(graphics, heightSlots.slots[Player.partOffsets[constants[1]][constants[0]][constants[1]]].imageIndex,
               centerX + Player.partOffsets[constants[1]][constants[0]][constants[4]] + heightSlots.slots[Player.partOffsets[constants[1]][constants[0]][constants[1]]].offsetX,
               figureY - Player.partOffsets[constants[1]][constants[0]][constants[0]] + heightSlots.slots[Player.partOffsets[constants[1]][constants[0]][constants[1]]].offsetY, constants[1], constants[1]);
         // Arrows are drawn only without touch. The loop uses index only to find selected, so at
         // most one pair of arrows is drawn.
         if(isZero(Screen.touchScreen ? 1 : 0)) {
            int index = constants[1];
            "".length();
            if(null != null) {
               return;
            }

            for(; !isAtLeast(index, GameStrings.creationLabels.length); index++) {
               if(isEqual(selected, index)) {
                  int rowShift;
                  // Lines after the first are moved by constants[40] so the arrows line up with
                  // those rows.
                  if(isPositive(index)) {
                     rowShift = constants[40];
                     "".length();
                     if(-"   ".length() >= 0) {
                        return;
                     }
                  } else {
                     rowShift = constants[1];
                  }

                  // Both arrows use image constants[41]. The left one sits at originX +
                  // constants[13] and the right one at areaWidth - constants[44] from originX.
                  int leftArrow = constants[41];
                  int leftX = Game.originX + constants[13];
                  // the arrows shift by one pixel for part of each cycle
                  int leftBob;
                  if(isGreater(Screen.tick % constants[42], constants[7])) {
                     leftBob = constants[4];
                     "".length();
                     if((((0xdf ^ 0x88) << " ".length() ^ 45 + 102 - 60 + 56) & ((0x5e ^ 0x5b) << " ".length() ^ (0x6d ^ 0x46) ^ -" ".length())) != 0) {
                        return;
                     }
                  } else {
                     leftBob = constants[1];
                  }

                  Renderer.drawSprite(graphics, leftArrow, leftX + leftBob, Game.originY + constants[43] + index * lineHeight + rowShift, constants[0], Anchors.image);
                  int rightArrow = constants[41];
                  int rightX = Game.originX + Game.areaWidth - constants[44];
                  int rightBob;
                  if(isGreater(Screen.tick % constants[42], constants[7])) {
                     rightBob = constants[4];
                     "".length();
                     if(((0x5a ^ 0x15) & ~(0x49 ^ 6)) != ((0x38 ^ 0x2d) << " ".length() & ~((0x4a ^ 0x5f) << " ".length()))) {
                        return;
                     }
                  } else {
                     rightBob = constants[1];
                  }

                  // rightX - rightBob mirrors leftX + leftBob, so during the bob phase both arrows
                  // step one pixel inward. The left arrow is anchored with constants[0] and this
                  // one with constants[1].
                  Renderer.drawSprite(graphics, rightArrow, rightX - rightBob, Game.originY + constants[43] + index * lineHeight + rowShift, constants[1], Anchors.image);
               }
            }
         }

         if(isNonZero(Screen.touchScreen ? 1 : 0)) {
            // Names are set just before each paint, so the button text follows row and col every
            // frame.
            this.leftButton.name = GameStrings.rowLabels[row];
            this.leftButton.paint(graphics);
            this.rightButton.name = GameStrings.characterHairLabels[row][col];
            this.rightButton.paint(graphics);
            "".length();
            if("   ".length() == 0) {
               return;
            }
         } else {
            // Each picker is outlined. The selected one is also filled with highlightColor and
            // outlined again, so its border shows over the fill.
            HudRenderer.drawOutline(this.leftButton.x, this.leftButton.y, this.leftButton.width, this.leftButton.height, graphics);
            if(isEqual(selected, constants[4])) {
               graphics.setColor(HudRenderer.highlightColor);
               graphics.fillRect(this.leftButton.x, this.leftButton.y, this.leftButton.width, this.leftButton.height);
               HudRenderer.drawOutline(this.leftButton.x, this.leftButton.y, this.leftButton.width, this.leftButton.height, graphics);
            }

            HudRenderer.drawOutline(this.rightButton.x, this.rightButton.y, this.rightButton.width, this.rightButton.height, graphics);
            if(isEqual(selected, constants[0])) {
               graphics.setColor(HudRenderer.highlightColor);
               graphics.fillRect(this.rightButton.x, this.rightButton.y, this.rightButton.width, this.rightButton.height);
               HudRenderer.drawOutline(this.rightButton.x, this.rightButton.y, this.rightButton.width, this.rightButton.height, graphics);
            }

            Fonts.font.drawString(graphics, GameStrings.rowLabels[row], Game.originX + constants[45], Game.originY + constants[46] + lineHeight, constants[0]);
            // The labels sit one and two line heights below originY + constants[46]. lineHeight <<
            // constants[4] doubles the step, so 20 becomes 40.
            Fonts.font.drawString(graphics, GameStrings.characterHairLabels[row][col], Game.originX + constants[45], Game.originY + constants[46] + (lineHeight << constants[4]), constants[0]);
         }

         // Recentred on every paint, which also picks up the narrower width the constructor may
         // set.
         nameField.x = Game.originX + Game.areaWidth / constants[0] - nameField.width / constants[0];
         nameField.y = Game.originY + constants[21];
         nameField.caption = GameStrings.nameLabel;
         nameField.paint(graphics);
         // super.paint draws the soft items after everything else. The colour is then reset to
         // constants[1] for the next drawer.
         super.paint(graphics);
         graphics.setColor(constants[1]);
      } catch (Exception e) {
         System.out.println("CreateCharScr.paint(): 0");
         e.printStackTrace();
         return;
      }

      "".length();
      if(-" ".length() >= 0) {
         return;
      }

   }

   public final void onAction(int action, Object data) {
      switch(action) {
      case 8000:
         // Sends the typed name, the row and the frame id. Example: row 1, col 2 sends 24.
         PacketSender.getInstance().sendNamedPair(nameField.getText(), row, frames[row][col]);
         return;
      // Close resets the whole screen when MenuScreen reports finished, and otherwise reactivates
      // MenuScreen.
      case 8001:
         if(isNonZero(MenuScreen.getInstance().finished ? 1 : 0)) {
            Screen.reset();
            return;
         }
         MenuScreen.getInstance().activate();
         return;
      // Moves the cursor to the row line and steps row back by one, wrapping to the last row label
      // when it drops below 0.
      case 8002:
         this.mode = constants[4];
         selected = constants[4];
         if(isEqual(this.mode, selected) && isNegative(row -= constants[4])) {
            row = GameStrings.rowLabels.length - constants[4];
            return;
         }
         break;
      // Moves the cursor to the column line and steps col forward. For example, with four columns,
      // col 3 becomes 4, exceeds 3 and wraps to constants[1].
      case 8003:
         this.mode = constants[0];
         selected = constants[0];
         if(isEqual(this.mode, selected) && isGreater(col += constants[4], GameStrings.characterHairLabels[constants[1]].length - constants[4])) {
            col = constants[1];
         }
         break;
      default:
         break;
      }

   }

   /**
    * Fills all 47 entries once, and every method reads them by index, so changing one entry
    * changes each use of it. The static block calls this before any other static setup.
    */
   private static void initConstants() {
      constants = new int[47];
      constants[0] = " ".length() << " ".length();
      constants[1] = (0x3E ^ 0x31) & ~(0x9A ^ 0x95);
      constants[2] = " ".length() << (" ".length() << " ".length());
      constants[3] = 0xD5 ^ 0x86 ^ (0x9C ^ 0x97) << "   ".length();
      constants[4] = " ".length();
      constants[5] = (0x97 ^ 0x9A) << " ".length();
      constants[6] = 0x2D ^ 0x36;
      constants[7] = "   ".length();
      constants[8] = (0x4A ^ 0x4D) << (" ".length() << " ".length());
      constants[9] = 0xE8 ^ 0x95 ^ (0xF6 ^ 0xC3) << " ".length();
      constants[10] = "   ".length() << "   ".length();
      constants[11] = 0x5A ^ 0x43;
      constants[12] = (0x47 ^ 0x6A) << " ".length() ^ (0x6E ^ 0x3D);
      constants[13] = (13 + 118 - 127 + 145 ^ (0x52 ^ 0x5B) << (" ".length() << (" ".length() << " ".length()))) << " ".length();
      constants[14] = " ".length() << (0x3F ^ 0x38);
      constants[15] = ((0xC5 ^ 0x8C) << " ".length() ^ 42 + 21 - -67 + 27) << "   ".length();
      constants[16] = (0xB0 ^ 0x89 ^ (0xA0 ^ 0xBB) << (" ".length() << " ".length())) << " ".length();
      constants[17] = (0x38 ^ 0x67) << " ".length();
      constants[18] = ("   ".length() << "   ".length() ^ (0x45 ^ 0x6A)) << (" ".length() << " ".length());
      constants[19] = (0x3A ^ 0x23) << (" ".length() << " ".length());
      constants[20] = 0x53 ^ 0x7E;
      constants[21] = ((0x75 ^ 0x70) << "   ".length() ^ (0xF3 ^ 0xC4)) << " ".length();
      constants[22] = (0x72 ^ 0x7D) << (" ".length() << " ".length());
      constants[23] = (140 + 73 - 100 + 86 ^ (0x58 ^ 0x05) << " ".length()) << ("   ".length() << " ".length());
      constants[24] = 2308 + 6197 - 3375 + 2871;
      constants[25] = 53 + 181 - 189 + 162 + (870 + 860 - 1439 + 660) - -(2253 + 421 - 682 + 627) + ((0x02 ^ 0x05) << (0x2E ^ 0x2B)) << " ".length();
      constants[26] = ((0x15 ^ 0xA) << (" ".length() << " ".length()) ^ (0x37 ^ 0x68)) << " ".length();
      constants[27] = (0x6D ^ 0x6A ^ " ".length() << "   ".length()) << " ".length();
      constants[28] = (262 + 287 - 307 + 69 << "   ".length()) + (65 + 420 - -116 + 86 << " ".length()) - -(260 + 317 - -1126 + 172) + (841 + 677 - 1403 + 1018 << " ".length());
      constants[29] = (0x21 ^ 0x42 ^ (0x8E ^ 0xBD) << " ".length()) << ("   ".length() << " ".length());
      constants[30] = (0xEB ^ 0x8C ^ (0x07 ^ 0x36) << " ".length()) << (0x49 ^ 0x6A ^ (0x16 ^ 0x05) << " ".length());
      constants[31] = 0x57 ^ 0x74;
      constants[32] = ((0x4C ^ 0x41) << "   ".length() ^ (0xDA ^ 0xB9)) << "   ".length();
      constants[33] = " ".length() << "   ".length();
      constants[34] = "   ".length() << " ".length();
      constants[35] = 0xF1 ^ 0x98 ^ (0x52 ^ 0x49) << (" ".length() << " ".length());
      constants[36] = 0x84 ^ 0xC5;
      constants[37] = (0x9E ^ 0x9B) << "   ".length();
      constants[38] = (0x78 ^ 0x7D) << (" ".length() << " ".length());
      constants[39] = ((0x31 ^ 0x66) << " ".length() ^ 42 + 165 - 51 + 27) << " ".length();
      constants[40] = -(0x94 ^ 0xB7 ^ (0x8E ^ 0x9D) << " ".length());
      constants[41] = 115 + 185 - 215 + 744 + (221 + 109 - 151 + 56) - (221 + 4 - 129 + 693) + (284 + 176 - 378 + 275 << " ".length());
      constants[42] = (0x97 ^ 0x82) << "   ".length() ^ 114 + 2 - 71 + 130;
      constants[43] = (0 ^ 7 ^ (0x4B ^ 0x4E) << (" ".length() << " ".length())) << (" ".length() << " ".length());
      constants[44] = 6 + 15 - -58 + 52 ^ (0x1D ^ 0x3E) << (" ".length() << " ".length());
      constants[45] = 0x21 ^ 0x74;
      constants[46] = (0x51 ^ 0x10 ^ "   ".length() << (0x1A ^ 0x1F)) << " ".length();
   }

   /**
    * Plain comparison helpers; each returns only the result of one Java operator.
    */
   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isAtLeast(int first, int second) {
      return first >= second;
   }

   private static boolean isGreater(int first, int second) {
      return first > second;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }
}
