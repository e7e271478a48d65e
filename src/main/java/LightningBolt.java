/**
 * Generates and draws a jagged lightning effect that runs from an anchor point through a list of
 * target points. spawn filters the targets to those near the origin, builds the geometry and
 * registers the bolt in Effect.active. buildSegments produces one vertex list per target, and each
 * vertex links to a parent index in the same list; draw renders those links as lines. update
 * rebuilds the geometry with fresh jitter on odd ticks, may move the anchor along the path, and
 * takes the bolt out of Effect.active after five rebuilds.
 */
public final class LightningBolt extends Effect {
   private static int[] CONSTANTS;
   /**
    * Index 0 is the main line color and index 1 is the overlay color, which spawn replaces with
    * its color argument.
    */
   private int[] colors;
   /**
    * The target points. This is the vector that was passed in, not a copy, so removals made by
    * update also shrink the caller's vector.
    */
   private SyncVector path;
   /**
    * One vertex list per target point, indexed like path; a vertex's parent is an index into its
    * own list, and -1 means the vertex has no line.
    */
   private SyncVector[] segments;
   /**
    * Start of the first segment; it stays null until buildSegments receives a non-empty point
    * list.
    */
   private BoltPoint anchor;
   /**
    * Time of the last anchor move, in units of 10 ms (currentTimeMillis / 10).
    */
   private long lastSpawn;
   private boolean forked;
   private boolean glowing;
   /**
    * Counts the rebuilds done by update; the bolt leaves Effect.active once an old value above 3
    * is seen.
    */
   private int stage;
   private int frame;
   /**
    * drawCount counts linked vertices in the current draw call; drawLimit is where a forked,
    * glowing bolt stops and grows by 7 each time it is reached.
    */
   private int drawCount;
   private int drawLimit;

   /**
    * Starts with forked false and glowing true, so whether the reveal applies depends on
    * buildSegments setting forked.
    */
   public LightningBolt() {
      this.colors = new int[CONSTANTS[0]];
      this.colors[CONSTANTS[1]] = CONSTANTS[2];
      this.colors[CONSTANTS[3]] = CONSTANTS[4];
      this.path = new SyncVector();
      this.lastSpawn = 0L;
      this.forked = CONSTANTS[1] != 0;
      this.glowing = CONSTANTS[3] != 0;
      this.stage = CONSTANTS[1];
      this.frame = CONSTANTS[1];
      this.drawCount = CONSTANTS[1];
      this.drawLimit = CONSTANTS[5];
   }

   /**
    * Always builds in chained mode because CONSTANTS[3] is 1, so the points keep their given order
    * and each segment starts at the previous point.
    */
   public static void spawn(SyncVector points, BoltPoint origin, int color) {
      LightningBolt bolt;
      (bolt = new LightningBolt()).colors[CONSTANTS[3]] = color;

      for(int i = CONSTANTS[1]; i < points.size(); ++i) {
         BoltPoint point;
         // A point is dropped when it is 100 or more away horizontally or 50 or more away
         // vertically; with origin (0,0), point (99,49) stays and (0,50) goes.
         if((point = (BoltPoint)points.elementAt(i)) != null
               && (TrigUtil.abs(point.posX - origin.posX) >= CONSTANTS[6] || TrigUtil.abs(point.posY - origin.posY) >= CONSTANTS[7])) {
            // drop points too far from the origin
            points.removeElementAt(i);
            // Step back so that the element shifted into slot i is also checked.
            --i;
         }
      }

      bolt.buildSegments(points, origin, CONSTANTS[3] != 0);
      // Added even if no points remain; anchor then stays null, and the first update moves the
      // bolt to Effect.pending.
      Effect.active.addElement(bolt);
   }

