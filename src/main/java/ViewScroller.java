/**
 * Eases a position (posX, posY) toward a point taken from host.primary, or else host.secondary,
 * advancing one step per moveTowardTarget call. When the position lands inside a box around the
 * target or the frames budget runs out, it ends the move: it zeroes its state, clears
 * host.pendingTarget, calls host.reset, and calls host.settle if host.ready is set. draw turns the
 * angle from position to target into one of 16 directions. The three static tables map that
 * direction to an entry of the SlotTable passed to the constructor and to a transform argument for
 * Renderer.drawImage.
 */
public final class ViewScroller
{
   private Player host;
   /**
    * Supplies the image values; draw reads values[0], values[1] or values[2] as chosen through
    * slotIndexTable.
    */
   private SlotTable indexTable = null;
   /**
    * Step budget for a move. It starts at 0, so unless a caller sets it first, the first call with
    * a target ends the move; with frames set to 3, the move ends on the third call at the latest.
    */
   public int frames;
   public int posX;
   public int posY;
   /**
    * Recomputed from the host on every call that has a primary or secondary.
    */
   private int targetX;
   private int targetY;
   /**
    * Last pull applied: the remaining distance times 4.
    */
   private int forceX;
   private int forceY;
   /**
    * Accumulates force; after each step only its low four bits (0 to 15) are kept, carrying the
    * remainder of the shift into the next step.
    */
   private int velocityX;
   private int velocityY;
   /**
    * 25 entries, each 0, 1 or 2. For the directions draw can produce (0 to 15), the pattern
    * repeats 0, 1, 2, 1.
    */
   private static byte[] slotIndexTable;
   /**
    * 18 ascending bounds: 0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255, 285, 307,
    * 322, 345, 370. Interval i runs from entry i to entry i+1, inclusive at both ends.
    */
   private static int[] rangeTable;
   /**
    * 16 entries, 0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1, passed by direction as the
    * transform argument to Renderer.drawImage.
    */
   private static int[] transformTable;
   private static int[] constants;
   
   static
   {
      initConstants();
      // Indexes 0, 4, 8, 12, 16, 20 and 24 are never assigned and keep Java's default of 0.
      final byte[] slotIndexTable = new byte[ViewScroller.constants[0]];
      slotIndexTable[ViewScroller.constants[1]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[2]] = (byte)ViewScroller.constants[2];
      slotIndexTable[ViewScroller.constants[3]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[4]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[5]] = (byte)ViewScroller.constants[2];
      slotIndexTable[ViewScroller.constants[6]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[7]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[8]] = (byte)ViewScroller.constants[2];
      slotIndexTable[ViewScroller.constants[9]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[10]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[11]] = (byte)ViewScroller.constants[2];
      slotIndexTable[ViewScroller.constants[12]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[13]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[14]] = (byte)ViewScroller.constants[2];
      slotIndexTable[ViewScroller.constants[15]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[16]] = (byte)ViewScroller.constants[1];
      slotIndexTable[ViewScroller.constants[17]] = (byte)ViewScroller.constants[2];
      slotIndexTable[ViewScroller.constants[18]] = (byte)ViewScroller.constants[1];
      ViewScroller.slotIndexTable = slotIndexTable;
      final int[] rangeTable = new int[ViewScroller.constants[14]];
      rangeTable[ViewScroller.constants[1]] = ViewScroller.constants[12];
      rangeTable[ViewScroller.constants[2]] = ViewScroller.constants[19];
      rangeTable[ViewScroller.constants[3]] = ViewScroller.constants[20];
      rangeTable[ViewScroller.constants[21]] = ViewScroller.constants[22];
      rangeTable[ViewScroller.constants[4]] = ViewScroller.constants[23];
      rangeTable[ViewScroller.constants[5]] = ViewScroller.constants[24];
      rangeTable[ViewScroller.constants[6]] = ViewScroller.constants[25];
      rangeTable[ViewScroller.constants[26]] = ViewScroller.constants[27];
      rangeTable[ViewScroller.constants[7]] = ViewScroller.constants[28];
      rangeTable[ViewScroller.constants[8]] = ViewScroller.constants[29];
      rangeTable[ViewScroller.constants[9]] = ViewScroller.constants[30];
      rangeTable[ViewScroller.constants[31]] = ViewScroller.constants[32];
      rangeTable[ViewScroller.constants[10]] = ViewScroller.constants[33];
      rangeTable[ViewScroller.constants[11]] = ViewScroller.constants[34];
      rangeTable[ViewScroller.constants[12]] = ViewScroller.constants[35];
      rangeTable[ViewScroller.constants[36]] = ViewScroller.constants[37];
      rangeTable[ViewScroller.constants[13]] = ViewScroller.constants[38];
      ViewScroller.rangeTable = rangeTable;
      // Entries 0, 1 and 2 are never assigned and stay 0.
      final int[] transformTable = new int[ViewScroller.constants[36]];
      transformTable[ViewScroller.constants[3]] = ViewScroller.constants[6];
      transformTable[ViewScroller.constants[21]] = ViewScroller.constants[5];
      transformTable[ViewScroller.constants[4]] = ViewScroller.constants[5];
      transformTable[ViewScroller.constants[5]] = ViewScroller.constants[5];
      transformTable[ViewScroller.constants[6]] = ViewScroller.constants[2];
      transformTable[ViewScroller.constants[26]] = ViewScroller.constants[2];
      transformTable[ViewScroller.constants[7]] = ViewScroller.constants[3];
      transformTable[ViewScroller.constants[8]] = ViewScroller.constants[3];
      transformTable[ViewScroller.constants[9]] = ViewScroller.constants[21];
      transformTable[ViewScroller.constants[31]] = ViewScroller.constants[4];
      transformTable[ViewScroller.constants[10]] = ViewScroller.constants[4];
      transformTable[ViewScroller.constants[11]] = ViewScroller.constants[4];
      transformTable[ViewScroller.constants[12]] = ViewScroller.constants[1];
      ViewScroller.transformTable = transformTable;
   }
   
