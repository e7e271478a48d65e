/**
 * Holds a static table of 174 integer constants alongside small static predicates and comparators
 * over ints, longs and object references. The table is null until initConstants11 fills it, so
 * that method must run before any read of constants; afterwards every index from 0 to 173 holds a
 * fixed value. Each predicate wraps a single relational or reference operator and returns its
 * boolean result unchanged, so calling one behaves exactly like writing the operator inline. The
 * two long comparators map an ordering onto -1, 0 or 1.
 */
public final class ConstantTable extends DrawableList {
    // Integer constants looked up by index from the rest of the class.
    private static int[] constants;

    /**
     * Allocates a fresh array and writes every slot exactly once, in index order. No slot is left
     * at the default 0 by omission, and the zero at index 1 is assigned explicitly. Calling the
     * method again installs a new array with the same values, so any reference a caller kept to
     * the old array is not replaced.
     */
    private static void initConstants11() {
        // Length 174 fixes the valid index range at 0..173. A lookup outside it throws
        // ArrayIndexOutOfBoundsException, and adding a constant means growing this size.
        ConstantTable.constants = new int[174];
        ConstantTable.constants[0] = 53;
        // From index 1 the values are mostly consecutive small ints, but not simply index minus
        // one. Index 2 holds 4 and index 3 holds 3, and index 8 holds 8 while index 9 holds 7, so
        // callers must read the slot rather than compute the value.
        ConstantTable.constants[1] = 0;
        ConstantTable.constants[2] = 4;
        ConstantTable.constants[3] = 3;
        ConstantTable.constants[4] = 1;
        ConstantTable.constants[5] = 2;
        ConstantTable.constants[6] = 5;
        ConstantTable.constants[7] = 6;
        ConstantTable.constants[8] = 8;
        ConstantTable.constants[9] = 7;
        ConstantTable.constants[10] = 9;
        ConstantTable.constants[11] = 10;
        ConstantTable.constants[12] = 11;
        ConstantTable.constants[13] = 12;
        ConstantTable.constants[14] = 13;
        ConstantTable.constants[15] = 14;
        ConstantTable.constants[16] = 15;
        ConstantTable.constants[17] = 16;
        ConstantTable.constants[18] = 17;
        ConstantTable.constants[19] = 18;
        ConstantTable.constants[20] = 19;
        ConstantTable.constants[21] = 20;
        ConstantTable.constants[22] = 21;
        ConstantTable.constants[23] = 22;
        ConstantTable.constants[24] = 23;
        ConstantTable.constants[25] = 24;
        ConstantTable.constants[26] = 25;
        ConstantTable.constants[27] = 26;
        ConstantTable.constants[28] = 27;
        ConstantTable.constants[29] = 28;
        ConstantTable.constants[30] = 29;
        ConstantTable.constants[31] = 30;
        ConstantTable.constants[32] = 31;
        ConstantTable.constants[33] = 32;
        ConstantTable.constants[34] = 33;
        ConstantTable.constants[35] = 34;
        ConstantTable.constants[36] = 35;
        ConstantTable.constants[37] = 36;
        ConstantTable.constants[38] = 37;
        ConstantTable.constants[39] = 38;
        ConstantTable.constants[40] = 39;
        ConstantTable.constants[41] = 40;
        ConstantTable.constants[42] = 41;
        ConstantTable.constants[43] = 42;
        ConstantTable.constants[44] = 43;
        ConstantTable.constants[45] = 44;
        ConstantTable.constants[46] = 45;
        ConstantTable.constants[47] = 46;
        ConstantTable.constants[48] = 47;
        ConstantTable.constants[49] = 48;
        ConstantTable.constants[50] = 49;
        ConstantTable.constants[51] = 50;
        ConstantTable.constants[52] = 51;
        ConstantTable.constants[53] = 52;
        // Negative entries appear here and at indices 90 and 146 (-4 and -5). A negative result is
        // therefore a stored value, not a sign that a lookup failed.
        ConstantTable.constants[54] = -1;
        ConstantTable.constants[55] = 168;
        ConstantTable.constants[56] = 179;
        ConstantTable.constants[57] = 175;
        ConstantTable.constants[58] = 177;
        ConstantTable.constants[59] = 202;
        ConstantTable.constants[60] = 100;
        ConstantTable.constants[61] = 2000;
        ConstantTable.constants[62] = 3500;
        ConstantTable.constants[63] = 98;
        ConstantTable.constants[64] = 99;
        ConstantTable.constants[65] = 72;
        ConstantTable.constants[66] = 209;
        ConstantTable.constants[67] = 210;
        ConstantTable.constants[68] = 176;
        ConstantTable.constants[69] = 180;
        ConstantTable.constants[70] = 191;
        ConstantTable.constants[71] = 178;
        ConstantTable.constants[72] = 181;
        ConstantTable.constants[73] = 183;
        ConstantTable.constants[74] = 185;
        ConstantTable.constants[75] = 188;
        ConstantTable.constants[76] = 192;
        ConstantTable.constants[77] = 194;
        ConstantTable.constants[78] = 173;
        ConstantTable.constants[79] = 184;
        ConstantTable.constants[80] = 170;
        ConstantTable.constants[81] = 195;
        ConstantTable.constants[82] = 196;
        ConstantTable.constants[83] = 197;
        ConstantTable.constants[84] = 186;
        ConstantTable.constants[85] = 189;
        ConstantTable.constants[86] = 190;
        ConstantTable.constants[87] = 187;
        ConstantTable.constants[88] = 193;
        ConstantTable.constants[89] = 174;
        ConstantTable.constants[90] = -4;
        ConstantTable.constants[91] = 101;
        ConstantTable.constants[92] = 166;
        ConstantTable.constants[93] = 167;
        ConstantTable.constants[94] = 142;
        ConstantTable.constants[95] = 108;
        ConstantTable.constants[96] = 114;
        ConstantTable.constants[97] = 79;
        ConstantTable.constants[98] = 115;
        ConstantTable.constants[99] = 81;
        ConstantTable.constants[100] = 116;
        ConstantTable.constants[101] = 86;
        ConstantTable.constants[102] = 88;
        ConstantTable.constants[103] = 87;
        ConstantTable.constants[104] = 138;
        ConstantTable.constants[105] = 89;
        ConstantTable.constants[106] = 90;
        ConstantTable.constants[107] = 139;
        ConstantTable.constants[108] = 91;
        ConstantTable.constants[109] = 140;
        ConstantTable.constants[110] = 161;
        ConstantTable.constants[111] = 141;
        ConstantTable.constants[112] = 162;
        ConstantTable.constants[113] = 144;
        ConstantTable.constants[114] = 163;
        ConstantTable.constants[115] = 160;
        ConstantTable.constants[116] = 123;
        ConstantTable.constants[117] = 164;
        ConstantTable.constants[118] = 165;
        ConstantTable.constants[119] = 125;
        ConstantTable.constants[120] = 198;
        ConstantTable.constants[121] = 143;
        ConstantTable.constants[122] = 199;
        ConstantTable.constants[123] = 200;
        ConstantTable.constants[124] = 201;
        ConstantTable.constants[125] = 203;
        ConstantTable.constants[126] = 159;
        ConstantTable.constants[127] = 156;
        ConstantTable.constants[128] = 204;
        ConstantTable.constants[129] = 112;
        ConstantTable.constants[130] = 109;
        ConstantTable.constants[131] = 122;
        ConstantTable.constants[132] = 84;
        ConstantTable.constants[133] = 83;
        ConstantTable.constants[134] = 124;
        ConstantTable.constants[135] = 92;
        ConstantTable.constants[136] = 149;
        ConstantTable.constants[137] = 153;
        ConstantTable.constants[138] = 126;
        ConstantTable.constants[139] = 121;
        ConstantTable.constants[140] = 110;
        ConstantTable.constants[141] = 104;
        ConstantTable.constants[142] = 169;
        ConstantTable.constants[143] = 171;
        ConstantTable.constants[144] = 172;
        ConstantTable.constants[145] = 182;
        ConstantTable.constants[146] = -5;
        ConstantTable.constants[147] = 205;
        ConstantTable.constants[148] = 206;
        ConstantTable.constants[149] = 207;
        ConstantTable.constants[150] = 208;
        ConstantTable.constants[151] = 219;
        ConstantTable.constants[152] = 457;
        ConstantTable.constants[153] = 458;
        ConstantTable.constants[154] = 459;
        // Entries from here on go well beyond the small ranges above, up to 16777215, but all fit
        // in an int without narrowing.
        ConstantTable.constants[155] = 16777215;
        ConstantTable.constants[156] = 988;
        ConstantTable.constants[157] = 494;
        ConstantTable.constants[158] = 1082;
        ConstantTable.constants[159] = 1084;
        ConstantTable.constants[160] = 290;
        ConstantTable.constants[161] = 1000;
        ConstantTable.constants[162] = 999;
        ConstantTable.constants[163] = 998;
        ConstantTable.constants[164] = 1013;
        ConstantTable.constants[165] = 1014;
        ConstantTable.constants[166] = 1015;
        ConstantTable.constants[167] = 1016;
        ConstantTable.constants[168] = 33023;
        ConstantTable.constants[169] = 7443811;
        ConstantTable.constants[170] = 16711680;
        ConstantTable.constants[171] = 59;
        ConstantTable.constants[172] = 103;
        // Final slot; 173 is the highest index the array length allows.
        ConstantTable.constants[173] = 105;
    }

