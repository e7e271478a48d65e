/**
 * Singleton that owns the ordered list of MessageTabs, the index of the one shown, and a list of
 * distinct command strings. The constructor builds four fixed tabs titled from element 0 of four
 * GameStrings label arrays and seeds each with "c8" lines taken from later elements. addLine
 * routes a message to a tab by title and creates the tab through addTab when none matches. next
 * and previous cycle currentIndex with wraparound, getCurrent reads it, and MessageTab consults
 * getCurrent to decide auto-follow. reset drops the instance so the next getInstance builds fresh
 * tabs.
 */
public final class TabManager
{
   /**
    * Display order: the four fixed tabs come first, and addTab appends any later ones at the end.
    */
   public SyncVector tabs;
   private static TabManager _instance;
   /**
    * Position in tabs that getCurrent reads; next and previous keep it in range, but the setters
    * store whatever they are given.
    */
   public int currentIndex;
   public static boolean visible;
   public static boolean active;
   public static boolean locked;
   public static boolean dirty;
   /**
    * Kept free of duplicates by addCommand, which compares with equals.
    */
   public SyncVector commands;
   private static int[] constants;
   
   static {
      initConstants();
   }
   
   /**
    * Steps forward and wraps past the last tab to 0; with 4 tabs, 3 becomes 0.
    */
   public final void next() {
      this.currentIndex += TabManager.constants[0];
      if (isGreater(this.currentIndex, this.tabs.size() - TabManager.constants[0])) {
         this.currentIndex = TabManager.constants[1];
      }
   }
   
   /**
    * Steps back and wraps from 0 to the last tab; with 4 tabs, 0 becomes 3.
    */
   public final void previous() {
      this.currentIndex -= TabManager.constants[0];
      if (isNegative(this.currentIndex)) {
         this.currentIndex = this.tabs.size() - TabManager.constants[0];
      }
   }
   
   /**
    * Stored without a range check, so getCurrent later reads whatever index was set here.
    */
   public final void setCurrentIndex(final int currentIndex) {
      this.currentIndex = currentIndex;
   }
   
   public final void selectTab(final MessageTab messageTab) {
      this.currentIndex = this.tabs.indexOf(messageTab);
   }
   
   /**
    * Points at the most recently appended tab, since addTab adds at the end.
    */
   public final void selectLast() {
      this.currentIndex = this.tabs.size() - TabManager.constants[0];
   }
   
   /**
    * Built on the first call and again on the first call after reset; later calls return the same
    * object.
    */
   public static TabManager getInstance() {
      TabManager instance;
      if (isNull(TabManager._instance)) {
         instance = (TabManager._instance = new TabManager());
      }
      else {
         instance = TabManager._instance;
      }
      return instance;
   }
   
   /**
    * The four fixed tabs get index values 0, 1, 3 and 4, and their titles come from element 0 of
    * each label array.
    */
   public TabManager() {
      this.tabs = new SyncVector();
      this.commands = new SyncVector();
      this.currentIndex = TabManager.constants[1];
      this.tabs.addElement(new MessageTab(GameStrings.tabLabelsOne[TabManager.constants[1]], TabManager.constants[1]));
      this.tabs.addElement(new MessageTab(GameStrings.tabLabelsTwo[TabManager.constants[1]], TabManager.constants[0]));
      this.tabs.addElement(new MessageTab(GameStrings.tabLabelsThree[TabManager.constants[1]], TabManager.constants[2]));
      this.tabs.addElement(new MessageTab(GameStrings.tabLabelsFour[TabManager.constants[1]], TabManager.constants[3]));
      // Elements 1, 2 and 3 of tabLabelsThree go in as three separate addLines calls in that
      // order, each prefixed with "c8".
      final MessageTab tab = this.findTab(GameStrings.tabLabelsThree[TabManager.constants[1]]);
      tab.addLines(new StringBuffer("c8").append(GameStrings.tabLabelsThree[TabManager.constants[0]]).toString());
      tab.addLines(new StringBuffer("c8").append(GameStrings.tabLabelsThree[TabManager.constants[4]]).toString());
      tab.addLines(new StringBuffer("c8").append(GameStrings.tabLabelsThree[TabManager.constants[2]]).toString());
      // The other three fixed tabs each get only element 1 of their label array.
      this.findTab(GameStrings.tabLabelsTwo[TabManager.constants[1]]).addLines(new StringBuffer("c8").append(GameStrings.tabLabelsTwo[TabManager.constants[0]]).toString());
      this.findTab(GameStrings.tabLabelsFour[TabManager.constants[1]]).addLines(new StringBuffer("c8").append(GameStrings.tabLabelsFour[TabManager.constants[0]]).toString());
      this.findTab(GameStrings.tabLabelsOne[TabManager.constants[1]]).addLines(new StringBuffer("c8").append(GameStrings.tabLabelsOne[TabManager.constants[0]]).toString());
   }
   
