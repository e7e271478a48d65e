/*
 * Static helpers for the game: random numbers from one shared Random, reading length-prefixed byte
 * arrays, string replacement and splitting, number and duration formatting, and handing an SMS or
 * URL to the platform. The static block fills the constants table before creating the Random, and
 * several methods read that table by index, so it must be filled first.
 */
import java.io.DataInputStream;
import java.util.Random;

public final class GameUtil
{
    /**
     * Created once at class load and shared by both random methods.
     */
    private static Random random;
    private static int[] constants;
    
    static {
        initConstants();
        GameUtil.random = new Random();
    }
    
    /**
     * Random.nextInt throws IllegalArgumentException for a bound of zero or below; otherwise the
     * result lies in 0 to bound-1.
     */
    public static int randomInt(final int bound) {
        return GameUtil.random.nextInt(bound);
    }
    
    /**
     * Uniform over constants[1] consecutive values starting at constants[0].
     */
    public static int randomRange() {
        return GameUtil.constants[0] + GameUtil.random.nextInt(GameUtil.constants[1]);
    }
    
    /**
     * The int read first sizes the array; a negative count throws NegativeArraySizeException,
     * which the catch turns into a null return after printing the stack trace, as it does for any
     * read error.
     */
    public static byte[] readSizedBytes(final PacketBuffer packetBuffer) {
        try {
            final byte[] array = new byte[packetBuffer.getInput().readInt()];
            packetBuffer.getInput().read(array);
            return array;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Same steps as readSizedBytes; each call allocates its own new array.
     */
    public static byte[] readSizedBytesCopy(final PacketBuffer packetBuffer) {
        try {
            final byte[] array = new byte[packetBuffer.getInput().readInt()];
            packetBuffer.getInput().read(array);
            return array;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * readFully waits until the array is full, so a stream that ends early throws EOFException and
     * the method returns null.
     */
    public static byte[] readSizedBytesFromStream(final DataInputStream dataInputStream) {
        try {
            final byte[] array = new byte[dataInputStream.readInt()];
            dataInputStream.readFully(array);
            return array;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Each pass appends the text before the match plus the replacement, then drops everything
     * through the match, so inserted text is never searched again; the loop stops when indexOf
     * returns constants[3], and the unmatched tail is appended last.
     */
    public static String replaceAll(String text, final String target, final String replacement) {
        final StringBuffer sb = new StringBuffer();
        int index;
        while (!isEqual(index = text.indexOf(target), GameUtil.constants[3])) {
            sb.append(String.valueOf(text.substring(GameUtil.constants[2], index)) + replacement);
            text = text.substring(index + target.length());
        }
        sb.append(text);
        return sb.toString();
    }
    
    /**
     * Empty input returns an empty string. A leading character equal to constants[4] is moved into
     * the sign; the digits are then walked from the last one leftward, and a dot goes after each
     * digit whose distance from the end is a positive multiple of constants[6].
     */
    public static String formatWithSeparators(String digits) {
        String grouped = "";
        String sign = "";
        if (isNonZero(digits.equals("") ? 1 : 0)) {
            return grouped;
        }
        if (isEqual(digits.charAt(GameUtil.constants[2]), GameUtil.constants[4])) {
            sign = "-";
            digits = digits.substring(GameUtil.constants[5]);
        }
        int i = digits.length() - GameUtil.constants[5];
        while (!isNegative(i)) {
            if (isZero((digits.length() - GameUtil.constants[5] - i) % GameUtil.constants[6]) && isPositive(digits.length() - GameUtil.constants[5] - i)) {
                grouped = String.valueOf(digits.charAt(i)) + "." + grouped;
            }
            else {
                grouped = String.valueOf(digits.charAt(i)) + grouped;
            }
            --i;
        }
        return String.valueOf(sign) + grouped;
    }
    
    public static void sendSms(final String s, final short n) {
        SmsSender.send(s, "sms://" + n, new Button("", Screen.getInstance(), GameUtil.constants[7], null), new Button("", Screen.getInstance(), GameUtil.constants[8], null));
    }
    
    /**
     * notifyDestroyed sits in finally, so it runs whether platformRequest succeeds or throws.
     */
    public static void openUrl(final String url) {
        try {
            GameLauncher.instance.platformRequest(url);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            GameLauncher.instance.notifyDestroyed();
        }
    }
    
    /**
     * Units carry only upward: seconds become minutes once they reach constants[9], minutes become
     * hours the same way, and hours become days at constants[10]. The largest nonzero unit picks
     * the format: days with hours, hours with minutes marked by an apostrophe, or minutes:seconds
     * where a value not above constants[11] gets a leading 0.
     */
    public static String formatTime(int seconds) {
        int minutes = GameUtil.constants[2];
        if (isAtLeast(seconds, GameUtil.constants[9])) {
            minutes = seconds / GameUtil.constants[9];
            seconds %= GameUtil.constants[9];
        }
        int hours = GameUtil.constants[2];
        if (isAtLeast(minutes, GameUtil.constants[9])) {
            hours = minutes / GameUtil.constants[9];
            minutes %= GameUtil.constants[9];
        }
        int days = GameUtil.constants[2];
        if (isAtLeast(hours, GameUtil.constants[10])) {
            days = hours / GameUtil.constants[10];
            hours %= GameUtil.constants[10];
        }
        String text = "";
        if (isPositive(days)) {
            text = String.valueOf(text) + days;
            text = String.valueOf(text) + "d";
            text = String.valueOf(text) + hours + "h";
        }
        else if (isPositive(hours)) {
            text = String.valueOf(text) + hours;
            text = String.valueOf(text) + "h";
            text = String.valueOf(text) + minutes + "'";
        }
        else {
            if (isGreater(minutes, GameUtil.constants[11])) {
                text = String.valueOf(text) + minutes;
            }
            else {
                text = String.valueOf(text) + "0" + minutes;
            }
            text = String.valueOf(text) + ":";
            if (isGreater(seconds, GameUtil.constants[11])) {
                text = String.valueOf(text) + seconds;
            }
            else {
                text = String.valueOf(text) + "0" + seconds;
            }
        }
        return text;
    }
    
    /**
     * Cuts at each separator from the left. Text with no separator yields a one-element array, and
     * a trailing separator leaves an empty final element. Parts are gathered in a SyncVector, then
     * copied into a String array of the same size.
     */
    public static String[] splitString(final String text, final String separator) {
        final SyncVector parts = new SyncVector();
        String rest = text;
        int index = rest.indexOf(separator);
        while (!isNegative(index)) {
            parts.addElement(rest.substring(GameUtil.constants[2], index));
            rest = rest.substring(index + separator.length());
            index = rest.indexOf(separator);
        }
        parts.addElement(rest);
        final String[] array = new String[parts.size()];
        if (isPositive(parts.size())) {
            int i = GameUtil.constants[2];
            while (!isAtLeast(i, parts.size())) {
                array[i] = (String)parts.elementAt(i);
                ++i;
            }
            return array;
        }
        return array;
    }
    
    /**
     * Each position keeps one meaning for every method that reads it, so entries cannot be
     * reordered without updating all uses.
     */
    private static void initConstants() {
        (constants = new int[12])[0] = -(0x1b ^ 0x1c);
        GameUtil.constants[1] = (0x2d ^ 0x2a) << " ".length();
        GameUtil.constants[2] = ((0x69 ^ 0x64) << "   ".length() ^ (0x80 ^ 0xab)) & (" ".length() << "   ".length() & ~(" ".length() << "   ".length()) ^ (1 ^ 0x42) ^ -" ".length());
        GameUtil.constants[3] = -" ".length();
        GameUtil.constants[4] = 0x86 ^ 0xa1 ^ (0x15 ^ 0x10) << " ".length();
        GameUtil.constants[5] = " ".length();
        GameUtil.constants[6] = "   ".length();
        GameUtil.constants[7] = 11915 + 47856 - -26285 + 2771;
        GameUtil.constants[8] = (1384 + 199 - -205 + 2941 << (" ".length() << " ".length())) + (10556 + 2832 - -3301 + 2810) - (11568 + 14058 - 19871 + 11664 << " ".length()) + (4948 + 206 - 2690 + 6851 << " ".length()) << (" ".length() << " ".length());
        GameUtil.constants[9] = ((2 ^ 9) << "   ".length() ^ (0xc0 ^ 0x97)) << (" ".length() << " ".length());
        GameUtil.constants[10] = "   ".length() << "   ".length();
        GameUtil.constants[11] = 0x1f ^ 0x16;
    }
    
    /**
     * Plain int comparisons with no side effects, used by the loops and branches above.
     */
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }
    
    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }
    
    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }
    
    private static boolean isNonZero(final int a) {
        return a != 0;
    }
    
    private static boolean isZero(final int a) {
        return a == 0;
    }
    
    private static boolean isNegative(final int a) {
        return a < 0;
    }
    
    private static boolean isPositive(final int a) {
        return a > 0;
    }
}
