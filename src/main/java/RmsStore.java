/*
 * Keeps small values in MIDP record stores, one store per name prefixed with "vj", and holds a
 * timed entry parsed from a space-separated line. saveRecord and loadRecord open and close a store
 * on every call, and the byte and string helpers build on them. Failures turn into a default value
 * or null rather than an exception. The entry methods compare a player stat, looked up by the
 * owner's code, with the entry's start and deadline fields.
 */
import java.io.InputStream;

import javax.microedition.rms.RecordStore;

public class RmsStore {

  private static int[] constants;
  static
  {
    initConstants();
  }

  public RmsStore() {
  }

  public static InputStream loadResource(String name) {
    return "".getClass().getResourceAsStream(name);
  }

  public static void saveRecord(String name, byte[] data) {
    RecordStore  store = null;
    try {
      // constants[0] serves as both the create flag, true as a one-character string's length, and
      // the record id. Each store therefore keeps its data under that single id, which is
      // overwritten in place once it exists.
      store = RecordStore.openRecordStore("vj" + name, constants[0] != 0);
      if (isPositive(store.getNumRecords())) {
        store.setRecord(constants[0], data, constants[1], data.length);
      } else {
        store.addRecord(data, constants[1], data.length);
      }
    } catch (Exception exception) {
      // Failures are dropped without notice; finally still closes a store that was opened.
      return;
    } finally {
      try {
        if (store != null) {
          store.closeRecordStore();
        }
      } catch (Exception err) {
      }
    }
  }

  public static byte[] loadRecord(String name) {
    RecordStore store = null;
    try {
      store = RecordStore.openRecordStore("vj" + name, constants[1] != 0);
      // Returns the record under id constants[0]; a missing store or record falls to the catch,
      // and null is returned after closing.
      return store.getRecord(constants[0]);
    }
    catch (Exception err) {
    }
    finally {
      try {
        if (store != null) {
          store.closeRecordStore();
        }
      } catch (Exception err) {
      }
    }
    return null;
  }

  public static void saveByte(String name, int value) {
    try {
      byte[] data = new byte[constants[0]];
      // The byte cast keeps only the low eight bits of value, so 300 is stored as 44.
      data[constants[1]] = (byte) value;
      saveRecord(name, data);
    }
    catch (Exception exception) {
    }
  }

  public static void saveString(String name, String value) {
    try {
      saveRecord(name, value.getBytes("UTF-8"));
    }
    catch (Exception err) {
      err.printStackTrace();
    }
  }

  public static String loadString(String key) {
    byte[] data = loadRecord(key);
    if (isNull(data)) {
      return null;
    }
    try {
      return new String(data, "UTF-8");
    }
    catch (Exception err) {
      return new String(data);
    }
  }

  public static int loadByte(String key) {
    byte[] data = loadRecord(key);
    if (isNull(data)) {
      // A missing record yields constants[2]. A stored byte comes back sign-extended, so values
      // above 127 read back negative: a saved 200 reads as -56.
      return constants[2];
    }
    return data[constants[1]];
  }

  private static void deleteRecord(String name) {
    try {
      RecordStore.deleteRecordStore("vj" + name);
    }
    catch (Exception exception) {
    }
  }

  /**
   * Deletes each named store; a store that does not exist throws inside deleteRecord and is
   * skipped, so the rest are still tried.
   */
  public static void deleteCacheStores() {
    deleteRecord("nj_arrow");
    deleteRecord("nj_effect");
    deleteRecord("nj_image");
    deleteRecord("nj_part");
    deleteRecord("nj_skill");
    deleteRecord("data");
    deleteRecord("dataVersion");
    deleteRecord("map");
    deleteRecord("mapVersion");
    deleteRecord("skill");
    deleteRecord("killVersion");
    deleteRecord("item");
    deleteRecord("itemVersion");
  }

  public Record2 owner;
  public String label;
  public int hasStart;
  public int level;
  public int startedAt;
  public int hasDeadline;
  public int min;
  public int deadline;
  public static int sequence = 0;
  public static long lastSwitchTime = 0L;
  public static boolean dirty;

