/**
 * Holds up to three soft-key buttons for a menu, draws them along the bottom of the screen and
 * fires them from key slots or touches. handleKey turns raw key codes into Screen.keyPressed and
 * keyDown slots. update reads those same slots, fires the matching button, and clears all key and
 * pointer state at the end. paint undoes any translation and clips to the whole screen before
 * drawing, so it works in screen coordinates whatever offset the caller left. The static block
 * fills the constants table before any method can read it.
 */
public abstract class MenuScreen2 {
   public Button primaryButton;
   public Button secondaryButton;
   public Button tertiaryButton;
   private static int[] constants;


   static {
      initConstants();
   }

   public void paint(ScaledGraphics graphics) {
      // Subtracting the current offsets returns the origin to the screen corner. The clip then
      // covers the full screen starting at constants[0].
      graphics.translate(-graphics.getOffsetX(), -graphics.getOffsetY());
      graphics.setClip(constants[0], constants[0], Screen.width, Screen.height);
      HudRenderer.drawSeparator(graphics);
      HudRenderer.drawItemSlots(graphics, this.primaryButton, this.secondaryButton, this.tertiaryButton);
   }

   /**
    * Closes whatever dialog is open; static, so it is safe to call through a null dialog.
    */
   public static void hide() {
      Screen.closeDialog();
   }

   public void handleKey(int key) {
      // Each pair of codes sets one slot in both keyPressed and keyDown: -39/-2 slot 8, -38/-1 slot
      // 2, -22/-7 slot 13, -21/-6 slot 12, -5/10 slot 5. Other codes are ignored.
      switch(key) {
      case -39:
      case -2:
         // handleKey only ever sets slots to true; update and Screen.clearKeys are what clear them
         // again.
         Screen.keyPressed[constants[1]] = constants[2] != 0;
         Screen.keyDown[constants[1]] = constants[2] != 0;
         return;
      case -38:
      case -1:
         Screen.keyPressed[constants[3]] = constants[2] != 0;
         Screen.keyDown[constants[3]] = constants[2] != 0;
         return;
      case -22:
      case -7:
         Screen.keyPressed[constants[4]] = constants[2] != 0;
         Screen.keyDown[constants[4]] = constants[2] != 0;
         return;
      case -21:
      case -6:
         Screen.keyPressed[constants[5]] = constants[2] != 0;
         Screen.keyDown[constants[5]] = constants[2] != 0;
         return;
      case -5:
      case 10:
         Screen.keyPressed[constants[6]] = constants[2] != 0;
         Screen.keyDown[constants[6]] = constants[2] != 0;
         return;
      default:
      }
   }

   public void update() {
      // Slot 5 or a touch fires the secondary item, slot 12 the primary, slot 13 the tertiary,
      // checked in that order. Before firing, the key and both pointer flags are cleared so one
      // press fires only once. hitIndex is set to -1 both before and after the fire.
      if(isNotNull(this.secondaryButton) && (!isZero(Screen.keyDown[constants[6]]?1:0) || isNonZero(GameScreen.isTouchingItem(this.secondaryButton)?1:0))) {
         // Clearing before fire means a handler that reads keyDown or the pointer already sees
         // this press as consumed.
         Screen.keyDown[constants[6]] = constants[0] != 0;
         Screen.pointerPressed = constants[0] != 0;
         GameScreen.hitIndex = constants[7];
         Screen.pointerReleased = constants[0] != 0;
         if(isNotNull(this.secondaryButton)) {
            this.secondaryButton.fire();
         }

         GameScreen.hitIndex = constants[7];
      }

      if(isNotNull(this.primaryButton) && (!isZero(Screen.keyDown[constants[5]]?1:0) || isNonZero(GameScreen.isTouchingItem(this.primaryButton)?1:0))) {
         Screen.keyDown[constants[5]] = constants[0] != 0;
         Screen.pointerPressed = constants[0] != 0;
         GameScreen.hitIndex = constants[7];
         Screen.pointerReleased = constants[0] != 0;
         if(isNotNull(this.primaryButton)) {
            this.primaryButton.fire();
         }

         GameScreen.hitIndex = constants[7];
      }

      if(isNotNull(this.tertiaryButton) && (!isZero(Screen.keyDown[constants[4]]?1:0) || isNonZero(GameScreen.isTouchingItem(this.tertiaryButton)?1:0))) {
         Screen.keyDown[constants[4]] = constants[0] != 0;
         Screen.pointerPressed = constants[0] != 0;
         Screen.pointerReleased = constants[0] != 0;
         GameScreen.hitIndex = constants[7];
         if(isNotNull(this.tertiaryButton)) {
            this.tertiaryButton.fire();
         }

         GameScreen.hitIndex = constants[7];
      }

      // Pointer and key state are cleared even when no button fired, so an unmatched press does
      // not carry over to the next update.
      Screen.clearPointer();
      Screen.clearKeys();
   }

   /**
    * Eight entries used by index throughout this class. The static block runs this before paint,
    * handleKey or update can read them.
    */
   private static void initConstants() {
      constants = new int[8];
      constants[0] = " ".length() << (0x20 ^ 0x25) & ~(" ".length() << (0x82 ^ 0x87));
      constants[1] = " ".length() << "   ".length();
      constants[2] = " ".length();
      constants[3] = " ".length() << " ".length();
      constants[4] = 136 + 12 - 147 + 158 ^ (0x68 ^ 0x21) << " ".length();
      constants[5] = "   ".length() << (" ".length() << " ".length());
      constants[6] = 0x28 ^ 0x5B ^ (0x87 ^ 0xBC) << " ".length();
      constants[7] = -" ".length();
   }

   /**
    * Plain null and zero tests with no side effects.
    */
   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }
}
