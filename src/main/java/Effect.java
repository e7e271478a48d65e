/**
 * Base type for effects that are advanced by update and painted by draw, with four shared static
 * vectors that subclasses move effects between, as LightningBolt does with active and pending.
 */
public abstract class Effect {
   public static SyncVector active = new SyncVector();
   public static SyncVector pending = new SyncVector();
   public static SyncVector idle = new SyncVector();
   public static SyncVector finished = new SyncVector();

   public abstract void update();

   public abstract void draw(ScaledGraphics g);
}
