/*
 * Provides whole-degree integer trigonometry and a set of small helpers. At class load,
 * initConstants fills a shared constants array, and the static block copies selected entries into
 * sinTable. buildTables then derives cosTable by mirroring sinTable and derives tanTable from the
 * ratio of the two. sin and cos fold a normalized angle onto these first-quadrant tables, while
 * angleOf searches tanTable and unfolds the match by the signs of x and y. The angle, root, split
 * and rectangle methods read the constants array for indexes, bounds and return values, so it must
 * be filled first. The other helpers cover random numbers, countdown text, resources and a
 * calendar.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

//======================================================================//
//										//
//  class:	TrigUtil							//
//	File:	TrigUtil.java						//
//										//
//  This class contains methods that implement the trigonometric 	//
//  functions 'sin', 'cos' and 'arctan' (angleOf).	These functions use	//
//  a computed quarter sine table of 91 fixed point entries, scaled	//
//  by 1024. It also holds small helpers for random numbers, strings,	//
//  resources and time.						//
//										//
//======================================================================//

public final class TrigUtil
{
  /** A table containing 91 entries with the sine values, in order to 
   *  speedup the sin() and cos() functions.
   */
  static private short sinTable[];
  
  /** A table containing 91 entries with the cosine values, in order to 
   *  speedup the sin() and cos() functions.
   */
  static private short cosTable[];
  
  /** A table containing 91 entries with the tangent values, in order 
   *  to speedup the angleOf() function.
   */
  static private int tanTable[];
  
  /**
   * One generator is shared by randomRange and randomInt. It is created last in the static
   * initializer, so those methods work only after class loading has finished.
   */
  private static Random random;
  
  /**
   * Has no initializer and is filled only by initConstants. Every lookup in this class indexes it
   * directly, using its entries as table indexes, loop bounds, shift counts and return values.
   */
  private static int[] constants;
  
  /**
   *	TrigUtil class initialization.
   *	Loads constants and builds the sine table.
   */
  static {
    // This must run first because the table size and every index and value below are read from the
    // array it fills.
    TrigUtil.initConstants();
    // The table is sized from constants[0]. Each following line writes one slot, taking the index
    // from one constant and the value from the next one. Some constants play both roles:
    // constants[2] is the value of the first write and later the index of another write.
    final short table[] = new short[TrigUtil.constants[0]];
    table[TrigUtil.constants[1]] = (short)TrigUtil.constants[2];
    table[TrigUtil.constants[3]] = (short)TrigUtil.constants[4];
    table[TrigUtil.constants[5]] = (short)TrigUtil.constants[6];
    table[TrigUtil.constants[7]] = (short)TrigUtil.constants[8];
    table[TrigUtil.constants[9]] = (short)TrigUtil.constants[10];
    table[TrigUtil.constants[11]] = (short)TrigUtil.constants[12];
    table[TrigUtil.constants[13]] = (short)TrigUtil.constants[14];
    table[TrigUtil.constants[15]] = (short)TrigUtil.constants[16];
    table[TrigUtil.constants[17]] = (short)TrigUtil.constants[18];
    table[TrigUtil.constants[19]] = (short)TrigUtil.constants[20];
    table[TrigUtil.constants[21]] = (short)TrigUtil.constants[22];
    table[TrigUtil.constants[23]] = (short)TrigUtil.constants[24];
    table[TrigUtil.constants[25]] = (short)TrigUtil.constants[26];
    table[TrigUtil.constants[27]] = (short)TrigUtil.constants[28];
    table[TrigUtil.constants[29]] = (short)TrigUtil.constants[30];
    table[TrigUtil.constants[31]] = (short)TrigUtil.constants[32];
    table[TrigUtil.constants[33]] = (short)TrigUtil.constants[34];
    table[TrigUtil.constants[2]] = (short)TrigUtil.constants[35];
    table[TrigUtil.constants[36]] = (short)TrigUtil.constants[37];
    table[TrigUtil.constants[38]] = (short)TrigUtil.constants[39];
    table[TrigUtil.constants[40]] = (short)TrigUtil.constants[41];
    table[TrigUtil.constants[42]] = (short)TrigUtil.constants[43];
    table[TrigUtil.constants[44]] = (short)TrigUtil.constants[45];
    table[TrigUtil.constants[46]] = (short)TrigUtil.constants[47];
    table[TrigUtil.constants[48]] = (short)TrigUtil.constants[49];
    table[TrigUtil.constants[50]] = (short)TrigUtil.constants[51];
    table[TrigUtil.constants[52]] = (short)TrigUtil.constants[53];
    table[TrigUtil.constants[54]] = (short)TrigUtil.constants[55];
    table[TrigUtil.constants[56]] = (short)TrigUtil.constants[57];
    table[TrigUtil.constants[58]] = (short)TrigUtil.constants[59];
    table[TrigUtil.constants[60]] = (short)TrigUtil.constants[61];
    table[TrigUtil.constants[62]] = (short)TrigUtil.constants[63];
    table[TrigUtil.constants[64]] = (short)TrigUtil.constants[65];
    table[TrigUtil.constants[66]] = (short)TrigUtil.constants[67];
    table[TrigUtil.constants[68]] = (short)TrigUtil.constants[69];
    table[TrigUtil.constants[4]] = (short)TrigUtil.constants[70];
    table[TrigUtil.constants[71]] = (short)TrigUtil.constants[72];
    table[TrigUtil.constants[73]] = (short)TrigUtil.constants[74];
    table[TrigUtil.constants[75]] = (short)TrigUtil.constants[76];
    table[TrigUtil.constants[77]] = (short)TrigUtil.constants[78];
    table[TrigUtil.constants[79]] = (short)TrigUtil.constants[80];
    table[TrigUtil.constants[81]] = (short)TrigUtil.constants[82];
    table[TrigUtil.constants[83]] = (short)TrigUtil.constants[84];
    table[TrigUtil.constants[85]] = (short)TrigUtil.constants[86];
    table[TrigUtil.constants[87]] = (short)TrigUtil.constants[88];
    table[TrigUtil.constants[89]] = (short)TrigUtil.constants[90];
    table[TrigUtil.constants[91]] = (short)TrigUtil.constants[92];
    table[TrigUtil.constants[93]] = (short)TrigUtil.constants[94];
    table[TrigUtil.constants[95]] = (short)TrigUtil.constants[96];
    table[TrigUtil.constants[97]] = (short)TrigUtil.constants[98];
    table[TrigUtil.constants[99]] = (short)TrigUtil.constants[100];
    table[TrigUtil.constants[101]] = (short)TrigUtil.constants[102];
    table[TrigUtil.constants[103]] = (short)TrigUtil.constants[104];
    table[TrigUtil.constants[6]] = (short)TrigUtil.constants[105];
    table[TrigUtil.constants[106]] = (short)TrigUtil.constants[107];
    table[TrigUtil.constants[108]] = (short)TrigUtil.constants[109];
    table[TrigUtil.constants[110]] = (short)TrigUtil.constants[111];
    table[TrigUtil.constants[112]] = (short)TrigUtil.constants[113];
    table[TrigUtil.constants[114]] = (short)TrigUtil.constants[115];
    table[TrigUtil.constants[116]] = (short)TrigUtil.constants[117];
    table[TrigUtil.constants[118]] = (short)TrigUtil.constants[119];
    table[TrigUtil.constants[120]] = (short)TrigUtil.constants[121];
    table[TrigUtil.constants[122]] = (short)TrigUtil.constants[123];
    table[TrigUtil.constants[124]] = (short)TrigUtil.constants[125];
    table[TrigUtil.constants[126]] = (short)TrigUtil.constants[127];
    table[TrigUtil.constants[128]] = (short)TrigUtil.constants[129];
    table[TrigUtil.constants[130]] = (short)TrigUtil.constants[131];
    table[TrigUtil.constants[132]] = (short)TrigUtil.constants[133];
    table[TrigUtil.constants[134]] = (short)TrigUtil.constants[135];
    table[TrigUtil.constants[136]] = (short)TrigUtil.constants[137];
    table[TrigUtil.constants[8]] = (short)TrigUtil.constants[138];
    table[TrigUtil.constants[139]] = (short)TrigUtil.constants[140];
    table[TrigUtil.constants[141]] = (short)TrigUtil.constants[142];
    table[TrigUtil.constants[143]] = (short)TrigUtil.constants[144];
    table[TrigUtil.constants[145]] = (short)TrigUtil.constants[146];
    table[TrigUtil.constants[147]] = (short)TrigUtil.constants[148];
    table[TrigUtil.constants[149]] = (short)TrigUtil.constants[150];
    table[TrigUtil.constants[151]] = (short)TrigUtil.constants[152];
    table[TrigUtil.constants[153]] = (short)TrigUtil.constants[154];
    table[TrigUtil.constants[155]] = (short)TrigUtil.constants[156];
    table[TrigUtil.constants[157]] = (short)TrigUtil.constants[158];
    table[TrigUtil.constants[159]] = (short)TrigUtil.constants[160];
    table[TrigUtil.constants[161]] = (short)TrigUtil.constants[162];
    table[TrigUtil.constants[163]] = (short)TrigUtil.constants[164];
    table[TrigUtil.constants[165]] = (short)TrigUtil.constants[166];
    table[TrigUtil.constants[167]] = (short)TrigUtil.constants[168];
    table[TrigUtil.constants[169]] = (short)TrigUtil.constants[170];
    // This slot and the one above receive the same value, constants[170]. The next two writes
    // likewise share constants[172].
    table[TrigUtil.constants[171]] = (short)TrigUtil.constants[170];
    table[TrigUtil.constants[10]] = (short)TrigUtil.constants[172];
    table[TrigUtil.constants[173]] = (short)TrigUtil.constants[172];
    // The table is published before buildTables runs, because buildTables reads sinTable to derive
    // the other two tables.
    TrigUtil.sinTable = table;
    // Once this returns, sin, cos and angleOf all have their tables.
    buildTables();
    // The generator is built after the tables, so a failure while building the tables leaves it
    // unset.
    TrigUtil.random = new Random();
  }
  
  
  /**
   *	Builds cosine and tangent tables.
   */
  public static void buildTables()
  {
    // The static initializer calls this once sinTable is filled, so cos and angleOf find their
    // tables.
    TrigUtil.cosTable = new short[TrigUtil.constants[0]];
    // Both tables take the same size as sinTable, so any index that is valid in the loop is valid
    // in all three arrays. Calling this again rebuilds both tables from whatever sinTable
    // currently holds.
    TrigUtil.tanTable = new int[TrigUtil.constants[0]];
    // i runs from constants[174] through constants[173] inclusive. The negated isGreaterThan test
    // makes the upper bound part of the loop.
    for (int i = TrigUtil.constants[174]; !isGreaterThan(i, TrigUtil.constants[173]); ++i) {
      // The cosine of i is read from the sine entry at the complementary index constants[173] - i.
      // This makes the first cosine entry equal to the last sine entry used, and the last cosine
      // entry equal to the first.
      TrigUtil.cosTable[i] = TrigUtil.sinTable[TrigUtil.constants[173] - i];
      // A zero cosine would make the division below throw. Such entries store the sentinel
      // constants[175] in place of a quotient.
      if (isZero(TrigUtil.cosTable[i])) {
	TrigUtil.tanTable[i] = TrigUtil.constants[175];
      }
      else {
	// Shifting the sine left by constants[19] bits before dividing keeps fractional bits in the
	// integer quotient. angleOf shifts y by the same amount, so both tangents are compared in the
	// same units.
	TrigUtil.tanTable[i] = (TrigUtil.sinTable[i] << TrigUtil.constants[19]) / TrigUtil.cosTable[i];
      }
    }
  }
  
  //----------------------------------------------------------------------//
  //									     //
  //  sin									     //
  //									     //
  //  Returns the sine of an angle in degrees, as a fixed point value   //
  //  scaled by 1024.	The sine function is performed by accessing the     //
  //  table 'sinTable' to get the value from an array of 91 fixed point  //
  //  values that contains the sine value for angles between 0 and 90    //
  //  degrees.								     //
  //									     //
  //  Arguments:								     //
  //									     //
  //   o angle (degrees)							     //
  //									     //
  //----------------------------------------------------------------------//
  
  public static final int sin(final int angle)
  {
    // normalizeAngle moves the angle into range first. The tests that follow split that range at
    // constants[173], constants[176] and constants[177], and the final return handles everything
    // at or above constants[177].
    final int normalized = normalizeAngle(angle);
    // In the first quadrant the table is read directly at the angle.
    if (isNonNegative(normalized) && isLessThan(normalized, TrigUtil.constants[173])) {
      return TrigUtil.sinTable[normalized];
    }
    // In the second quadrant the angle is mirrored around constants[176]. The index constants[176]
    // - normalized counts back down the table, and the sign stays positive.
    if (isAtLeast(normalized, TrigUtil.constants[173]) && isLessThan(normalized, TrigUtil.constants[176])) {
      return TrigUtil.sinTable[TrigUtil.constants[176] - normalized];
    }
    // In the third quadrant the angle is shifted back by constants[176] into table range, and the
    // result is negated.
    if (isAtLeast(normalized, TrigUtil.constants[176]) && isLessThan(normalized, TrigUtil.constants[177])) {
      return -TrigUtil.sinTable[normalized - TrigUtil.constants[176]];
    }
    // In the fourth quadrant the angle is mirrored from constants[178] and negated. No range test
    // guards this lookup, so it depends on normalizeAngle having brought the angle below
    // constants[178].
    return -TrigUtil.sinTable[TrigUtil.constants[178] - normalized];
  }
  
  //----------------------------------------------------------------------//
  //									     //
  //  cos									     //
  //									     //
  //  Returns the cosine of an angle in degrees, as a fixed point value  //
  //  scaled by 1024.	The cosine function is performed by accessing the   //
  //  table 'cosTable' to get the value from an array of 91 fixed point  //
  //  values that contains the cosine value for angles between 0 and 90  //
  //  degrees.								     //
  //									     //
  //  Arguments:								     //
  //									     //
  //   o angle (degrees)							     //
  //									     //
  //----------------------------------------------------------------------//
  
  public static final int cos(final int angle)
  {
    // This uses the same normalization and quadrant split as sin, but reads cosTable and applies a
    // different sign in each quadrant.
    final int normalized = normalizeAngle(angle);
    if (isNonNegative(normalized) && isLessThan(normalized, TrigUtil.constants[173])) {
      // In the first quadrant the value comes straight from the table.
      return TrigUtil.cosTable[normalized];
    }
    if (isAtLeast(normalized, TrigUtil.constants[173]) && isLessThan(normalized, TrigUtil.constants[176])) {
      // In the second quadrant the index is mirrored around constants[176] and the result is
      // negated.
      return -TrigUtil.cosTable[TrigUtil.constants[176] - normalized];
    }
    if (isAtLeast(normalized, TrigUtil.constants[176]) && isLessThan(normalized, TrigUtil.constants[177])) {
      // In the third quadrant the index is shifted by constants[176] and the result is negated.
      return -TrigUtil.cosTable[normalized - TrigUtil.constants[176]];
    }
    // In the fourth quadrant the index is mirrored from constants[178] and the sign stays
    // positive. Like sin, this relies on the normalized angle being below constants[178].
    return TrigUtil.cosTable[TrigUtil.constants[178] - normalized];
  }
  
  //----------------------------------------------------------------------//
  //									     //
  //  angleOf								     //
  //									     //
  //  Returns the angle in degrees calculated from the tangent of the	     //
  //  coordinates							     //
  //									     //
  //  Arguments:								     //
  //									     //
  //   o x								     //
  //   o y								     //
  //									     //
  //----------------------------------------------------------------------//
  
  public static final int angleOf(final int x, final int y) {
    // When x is zero the vector is vertical. A positive y returns constants[173], and a zero or
    // negative y returns constants[177]. Returning here also keeps the division below from running
    // with x equal to zero.
    if (isZero(x)) {
      return isPositive(y) ? TrigUtil.constants[173] : TrigUtil.constants[177];
    }
    // The tangent magnitude is expressed in the same shifted units that buildTables used for
    // tanTable. Math.abs drops the signs of x and y, and the sign tests after the search put them
    // back.
    final int tangent = Math.abs((y << TrigUtil.constants[19]) / x);
    // The search scans the table linearly, from constants[174] up to constants[173] inclusive.
    int index = TrigUtil.constants[174];
    int found;
    while (true) {
      // If every entry is below the tangent, the scan runs past the end and falls back to
      // constants[174].
      if (isGreaterThan(index, TrigUtil.constants[173])) {
	found = TrigUtil.constants[174];
	break;
      }
      // The first index whose tabulated tangent is not below the computed one is taken as the
      // first-quadrant angle.
      if (!isLessThan(TrigUtil.tanTable[index], tangent)) {
	found = index;
	break;
      }
      ++index;
    }
    int result = found;
    // When y is zero or positive and x is negative, the vector is in the second quadrant, so the
    // angle is mirrored around constants[176]. A vector along the negative x axis also takes this
    // branch.
    if (isNonNegative(y) && isNegative(x)) {
      result = TrigUtil.constants[176] - result;
    }
    // When both x and y are negative, the vector is in the third quadrant, so 180 is added to the
    // first-quadrant angle.
    if (isNegative(y) && isNegative(x)) {
      result += 180;
    }
    // When y is negative and x is positive, the vector is in the fourth quadrant, so the angle is
    // mirrored from constants[178]. x cannot be zero here, because the early return has already
    // handled that case.
    if (isNegative(y) && !isNegative(x)) {
      result = TrigUtil.constants[178] - result;
    }
    return result;
  }
  
  //----------------------------------------------------------------------//
  //									     //
  //  normalizeAngle							    //
  //									     //
  //  This function normalizes a given angle by adding or subtracting    //
  //  360 once, so that it lies between 0 and 359 degrees.		    //
  //									     //
  //  Arguments:								    //
  //									     //
  // o angle								    //
  //									     //
  //----------------------------------------------------------------------//
  
  public static final int normalizeAngle(int angle)
  {
    // Each of the two corrections runs at most once. An input more than one full turn beyond
    // either end therefore stays outside the range after the method returns.
    if (isAtLeast(angle, TrigUtil.constants[178])) {
      angle -= 360;
    }
    // This test runs after the subtraction, so it checks the possibly reduced value and not the
    // original input.
    if (isNegative(angle)) {
      angle += 360;
    }
    return angle;
  }
  
  /**
   *	Returns a random int between min and max (excluding max).
   *
   *	@param min
   *	@param max
   *	@return A random int between min and max - 1.
   */
  public static int randomRange(final int min, final int max) {
    // max must be greater than min, because Random.nextInt throws IllegalArgumentException for a
    // bound that is not positive. For example, min 5 and max 8 call nextInt(3), which yields 0 to
    // 2, so the result is 5 to 7.
    return min + TrigUtil.random.nextInt(max - min);
  }
  
  /**
   *	Compute the distance between two points, or the modulus
   *		of a (x, y) vector.
   *
   * @param x1	The x coordinate of the first point.
   * @param y1	The y coordinate of the first point.
   * @param x2	The x coordinate of the second point.
   * @param y2	The y coordinate of the second point.
   * @return Return an int with the distance (or modulus).
   */
  public static int distance(final int x1, final int y1, final int x2, final int y2) {
    // This is the sum of the squared coordinate differences. For points (0, 0) and (3, 4) it is 9
    // + 16 = 25, and the root of that sum is returned.
    final int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
    // Identical points give a sum of zero. That case, and any sum that is not positive, returns
    // constants[174] without entering the loop, since the loop divides by the estimate.
    if (isNotPositive(squared)) {
      return TrigUtil.constants[174];
    }
    // The first estimate is derived from the sum itself. This keeps it at or above the root, which
    // the decreasing loop requires.
    int estimate = (squared + TrigUtil.constants[1]) / TrigUtil.constants[3];
    int previous;
    // This is a Newton step on the integer square root. From an estimate at or above the root the
    // steps decrease until they reach it, so the last estimate that did not decrease is the floor
    // of the root.
    do {
      previous = estimate;
      estimate = (previous + squared / previous) / TrigUtil.constants[3];
    } while (isLessThan(estimate, previous));
    // previous is returned because estimate holds the first value that failed to decrease, and
    // that value may sit above the floor of the root.
    return previous;
  }
  
  /**
   * Returns a value from 0 up to bound - 1 using the shared generator. bound must be positive, or
   * Random.nextInt throws IllegalArgumentException.
   */
  public static int randomInt(final int bound) {
    return TrigUtil.random.nextInt(bound);
  }
  
  /**
   *	Returns absolute value.
   */
  public static int abs(final int n) {
    int result;
    // Zero takes the negating branch, and negating zero still gives zero.
    if (isPositive(n)) {
      result = n;
    }
    else {
      result = -n;
    }
    return result;
  }
  
  //	Removes the translation of the graphics and clips to the whole screen.
  public static void resetToScreen(final ScaledGraphics graphics) {
    // The current offsets are passed to translate with their signs flipped, which undoes the
    // translation the graphics object reports.
    graphics.translate(-graphics.getOffsetX(), -graphics.getOffsetY());
    // The clip starts at the origin value constants[174] and spans Screen.width by Screen.height,
    // so it covers the whole screen area.
    graphics.setClip(TrigUtil.constants[174], TrigUtil.constants[174], Screen.width, Screen.height);
  }
  
  //	Split a string in an array, where the separator can be a string.
  public static String[] splitString(final String text, final String separator, int length) {
    // Each call finds only the first separator and recurses on the text after it, adding one to
    // the piece count. The separator can be several characters long, because separator.length()
    // characters are skipped.
    int index = text.indexOf(separator);
    String[] array;
    if (isNonNegative(index)) {
      // The recursive call returns the finished array. This call only has to fill its own slot
      // afterwards.
      array = splitString(text.substring(index + separator.length()), separator, length + TrigUtil.constants[1]);
    }
    else {
      // Only the deepest call, which finds no further separator, allocates the array. Its size
      // therefore matches the number of pieces counted on the way down.
      array = new String[length + TrigUtil.constants[1]];
      // Setting index to the text length makes this deepest call store the whole remaining text as
      // the last piece.
      index = text.length();
    }
    // Each level writes its leading piece at slot length after the recursion returns, so the slots
    // are filled from last to first. Splitting "a,b" on "," from length 0 stores "b" in the next
    // slot and then "a" at slot 0. A trailing separator leaves an empty last piece, and adjacent
    // separators produce empty pieces.
    array[length] = text.substring(TrigUtil.constants[174], index);
    return array;
  }
  
  /**
   *	Returns a string with a countdown format. Given a time and an
   * offset in milliseconds, returns the time left until time + offset,
   * formatted as n[d][h/m][nm/s].
   *
   *	Examples:
   *	"23d12h" - 23 days 12 hours
   *	"2d04h" - 2 days 4 hours
   *	"2h38m" - 2 hours 38 minutes
   *	"1h05m" - 1 hour 5 minutes
   *	"59m59s" - 59 minutes 59 seconds
   *	"5m02s" - 5 minutes 2 seconds
   *	"2m44s" - 2 minutes 44 seconds
   *	"48s" - 48 seconds
   *	"09s" - 9 seconds
   *
   *	@param time	A time in milliseconds.
   *	@param offset	Milliseconds added to the time.
   *	@return		A formatted string, or an empty string when the time has passed.
   */
  public static String formatCountdown(final long time, final int offset) {
    String text = "";
    final long totalSeconds;
    // The remaining time is time + offset - now, in milliseconds, and integer division by 1000
    // truncates it to whole seconds. A deadline 999 ms away gives zero seconds, so it returns the
    // empty string just as a deadline already passed does.
    if (isNotPositive(compare((totalSeconds = (time + offset - System.currentTimeMillis()) / 1000L), 0L))) {
      return "";
    }
    // Only the branch selected below overwrites the fields it needs. minutes starts as
    // totalSeconds / 60 and seconds starts as totalSeconds. Units that the chosen branch leaves
    // unset stay at zero, and this is what steers the formatting chain further down.
    long days = 0L;
    long hours = 0L;
    long minutes = totalSeconds / 60L;
    long seconds = totalSeconds;
    // At one day or more, days and the leftover hours are computed. For 93784 seconds, days is 1
    // and hours is 7384 / 3600 = 2, which formats as "1d02h".
    if (isNonNegative(compare(totalSeconds, 86400L))) {
      days = totalSeconds / 86400L;
      hours = totalSeconds % 86400L / 3600L;
    }
    else if (isNonNegative(compare(totalSeconds, 3600L))) {
      // At one hour or more, hours and the leftover minutes are computed. For 3725 seconds, hours
      // is 1 and minutes is 125 / 60 = 2, which formats as "1h02m".
      hours = totalSeconds / 3600L;
      minutes = totalSeconds % 3600L / 60L;
    }
    else if (isNonNegative(compare(totalSeconds, 60L))) {
      // minutes keeps its default of totalSeconds / 60. For 125 seconds, minutes is 2 and seconds
      // is 5, which formats as "2m05s".
      seconds = totalSeconds % 60L;
    }
    else {
      // Under a minute, minutes is already zero from the integer division, so the formatting below
      // falls through to the seconds-only case.
      seconds = totalSeconds;
    }
    // The chain formats the largest unit that is not zero. days is tested first, so the leftover
    // default minutes in the day branch are never shown.
    if (isPositive(compare(days, 0L))) {
      // With two-digit days, hours of zero print days alone. For example, 864000 seconds gives
      // "10d".
      if (isAtLeast(compare(days, 10L), 0)) {
	//	We have 2 digits of days.
	if (isNegative(compare(hours, 1L))) {
	  //	hours is 0, so write only days
					text = new StringBuffer(String.valueOf(days)).append("d").toString();
	}
	else if (isNegative(compare(hours, 10L))) {
	  //	Written days and only 1 digit of hours.
	  text = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
	}
	else {
	  //	Written days and hours.
	  text = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
	}
      }
      else {
	if (isAtLeast(compare(days, 10L), 0)) {
	  return text;
	}
	//	Only one digit for days
	if (isNegative(compare(hours, 1L))) {
	  //	hours is 0, so write only days.
					text = new StringBuffer(String.valueOf(days)).append("d").toString();
	}
	else if (isNegative(compare(hours, 10L))) {
	  // Hours below ten are padded through "d0". One day and two hours gives "1d02h".
	  text = new StringBuffer(String.valueOf(days)).append("d0").append(hours).append("h").toString();
	}
	else {
	  //	Enough for days and hours (days in single digit)
	  text = new StringBuffer(String.valueOf(days)).append("d").append(hours).append("h").toString();
	}
      }
    }
    else if (isPositive(compare(hours, 0L))) {
      //	Hours in two digits
      if (isAtLeast(compare(hours, 10L), 0)) {
	// With two-digit hours and zero minutes, the hours print alone. For example, 36000 seconds
	// gives "10h".
	if (isNegative(compare(minutes, 1L))) {
	  //	Written only hours
					text = new StringBuffer(String.valueOf(hours)).append("h").toString();
	}
	else if (isNegative(compare(minutes, 10L))) {
	  //	One digit for minutes
	  text = new StringBuffer(String.valueOf(hours)).append("h0").append(minutes).append("m").toString();
	}
	else {
	  //	Enough for hours and minutes (two digit)
	  text = new StringBuffer(String.valueOf(hours)).append("h").append(minutes).append("m").toString();
	}
      }
					else {
						if(isAtLeast(compare(hours, 10L), 0)) {
							return text;
						}
						//	Hours in one digit.
						if(isNegative(compare(minutes, 1L))) {
							//	Written only hours, (minutes is 0).
							text = new StringBuffer(String.valueOf(hours)).
								append("h").
								toString();
						} else if(isNegative(compare(minutes, 10L))) {
							//	One digit for minutes
							text = new StringBuffer(String.valueOf(hours)).
							append("h0").append(minutes).append("m").toString();
					} else {
							//	Enough for hours and minutes (two digit)
							text = new StringBuffer(String.valueOf(hours)).
									append("h").append(minutes).append("m").toString();
					}
				}
    }
    else if (isPositive(compare(minutes, 0L))) {
      //	Minutes with 2 digits.
      if (isAtLeast(compare(minutes, 10L), 0)) {
	// Both fields have two digits here. For example, 750 seconds gives minutes 12 and seconds 30,
	// which formats as "12m30s".
	if (isAtLeast(compare(seconds, 10L), 0)) {
	  //	Enough for minutes and seconds (2 digits each)
	  text = new StringBuffer(String.valueOf(minutes)).
	    append("m").
	    append(seconds).
	    append("s").
	    toString();
	}
	else {
	  //	Minutes in two digits, and one for seconds.
	  if (isAtLeast(compare(seconds, 10L), 0)) {
	    return text;
	  }
	  // Seconds below ten are padded through "m0". For example, 725 seconds gives "12m05s".
	  text = new StringBuffer(String.valueOf(minutes)).
	    append("m0").
	    append(seconds).
	    append("s").
	    toString();
	}
      }
      else {
	//	Minutes is only 1 digit.
	if (isAtLeast(compare(minutes, 10L), 0)) {
	  return text;
	}
	// With one-digit minutes, two-digit seconds print unpadded. For example, 90 seconds gives
	// "1m30s".
	if (isAtLeast(compare(seconds, 10L), 0)) {
	  //	Enough for minutes and seconds (2 digits of seconds)
	  text = new StringBuffer(String.valueOf(minutes)).
	    append("m").
	    append(seconds).
	    append("s").
	    toString();
	}
	else {
	  //	Minutes in one digit, and one for seconds.
	  if (isAtLeast(compare(seconds, 10L), 0)) {
	    return text;
	  }
	  // With one-digit minutes, one-digit seconds are padded. For example, 65 seconds gives
	  // "1m05s".
	  text = new StringBuffer(String.valueOf(minutes)).
	    append("m0").
	    append(seconds).
	    append("s").
	    toString();
	}
      }
    }
    else {
      //	Only seconds, padded to two digits
      if (isNegative(compare(seconds, 10L))) {
	// Seconds below ten get a leading zero. For example, 9 seconds gives "09s".
	text = new StringBuffer("0").append(seconds).append("s").toString();
      }
      else {
	// Two-digit seconds print as they are. For example, 48 seconds gives "48s".
	text = new StringBuffer(String.valueOf(seconds)).append("s").toString();
      }
    }
    return text;
  }
  
  //	Opens a resource and returns its %DataInputStream%, or null if it is missing.
  public static DataInputStream openResource(final String name)
  {
    DataInputStream dataInputStream = null;
    final InputStream resourceAsStream;
    // The lookup goes through the String class's getResourceAsStream. A name without a leading
    // slash is therefore resolved relative to that class's package, while a name starting with a
    // slash is looked up from the root. The caller owns the returned stream and must close it.
    if (isNotNull(resourceAsStream = "".getClass().getResourceAsStream(name))) {
      dataInputStream = new DataInputStream(resourceAsStream);
    }
    return dataInputStream;
  }
  
  //
  //   Check if a point is inside a rectangular area defined by upper left
  //   corner and its width and height.
  //   x,y are the coordinates of the point
  //   left,top are the coordinates of the upper left corner of the area
  //   width,height are width and height of the area
  public static boolean isInRect(final int x, final int y, final int left, final int top, final int width, final int height)
  {
    // Both ranges are half open: the left and top edges are inside and the right and bottom edges
    // are outside. With left 10 and width 5, x values 10 to 14 are inside and 15 is not. A width
    // or height of zero or less contains no point.
    return isAtLeast(x, left) && isLessThan(x, left + width) && isAtLeast(y, top) && isLessThan(y, top + height) && TrigUtil.constants[1] != 0;
  }
  
  //----------------------------------------------------------------------//
  //									    //
  //  sqrt								    //
  //									    //
  //  Evaluates the integer square root of the given number by Newton	    //
  //  iteration.	Returns 0 for numbers below 1.				    //
  //									    //
  //  Arguments:								    //
  //									    //
  //   o n								    //
  //									    //
  //----------------------------------------------------------------------//
  
  public static int sqrt(final int n) {
    // Zero and negative input return constants[174] before the loop. This also keeps the loop from
    // dividing by an estimate derived from such input.
    if (isNotPositive(n)) {
      return TrigUtil.constants[174];
    }
    // The first estimate is computed from n, the same way distance starts. This keeps it at or
    // above the root, so the loop only decreases.
    int estimate = (n + TrigUtil.constants[1]) / TrigUtil.constants[3];
    int next;
    int previous;
    // The loop stops at the first estimate that does not decrease and returns the one before it,
    // the floor of the root, as in distance.
    do {
      previous = estimate;
      next = (previous + n / previous) / TrigUtil.constants[3];
      estimate = next;
    } while (isLessThan(next, previous));
    // previous is returned, not next, because next is the first value that did not decrease.
    return previous;
  }
  
  public static Calendar getCalendar() {
    // The zone is the fixed "GMT+7" offset, whatever the host's default zone is. Each call returns
    // a new Calendar set to the current time in that zone.
    return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
  }
  
  /**
   * Computes all 179 entries, indices 0 through 178, once, from constant expressions. The highest
   * index read anywhere in the class is 178. No other method writes to the array, so its contents
   * stay fixed after class loading.
   */
  private static void initConstants() {
    (TrigUtil.constants = new int[179])[0] = (0x47 ^ 0x74 ^ (0x6E ^ 0x63) << "   ".length());
    TrigUtil.constants[1] = " ".length();
    TrigUtil.constants[2] = (((0x78 ^ 0x33) << " ".length() ^ 136 + 86 - 71 + 8) << " ".length());
    TrigUtil.constants[3] = (" ".length() << " ".length());
    TrigUtil.constants[4] = (0x1F ^ 0x16) << (" ".length() << " ".length());
    TrigUtil.constants[5] = "   ".length();
    TrigUtil.constants[6] = (0xD9 ^ 0xC2) << " ".length();
    TrigUtil.constants[7] = (" ".length() << (" ".length() << " ".length()));
    TrigUtil.constants[8] = (0x4D ^ 0x5E) << " ".length() ^ (0x6C ^ 0xD);
    TrigUtil.constants[9] = (("   ".length() << (0x29 ^ 0x2C)) ^ (0x6F ^ 0xA));
    TrigUtil.constants[10] = (0x35 ^ 0x6C);
    TrigUtil.constants[11] = "   ".length() << " ".length();
    TrigUtil.constants[12] = (4 + 27 - -151 + 37 ^ (0x80 ^ 0x8B) << (" ".length() << (" ".length() << " ".length())));
    TrigUtil.constants[13] = 0x55 ^ 0x52;
    TrigUtil.constants[14] = (0x43 ^ 0x46) << (" ".length() << " ".length()) ^ (0x61 ^ 0x8);
    TrigUtil.constants[15] = (" ".length() << "   ".length());
    TrigUtil.constants[16] = (0xCE ^ 0xBF) + ((0xC8 ^ 0x8D) << " ".length()) - ((0x25 ^ 0x52) << " ".length()) + ((0x5D ^ 0x1C) << " ".length());
    TrigUtil.constants[17] = (((0x11 ^ 0x34) << " ".length()) ^ (0x5 ^ 0x46));
    TrigUtil.constants[18] = (142 + 46 - 42 + 5 ^ (0xF1 ^ 0xB8) << " ".length()) << ((("   ".length()) << (0x4C ^ 0x49)) ^ (0x3E ^ 0x5B));
    TrigUtil.constants[19] = (0x9D ^ 0x98) << " ".length();
    TrigUtil.constants[20] = (0x47 ^ 0x1E) << " ".length();
    TrigUtil.constants[21] = 0x76 ^ 0x7D;
    TrigUtil.constants[22] = 104 + 178 - 244 + 157;
    TrigUtil.constants[23] = "   ".length() << (" ".length() << " ".length());
    TrigUtil.constants[24] = 87 + 194 - 256 + 188;
    TrigUtil.constants[25] = (0x71 ^ 0x7C);
    TrigUtil.constants[26] = (0x4C ^ 0x3F) << " ".length();
    TrigUtil.constants[27] = (0x7C ^ 0x7B) << " ".length();
    TrigUtil.constants[28] = ((0x7D ^ 0x12) << " ".length() ^ 64 + 155 - 34 + 8) << "   ".length();
    TrigUtil.constants[29] = (0x33 ^ 0x3C);
    TrigUtil.constants[30] = 176 + 194 - 134 + 29;
    TrigUtil.constants[31] = (" ".length() << (" ".length() << (" ".length() << " ".length())));
    TrigUtil.constants[32] = (110 + 55 - 27 + 3 << " ".length());
    TrigUtil.constants[33] = (0x75 ^ 0x64);
    TrigUtil.constants[34] = 34 + 184 - 96 + 177;
    TrigUtil.constants[35] = (((0xB8 ^ 0x81) ^ (0xB ^ 0x30) << " ".length()) << (" ".length() << " ".length()));
    TrigUtil.constants[36] = ((0xB0 ^ 0xA5) ^ "   ".length() << " ".length());
    TrigUtil.constants[37] = 186 + 258 - 190 + 13 + (0x76 ^ 0x23) - ((0x6F ^ 0x24) << " ".length()) + (126 + 42 - 53 + 16);
    TrigUtil.constants[38] = (((0xE2 ^ 0xC3) << " ".length()) ^ (0x17 ^ 0x50)) << (" ".length() << " ".length());
    TrigUtil.constants[39] = ((5 ^ 0xE) << "   ".length()) + ((0x27 ^ 0x2E) << "   ".length()) - ((0x5C ^ 0x6D) << " ".length()) + (0x2D ^ 0x5C) << " ".length();
    TrigUtil.constants[40] = (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x29 ^ 0x2C));
    TrigUtil.constants[41] = ((0x1E ^ 0x19) << "   ".length()) + (0x13 ^ 0x1E) - -(84 + 11 - -132 + 5) + ((0x74 ^ 0x55) << " ".length());
    TrigUtil.constants[42] = (0x6B ^ 0x60) << " ".length();
    TrigUtil.constants[43] = ("   ".length() << (((0x37 ^ 0x20) << (" ".length() << " ".length())) ^ (0xE5 ^ 0xBE)));
    TrigUtil.constants[44] = 0x67 ^ 0x70;
    TrigUtil.constants[45] = ((0x6C ^ 0x4D) ^ (0x8B ^ 0x8C) << "   ".length()) << (" ".length() << (" ".length() << " ".length()));
    TrigUtil.constants[46] = "   ".length() << "   ".length();
    TrigUtil.constants[47] = (0x33 ^ 0x3E) << (0x10 ^ 0x15);
    TrigUtil.constants[48] = (0x7C ^ 0x65);
    TrigUtil.constants[49] = (0x3B ^ 0x6A) + (" ".length() << "   ".length() & ~(" ".length() << "   ".length())) - -(114 + 84 - -8 + 20) + ((0xFD ^ 0xC2) << " ".length());
    TrigUtil.constants[50] = (0x5E ^ 0x53) << " ".length();
    TrigUtil.constants[51] = (66 + 151 - 172 + 166 << " ".length()) + ((0xB7 ^ 0xBE) << (" ".length() << (" ".length() << " ".length()))) - (86 + 53 - 46 + 142 << " ".length()) + (242 + 205 - 309 + 215);
    TrigUtil.constants[52] = (0x59 ^ 0x42);
    TrigUtil.constants[53] = ((0x67 ^ 0x1A) + ((0x4B ^ 0x5A) << " ".length()) - (0xE0 ^ 0x83) + (161 + 85 - -13 + 146));
    TrigUtil.constants[54] = (((0xA3 ^ 0xC6) ^ (0x22 ^ 0x13) << " ".length()) << (" ".length() << " ".length()));
    TrigUtil.constants[55] = 394 + 359 - 311 + 39;
    TrigUtil.constants[56] = ((0x5C ^ 0x1) ^ " ".length() << ("   ".length() << " ".length()));
    TrigUtil.constants[57] = (((0x26 ^ 0x33) ^ (0x25 ^ 0x20) << " ".length()) << (" ".length() << (" ".length() << " ".length())));
    TrigUtil.constants[58] = (((120 + 22 - 117 + 122) ^ (0xAB ^ 0x8C) << (" ".length() << " ".length())) << " ".length());
    TrigUtil.constants[59] = (" ".length() << (0xA7 ^ 0xAE));
    TrigUtil.constants[60] = (0x49 ^ 0x7E) << " ".length() ^ (0x78 ^ 0x9);
    TrigUtil.constants[61] = 228 + 21 - -109 + 169;
    TrigUtil.constants[62] = (" ".length() << ((130 + 17 - 101 + 91) ^ (0x3C ^ 0x1F) << (" ".length() << " ".length())));
    TrigUtil.constants[63] = 221 + 219 - 163 + 266;
    TrigUtil.constants[64] = (0xE ^ 0x2F);
    TrigUtil.constants[65] = 239 + 130 - 277 + 187 << " ".length();
    TrigUtil.constants[66] = (0x86 ^ 0x97) << " ".length();
    TrigUtil.constants[67] = 166 + 346 - 317 + 174 + (111 + 125 - 234 + 217 << " ".length()) - ((0xEA ^ 0xAB) << "   ".length()) + (2 + 27 - -32 + 82 << " ".length());
    TrigUtil.constants[68] = (54 + 96 - 143 + 176) ^ (0x7C ^ 0x59) << (" ".length() << " ".length());
    TrigUtil.constants[69] = 286 + 562 - 567 + 306;
    TrigUtil.constants[70] = 230 + 23 - -7 + 41 << " ".length();
    TrigUtil.constants[71] = ((0x81 ^ 0xA6) ^ " ".length() << " ".length());
    TrigUtil.constants[72] = ((172 + 158 - 168 + 75) ^ (0x42 ^ 0x47) << (0x12 ^ 0x17)) << "   ".length();
    TrigUtil.constants[73] = (0x14 ^ 0x7) << " ".length();
    TrigUtil.constants[74] = 235 + 284 - 474 + 270 << " ".length();
    TrigUtil.constants[75] = (0x3C ^ 0x1B);
    TrigUtil.constants[76] = (((0x1F ^ 0x2A) << " ".length()) + ((0x81 ^ 0x8E) << " ".length()) - (0x15 ^ 0x78) + ((0x85 ^ 0xC6) << " ".length())) << (" ".length() << " ".length());
    TrigUtil.constants[77] = ((0x36 ^ 0x33) << "   ".length());
    TrigUtil.constants[78] = 232 + 63 - 9 + 43 << " ".length();
    TrigUtil.constants[79] = (((0x9E ^ 0x93) << (" ".length() << " ".length())) ^ (0x15 ^ 0x8));
    TrigUtil.constants[80] = (0x8C ^ 0x99) << (0xA0 ^ 0xA5);
    TrigUtil.constants[81] = ((3 ^ 0x40) << " ".length() ^ 103 + 51 - 142 + 135) << " ".length();
    TrigUtil.constants[82] = 112 + 147 - 109 + 71 + (38 + 151 - 70 + 42 << (" ".length() << " ".length())) - (128 + 265 - 291 + 611) + (292 + 494 - 305 + 52);
    TrigUtil.constants[83] = (0xB0 ^ 0x9B);
    TrigUtil.constants[84] = 56 + 26 - 30 + 139 + ((0x82 ^ 0x87) << ("   ".length() << " ".length())) - ((0xC2 ^ 0x9D) << (" ".length() << " ".length())) + ((0x2B ^ 0x46) << " ".length()) << " ".length();
    TrigUtil.constants[85] = (0x90 ^ 0x9B) << (" ".length() << " ".length());
    TrigUtil.constants[86] = 312 + 310 - -82 + 7;
    TrigUtil.constants[87] = (0xAF ^ 0x82);
    TrigUtil.constants[88] = 28 + 60 - 26 + 119 << (" ".length() << " ".length());
    TrigUtil.constants[89] = (0x4D ^ 0x5A) << " ".length();
    TrigUtil.constants[90] = 601 + 55 - 593 + 674;
    TrigUtil.constants[91] = (0xC ^ 0x23);
    TrigUtil.constants[92] = 71 + 432 - 292 + 538;
    TrigUtil.constants[93] = ("   ".length() << (" ".length() << (" ".length() << " ".length())));
    TrigUtil.constants[94] = 657 + 12 - 464 + 522 + (154 + 145 - 221 + 209 << " ".length()) - (427 + 37 - 362 + 843) + (80 + 189 - 103 + 239);
    TrigUtil.constants[95] = (0x9D ^ 0xAC);
    TrigUtil.constants[96] = 386 + 497 - 282 + 76 + (127 + 144 - 261 + 341) - (599 + 751 - 642 + 217) + (302 + 108 - 93 + 18 << " ".length());
    TrigUtil.constants[97] = (0xA1 ^ 0xB8) << " ".length();
    TrigUtil.constants[98] = (0x42 ^ 0x73) << (" ".length() << (" ".length() << " ".length()));
    TrigUtil.constants[99] = (0x9D ^ 0xAE);
    TrigUtil.constants[100] = ((0x62 ^ 0x6D) << "   ".length()) + (13 + 154 - 77 + 85) - ((0xC6 ^ 0xA5) << " ".length()) + ((0x24 ^ 0x17) << " ".length()) << (" ".length() << " ".length());
    TrigUtil.constants[101] = (0xE ^ 0x3) << (" ".length() << " ".length());
    TrigUtil.constants[102] = 511 + 105 - 602 + 701 + (330 + 380 - 269 + 86) - (915 + 48 - 361 + 319) + (170 + 195 - 314 + 192 << " ".length());
    TrigUtil.constants[103] = (0x7E ^ 0x4B);
    TrigUtil.constants[104] = 5 + 30 - -291 + 83 << " ".length();
    TrigUtil.constants[105] = 183 + 55 - 174 + 143 << (" ".length() << " ".length());
    TrigUtil.constants[106] = (0xA6 ^ 0x91);
    TrigUtil.constants[107] = 10 + 170 - -331 + 328;
    TrigUtil.constants[108] = ((127 + 105 - 71 + 10) ^ (0xBA ^ 0x91) << (" ".length() << " ".length())) << "   ".length();
    TrigUtil.constants[109] = (0x35 ^ 0x76) + ((0xF6 ^ 0x97) << "   ".length()) - (138 + 419 - 340 + 242) + (201 + 373 - 447 + 338);
    TrigUtil.constants[110] = (0xB3 ^ 0x9C) << (" ".length() << " ".length()) ^ 34 + 27 - -23 + 49;
    TrigUtil.constants[111] = 633 + 491 - 671 + 406;
    TrigUtil.constants[112] = ((0x1A ^ 0x7) << " ".length());
    TrigUtil.constants[113] = 15 + 126 - 28 + 42 + ((0xA ^ 0x17) << (" ".length() << " ".length())) - ((0x4D ^ 0x44) << (" ".length() << (" ".length() << " ".length()))) + ((0x9B ^ 0xB6) << " ".length()) << (" ".length() << " ".length());
    TrigUtil.constants[114] = (0xB9 ^ 0xAE ^ (0x22 ^ 0x29) << (" ".length() << " ".length()));
    TrigUtil.constants[115] = 203 + 56 - 146 + 214 + (93 + 106 - 108 + 138) - (44 + 348 - 368 + 391) + (41 + 19 - 29 + 118 << " ".length()) << " ".length();
    TrigUtil.constants[116] = (31 + 35 - -86 + 25 ^ (0x34 ^ 0x6B) << " ".length()) << (" ".length() << " ".length());
    TrigUtil.constants[117] = (216 + 170 - 331 + 686 + ((0x3D ^ 0x60) << " ".length()) - (238 + 261 - 392 + 354) + (362 + 411 - 667 + 315));
    TrigUtil.constants[118] = (0x33 ^ 0xE);
    TrigUtil.constants[119] = ((76 + 115 - 119 + 65) ^ (0x7F ^ 0x38) << " ".length()) << ((0x24 ^ 0x29) << (" ".length() << " ".length()) ^ (0x1D ^ 0x2E));
    TrigUtil.constants[120] = (0x88 ^ 0x97) << " ".length();
    TrigUtil.constants[121] = (((0x3F ^ 0x34) ^ (1 ^ 0x3C) << " ".length())) << "   ".length();
    TrigUtil.constants[122] = (0x54 ^ 0x6B);
    TrigUtil.constants[123] = (0xB ^ 0x32) << (" ".length() << (" ".length() << " ".length()));
    TrigUtil.constants[124] = (" ".length() << ("   ".length() << " ".length()));
    TrigUtil.constants[125] = ((110 + 175 - 159 + 67) ^ (0x47 ^ 0x1E) << " ".length()) << "   ".length();
    TrigUtil.constants[126] = (0xBB ^ 0xA0) << (" ".length() << " ".length()) ^ (0xB8 ^ 0x95);
    TrigUtil.constants[127] = (0xBB ^ 0xA6) << (0x6E ^ 0x6B);
    TrigUtil.constants[128] = ((0x46 ^ 0x67)) << " ".length();
    TrigUtil.constants[129] = 17 + 682 - -88 + 148;
    TrigUtil.constants[130] = (0x6D ^ 0x56) << " ".length() ^ (0x7F ^ 0x4A);
    TrigUtil.constants[131] = 21 + 221 - -103 + 428 + (174 + 147 - 160 + 88 << " ".length()) - (92 + 477 - 247 + 157) + (125 + 20 - 43 + 49);
    TrigUtil.constants[132] = ((0x4D ^ 0x5C) << (" ".length() << " ".length()));
    TrigUtil.constants[133] = 688 + 26 - 283 + 384 + (108 + 182 - 262 + 199) - ((0xCE ^ 0x83) << "   ".length()) + (311 + 79 - 99 + 232);
    TrigUtil.constants[134] = (0x79 ^ 0x3C);
    TrigUtil.constants[135] = 14 + 65 - 74 + 224 + (193 + 90 - 119 + 33) - ((0x76 ^ 0x57) << "   ".length()) + ((0x62 ^ 0x2F)) << (" ".length() << " ".length());
    TrigUtil.constants[136] = (((0x65 ^ 0x6E) << " ".length()) ^ (0xAA ^ 0x9F)) << " ".length();
    TrigUtil.constants[137] = 37 + 97 - 73 + 134 + (143 + 241 - 227 + 172) - (35 + 96 - 36 + 44 << " ".length()) + (192 + 90 - 82 + 35) << " ".length();
    TrigUtil.constants[138] = ((0x57 ^ 0x6C) << (" ".length() << " ".length()) ^ 34 + 118 - 45 + 42) << "   ".length();
    TrigUtil.constants[139] = (((0x17 ^ 0x1C) << " ".length()) ^ (0xD8 ^ 0xC7)) << "   ".length();
    TrigUtil.constants[140] = ((0xD ^ 0x5A) << " ".length()) + (78 + 143 - 180 + 130 << " ".length()) - ((0xC1 ^ 0xC6) << ("   ".length() << " ".length())) + (90 + 266 - 44 + 107) << " ".length();
    TrigUtil.constants[141] = (0x75 ^ 0x3C);
    TrigUtil.constants[142] = 190 + 522 - 535 + 802;
    TrigUtil.constants[143] = ((148 + 149 - 269 + 133) ^ (0x9B ^ 0xBA) << (" ".length() << " ".length())) << " ".length();
    TrigUtil.constants[144] = ((0xCB ^ 0xB0) << "   ".length());
    TrigUtil.constants[145] = (0x20 ^ 0x6B);
    TrigUtil.constants[146] = ((0x9E ^ 0xBD) << (" ".length() << " ".length())) + ((0xD ^ 0x6E) << " ".length()) - -(445 + 482 - 669 + 250) + (110 + 108 - 93 + 18);
    TrigUtil.constants[147] = ((0x49 ^ 0x5A) << (" ".length() << " ".length()));
    TrigUtil.constants[148] = (8 + 69 - -64 + 52 << " ".length()) + (290 + 371 - 243 + 41) - (121 + 465 - 569 + 562) + (137 + 209 - 276 + 161) << " ".length();
    TrigUtil.constants[149] = (((0xA5 ^ 0xB6) << " ".length()) ^ (0xD3 ^ 0xB8));
    TrigUtil.constants[150] = 351 + 408 - 622 + 362 << " ".length();
    TrigUtil.constants[151] = ((((0x87 ^ 0x88) << " ".length()) ^ (3 ^ 0x3A)) << " ".length());
    TrigUtil.constants[152] = ("   ".length() << ("   ".length() << " ".length())) + ((0x32 ^ 0xF) << "   ".length()) - (225 + 477 - 572 + 445) + ((0x6B ^ 0x8) << (" ".length() << " ".length())) << " ".length();
    TrigUtil.constants[153] = (0x76 ^ 0x39);
    TrigUtil.constants[154] = 264 + 819 - 482 + 268 + ((0x74 ^ 0x71) << (" ".length() << " ".length())) - (225 + 280 - 207 + 25 << " ".length()) + (179 + 39 - -60 + 103 << " ".length());
    TrigUtil.constants[155] = (0x58 ^ 0x45 ^ "   ".length() << "   ".length()) << (" ".length() << (" ".length() << " ".length()));
    TrigUtil.constants[156] = (((0x5E ^ 0x6B) ^ (0xB5 ^ 0xB0) << " ".length()) << (" ".length() << (" ".length() << " ".length())));
    TrigUtil.constants[157] = (0xD4 ^ 0x85);
    TrigUtil.constants[158] = 223 + 925 - 914 + 777;
    TrigUtil.constants[159] = (((0xC ^ 0x49) ^ (0x3B ^ 0x20) << (" ".length() << " ".length())) << " ".length());
    TrigUtil.constants[160] = (0x8B ^ 0x96) + (154 + 11 - -31 + 183) - -(0x6E ^ 0x5F) + ((0x3A ^ 0x23) << " ".length()) << " ".length();
    TrigUtil.constants[161] = ((202 + 46 - 245 + 218) ^ (0x43 ^ 0x4) << " ".length());
    TrigUtil.constants[162] = (0x54 ^ 0x29) + (0x1D ^ 0x20) - ((0x3E ^ 0x25) << (" ".length() << " ".length())) + (0x75 ^ 0x44) << "   ".length();
    TrigUtil.constants[163] = (((0xB3 ^ 0xAE) << " ".length()) ^ (0x4E ^ 0x61)) << (" ".length() << " ".length());
    TrigUtil.constants[164] = 367 + 494 - 573 + 213 + (205 + 229 - 117 + 16) - ((0x45 ^ 0xA) << "   ".length()) + (164 + 181 - 219 + 181) << " ".length();
    TrigUtil.constants[165] = (((0x18 ^ 0x1F) << " ".length()) ^ (6 ^ 0x5D));
    TrigUtil.constants[166] = ((0x8F ^ 0x86) << "   ".length()) + ((0x92 ^ 0xB5) << " ".length()) - (58 + 141 - 97 + 41) + ((0x18 ^ 0x7) << "   ".length()) << (" ".length() << " ".length());
    TrigUtil.constants[167] = (((0x22 ^ 0x3B) << " ".length()) ^ (0xA4 ^ 0xBD)) << " ".length();
    TrigUtil.constants[168] = 389 + 278 - 524 + 368 << " ".length();
    TrigUtil.constants[169] = (34 + 61 - 31 + 85) ^ (0xC2 ^ 0xA3) << " ".length();
    TrigUtil.constants[170] = 183 + 289 - 62 + 613;
    TrigUtil.constants[171] = (((51 + 25 - -60 + 29) ^ (0xE0 ^ 0xB7) << " ".length()) << "   ".length());
    TrigUtil.constants[172] = " ".length() << ((((0xB2 ^ 0x97) << " ".length()) ^ (0x11 ^ 0x5E)) << " ".length());
    TrigUtil.constants[173] = (((0x98 ^ 0x93) << (" ".length() << (" ".length() << " ".length())) ^ 71 + 56 - 105 + 135)) << " ".length();
    TrigUtil.constants[174] = " ".length() << (0x20 ^ 0x25) & ~(" ".length() << (0x1F ^ 0x1A));
    TrigUtil.constants[175] = 263639794 + 939440651 - 513496867 + 413927015 + (169226486 + 1074381673 - 919531877 + 817649711) - (220538810 + 250011066 - 348614686 + 189006231 << (" ".length() << " ".length())) + (49173542 + 775885249 - -243081096 + 77872858);
    TrigUtil.constants[176] = (0x6B ^ 0x2E ^ (0xA3 ^ 0xAE) << "   ".length()) << (" ".length() << " ".length());
    TrigUtil.constants[177] = ((113 + 102 - 212 + 132) << " ".length());
    TrigUtil.constants[178] = ((5 ^ 0x28) << "   ".length());
  }
  
  
  /**
   * The private predicates from here down each wrap a single comparison and read their arguments
   * in order, so isAtLeast(a, b) means a >= b.
   */
  private static boolean isAtLeast(final int a, final int b) {
    return a >= b;
  }
  
  private static boolean isLessThan(final int a, final int b) {
    return a < b;
  }
  
  private static boolean isAtMost(final int a, final int b) {
    return a <= b;
  }
  
  private static boolean isGreaterThan(final int a, final int b) {
    return a > b;
  }
  
  private static boolean isNotNull(final Object value) {
    return value != null;
  }
  
  private static boolean isZero(final int a) {
    return a == 0;
  }
  
  private static boolean isNonNegative(final int a) {
    return a >= 0;
  }
  
  private static boolean isNegative(final int a) {
    return a < 0;
  }
  
  private static boolean isNotPositive(final int a) {
    return a <= 0;
  }
  
  private static boolean isPositive(final int a) {
    return a > 0;
  }
  
  /**
   * Returns -1, 0 or 1 instead of casting a - b to int, because the long difference could
   * overflow an int and report the wrong sign.
   */
  private static int compare(final long a, final long b) {
    // Equal values return 0. formatCountdown treats that as not positive, so a total of exactly
    // zero seconds counts as expired.
    int result;
    if (a < b) {
      result = -1;
    }
    else if (a == b) {
      result = 0;
    }
    else {
      result = 1;
    }
    return result;
  }
}