   /**
    * Does nothing for an empty list. In chained mode segment k runs from points[k-1], or from
    * origin when k is 0, to points[k]; otherwise every segment starts at origin and targets are
    * visited in random order.
    */
   private void buildSegments(SyncVector points, BoltPoint origin, boolean chained) {
      if(points.size() != 0) {
         this.forked = chained;
         if(!chained) {
            // order the points by their x coordinate
            int size = points.size();

            // Any later element with a smaller x is swapped into slot i, and current is updated so
            // that later comparisons use the new occupant.
            for(int i = CONSTANTS[1]; i < size - CONSTANTS[3]; ++i) {
               BoltPoint current = (BoltPoint)points.elementAt(i);

               for(int j = i + CONSTANTS[3]; j < size; ++j) {
                  BoltPoint other = (BoltPoint)points.elementAt(j);
                  if(current.posX > other.posX) {
                     points.setElementAt(current, j);
                     points.setElementAt(other, i);
                     current = other;
                  }
               }
            }
         }

         this.path = points;
         this.anchor = origin;
         this.segments = new SyncVector[points.size()];

         for(int i = CONSTANTS[1]; i < this.segments.length; ++i) {
            this.segments[i] = new SyncVector();
         }

         // The origin is the root of segment 0 with parent -1, so draw never treats it as the
         // child end of a line.
         origin.parent = (byte)CONSTANTS[8];
         this.segments[CONSTANTS[1]].addElement(origin);
         // -1 means there is no previous target, so the first chained segment starts at origin.
         int target = CONSTANTS[8];

         for(int done = CONSTANTS[1]; done < points.size(); ++done) {
            int startX = origin.posX;
            int startY = origin.posY;
            if(chained && target != CONSTANTS[8]) {
               BoltPoint previous;
               startX = (previous = (BoltPoint)points.elementAt(target)).posX;
               startY = previous.posY;
            }

            if(!chained) {
               // pick a random point that has not been reached yet
               int remaining = CONSTANTS[1];

               for(int i = CONSTANTS[1]; i < points.size(); ++i) {
                  // A flag of -1 marks a point not yet reached in this build; the final loop
                  // resets every flag to -1 for the next build.
                  if(((BoltPoint)points.elementAt(i)).flag == CONSTANTS[8]) {
                     ++remaining;
                  }
               }

               int picked = CONSTANTS[8];
               if(remaining != 0) {
                  int choice = TrigUtil.randomInt(remaining);
                  int seen = CONSTANTS[1];

                  for(int i = CONSTANTS[1]; i < points.size(); ++i) {
                     BoltPoint candidate;
                     if((candidate = (BoltPoint)points.elementAt(i)).flag == CONSTANTS[8]) {
                        if(choice == seen) {
                           // Setting flag 0 removes this point from later picks.
                           candidate.flag = (short)CONSTANTS[1];
                           picked = i;
                           break;
                        }

                        ++seen;
                     }
                  }
               }

               target = picked;
            } else {
               // Chained mode visits the targets in list order 0, 1, 2 and so on.
               ++target;
            }

            // For segment 0 this is 0, the origin. Other segments start empty, so their first
            // vertex gets parent -1, and parentIndex++ links each later vertex to the one before
            // it.
            int parentIndex = this.segments[target].size() - CONSTANTS[3];
            BoltPoint end;
            // The y difference is negated before the angle is taken, and the step offsets negate
            // sin again, so vertices move toward end in the same coordinates.
            int heading = TrigUtil.angleOf((end = (BoltPoint)points.elementAt(target)).posX - startX, -(end.posY - startY));
            // One step length per segment: 10 plus randomInt(15).
            int stepLength = TrigUtil.randomInt(CONSTANTS[9]) + CONSTANTS[10];
            int step = CONSTANTS[1];

            // walk towards the target in jittered steps until it is close enough
            while(true) {
               int angle = CONSTANTS[1];
               if(step != 0) {
                  // Step 0 stays at the start point; later steps move away from heading by -5 plus
                  // randomInt(10).
                  angle = heading - CONSTANTS[11] + TrigUtil.randomInt(CONSTANTS[10]);
               }

               angle = TrigUtil.normalizeAngle(angle);
               // Offsets are measured from the segment start, not from the previous vertex, at
               // radius stepLength*step, and shifting right by 10 divides the product by 1024.
               int offsetX = stepLength * step * TrigUtil.cos(angle) >> CONSTANTS[10];
               int offsetY = -(stepLength * step * TrigUtil.sin(angle)) >> CONSTANTS[10];
               BoltPoint vertex = new BoltPoint(startX + offsetX, startY + offsetY, parentIndex++);
               this.segments[target].addElement(vertex);
               // Stops once the vertex gets within 20 of the target's distance. With a target 100
               // away and stepLength 20, the radii are roughly 0, 20, 40, 60 and 80, and the loop
               // stops at 80 >= 80; a target nearer than 20 stops after the single start vertex.
               if(TrigUtil.distance(startX, startY, startX + offsetX, startY + offsetY) >= TrigUtil.distance(startX, startY, end.posX, end.posY) - CONSTANTS[12]) {
                  break;
               }

               ++step;
            }
         }

         for(int i = CONSTANTS[1]; i < this.segments.length; ++i) {
            // size is taken before the tip and sparks are added, so sparks attach only to walk
            // vertices.
            int size = this.segments[i].size();
            BoltPoint point;
            (point = (BoltPoint)points.elementAt(i)).parent = (byte)(this.segments[i].size() - CONSTANTS[3]);
            // Resetting the flag to -1 lets the next unchained build pick this point again.
            point.flag = (short)CONSTANTS[8];
            // The tip copies the target's position and links to the last walk vertex, which closes
            // the gap left by the 20-unit stop margin; its flag of -1 gives it the overlay line in
            // draw.
            BoltPoint tip;
            (tip = new BoltPoint(point.posX, point.posY, point.parent)).flag = (short)CONSTANTS[8];
            this.segments[i].addElement(tip);

            // add short side sparks to every vertex
            for(int j = CONSTANTS[3]; j < size; ++j) {
               BoltPoint vertex = (BoltPoint)this.segments[i].elementAt(j);
               // Zero or one spark per vertex from randomInt(2); vertex 0 is skipped because j
               // starts at 1.
               int sparks = TrigUtil.randomInt(CONSTANTS[0]);

               for(int k = CONSTANTS[1]; k < sparks; ++k) {
                  // The angle is 180 plus randomInt(180), normalized, and the length is 5 plus
                  // randomInt(10); flag 0 keeps sparks out of the overlay color.
                  int angle = CONSTANTS[13] + TrigUtil.randomInt(CONSTANTS[13]);
                  int length;
                  int offsetX = (length = CONSTANTS[11] + TrigUtil.randomInt(CONSTANTS[10])) * TrigUtil.cos(TrigUtil.normalizeAngle(angle)) >> CONSTANTS[10];
                  int offsetY = -(length * TrigUtil.sin(TrigUtil.normalizeAngle(angle))) >> CONSTANTS[10];
                  BoltPoint spark;
                  (spark = new BoltPoint(vertex.posX + offsetX, vertex.posY + offsetY, j)).flag = (short)CONSTANTS[1];
                  this.segments[i].addElement(spark);
               }
            }
         }
      }
   }