  /**
   * Splits the line on spaces, takes the name from index constants[1] and reads numbers from fixed
   * later indexes. If either group fails to parse, minValue and endValue fall back to
   * constants[1]. An entry whose startValue and endValue are both zero yields null.
   */
  public static SaveRecord parseEntry(Record2 owner, String line) {
    SaveRecord record = new SaveRecord();
    record.owner = owner;
    String[] parts = GameUtil.splitString(line, " ");
    record.name = parts[constants[1]];
    try {
      record.level
          = Integer.parseInt(parts[constants[0]]);
      record.startValue = Integer.parseInt(parts[constants[3]]);
      record.startTime = Integer.parseInt(parts[constants[4]]);
    }
    catch (Exception err) {
      record.minValue = constants[1];
      record.endValue = constants[1];
    }
    try {
      record.minValue = Integer.parseInt(parts[constants[5]]);
      record.endValue = Integer.parseInt(parts[constants[6]]);
      record.endTime = Integer.parseInt(parts[constants[7]]);
    }
    catch (Exception err) {
      record.minValue = constants[1];
      record.endValue = constants[1];
    }
    if (! (isZero(record.startValue) && isZero(record.endValue))) {
      return record;
    }
    return null;
  }

  public boolean isExpired() {
    // True only when hasStart is positive and the owner's stat has passed startedAt; elapsed uses
    // the same test and returns how far past startedAt the stat is.
    if (! (isPositive(this.hasStart) && greaterThan(Player.getStat(this.owner.code), this.startedAt))) {
      return false;
    }
    return constants[0] != 0;
  }

  public boolean isBeforeDeadline() {
    // True only when hasDeadline is positive and the stat is still below deadline; remaining
    // returns the gap, so a stat of 40 with a deadline of 100 gives 60.
    if (! (isPositive(this.hasDeadline) && lessThan(Player.getStat(this.owner.code), this.deadline))) {
      return false;
    }
    return constants[0] != 0;
  }

  public int elapsed() {
    if (isPositive(this.hasStart) && greaterThan(Player.getStat(this.owner.code), this.startedAt)) {
      return Player.getStat(this.owner.code) -
          this.startedAt;
    }
    return constants[1];
  }

  public int remaining() {
    if (isPositive(this.hasDeadline) && lessThan(Player.getStat(this.owner.code), this.deadline)) {
      return this.deadline - Player.getStat(this.owner.code);
    }
    return constants[1];
  }

  /**
   * Writes label, then level, hasStart, startedAt, min, hasDeadline and deadline, separated by
   * single spaces.
   */
  public String describe() {
    StringBuffer builder = new StringBuffer(String.valueOf(this.label));
    builder.append(" ");
    builder.append(this.level);
    builder.append(" ");
    builder.append(this.hasStart);
    builder.append(" ");
    builder.append(this.startedAt);
    builder.append(" ");
    builder.append(this.min);
    builder.append(" ");
    builder.append(this.hasDeadline);
    builder.append(" ");
    builder.append(this.deadline);
    return builder.toString();
  }

  private static void initConstants() {
    constants = new int[8];
    constants[0] = " ".length();
    constants[1] = (0xc7 ^ 0xa4) & ~(0xfe ^ 0x9d);
    constants[2] = -" ".length();
    constants[3] = " ".length() << " ".length();
    constants[4] = "   ".length();
    constants[5] = " ".length() << (" ".length() << " ".length());
    constants[6] = (0x14 ^ 0x3f) << (" ".length() << " ".length()) ^ 161 + 62 - 161 + 107;
    constants[7] = "   ".length() << " ".length();
  }

  private static boolean lessThan(int a, int b) {
    return a < b;
  }

  private static boolean greaterThan(int a, int b) {
    return a > b;
  }

  private static boolean isNull(Object value) {
    return value == null;
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  private static boolean isPositive(int value) {
    return value > 0;
  }
}