    /**
     * Returns the result of == on the two ints. Like every predicate below, it has no side effects
     * and reads no shared state, so the order in which these are called never matters.
     */
    private static boolean intEquals(final int n, final int n2) {
        return n == n2;
    }

    /**
     * Inclusive comparison: (5, 5) gives true and (4, 5) gives false.
     */
    private static boolean intAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Strict comparison: (5, 5) gives false and (4, 5) gives true.
     */
    private static boolean intLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Inclusive upper-bound check: (5, 5) gives true and (6, 5) gives false.
     */
    private static boolean intAtMost(final int n, final int n2) {
        return n <= n2;
    }

    /**
     * Strict comparison: (5, 5) gives false and (6, 5) gives true.
     */
    private static boolean intGreaterThan(final int n, final int n2) {
        return n > n2;
    }

    /**
     * Checks the reference only and never calls a method on o, so a null argument cannot throw
     * here.
     */
    private static boolean isNotNull8(final Object o) {
        return o != null;
    }

    /**
     * Uses ==, not equals, so two distinct objects with equal contents give false.
     */
    private static boolean isSameRef(final Object o, final Object o2) {
        return o == o2;
    }

    /**
     * Exact complement of isNotNull8 for the same argument.
     */
    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Zero is the only input that gives false.
     */
    private static boolean isNonZero4(final int n) {
        return n != 0;
    }

    private static boolean isZero3(final int n) {
        return n == 0;
    }

    /**
     * Zero counts as non-negative, so 0 gives true here and false from isNegative.
     */
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    /**
     * Zero gives true here and false from isPositive.
     */
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Complement of intEquals for the same pair of arguments.
     */
    private static boolean intNotEquals(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Three-way comparison of two longs: -1 when n is smaller, 0 when equal, 1 when larger.
     */
    private static int compareLongs(final long n, final long n2) {
        // " ".length() is the length of a one-character string, so it evaluates to 1. For example,
        // (3, 7) takes the first branch and returns -1, while (7, 3) fails both tests and returns
        // 1. Comparing rather than subtracting avoids the overflow that n - n2 could hit near the
        // long limits.
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }

    /**
     * Uses the same ternary as compareLongs, so the two give identical results for every pair of
     * longs.
     */
    private static int compareLongValues(final long n, final long n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? 0 : " ".length());
    }
}