   public ViewScroller(final Player host, final SlotTable indexTable) {
      this.frames = ViewScroller.constants[39];
      this.host = host;
      this.indexTable = indexTable;
   }
   
   public final void moveTowardTarget() {
      // Steps only when primary or secondary is set; with neither, control falls straight through
      // to ending the move.
      if (!isNull(this.host.primary) || isNotNull(this.host.secondary)) {
         if (isNotNull(this.host.primary)) {
            this.targetX = this.host.primary.x;
            // The target sits a quarter of the object's height below its y value; y 200 with h 40
            // gives 190.
            this.targetY = this.host.primary.y - this.host.primary.h / ViewScroller.constants[21];
         }
         else if (isNotNull(this.host.secondary)) {
            this.targetX = this.host.secondary.x;
            this.targetY = this.host.secondary.y - this.host.secondary.h / ViewScroller.constants[21];
         }
         final int dx = this.targetX - this.posX;
         final int dy = this.targetY - this.posY;
         // The step divides velocity by 16, or by 8 when dx + dy is under 60; dx 20 with dy 10
         // sums to 30 and picks 8. The sum is signed, so negative distances also pick 8.
         int shift = ViewScroller.constants[21];
         if (isLess(dx + dy, ViewScroller.constants[40])) {
            shift = ViewScroller.constants[3];
         }
         else if (isLess(dx + dy, ViewScroller.constants[41])) {
            shift = ViewScroller.constants[2];
         }
         // snap to the target once within a few pixels, otherwise ease toward it
         if (notEquals(this.posX, this.targetX)) {
            // A distance of 1 to 4 pixels either way snaps straight to the target.
            if (isPositive(dx) && isLess(dx, ViewScroller.constants[4])) {
               this.posX = this.targetX;
            }
            else if (isNegative(dx) && isGreater(dx, ViewScroller.constants[42])) {
               this.posX = this.targetX;
            }
            else {
               // With dx 10, shift 3 and velocityX 0: force 40, velocity 40, posX moves 5, and 40
               // masked to its low four bits leaves 8 for the next step.
               this.forceX = this.targetX - this.posX << ViewScroller.constants[2];
               this.velocityX += this.forceX;
               this.posX += this.velocityX >> shift;
               this.velocityX &= ViewScroller.constants[12];
            }
         }
         if (notEquals(this.posY, this.targetY)) {
            if (isPositive(dy) && isLess(dy, ViewScroller.constants[4])) {
               this.posY = this.targetY;
            }
            else if (isNegative(dy) && isGreater(dy, ViewScroller.constants[42])) {
               this.posY = this.targetY;
            }
            else {
               // The vertical step follows the same rules, independently of the horizontal one.
               this.forceY = this.targetY - this.posY << ViewScroller.constants[2];
               this.velocityY += this.forceY;
               this.posY += this.velocityY >> shift;
               this.velocityY &= ViewScroller.constants[12];
            }
         }
         // The stop box extends a quarter of the object's width and height on each side of the
         // target; w 40 puts left and right 10 pixels either side of targetX.
         int left = ViewScroller.constants[39];
         int top = ViewScroller.constants[39];
         int right = ViewScroller.constants[39];
         int bottom = ViewScroller.constants[39];
         if (isNotNull(this.host.primary)) {
            left = this.targetX - this.host.primary.w / ViewScroller.constants[21];
            right = this.targetX + this.host.primary.w / ViewScroller.constants[21];
            top = this.targetY - this.host.primary.h / ViewScroller.constants[21];
            bottom = this.targetY + this.host.primary.h / ViewScroller.constants[21];
         }
         else if (isNotNull(this.host.secondary)) {
            left = this.targetX - this.host.secondary.w / ViewScroller.constants[21];
            right = this.targetX + this.host.secondary.w / ViewScroller.constants[21];
            top = this.targetY - this.host.secondary.h / ViewScroller.constants[21];
            bottom = this.targetY + this.host.secondary.h / ViewScroller.constants[21];
         }
         // Counts down only while positive, so a budget of 0 stays 0 and never blocks ending the
         // move.
         if (isPositive(this.frames)) {
            --this.frames;
         }
         // Keeps moving only while the budget is nonzero and the position is outside the box; the
         // box edges count as inside.
         if (isNonZero(this.frames) && (!isGreaterOrEqual(this.posX, left) || !isLessOrEqual(this.posX, right) || !isGreaterOrEqual(this.posY, top) || isGreater(this.posY, bottom))) {
            return;
         }
      }
      // host.ready is read after host.reset() runs, so whatever reset leaves in it decides whether
      // settle is called.
      this.host.pendingTarget = null;
      this.posY = (this.posX = (this.targetX = (this.targetY = (this.forceX = (this.forceY = (this.velocityY = (this.velocityX = ViewScroller.constants[39])))))));
      this.host.reset();
      if (isNonZero(this.host.ready ? 1 : 0)) {
         this.host.settle();
      }
   }
   
