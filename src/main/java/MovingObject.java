/**
 * A point in world coordinates with timer, direction and frame counters; timer and direction start
 * at 0.
 */
public final class MovingObject {
   public int posX;
   public int posY;
   public int timer;
   public byte direction;
   public int animFrame;
   public static ConstantTable target;
   private static int[] constants;


   // true while the object lies inside the visible area and the target is not in state 8
   public final boolean isVisible() {
      // Tests against the view: left, right, top, and bottom with 30 pixels of slack below.
      // Example: cameraY 0 and viewHeight 100 accept posY up to 130.
      if(isLess(this.posX, Game.cameraX)) {
         return constants[0] != 0;
      }

      if(isGreater(this.posX, Game.cameraX + Game.viewWidth)) {
         return constants[0] != 0;
      }

      if(isLess(this.posY, Game.cameraY)) {
         return constants[0] != 0;
      }

      if(isGreater(this.posY, Game.cameraY + Game.viewHeight + constants[1])) {
         return constants[0] != 0;
      }

      // target may be null; then only position decides.
      if(isNotNull(target) && isEqual(target.state, constants[2])) {
         return constants[0] != 0;
      }

      return constants[3] != 0;
   }

   public MovingObject(int x, int y) {
      this.timer = constants[0];
      this.direction = (byte)constants[0];
      this.posX = x;
      this.posY = y;
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = (0xE1 ^ 0xA8 ^ (0x63 ^ 0x66) << (" ".length() << (" ".length() << " ".length()))) & (0x43 ^ 0x36 ^ (0x5E ^ 0x45) << (" ".length() << " ".length()) ^ -" ".length());
      constants[1] = (0xBC ^ 0xB3) << " ".length();
      constants[2] = " ".length() << "   ".length();
      constants[3] = " ".length();
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   private static boolean isGreater(int first, int second) {
      return first > second;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   static {
      initConstants();
   }
}
