public final class HomingSprite {
   /**
    * Position of this HomingSprite and its home point, used for mode 1
    */
   private int x, y, homeX, homeY;
   /**
    * State of the HomingSprite, used for mode 1.  It starts at 1, rising until it reaches homeY, then switches to 2
    * and homes in on the target.
    */
   private int state;
   /**
    * Time before leaving, used for mode 1
    */
   private int timer;
   /**
    * Render/update mode (1 = single sprite heading for a Player, 2 = several sprites fanning out)
    */
   private int mode;
   /**
    * Object to target (used for mode 1)
    */
   private Player target;
   /**
    * Offsets of HomingSprites (used for mode 2)
    */
   private int[] offsetsX;
   private int[] offsetsY;
   /**
    * Direction of angled movement (used for mode 2)
    */
   private int[] directions;

   /**
    * Shared lookup table. One index serves several meanings; constants[2] = 1 is mode 1, state 1
    * and a step of 1.
    */
   private static int[] constants;

   static {
      initConstants();
   }

   /**
    * Construct a new HomingSprite that flies towards the given target Player.
    *
    * @param x      the initial x-position of this HomingSprite
    * @param y      the initial y-position of this HomingSprite
    * @param target the Player to follow
    */
   public HomingSprite(final int x, final int y, final Player target) {
      // Initialize stuff
      this.x = x;
      this.y = y;
      this.homeX = x;
      // The home point is constants[1] (20) plus a random amount above the start. A random part of
      // 15 gives homeY = y - 35.
      this.homeY = y - (TrigUtil.randomInt(constants[0]) + constants[1]);
      this.state = constants[2];
      this.mode = constants[2];
      this.target = target;
   }

   /**
    * Construct a new set of HomingSprites at the given position.
    *
    * @param x the x-position of the new set of HomingSprites
    * @param y the y-position of the new set of HomingSprites
    */
   public HomingSprite(final int x, final int y) {
      // Initially in State 1
      this.state = constants[2];
      // Multi-sprite mode
      this.mode = constants[3];
      this.homeX = x;
      this.homeY = y;
      // Initialize the offsets
      this.offsetsX = new int[constants[4]];
      this.offsetsY = new int[constants[4]];
      this.directions = new int[constants[4]];
      this.timer = constants[5];
      // Position the offsets
      for (int i = constants[6]; i < offsetsX.length; i++) {
         // Each small sprite starts within 20 px either side of x, 10 px above y.
         offsetsX[i] = TrigUtil.randomRange(x - constants[1], x + constants[1]);
         offsetsY[i] = y - constants[7];
         // Even indices start moving right (1) and odd ones left (-1). With 5 sprites, 0, 2 and 4
         // go right and 1 and 3 go left.
         directions[i] = i % constants[3] == 0 ? constants[2] : constants[8];
      }
   }

   /**
    * Moves the HomingSprites.  If they have hit their object, timed out, or moved above the top, they are removed.
    */
   public final void update() {
      // Update the sprite in one-target mode
      if (mode == constants[2]) {
         // If the target was deleted, finish
         if (target == null) {
            Game.sprites.removeElement(this);
            return;
         }
         // State 1, rising up to the home point
         if (state == constants[2]) {
            // Rise while wobbling sideways until the home height is reached
            if (y > homeY) {
               y -= constants[3];
               // tick % 3 runs 0, 1, 2, so x shifts by +1, 0, -1 in turn while y rises 2 px per
               // update.
               x += constants[2] - (Screen.tick % constants[9]);
            } else {
               // Advance to state 2
               state = constants[3];
            }
            // Reset on every state-1 update, so state 2 always counts down from 100.
            timer = constants[10];
         } else { // state 2; if it hit the Player or time has elapsed, it's done
            // Decrement time
            timer -= constants[2];
            /*
             * Move the object, adjust speed depending on how far away we are
             */
            if (TrigUtil.abs(target.x - x) >= constants[11] &&
                    TrigUtil.abs(target.y - y) >= constants[11]) {
               // Pretty far away, so move the sprite quickly
               x += (target.x - x) / constants[7];
               y += (target.y - y) / constants[7];
            } else {
               // We're getting close, there's not too much to cover so we slow down
               x += (target.x - x) / constants[12];
               y += (target.y - y) / constants[12];
            }

            // Once the timer expires, snap onto the Player and remove the sprite a few frames later
            if (timer < 0) {
               x = target.x;
               y = target.y - (target.height / constants[3]);
               if (timer < constants[13]) {
                  Game.sprites.removeElement(this);
                  return;
               }
            } else if (TrigUtil.abs(target.x - x) < constants[7] &&
                    TrigUtil.abs(target.y - y) < constants[7]) {
               // Else if it hit the object, we terminate the homing sprite
               Game.sprites.removeElement(this);
               return;
            }
         }
      } else if (mode == constants[3]) { // Update the sprites in multi-sprite mode

         // For each sprite offset
         for (int i = constants[6]; i < offsetsX.length; i++) {
            // Move the sprite upwards
            offsetsY[i] -= Screen.tick % constants[4];
            // Handle the left/right direction of the little sprite
            if (directions[i] == constants[8]) {
               offsetsX[i]--;
            } else {
               offsetsX[i]++;
            }
            // Turn around once the sprite strays too far from homeX
            if (offsetsX[i] <= (homeX - constants[1]) || offsetsX[i] >= (homeX + constants[1])) {
               // Direction turns back toward homeX at 20 px either side of it, keeping each sprite
               // swinging around the home point.
               directions[i] = offsetsX[i] <= (homeX - constants[1]) ? constants[2] : constants[8];
            }
            // If it moved above the top, mark it for removal
            if (offsetsY[i] < 0) {
               // The whole group is removed once any one sprite passes y = 0. The loop keeps
               // going, so several removals can be requested in one update.
               Game.sprites.removeElement(this);
            }
         }
      }
   }

   /**
    * Renders the HomingSprite with the given graphics object
    *
    * @param graphics the graphics object to render the HomingSprite with
    */
   public final void draw(final ScaledGraphics graphics) {
      if (mode != constants[2]) {
         for (int i = constants[6]; i < offsetsX.length; i++) {
            // tick % 5 of 3 or 4 picks constants[14], and 0 to 2 picks constants[15], alternating
            // the image on a five-tick cycle.
            if ((Screen.tick % constants[4]) > constants[3]) {
               Renderer.drawImage(graphics, constants[14], offsetsX[i],
                       offsetsY[i], constants[6], constants[9]);
            } else {
               Renderer.drawImage(graphics, constants[15], offsetsX[i],
                       offsetsY[i], constants[6], constants[9]);
            }
         }
      } else {
         if ((Screen.tick % constants[4]) > constants[3]) {
            Renderer.drawImage(graphics, constants[14], x, y, constants[6], constants[9]);
         } else {
            Renderer.drawImage(graphics, constants[15], x, y, constants[6], constants[9]);
         }
      }
   }

   private static void initConstants() {
      constants = new int[16];
      constants[0] = 40;
      constants[1] = 20;
      constants[2] = 1;
      constants[3] = 2;
      constants[4] = 5;
      constants[5] = 300;
      constants[6] = 0;
      constants[7] = 10;
      constants[8] = -1;
      constants[9] = 3;
      constants[10] = 100;
      constants[11] = 50;
      constants[12] = 4;
      constants[13] = -5;
      constants[14] = 1433;
      constants[15] = 1434;
   }
}