   public final void draw(final ScaledGraphics graphics) {
      // The vertical difference is negated before the angle is taken; after a finished move both
      // differences are 0.
      final int angle = TrigUtil.angleOf(this.targetX - this.posX, -(this.targetY - this.posY));
      int range = ViewScroller.constants[39];
      // direction index for the angle toward the target; stays 0 when no range matches
      int direction = ViewScroller.constants[39];
      // Checks intervals 0 to 16 in order and stops at the first match, so a shared bound goes to
      // the lower interval. An angle of 15 lands in interval 0, and 90 lands in interval 4, which
      // draws values[0] with transform 6.
      while (!isGreaterOrEqual(range, ViewScroller.rangeTable.length - ViewScroller.constants[1])) {
         if (isGreaterOrEqual(angle, ViewScroller.rangeTable[range]) && isLessOrEqual(angle, ViewScroller.rangeTable[range + ViewScroller.constants[1]])) {
            int folded;
            // The last interval, index 16, folds back to 0, which keeps the index inside the
            // 16-entry transformTable.
            if (isGreaterOrEqual(range, ViewScroller.constants[36])) {
               folded = ViewScroller.constants[39];
            }
            else {
               folded = range;
            }
            direction = folded;
            break;
         }
         ++range;
      }
      try {
         // Direction 6, for example, reads values[slotIndexTable[6]], which is values[2], with
         // transform 6 and anchor argument 3.
         Renderer.drawImage(graphics, this.indexTable.values[ViewScroller.slotIndexTable[direction]], this.posX, this.posY, ViewScroller.transformTable[direction], ViewScroller.constants[3]);
      }
      catch (Exception ex) {
         return;
      }
   }
   
