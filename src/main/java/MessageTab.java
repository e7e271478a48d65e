/**
 * Titled list of display lines, capped at 50, with text wrapped to width 160 before it is stored.
 */
public final class MessageTab
{
   public SyncVector lines;
   public String title;
   public long lastUpdate;
   public int index;
   private static int[] constants;
   
   static {
      initConstants();
   }
   
   public MessageTab(final String title, final int index) {
      this.lines = new SyncVector();
      this.lastUpdate = MessageTab.constants[0];
      this.title = title;
      this.index = index;
   }
   
   /**
    * Adds a header line for s, then the wrapped body s2. Auto-follow is decided before anything is
    * added, because it compares scrollLimit with the last index of the old list.
    */
   public final void appendMessage(final String s, final String s2) {
      int n = MessageTab.constants[0];
      if (isNonZero(Game.autoScroll ? 1 : 0) && isSameRef(TabManager.getInstance().getCurrent(), this) && isEqual(Game.scrollLimit, this.lines.size() - MessageTab.constants[1])) {
         n = MessageTab.constants[1];
      }
      // The "c3@" and "c0" prefixes are stored as part of each line's text.
      this.lines.addElement(new StringBuffer("c3@").append(s).toString());
      final SyncVector wrap = Fonts.font.wrapList(s2, MessageTab.constants[2]);
      int n2 = MessageTab.constants[0];
      while (!isGreaterOrEqual(n2, wrap.size())) {
         this.lines.addElement(new StringBuffer("c0").append(wrap.elementAt(n2)).toString());
         ++n2;
      }
      if (isNonZero(n)) {
         Game.getInstance().refresh();
      }
      this.trimLines();
   }
   
   /**
    * Removes at index 1, not 0, so the first line survives while the lines after it drop. The list
    * holds at most 50 lines after every add.
    */
   private void trimLines() {
      while (!isLessOrEqual(this.lines.size(), MessageTab.constants[3])) {
         this.lines.removeElementAt(MessageTab.constants[1]);
      }
   }
   
   /**
    * Same as appendMessage, but stores the wrapped lines of s without any added prefix.
    */
   public final void addLines(final String s) {
      int n = MessageTab.constants[0];
      if (isNonZero(Game.autoScroll ? 1 : 0) && isSameRef(TabManager.getInstance().getCurrent(), this) && isEqual(Game.scrollLimit, this.lines.size() - MessageTab.constants[1])) {
         n = MessageTab.constants[1];
      }
      final SyncVector wrap = Fonts.font.wrapList(s, MessageTab.constants[2]);
      int n2 = MessageTab.constants[0];
      while (!isGreaterOrEqual(n2, wrap.size())) {
         this.lines.addElement(wrap.elementAt(n2));
         ++n2;
      }
      if (isNonZero(n)) {
         Game.getInstance().refresh();
      }
      this.trimLines();
   }
   
   private static void initConstants() {
      (MessageTab.constants = new int[4])[0] = 0;
      MessageTab.constants[1] = " ".length();
      MessageTab.constants[2] = 160;
      MessageTab.constants[3] = 50;
   }
   
   private static boolean isEqual(final int n, final int n2) {
      return n == n2;
   }
   
   private static boolean isGreaterOrEqual(final int n, final int n2) {
      return n >= n2;
   }
   
   private static boolean isLessOrEqual(final int n, final int n2) {
      return n <= n2;
   }
   
   private static boolean isSameRef(final Object o, final Object o2) {
      return o == o2;
   }
   
   private static boolean isNonZero(final int n) {
      return n != 0;
   }
}
