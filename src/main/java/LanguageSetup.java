public final class LanguageSetup
    extends GameScreen {

  public static int switchCount = 0;


  private static int[] constants8;
  static
  {
    initConstants8();
  }







  /**
   * Sets a default language the first time no stored language is found, without storing it. The
   * stored language is -1 when missing, which opens the language screen. The screen switch happens
   * only after switchCount passes constants8[2].
   */
  public final void onHide() {
    if (isNull4(SaveRecord.loadRecord("indLanguage"))) {
      GameStrings.language = constants8[0];
    }
    switchCount += constants8[1];
    if (isGreater(switchCount - constants8[1], constants8[2])) {
      if (isNonNegative(SaveRecord.loadByte("indLanguage"))) {
        Screen.closeAll();
        Screen.mainMenu.activate();
      }
      else {
        Screen.closeAll();
        Screen.languageScreen.activate();
      }
    }
  }











  private static void initConstants8() {
    constants8 = new int[3];
    constants8[0] = (8 + 14 - 19 + 186 ^ (0x3c ^ 0x1d) << (" ".length() << " ".length()))
        & ((0x37 ^ 0x24) << " ".length() ^ (0xe ^ 0x11) ^ -" ".length());
    constants8[1] = " ".length();
    constants8[2] = (0xa5 ^ 0x9e) << " ".length() ^ (0xf5 ^ 0x86);
  }

  private static boolean isGreater(int a, int b) {
    return a > b;
  }

  private static boolean isNull4(Object o) {
    return o == null;
  }

  private static boolean isNonNegative(int i) {
    return i >= 0;
  }
}
