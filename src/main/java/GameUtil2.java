/*
 * Static helpers for random numbers, length-prefixed byte reads, string replacing and splitting,
 * digit grouping, duration text, and handing off to an SMS sender or a platform URL request. Every
 * method takes its numeric literals from the constants array, which the static block fills through
 * initConstants before any method can run. Changing a value there therefore changes several
 * methods at once. Apart from that array, the only shared state is the single Random instance; the
 * private comparison helpers at the end just wrap plain operators.
 */
import java.io.DataInputStream;
import java.util.Random;

public final class GameUtil2 
{
	private static int[] constants;
	static
	{
		initConstants();
	}
	
	private static Random random = new Random();
	
	public static int randomBelow(int upperBound)
	{
		return random.nextInt(upperBound);
	}
	
	public static int randomRange()
	{
		// Returns constants[0] plus nextInt(constants[1]), that is -7 plus a value in 0..13, so
		// results run from -7 to 6 inclusive.
		return constants[0] + random.nextInt(constants[1]);
	}
	
	public static byte[] readByteArray(PacketBuffer p)
	{
		try
		{
			// A negative length read here makes the array allocation throw, which lands in the
			// catch and yields null.
			byte[] arr = new byte[p.getInput().readInt()];
			p.getInput().read(arr);
			return arr;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public static byte[] readPacketBytes(PacketBuffer p)
	{
		try
		{
			byte[] arr = new byte[p.getInput().readInt()];
			p.getInput().read(arr);
			return arr;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	public static byte[] readStreamBytes(DataInputStream in)
	{
		try
		{
			byte[] arr = new byte[in.readInt()];
			// readFully blocks until the array is filled or throws EOFException, so a truncated
			// stream returns null rather than a partly filled array.
			in.readFully(arr);
			return arr;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static String replaceAll(String src, String what, String replaceTo)
	{
		StringBuffer sb = new StringBuffer();
		// Each pass copies the text before the first match plus replaceTo, then drops everything
		// through the match; for example ("a-b-c", "-", "+") gives "a+b+c".
		while(!isEqual(src.indexOf(what), constants[3]))
		{
			sb.append(src.substring(constants[2], src.indexOf(what)) + replaceTo);
			src = src.substring(src.indexOf(what) + what.length());
		}
		sb.append(src);
		return sb.toString();
	}

	public static String formatThousands(String number)
	{
		String grouped = "";
		String sign = "";
		
		// An empty string returns "" before charAt could throw; a leading character equal to
		// constants[4] is kept aside as a "-" sign so it is not grouped.
		if (isNonZero(number.equals("") ? 1 : 0))
		{
			return grouped;
		}
		else if (isEqual(number.charAt(constants[2]), constants[4]))
		{
			sign = "-";
			number = number.substring(constants[5]);
		}
		
		// Walks digits right to left, where number.length() - 1 - i counts the digits already
		// placed, and puts a dot after the current digit whenever that count is a nonzero multiple
		// of 3. For "1234" the count reaches 3 at '1', giving "1.234"; "-1234567" gives
		// "-1.234.567".
		for (int i = number.length() - constants[5]; !isNegative(i); i--)
		{
			if (isZero((number.length() - constants[5] - i) % constants[6])
					&& isPositive(number.length() - constants[5] - i))
			{
				grouped = number.charAt(i) + "." + grouped;
			}
			else
			{
				grouped = number.charAt(i) + grouped;
			}
		}
		
		return sign + grouped;
	}

	public static void sendSms(String message, short port)
	{
        SmsSender.send(message, "sms://" + port, new Button("", Screen.getInstance(), constants[7], 
        			null), new Button("", Screen.getInstance(), constants[8], null));
	}
	
	public static void openUrl(String url)
	{
		try
		{
			GameLauncher.instance.platformRequest(url);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// notifyDestroyed sits in finally, so the launcher shuts down whether or not
			// platformRequest throws.
			GameLauncher.instance.notifyDestroyed();
		}
	}
	
	public static String formatDuration(int duration)
	{
		String text = "";
		int minute = constants[2];
		int hour = constants[2];
		int day = constants[2];
		
		// The value is divided by 60, then the minutes by 60, then the hours by 24; for example
		// 3725 gives 62 minutes with 5 left, then 1 hour 2 minutes.
		if (isAtLeast(duration, constants[9]))
		{
			minute = duration / constants[9];
			duration = duration % constants[9];
		}
		
		if (isAtLeast(minute, constants[9]))
		{
			hour = minute / constants[9];
			minute = minute % constants[9];
		}
		
		if (isAtLeast(hour, constants[10]))
		{
			day = hour / constants[10];
			hour = hour % constants[10];
		}
		
		// Only the two largest units are printed: days give "1d2h", hours give "1h2'" for 3725,
		// and otherwise both parts are zero-padded when 9 or less, so 95 gives "01:35".
		if (isPositive(day))
		{
			text += day;
			text += "d";
			text += hour + "h";
		}
		else if (isPositive(hour))
		{
			text += hour;
			text += "h";
			text += minute + "'";
		}
		else
		{
			
			if (isGreater(minute, constants[11]))
			{
				text += minute;
			}
			else
			{
				text += "0" + minute;
			}
			
			text += ":";
			
			if (isGreater(duration, constants[11]))
			{
				text += duration;
			}
			else
			{
				text += "0" + duration;
			}
			
		}
		
		return text;
	}
	
	public static String[] split(String text, String separator)
	{
		SyncVector parts = new SyncVector();
		
		// Uses the same cut-and-advance scheme as replaceAll; the text after the last separator is
		// always appended, so "a,b," gives "a", "b" and an empty string, and text with no
		// separator gives a one-element array.
		while(!isNegative(text.indexOf(separator)))
		{
			parts.addElement(text.substring(constants[2], text.indexOf(separator)));
			text = text.substring(text.indexOf(separator) + separator.length());
		}
		parts.addElement(text);
		
		String[] array = new String[parts.size()];
		for (int i = constants[2]; !isAtLeast(i, parts.size()) && isPositive(parts.size()); i++)
		{
			array[i] = (String) parts.elementAt(i);
		}
		
		return array;
	}
	
	// Numeric constants shared by the methods above
	private static void initConstants()
	{
		constants = new int[12];
		constants[0] = -7;
		constants[1] = 14;
		constants[2] = 0;
		constants[3] = -1;
		constants[4] = 45;
		constants[5] = 1;
		constants[6] = 3;
		constants[7] = 88827;
		constants[8] = 88828;
		constants[9] = 60;
		constants[10] = 24;
		constants[11] = 9;
	}
	
	private static boolean isEqual(int a, int b)
	{
		return a == b;
	}
	
	private static boolean isAtLeast(int a, int b)
	{
		return a >= b;
	}
	
	private static boolean isGreater(int a, int b)
	{
		return a > b;
	}
	
	private static boolean isNonZero(int value)
	{
		return value != 0;
	}
	
	private static boolean isZero(int value)
	{
		return value == 0;
	}
	
	private static boolean isNegative(int value)
	{
		return value < 0;
	}
	
	private static boolean isPositive(int value)
	{
		return value > 0;
	}
}
