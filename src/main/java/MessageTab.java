/**
 * Keeps one tab's text as a list of display lines, capped at 50. appendMessage and addLines wrap
 * incoming text to width 160 with Fonts.font.wrapList, append the pieces, and then call trimLines,
 * which drops the oldest lines after the first. Before appending, each one checks three things:
 * Game.autoScroll is on, this tab is TabManager's current tab, and the view sits at the last line.
 * If all three hold, it calls Game.getInstance().refresh() once the new lines are in.
 */
public final class MessageTab
{
   /**
    * Grows only at the end and shrinks only at index 1 within this class; Game.scrollLimit is
    * compared against its last index to decide auto-follow.
    */
   public SyncVector lines;
   public String title;
   public long lastUpdate;
   /**
    * TabManager passes 0, 1, 3 and 4 for its four fixed tabs and 2 for every tab made by addTab.
    */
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
    * Adds a header line, then the wrapped body. Auto-follow is decided before anything is
    * added, because it compares scrollLimit with the last index of the old list.
    */
   public final void appendMessage(final String header, final String body) {
      int follow = MessageTab.constants[0];
      if (isNonZero(Game.autoScroll ? 1 : 0) && isSameRef(TabManager.getInstance().getCurrent(), this) && isEqual(Game.scrollLimit, this.lines.size() - MessageTab.constants[1])) {
         follow = MessageTab.constants[1];
      }
      this.lines.addElement(new StringBuffer("c3@").append(header).toString());
      // Each wrapped piece becomes its own entry, so one body can add several lines after the
      // single header line.
      final SyncVector wrap = Fonts.font.wrapList(body, MessageTab.constants[2]);
      int i = MessageTab.constants[0];
      while (!isGreaterOrEqual(i, wrap.size())) {
         this.lines.addElement(new StringBuffer("c0").append(wrap.elementAt(i)).toString());
         ++i;
      }
      if (isNonZero(follow)) {
         Game.getInstance().refresh();
      }
      this.trimLines();
   }
   
   private void trimLines() {
      // Removes index 1, not 0, so the first stored line is never dropped; at 52 lines, two passes
      // each remove the current second line, leaving 50.
      while (!isLessOrEqual(this.lines.size(), MessageTab.constants[3])) {
         this.lines.removeElementAt(MessageTab.constants[1]);
      }
   }
   
   /**
    * Same as appendMessage, but stores the wrapped lines of text without any added prefix.
    */
   public final void addLines(final String text) {
      int follow = MessageTab.constants[0];
      if (isNonZero(Game.autoScroll ? 1 : 0) && isSameRef(TabManager.getInstance().getCurrent(), this) && isEqual(Game.scrollLimit, this.lines.size() - MessageTab.constants[1])) {
         follow = MessageTab.constants[1];
      }
      final SyncVector wrap = Fonts.font.wrapList(text, MessageTab.constants[2]);
      int i = MessageTab.constants[0];
      while (!isGreaterOrEqual(i, wrap.size())) {
         this.lines.addElement(wrap.elementAt(i));
         ++i;
      }
      if (isNonZero(follow)) {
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
   
   private static boolean isEqual(final int a, final int b) {
      return a == b;
   }
   
   private static boolean isGreaterOrEqual(final int a, final int b) {
      return a >= b;
   }
   
   private static boolean isLessOrEqual(final int a, final int b) {
      return a <= b;
   }
   
   private static boolean isSameRef(final Object a, final Object b) {
      return a == b;
   }
   
   private static boolean isNonZero(final int value) {
      return value != 0;
   }
}
