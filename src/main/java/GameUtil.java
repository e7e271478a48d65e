import java.io.DataInputStream;
import java.util.Random;

public final class GameUtil
{
    private static Random random;
    private static int[] constants;
    
    static {
        initConstants();
        GameUtil.random = new Random();
    }
    
    public static int randomInt(final int n) {
        return GameUtil.random.nextInt(n);
    }
    
    public static int randomRange() {
        return GameUtil.constants[0] + GameUtil.random.nextInt(GameUtil.constants[1]);
    }
    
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
    
    public static String replaceAll(String s, final String s2, final String str) {
        final StringBuffer sb = new StringBuffer();
        int index;
        while (!isEqual(index = s.indexOf(s2), GameUtil.constants[3])) {
            sb.append(String.valueOf(s.substring(GameUtil.constants[2], index)) + str);
            s = s.substring(index + s2.length());
        }
        sb.append(s);
        return sb.toString();
    }
    
    public static String formatWithSeparators(String s) {
        String s2 = "";
        String s3 = "";
        if (isNonZero(s.equals("") ? 1 : 0)) {
            return s2;
        }
        if (isEqual(s.charAt(GameUtil.constants[2]), GameUtil.constants[4])) {
            s3 = "-";
            s = s.substring(GameUtil.constants[5]);
        }
        int n = s.length() - GameUtil.constants[5];
        while (!isNegative(n)) {
            if (isZero((s.length() - GameUtil.constants[5] - n) % GameUtil.constants[6]) && isPositive(s.length() - GameUtil.constants[5] - n)) {
                s2 = String.valueOf(s.charAt(n)) + "." + s2;
            }
            else {
                s2 = String.valueOf(s.charAt(n)) + s2;
            }
            --n;
        }
        return String.valueOf(s3) + s2;
    }
    
    public static void sendSms(final String s, final short n) {
        SmsSender.send(s, "sms://" + n, new Button("", Screen.getInstance(), GameUtil.constants[7], null), new Button("", Screen.getInstance(), GameUtil.constants[8], null));
    }
    
    public static void openUrl(final String s) {
        try {
            GameLauncher.instance.platformRequest(s);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            GameLauncher.instance.notifyDestroyed();
        }
    }
    
    public static String formatTime(int n) {
        int n2 = GameUtil.constants[2];
        if (isAtLeast(n, GameUtil.constants[9])) {
            n2 = n / GameUtil.constants[9];
            n %= GameUtil.constants[9];
        }
        int n3 = GameUtil.constants[2];
        if (isAtLeast(n2, GameUtil.constants[9])) {
            n3 = n2 / GameUtil.constants[9];
            n2 %= GameUtil.constants[9];
        }
        int n4 = GameUtil.constants[2];
        if (isAtLeast(n3, GameUtil.constants[10])) {
            n4 = n3 / GameUtil.constants[10];
            n3 %= GameUtil.constants[10];
        }
        String string = "";
        if (isPositive(n4)) {
            string = String.valueOf(string) + n4;
            string = String.valueOf(string) + "d";
            string = String.valueOf(string) + n3 + "h";
        }
        else if (isPositive(n3)) {
            string = String.valueOf(string) + n3;
            string = String.valueOf(string) + "h";
            string = String.valueOf(string) + n2 + "'";
        }
        else {
            if (isGreater(n2, GameUtil.constants[11])) {
                string = String.valueOf(string) + n2;
            }
            else {
                string = String.valueOf(string) + "0" + n2;
            }
            string = String.valueOf(string) + ":";
            if (isGreater(n, GameUtil.constants[11])) {
                string = String.valueOf(string) + n;
            }
            else {
                string = String.valueOf(string) + "0" + n;
            }
        }
        return string;
    }
    
    public static String[] splitString(final String s, final String s2) {
        final SyncVector syncVector = new SyncVector();
        String s3 = s;
        int n = s3.indexOf(s2);
        while (!isNegative(n)) {
            syncVector.addElement(s3.substring(GameUtil.constants[2], n));
            s3 = s3.substring(n + s2.length());
            n = s3.indexOf(s2);
        }
        syncVector.addElement(s3);
        final String[] array = new String[syncVector.size()];
        if (isPositive(syncVector.size())) {
            int n2 = GameUtil.constants[2];
            while (!isAtLeast(n2, syncVector.size())) {
                array[n2] = (String)syncVector.elementAt(n2);
                ++n2;
            }
            return array;
        }
        return array;
    }
    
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
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
}