   /**
    * Notable values: [21]=4 is the quarter divisor, [36]=16 is the direction count, [39]=0,
    * [40]=60 is the shift threshold, and [42]=-5 is the negative snap limit.
    */
   private static void initConstants() {
      ViewScroller.constants = new int[43];
      ViewScroller.constants[0] = (0x28 ^ 0x31);
      ViewScroller.constants[1] = " ".length();
      ViewScroller.constants[2] = (" ".length() << " ".length());
      ViewScroller.constants[3] = "   ".length();
      ViewScroller.constants[4] = (0xA2 ^ 0xA7);
      ViewScroller.constants[5] = ("   ".length() << " ".length());
      ViewScroller.constants[6] = ((22 + 88 - 85 + 116 ^ (0xDD ^ 0x98) << " ".length()) & -" ".length());
      ViewScroller.constants[7] = (0xC8 ^ 0xC1);
      ViewScroller.constants[8] = 10;
      ViewScroller.constants[9] = (0x92 ^ 0x99);
      ViewScroller.constants[10] = (0 ^ 0xD);
      ViewScroller.constants[11] = ((0x78 ^ 0x7F) << " ".length());
      ViewScroller.constants[12] = (((0x49 ^ 0x46) << " ".length()) ^ (0x53 ^ 0x42));
      ViewScroller.constants[13] = (0x31 ^ 0x20);
      ViewScroller.constants[14] = ((0xAD ^ 0xA4) << " ".length());
      ViewScroller.constants[15] = (0x1A ^ 0x9);
      ViewScroller.constants[16] = (0xB ^ 0x1E);
      ViewScroller.constants[17] = 22;
      ViewScroller.constants[18] = 23;
      ViewScroller.constants[19] = (" ".length() << " ".length() ^ (0x8B ^ 0xAC));
      ViewScroller.constants[20] = ((0x44 ^ 0x49) << (" ".length() << " ".length()));
      ViewScroller.constants[21] = (" ".length() << (" ".length() << " ".length()));
      ViewScroller.constants[22] = 75;
      ViewScroller.constants[23] = 105;
      ViewScroller.constants[24] = 127;
      ViewScroller.constants[25] = 142;
      ViewScroller.constants[26] = (" ".length() << "   ".length());
      ViewScroller.constants[27] = 165;
      ViewScroller.constants[28] = 195;
      ViewScroller.constants[29] = 217;
      ViewScroller.constants[30] = ((0x2A ^ 0x37) << "   ".length());
      ViewScroller.constants[31] = ("   ".length() << (" ".length() << " ".length()));
      ViewScroller.constants[32] = 255;
      ViewScroller.constants[33] = 285;
      ViewScroller.constants[34] = 307;
      ViewScroller.constants[35] = 322;
      ViewScroller.constants[36] = (" ".length() << (" ".length() << (" ".length() << " ".length())));
      ViewScroller.constants[37] = 345;
      ViewScroller.constants[38] = 370;
      ViewScroller.constants[39] = 0;
      ViewScroller.constants[40] = 60;
      ViewScroller.constants[41] = 30;
      ViewScroller.constants[42] = -5;
   }
   
   private static boolean isGreaterOrEqual(final int a, final int b) {
      return a >= b;
   }
   
   private static boolean isLess(final int a, final int b) {
      return a < b;
   }
   
   private static boolean isLessOrEqual(final int a, final int b) {
      return a <= b;
   }
   
   private static boolean isGreater(final int a, final int b) {
      return a > b;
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
   
   private static boolean isNegative(final int value) {
      return value < 0;
   }
   
   private static boolean isPositive(final int value) {
      return value > 0;
   }
   
   private static boolean notEquals(final int a, final int b) {
      return a != b;
   }
}