   /**
    * Linear scan from index 0 comparing titles with equals; with duplicate titles the earliest tab
    * wins, and it returns null when nothing matches.
    */
   public final MessageTab findTab(final String title) {
      int i = TabManager.constants[1];
      while (!isGreaterOrEqual(i, this.tabs.size())) {
         final MessageTab messageTab;
         if (isNonZero((messageTab = (MessageTab)this.tabs.elementAt(i)).title.equals(title) ? 1 : 0)) {
            return messageTab;
         }
         ++i;
      }
      return null;
   }
   
   /**
    * A title with no tab yet creates one through addTab, so a message is never dropped for lack of
    * a tab.
    */
   public final void addLine(final String title, final String header, final String body) {
      MessageTab tab;
      if (isNull(tab = this.findTab(title))) {
         tab = this.addTab(title);
      }
      tab.appendMessage(header, body);
   }
   
   public final MessageTab getCurrent() {
      return (MessageTab)this.tabs.elementAt(this.currentIndex);
   }
   
   /**
    * Every added tab gets index 2. The notice line goes in first only while GameState.finished is
    * false, so it becomes the line trimLines keeps.
    */
   public final MessageTab addTab(final String title) {
      final MessageTab messageTab = new MessageTab(title, TabManager.constants[4]);
      if (isZero(GameState.finished ? 1 : 0)) {
         messageTab.addLines(new StringBuffer("c2").append(GameStrings.notice).toString());
      }
      this.tabs.addElement(messageTab);
      return messageTab;
   }
   
   /**
    * Returns without adding when an equal string is already present, so each command appears at
    * most once.
    */
   public final void addCommand(final String command) {
      int i = TabManager.constants[1];
      while (!isGreaterOrEqual(i, this.commands.size())) {
         if (isNonZero(((String)this.commands.elementAt(i)).equals(command) ? 1 : 0)) {
            return;
         }
         ++i;
      }
      this.commands.addElement(command);
   }
   
   /**
    * True on the first equal entry, false after scanning all of them.
    */
   public final boolean hasCommand(final String command) {
      int i = TabManager.constants[1];
      while (!isGreaterOrEqual(i, this.commands.size())) {
         if (isNonZero(((String)this.commands.elementAt(i)).equals(command) ? 1 : 0)) {
            return TabManager.constants[0] != 0;
         }
         ++i;
      }
      return TabManager.constants[1] != 0;
   }
   
   /**
    * Removes only the first equal entry and stops there.
    */
   public final void removeCommand(final String command) {
      int i = TabManager.constants[1];
      while (!isGreaterOrEqual(i, this.commands.size())) {
         if (isNonZero(((String)this.commands.elementAt(i)).equals(command) ? 1 : 0)) {
            this.commands.removeElementAt(i);
            return;
         }
         ++i;
      }
   }
   
   /**
    * Clearing the instance means the next getInstance rebuilds four seeded tabs and an empty
    * command list; anyone still holding the old object keeps using it.
    */
   public static void reset() {
      TabManager._instance = null;
   }
   
   /**
    * Resulting values: [0]=1, [1]=0, [2]=3, [3]=4, [4]=2.
    */
   private static void initConstants() {
      (TabManager.constants = new int[5])[0] = " ".length();
      TabManager.constants[1] = (((0x7B ^ 0x7C) << (" ".length() << " ".length()) ^ (0xAE ^ 0xA9)) << " ".length() & (((0x23 ^ 0xA) << (" ".length() << " ".length()) ^ 41 + 0 - -12 + 138) << " ".length() ^ -" ".length()));
      TabManager.constants[2] = "   ".length();
      TabManager.constants[3] = (" ".length() << (" ".length() << " ".length()));
      TabManager.constants[4] = (" ".length() << " ".length());
   }
   
   private static boolean isGreaterOrEqual(final int a, final int b) {
      return a >= b;
   }
   
   private static boolean isGreater(final int a, final int b) {
      return a > b;
   }
   
   private static boolean isNull(final Object value) {
      return value == null;
   }
   
   private static boolean isNonZero(final int value) {
      return value != 0;
   }
   
   private static boolean isZero(final int value) {
      return value == 0;
   }
   
   private static boolean isNegative(final int value) {
      return value < 0;
   }
}
