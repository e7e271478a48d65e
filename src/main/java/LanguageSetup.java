public final class LanguageSetup
    extends GameScreen {

  public static int switchCount = 0;

  private static int[] constants;
  static
  {
    initConstants();
  }

  /**
   * Sets a default language the first time no stored language is found, without storing it. The
   * stored language is -1 when missing, which opens the language screen. The screen switch happens
   * only after switchCount passes constants[2].
   */
  public final void onHide() {
    if (isNull(SaveRecord.loadRecord("indLanguage"))) {
      GameStrings.language = constants[0];
    }
    switchCount += constants[1];
    if (isGreater(switchCount - constants[1], constants[2])) {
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

  private static void initConstants() {
    constants = new int[3];
    constants[0] = (8 + 14 - 19 + 186 ^ (0x3c ^ 0x1d) << (" ".length() << " ".length()))
        & ((0x37 ^ 0x24) << " ".length() ^ (0xe ^ 0x11) ^ -" ".length());
    constants[1] = " ".length();
    constants[2] = (0xa5 ^ 0x9e) << " ".length() ^ (0xf5 ^ 0x86);
  }

  private static boolean isGreater(int a, int b) {
    return a > b;
  }

  private static boolean isNull(Object value) {
    return value == null;
  }

  private static boolean isNonNegative(int value) {
    return value >= 0;
  }
}
