/*
 * Holds one timed item (an owner record, a list of book citations with numbers, a timestamp, a
 * layout box and a status code) and answers questions about it. Callers get changed versions
 * through copy or advanceTo. advanceTo copies first, so the original's Citation objects stay
 * untouched, then scales each citation number by the offset change. The yes/no checks read status
 * or the owner's groupA and weight, and return constants[1] != 0 on their matching branch and
 * constants[0] != 0 otherwise. Every numeric code comes from the shared constants table, built
 * once at class load, so its indexes tie all methods together.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class TimedEntry {
    /**
     * These field initializers read constants, which is already filled because class
     * initialization finishes before any instance is built.
     */
    public boolean initialized = (0 != constants[0]);
    /**
     * copy does not carry over initialized, parent, stamp, stampBase, ready, visible, mode or
     * baseTimestamp, so a copy gets these declared starting values.
     */
    public AnimationFrames parent;
    public long stamp = 0L;
    public long stampBase = 0L;
    public boolean ready = (0 != constants[0]);
    public boolean visible = (0 != constants[0]);
    public int mode = constants[0];
    public long baseTimestamp = 0L;
    /**
     * Vector of Citation objects that may be null; every method that reads it checks for null
     * before looping.
     */
    public SyncVector entries;
    /**
     * Builds a new instance field by field. owner is shared, not duplicated. entries gets new
     * Citation objects, but each still points at the same book object, so changing a copy's number
     * leaves the source alone while a change to a book shows in both.
     */
    public final TimedEntry copy() {
        TimedEntry result;
        result = new TimedEntry();
        result.owner = this.owner;
        if (isNotNull(this.entries)) {
            result.entries = new SyncVector();
            for (int i = constants[0]; !isGreaterOrEqual(i, this.entries.size()); i++) {
                Citation entry;
                entry = new Citation();
                entry.book = ((Citation)this.entries.elementAt(i)).book;
                entry.number = ((Citation)this.entries.elementAt(i)).number;
                result.entries.addElement(entry);
            }
        }
        result.kind = this.kind;
        result.slot = this.slot;
        result.level = this.level;
        result.timestamp = this.timestamp;
        result.active = this.active;
        result.rank = this.rank;
        result.offset = this.offset;
        result.width = this.width;
        result.height = this.height;
        result.left = this.left;
        result.top = this.top;
        result.status = this.status;
        result.flagged = this.flagged;
        return result;
    }
    // Returns an active copy moved to the given offset; each entry's number grows by the offset change times a per-book-id factor.
    public final TimedEntry advanceTo(int newOffset) {
        TimedEntry result;
        // Copying first keeps this instance's citation numbers unchanged while the copy's numbers
        // are adjusted.
        result = this.copy();
        result.active = (constants[1] != 0);
        int delta;
        // With no offset change the copy returns at once, already marked active, with its numbers
        // as they were.
        if (isZero(delta = newOffset - result.offset)) {
            return result;
        }
        result.offset = newOffset;
        if (isNotNull(result.entries)) {
            // The factor depends on which group the book id falls in. Book ids matching no group and not
            // equal to constants[22] keep their number. A negative delta lowers the number. The
            // int sum is not checked for overflow. Example: offset 3 to 5 gives delta 2, so number
            // grows by 2 times the factor.
            for (int i = constants[0]; !isGreaterOrEqual(i, result.entries.size()); i++) {
            Citation entry;
            entry = (Citation)result.entries.elementAt(i);
            // Ids constants[2] or [3] take factor constants[12]; ids [4] to [6] take constants[7];
            // ids [7] to [15] take constants[25]; ids [16] to [21] take constants[24]; id [22]
            // takes constants[23]. The groups are tested in that order.
            if (isNotEqual(entry.book.id, constants[2]) && isNotEqual(entry.book.id, constants[3])) {
                if (isNotEqual(entry.book.id, constants[4]) && isNotEqual(entry.book.id, constants[5]) && isNotEqual(entry.book.id, constants[6])) {
                    if (isNotEqual(entry.book.id, constants[7]) && isNotEqual(entry.book.id, constants[8]) && isNotEqual(entry.book.id, constants[9]) && isNotEqual(entry.book.id, constants[10]) && isNotEqual(entry.book.id, constants[11]) && isNotEqual(entry.book.id, constants[12]) && isNotEqual(entry.book.id, constants[13]) && isNotEqual(entry.book.id, constants[14]) && isNotEqual(entry.book.id, constants[15])) {
                        if (isNotEqual(entry.book.id, constants[16]) && isNotEqual(entry.book.id, constants[17]) && isNotEqual(entry.book.id, constants[18]) && isNotEqual(entry.book.id, constants[19]) && isNotEqual(entry.book.id, constants[20]) && isNotEqual(entry.book.id, constants[21])) {
                            if (isEqual(entry.book.id, constants[22]))
                                entry.number += delta * constants[23];
                            }
                            else entry.number += delta * constants[24];
                    }
                    else entry.number += delta * constants[25];
                }
                else entry.number += delta * constants[7];
            }
            else entry.number += delta * constants[12];
        }
        }
        return result;
    }
    public final boolean isFlagSet() {
        // Matches when the owner's groupA lies in 0..constants[12] inclusive. A null owner throws
        // NullPointerException here and in every owner-based check below.
        if (isNonNegative(this.owner.groupA) && isLessOrEqual(this.owner.groupA, constants[12])) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }
    public final boolean isRetained() {
        // Matches when groupA is within constants[26]..constants[27], both ends included;
        // clearTimestampUnlessRetained depends on this.
        if (isLessOrEqual(constants[26], this.owner.groupA) && isLessOrEqual(this.owner.groupA, constants[27])) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }
    public final boolean isPinned() {
        // Matches a single groupA value, constants[28].
        if (isEqual(this.owner.groupA, constants[28])) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }
    public final String formatDate() {
        // A timestamp of zero or below counts as no limit and yields foreverLabel instead of a
        // date.
        if (isNonPositive(compareTimestamps(this.timestamp, 0L))) {
            return GameStrings.foreverLabel;
        }
        Calendar calendar;
        calendar = Calendar.getInstance();
        // The zone is fixed to GMT+7, so the printed time does not follow the device's own zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        calendar.setTime(new Date(this.timestamp));
        int hour;
        // Each field is picked by a constants index passed to Calendar.get and printed without
        // zero padding. The value stored as month gets constants[1] added.
        hour = calendar.get(constants[8]);
        int minute;
        minute = calendar.get(constants[9]);
        int day;
        day = calendar.get(constants[25]);
        int month;
        month = calendar.get(constants[29]) + constants[1];
        int year;
        year = calendar.get(constants[1]);
        // The output reads day/month/year, then a space, the hour followed by h, and the minute
        // followed by an apostrophe.
        return new StringBuffer(String.valueOf(day)).append("/").append(month).append("/").append(year).append(" ").append(hour).append("h").append(minute).append("'").toString();
    }
    public final String formatAge() {
        // Here timestamp is read as a length of time in milliseconds, whereas formatDate reads it
        // as a point in time.
        if (isNonPositive(compareTimestampValues(this.timestamp, 0L))) {
            return GameStrings.foreverLabel;
        }
        // Tests run from the largest unit down, dividing seconds by the unit with integer
        // division, so only the largest whole unit shows. Example: 90000000 ms gives 90000 s,
        // which is below 30 days (2592000 s) and a week (604800 s) but at least 86400, so the
        // result is 1, a space and daysLabel.
        if (isNonNegative(compareTimestampValues(this.timestamp / 1000L, 2592000L))) {
            return new StringBuffer(String.valueOf(this.timestamp / 1000L / 2592000L)).append(" ").append(GameStrings.monthsLabel).toString();
        }
        if (isNonNegative(compareTimestampValues(this.timestamp / 1000L, 604800L))) {
            return new StringBuffer(String.valueOf(this.timestamp / 1000L / 604800L)).append(" ").append(GameStrings.weeksLabel).toString();
        }
        if (isNonNegative(compareTimestampValues(this.timestamp / 1000L, 86400L))) {
            return new StringBuffer(String.valueOf(this.timestamp / 1000L / 86400L)).append(" ").append(GameStrings.daysLabel).toString();
        }
        if (isNonNegative(compareTimestampValues(this.timestamp / 1000L, 3600L))) {
            return new StringBuffer(String.valueOf(this.timestamp / 1000L / 3600L)).append(" ").append(GameStrings.hoursLabel).toString();
        }
        if (isNonNegative(compareTimestampValues(this.timestamp / 1000L, 60L))) {
            return new StringBuffer(String.valueOf(this.timestamp / 1000L / 60L)).append(" ").append(GameStrings.minutesLabel).toString();
        }
        // Positive ages under 60 seconds fall through to an empty string.
        return "";
    }
    // Clears the timestamp when the owner is not in the retained range.
    public final void clearTimestampUnlessRetained() {
        // After clearing, formatDate and formatAge both return foreverLabel for this entry.
        if (isZero(this.isRetained() ? 1 : 0)) {
            this.timestamp = 0L;
        }
    }
    public final boolean isComplete() {
        // Matches when status is constants[25], [23], [30] or [31].
        if (isNotEqual(this.status, constants[25]) && isNotEqual(this.status, constants[23]) && isNotEqual(this.status, constants[30]) && isNotEqual(this.status, constants[31])) {
            return constants[0] != 0;
        }
        return constants[1] != 0;
    }
    public final boolean isFullyReady() {
        // Matches when any of the five status checks matches; only when all five miss does it take
        // the constants[0] branch.
        if (isZero(this.hasAllStatusBits() ? 1 : 0) && isZero(this.isLocked() ? 1 : 0) && isZero(this.isHidden() ? 1 : 0) && isZero(this.isArchived() ? 1 : 0) && isZero(this.isDeleted() ? 1 : 0)) {
            return constants[0] != 0;
        }
        return constants[1] != 0;
    }
    public final boolean hasAllStatusBits() {
        // Compares status for equality against 18 codes and tests no bits. The list includes
        // constants[28], so any status isDeleted matches also matches here.
        if (isNotEqual(this.status, constants[15]) && isNotEqual(this.status, constants[16]) && isNotEqual(this.status, constants[17]) && isNotEqual(this.status, constants[18]) && isNotEqual(this.status, constants[19]) && isNotEqual(this.status, constants[20]) && isNotEqual(this.status, constants[21]) && isNotEqual(this.status, constants[32]) && isNotEqual(this.status, constants[33]) && isNotEqual(this.status, constants[26]) && isNotEqual(this.status, constants[22]) && isNotEqual(this.status, constants[13]) && isNotEqual(this.status, constants[14]) && isNotEqual(this.status, constants[6]) && isNotEqual(this.status, constants[29]) && isNotEqual(this.status, constants[2]) && isNotEqual(this.status, constants[4]) && isNotEqual(this.status, constants[28])) {
            return constants[0] != 0;
        }
        return constants[1] != 0;
    }
    public final boolean hasBasicStatus() {
        // Matches status constants[3] or constants[5].
        if (isNotEqual(this.status, constants[3]) && isNotEqual(this.status, constants[5])) {
            return constants[0] != 0;
        }
        return constants[1] != 0;
    }
    public final boolean isLocked() {
        // Matches only status constants[11].
        if (isEqual(this.status, constants[11])) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }
    public final boolean isHidden() {
        // Matches only status constants[12]; in advanceTo the same index serves as a factor
        // instead.
        if (isEqual(this.status, constants[12])) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }
    public final boolean isArchived() {
        // Matches only status constants[34].
        if (isEqual(this.status, constants[34])) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }
    public final boolean isDeleted() {
        // Matches only status constants[28], a code hasAllStatusBits also covers.
        if (isEqual(this.status, constants[28])) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }
    public final boolean isCurrentPeriod() {
        // Matches when the rank derived from owner weight equals offset, the value advanceTo
        // moves.
        if (isEqual(this.resolveRank(), this.offset)) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }
    // Maps the owner's weight range to a rank value.
    public final int resolveRank() {
        // Bands are checked in order and the first match wins. Lower bounds are inclusive and
        // upper bounds exclusive, except that the first band starts just above zero. A weight of
        // zero or below, or one past every band, falls to constants[22].
        if (isPositive(this.owner.weight) && isLess(this.owner.weight, constants[15]))
            return constants[30];
        if (isGreaterOrEqual(this.owner.weight, constants[15]) && isLess(this.owner.weight, constants[35]))
            return constants[4];
        if (isGreaterOrEqual(this.owner.weight, constants[35]) && isLess(this.owner.weight, constants[36]))
            return constants[9];
        if (isGreaterOrEqual(this.owner.weight, constants[36]) && isLess(this.owner.weight, constants[37]))
            return constants[11];
        return constants[22];
    }
    public final boolean isSpecialA() {
        // Matches when groupA is zero or equals constants[29], [30], [2] or [4].
        if (isNonZero(this.owner.groupA) && isNotEqual(this.owner.groupA, constants[29]) && isNotEqual(this.owner.groupA, constants[30]) && isNotEqual(this.owner.groupA, constants[2]) && isNotEqual(this.owner.groupA, constants[4])) {
            return constants[0] != 0;
        }
        return constants[1] != 0;
    }
    public final boolean isSpecialB() {
        // Matches when groupA is constants[23], [25], [3] or [5].
        if (isNotEqual(this.owner.groupA, constants[23]) && isNotEqual(this.owner.groupA, constants[25]) && isNotEqual(this.owner.groupA, constants[3]) && isNotEqual(this.owner.groupA, constants[5])) {
            return constants[0] != 0;
        }
        return constants[1] != 0;
    }
    public final boolean isTerminal() {
        // Matches only when groupA equals constants[1].
        if (isEqual(this.owner.groupA, constants[1])) {
            return constants[1] != 0;
        }
        return constants[0] != 0;
    }
    /**
     * The argument is ignored. Returns the number of the first entry whose book id is
     * constants[38]. If none matches, or entries is null, it returns the constants[39] value,
     * which a stored number could equal.
     */
    public final int findAmount(int unused) {
        if (isNotNull(this.entries)) {
            for (int i = constants[0]; !isGreaterOrEqual(i, this.entries.size()); i++) {
            Citation entry;
            entry = (Citation)this.entries.elementAt(i);
            // Null entries are skipped, but an entry whose book is null would throw.
            if (isNotNull(entry) && isEqual(entry.book.id, constants[38]))
                return entry.number;
        }
        }
        return constants[39];
    }
    public final boolean containsType(int type) {
        if (isNotNull(this.entries)) {
            for (int i = constants[0]; !isGreaterOrEqual(i, this.entries.size()); i++) {
            Citation entry;
            entry = (Citation)this.entries.elementAt(i);
            // Stops at the first entry whose book id equals type; null entries are skipped.
            if (isNotNull(entry) && isEqual(entry.book.id, type))
                return constants[1] != 0;
        }
        }
        return constants[0] != 0;
    }
    /**
     * Counts by book category, whereas containsType matches book id. A null entries list counts
     * zero.
     */
    public final int countType(int type) {
        int total;
        total = constants[0];
        if (isNotNull(this.entries)) {
            for (int i = constants[0]; !isGreaterOrEqual(i, this.entries.size()); i++) {
            Citation entry;
            entry = (Citation)this.entries.elementAt(i);
            // Every matching entry adds one, so citations sharing a category each count.
            if (isNotNull(entry) && isEqual(entry.book.category, type))
                total++;
        }
        }
        return total;
    }
    public int kind;
    public int slot;
    public int level;
    /**
     * formatDate reads this as an epoch time in milliseconds and formatAge as a duration; zero or
     * below means no limit to both.
     */
    public long timestamp;
    /**
     * copy does not copy this field, so a copy starts with a null icon.
     */
    public Image icon;
    public boolean active;
    public int rank;
    /**
     * Moved by advanceTo and compared with resolveRank by isCurrentPeriod.
     */
    public int offset;
    public int width;
    public int height;
    public int left;
    public int top;
    /**
     * A single code that every status check compares by equality.
     */
    public int status;
    public boolean flagged;
    /**
     * Supplies groupA and weight for the owner checks, and is shared between an instance and its
     * copies.
     */
    public Record2 owner;
    /**
     * copy does not copy this field, so a copy starts at zero.
     */
    public int score;
    /**
     * Shared table of 40 codes used as comparison values, factors, Calendar field selectors and
     * boolean sources; changing one slot changes every method that uses that index.
     */
    private static int[] constants;
    static {
        // Runs once when the class loads, before any instance initializer reads the table.
        initConstants();
    }
    /**
     * Leaves every field at its declared starting value; copy builds on this.
     */
    public TimedEntry() {
    }
    /**
     * Fills all 40 slots. Nothing writes the table afterward.
     */
    private static void initConstants() {
        constants = new int[40];
        constants[0] = ((0x60 ^ 0x77) << (" ".length() << " ".length()) ^ (0x5A ^ 0x17)) & ((0x68 ^ 0x4F) << (" ".length() << " ".length()) ^ 87 + 24 - 14 + 44 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "   ".length() << " ".length();
        constants[3] = 0x2F ^ 0x28;
        constants[4] = " ".length() << "   ".length();
        constants[5] = 0x78 ^ 0x71;
        constants[6] = (0x1D ^ 6) << " ".length() ^ (0x40 ^ 0x65);
        constants[7] = ((0x44 ^ 0x63) << (" ".length() << " ".length()) ^ 130 + 64 - 180 + 139) << " ".length();
        constants[8] = 0x9E ^ 0x95;
        constants[9] = "   ".length() << (" ".length() << " ".length());
        constants[10] = 0x27 ^ 0x2A;
        constants[11] = (0x7D ^ 0x7A) << " ".length();
        constants[12] = 0x5A ^ 0x55;
        constants[13] = (0x32 ^ 0x25) << (" ".length() << " ".length()) ^ (0xE0 ^ 0xAD);
        constants[14] = (0x6C ^ 0x65) << " ".length();
        constants[15] = (0x84 ^ 0x81) << (" ".length() << " ".length());
        constants[16] = 75 + 136 - 191 + 127 ^ (0xEB ^ 0xA8) << " ".length();
        constants[17] = (7 ^ 0xC) << " ".length();
        constants[18] = 0x5D ^ 0x4A;
        constants[19] = "   ".length() << "   ".length();
        constants[20] = (0xF9 ^ 0xC4) << " ".length() ^ (0x56 ^ 0x35);
        constants[21] = (0xB1 ^ 0xBC) << " ".length();
        constants[22] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[23] = "   ".length();
        constants[24] = (0x8E ^ 0xC5) << " ".length();
        constants[25] = "   ".length() << ("   ".length() << " ".length()) ^ 67 + 86 - 138 + 182;
        constants[26] = "   ".length() << (" ".length() << " ".length()) ^ (0x7D ^ 0x6C);
        constants[27] = 0xE4 ^ 0xC5;
        constants[28] = ((0x3A ^ 0x11) << (" ".length() << " ".length()) ^ 103 + 166 - 103 + 23) << " ".length();
        constants[29] = " ".length() << " ".length();
        constants[30] = " ".length() << (" ".length() << " ".length());
        constants[31] = (0xC9 ^ 0x98) << " ".length() ^ 74 + 48 - 56 + 67;
        constants[32] = 0x82 ^ 0x99;
        constants[33] = (0xBE ^ 0xB9) << (" ".length() << " ".length());
        constants[34] = " ".length() << (0x93 ^ 0x96);
        constants[35] = ((0x5D ^ 0x4A) << "   ".length() ^ 88 + 105 - 62 + 58) << "   ".length();
        constants[36] = (0x3A ^ 0x23) << " ".length();
        constants[37] = (0x5B ^ 0x54) << (" ".length() << " ".length());
        constants[38] = (0x90 ^ 0x97) << "   ".length() ^ (0x18 ^ 0x75);
        // Fallback that findAmount returns when no citation matches.
        constants[39] = -" ".length();
    }

    /**
     * Small comparison wrappers that the methods above combine; isZero(x ? 1 : 0) serves as a
     * boolean negation.
     */
    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isPositive(final int a) {
        return a > 0;
    }

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    private static boolean isGreaterOrEqual(final int a, final int b) {
        return a >= b;
    }

    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }

    private static boolean isLessOrEqual(final int a, final int b) {
        return a <= b;
    }

    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    private static boolean isNonNegative(final int a) {
        return a >= 0;
    }

    private static boolean isNonPositive(final int a) {
        return a <= 0;
    }

    /**
     * Three-way result: negative, zero or positive, as a is below, equal to or above b.
     */
    private static int compareTimestamps(final long a, final long b) {
        return (a < b) ? -" ".length() : ((a == b) ? 0 : " ".length());
    }

    /**
     * Gives the same three-way result as compareTimestamps; formatAge uses this one and formatDate
     * the other.
     */
    private static int compareTimestampValues(final long a, final long b) {
        return (a < b) ? -" ".length() : ((a == b) ? 0 : " ".length());
    }

    private static boolean isNonZero(final int a) {
        return a != 0;
    }
    private static boolean isZero(final int a) {
        return a == 0;
    }
}