   /**
    * The body runs only when Screen.tick is odd, so a caller that updates every tick rebuilds on
    * every second tick.
    */
   public final void update() {
      // A bolt that never received points has no anchor and moves to pending instead.
      if(this.anchor == null) {
         Effect.active.removeElement(this);
         Effect.pending.addElement(this);
      } else {
         try {
            if(Screen.tick % CONSTANTS[0] == CONSTANTS[3]) {
               // Every flag and parent on the anchor and path goes back to -1, so buildSegments
               // starts with all points unreached and the anchor remains a root.
               this.anchor.parent = (byte)CONSTANTS[8];
               this.anchor.flag = (short)CONSTANTS[8];

               for(int i = CONSTANTS[1]; i < this.path.size(); ++i) {
                  BoltPoint point;
                  (point = (BoltPoint)this.path.elementAt(i)).flag = (short)CONSTANTS[8];
                  point.parent = (byte)CONSTANTS[8];
               }

               // The anchor moves to the first path point and that point is removed, at most once
               // every 300 ms; because lastSpawn starts at 0, the first check passes at once. The
               // size check keeps at least one target.
               if(this.forked && this.glowing && this.path.size() > CONSTANTS[3] && System.currentTimeMillis() / 10L - this.lastSpawn > 30L) {
                  this.lastSpawn = System.currentTimeMillis() / 10L;
                  this.anchor = (BoltPoint)this.path.elementAt(CONSTANTS[1]);
                  this.path.removeElementAt(CONSTANTS[1]);
               }

               this.buildSegments(this.path, this.anchor, this.forked);
               // Post-increment compares the old stage, so values 0 to 3 continue and 4 removes
               // the bolt: update rebuilds five times. The bolt is not added to any other list.
               if(this.stage++ > CONSTANTS[14]) {
                  // Restores the reveal limit to its starting value of 7.
                  this.drawLimit = CONSTANTS[5];
                  Effect.active.removeElement(this);
               }
            }

         } catch (Exception e) {
            // Exceptions from the rebuild are printed and not rethrown, so the caller's update
            // loop continues.
            e.printStackTrace();
         }
      }
   }

