public abstract class Effect {
   /**
    * Shared by all effects. spawn adds bolts to active and a finished bolt removes itself; bolts
    * without an anchor are added to pending.
    */
   public static ObjectList active = new ObjectList();
   public static ObjectList pending = new ObjectList();
   public static ObjectList idle = new ObjectList();
   public static ObjectList finished = new ObjectList();

   public abstract void update();

   public abstract void draw(ScaledGraphics g);
}
