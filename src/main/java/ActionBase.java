public class ActionBase extends IdleAction {
    private int level;

    private static final int[] tierValues;
    private static final int[] tierGroups;
    private static final int[] tierParity;
    private static final int[] tierSymbols;
    private static final int[] tierLevelsLow;
    private static final int[] tierLevelsMid;
    private static final int[] tierLevelsHigh;

    private static int[] constants;
    public ActionBase(int level) {
        super.reset();
        this.level = level;
    }

    /**
     * True when the player's active index is not negative.
     */
    public boolean isActive(Player player) {
        if (isNonNegative(player.selectedIndex)) {
            return constants[1] != 0;
        }
        return constants[18] != 0;
    }

    /**
     * Does nothing by default.
     */
    public void process(Player player, byte pending, byte total) {

    }

    public String toString() {
        return "";
    }
    private static void initConstants() {
        constants = new int[38];
        constants[0] = (70 ^ 77) << (" ".length() << (" ".length() << " ".length())) ^ 94 + 161 - 240 + 168;
        constants[1] = " ".length();
        constants[2] = " ".length() << " ".length();
        constants[3] = "   ".length();
        constants[4] = (35 ^ 42) << "   ".length();
        constants[5] = " ".length() << (" ".length() << " ".length());
        constants[6] = 45 ^ 40;
        constants[7] = 200 ^ 195 ^ " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants[8] = "   ".length() << " ".length();
        constants[9] = 165 ^ 172;
        constants[10] = ((110 ^ 121) << "   ".length() ^ 114 + 7 - 87 + 155) << " ".length();
        constants[11] = 111 ^ 36 ^ " ".length() << ("   ".length() << " ".length());
        constants[12] = (108 ^ 67) << " ".length();
        constants[13] = (108 ^ 85) << " ".length();
        constants[14] = 82 ^ 49;
        constants[15] = (89 ^ 114) << " ".length() ^ (131 ^ 184);
        constants[16] = 31 ^ 118;
        constants[17] = 20 ^ 99;
        constants[18] = ((80 ^ 95) << "   ".length() ^ (57 ^ 18))
                & (42 ^ 29 ^ (9 ^ 16) << (" ".length() << " ".length()) ^ -" ".length());
        constants[19] = -" ".length();
        constants[20] = ("   ".length() << (187 ^ 190) ^ (218 ^ 191)) << "   ".length();
        constants[21] = 71 ^ 118;
        constants[22] = ((56 ^ 25) << " ".length() ^ (214 ^ 137)) << " ".length();
        constants[23] = 94 ^ 29;
        constants[24] = (45 ^ 104 ^ (100 ^ 79) << " ".length()) << (" ".length() << " ".length());
        constants[25] = (72 ^ 39) << " ".length() ^ 79 + 102 - 164 + 122;
        constants[26] = 223 ^ 176 ^ (180 ^ 151) << " ".length();
        constants[27] = ((239 ^ 198) << (" ".length() << " ".length()) ^ 151 + 84 - 49 + 3) << " ".length();
        constants[28] = 247 ^ 144 ^ (76 ^ 91) << (" ".length() << " ".length());
        constants[29] = (61 ^ 44) << (" ".length() << " ".length());
        constants[30] = (181 ^ 136) << " ".length() ^ (181 ^ 130);
        constants[31] = ((144 ^ 165) << " ".length() ^ (200 ^ 137)) << " ".length();
        constants[32] = (7 ^ 18) << " ".length();
        constants[33] = 110 ^ 93;
        constants[34] = (33 ^ 46) << (" ".length() << " ".length());
        constants[35] = 131 ^ 198;
        constants[36] = ((116 ^ 105) << (" ".length() << " ".length()) ^ (202 ^ 153)) << " ".length();
        constants[37] = 50 ^ 97 ^ " ".length() << (" ".length() << " ".length());
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    static {
        initConstants();
        tierValues = new int[constants[0]];
        tierValues[constants[1]] = constants[1];
        tierValues[constants[2]] = constants[1];
        tierValues[constants[3]] = constants[4];
        tierValues[constants[5]] = constants[4];
        tierValues[constants[6]] = constants[7];
        tierValues[constants[8]] = constants[7];
        tierGroups = new int[constants[0]];
        tierGroups[constants[1]] = constants[9];
        tierGroups[constants[2]] = constants[9];
        tierGroups[constants[3]] = constants[10];
        tierGroups[constants[5]] = constants[10];
        tierGroups[constants[6]] = constants[11];
        tierGroups[constants[8]] = constants[11];
        tierParity = new int[constants[0]];
        tierParity[constants[2]] = constants[1];
        tierParity[constants[5]] = constants[1];
        tierParity[constants[8]] = constants[1];
        tierSymbols = new int[constants[0]];
        tierSymbols[constants[1]] = constants[12];
        tierSymbols[constants[2]] = constants[13];
        tierSymbols[constants[3]] = constants[14];
        tierSymbols[constants[5]] = constants[15];
        tierSymbols[constants[6]] = constants[16];
        tierSymbols[constants[8]] = constants[17];
        tierLevelsLow = new int[constants[0]];
        tierLevelsLow[constants[18]] = constants[19];
        tierLevelsLow[constants[1]] = constants[20];
        tierLevelsLow[constants[2]] = constants[21];
        tierLevelsLow[constants[3]] = constants[22];
        tierLevelsLow[constants[5]] = constants[23];
        tierLevelsLow[constants[6]] = constants[24];
        tierLevelsLow[constants[8]] = constants[25];
        tierLevelsMid = new int[constants[0]];
        tierLevelsMid[constants[18]] = constants[19];
        tierLevelsMid[constants[1]] = constants[26];
        tierLevelsMid[constants[2]] = constants[27];
        tierLevelsMid[constants[3]] = constants[28];
        tierLevelsMid[constants[5]] = constants[29];
        tierLevelsMid[constants[6]] = constants[30];
        tierLevelsMid[constants[8]] = constants[31];
        tierLevelsHigh = new int[constants[0]];
        tierLevelsHigh[constants[18]] = constants[19];
        tierLevelsHigh[constants[1]] = constants[32];
        tierLevelsHigh[constants[2]] = constants[33];
        tierLevelsHigh[constants[3]] = constants[34];
        tierLevelsHigh[constants[5]] = constants[35];
        tierLevelsHigh[constants[6]] = constants[36];
        tierLevelsHigh[constants[8]] = constants[37];
    }
}