   /**
    * Draws a line from each vertex to its parent when the parent index is in range and both ends
    * pass Screen.isVisible.
    */
   public final void draw(ScaledGraphics g) {
      // Reset on each call while drawLimit carries over, so each frame reaches 7 more counted
      // vertices than the one before.
      this.drawCount = CONSTANTS[1];
      // frame cycles from 0 to 11.
      if((this.frame += CONSTANTS[3]) >= CONSTANTS[15]) {
         this.frame = CONSTANTS[1];
      }

      if(this.segments != null) {
         for(int i = CONSTANTS[1]; i < this.segments.length; ++i) {
            for(int j = CONSTANTS[1]; j < this.segments[i].size(); ++j) {
               BoltPoint point;
               if((point = (BoltPoint)this.segments[i].elementAt(j)).parent >= 0 && point.parent < this.segments[i].size()) {
                  BoltPoint parentPoint = (BoltPoint)this.segments[i].elementAt(point.parent);
                  if(Screen.isVisible(point.posX, point.posY) && Screen.isVisible(parentPoint.posX, parentPoint.posY)) {
                     g.setColor(this.colors[CONSTANTS[1]]);
                     g.drawLine(point.posX, point.posY, parentPoint.posX, parentPoint.posY);
                     // Points with flag -1 get a second line in colors[1] one unit to the left,
                     // and forked, glowing bolts get a third one unit to the right.
                     if(point.flag == CONSTANTS[8]) {
                        g.setColor(this.colors[CONSTANTS[3]]);
                        g.drawLine(point.posX - CONSTANTS[3], point.posY, parentPoint.posX - CONSTANTS[3], parentPoint.posY);
                        if(this.forked && this.glowing) {
                           g.drawLine(point.posX + CONSTANTS[3], point.posY, parentPoint.posX + CONSTANTS[3], parentPoint.posY);
                        }
                     }
                  }

                  // a forked bolt is revealed a few more lines every frame
                  if(this.forked && this.glowing && (this.drawCount += CONSTANTS[3]) >= this.drawLimit) {
                     // Off-screen vertices are counted too. With drawLimit at 7, this draw stops
                     // at the seventh linked vertex and the next draw stops at 14.
                     this.drawLimit += CONSTANTS[5];
                     return;
                  }
               }
            }
         }
      }
   }

   // shared numbers; [2] and [4] are the default colors
   private static void initConstants() {
      // Sixteen slots, filled once by the static initializer before any constructor reads them.
      CONSTANTS = new int[16];
      CONSTANTS[0] = 2;
      CONSTANTS[1] = 0;
      CONSTANTS[2] = 0xFCFCFD;
      CONSTANTS[3] = 1;
      CONSTANTS[4] = 0xAAB7FC;
      CONSTANTS[5] = 7;
      CONSTANTS[6] = 100;
      CONSTANTS[7] = 50;
      CONSTANTS[8] = -1;
      CONSTANTS[9] = 15;
      CONSTANTS[10] = 10;
      CONSTANTS[11] = 5;
      CONSTANTS[12] = 20;
      CONSTANTS[13] = 180;
      CONSTANTS[14] = 3;
      CONSTANTS[15] = 12;
   }

   static {
      initConstants();
   }
}
