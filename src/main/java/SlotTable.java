/**
 * Holds three ints; ViewScroller.draw picks one of them through its slotIndexTable and passes it
 * to Renderer.drawImage as the image.
 */
public final class SlotTable
{
   public int[] values;
   private static int[] constants;
   
   static {
      initConstants();
   }
   
   public SlotTable() {
      this.values = new int[SlotTable.constants[0]];
   }
   
   private static void initConstants() {
      (SlotTable.constants = new int[1])[0] = "   ".length();
   }
}
