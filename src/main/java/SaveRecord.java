/*
 * Persists named byte blobs in MIDP record stores, each store named "vj" plus the given name and
 * holding one record read and written as id 1, with text and single-byte wrappers on top. An
 * instance is one parsed line of seven space-separated fields tied to a Record2 owner. Its timing
 * checks compare those fields against Player.getStat(owner.code), read again on every call.
 * Storage errors are swallowed, so a failed load surfaces only as null or a default value.
 */
import java.io.InputStream;

import javax.microedition.rms.RecordStore;

public class SaveRecord 
{
	public Record2 owner;
	
	public String name;
	
	public int level;
	
	public int startValue;
	
	public int startTime;
	
	public int minValue;
	
	public int endValue;
	
	public int endTime;
	
	private static int[] constants;
	static
	{
		initConstants();
	}
	
	public static int counter;
	
	public static long timestamp;
	
	public static boolean enabled;
	
	public static InputStream openResource(String path)
	{
		// Class.getResourceAsStream resolves names without a leading "/" against java.lang, the
		// package of String, so callers need absolute paths.
		return "".getClass().getResourceAsStream(path);
	}

	// Record store names are prefixed with "vj"
	public static void saveRecord(String name, byte[] data)
	{
		RecordStore rs = null;
		try
		{
			// Opened with createIfNecessary true; an existing record 1 is overwritten, and an
			// empty store gets its first record, which RMS numbers 1, so loadRecord can always ask
			// for id 1.
			rs = RecordStore.openRecordStore("vj" + name, 
					constants[0] != 0);
			if (isPositive(rs.getNumRecords()))
			{
				rs.setRecord(constants[0], data, constants[1], data.length);
			}
			else
			{
				rs.addRecord(data, constants[1], data.length);
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				if (rs != null)
				{
					rs.closeRecordStore();
				}
			}
			catch (Exception e)
			{
			}
		}
	}
	
	public static byte[] loadRecord(String name)
	{
		RecordStore rs = null;
		try
		{
			// createIfNecessary is false, so a store that was never saved throws and null is
			// returned instead of creating an empty store; an empty store also throws on
			// getRecord(1) and yields null.
			rs = RecordStore.openRecordStore("vj" + name, 
					constants[1] != 0);
			return rs.getRecord(constants[0]);
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				if (rs != null)
				{
					rs.closeRecordStore();
				}
			}
			catch (Exception e)
			{
			}
		}
		return null;
	}
	
	public static void saveByte(String name, int value)
	{
		try
		{
			// The record is a single byte: only the low 8 bits of value survive, so 300 is stored
			// as 44.
			byte[] data = new byte[constants[0]];
			data[constants[1]] = (byte) value;
			saveRecord(name, data);
		}
		catch (Exception e)
		{
		}
	}
	
	public static void saveText(String name, String value)
	{
		try
		{
			saveRecord(name, value.getBytes("UTF-8"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void save(String name, String value)
	{
		saveText(name, value);
	}

	public static void save(String name, byte[] data)
	{
		saveRecord(name, data);
	}

	public static String loadText(String name) 
	{
		byte[] data = loadRecord(name);
		if (isNull(data))
		{
			return null;
		}
		else
		{
			try 
			{
				return new String(data, "UTF-8");
			}
			catch (Exception e) 
			{
				// Falls back to the platform default charset only when UTF-8 decoding throws.
				return new String(data);
			}
		}
	}
	
	public static int loadByte(String name) 
	{
		byte[] data =loadRecord(name);
		// The byte comes back signed, so a stored 200 reads as -56, and 255 reads as -1, the same
		// value returned when no record exists.
		return isNull(data) ? constants[2] : data[constants[1]];
	}
	
	private static void deleteRecord(String name)
	{
		try
		{
			RecordStore.deleteRecordStore("vj" + name);
		}
		catch (Exception e)
		{
		}
	}

	public static void deleteAllRecords()
	{
		// Each delete swallows its own failure, so a store that does not exist does not stop the
		// rest of the list.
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
	
	public static SaveRecord parse(Record2 owner, String saveString)
	{
		 SaveRecord entry = new SaveRecord();
		 entry.owner = owner;
		
		// Field order is name, level, startValue, startTime, minValue, endValue, endTime; for
		// example "Fire 3 10 100 0 5 200".
		String[] parts = GameUtil.splitString(saveString, " ");
		
		entry.name = parts[constants[1]];
		
		// If a field is absent or not numeric the try stops there: earlier fields keep their
		// parsed values, later fields in the same group stay 0, and the catch only resets minValue
		// and endValue to 0.
		try 
		{
			entry.level = Integer.parseInt(parts[constants[0]]);
			entry.startValue = Integer.parseInt(parts[constants[3]]);
			entry.startTime = Integer.parseInt(parts[constants[4]]);
		} 
		catch (Exception e) 
		{
			entry.minValue = constants[1];
			entry.endValue = constants[1];
		}
		
		try 
		{
			entry.minValue = Integer.parseInt(parts[constants[5]]);
			entry.endValue = Integer.parseInt(parts[constants[6]]);
			entry.endTime = Integer.parseInt(parts[constants[7]]);
		} 
		catch (Exception e) 
		{
			entry.minValue = constants[1];
			entry.endValue = constants[1];
		}
		
		// An entry with neither a start value nor an end value carries no timing and is dropped as
		// null.
		return isZeroValue(entry.startValue) && isZeroValue(entry.endValue) ? null : entry;
	}
	
	public boolean isStarted()
	{
		// True only while startValue is positive and the owner's stat has passed startTime.
		return (isPositive(startValue)) && isGreaterThan(Player.getStat(owner.code), 
				startTime) ? constants[0] != 0 : constants[1] != 0;
	}
	
	public boolean isEnded()
	{
		return (isPositive(endValue)) && isLessThan(Player.getStat(owner.code), 
				endTime) ? constants[0] != 0 : constants[1] != 0;
	}
	
	public int getElapsed()
	{
		// For example, startTime 100 and a stat of 130 give 30; before startTime, or with
		// startValue 0, the result is 0.
		return (isPositive(startValue)) && isGreaterThan(Player.getStat(owner.code), 
				startTime) ? (Player.getStat(owner.code) - startTime) : constants[1];
	}
	
	public int getRemaining()
	{
		// For example, endTime 200 and a stat of 130 give 70; once the stat reaches endTime the
		// result is 0.
		return (isPositive(endValue)) && isLessThan(Player.getStat(owner.code), 
				endTime) ? (endTime - Player.getStat(owner.code)) : constants[1];
	}
	
	public String describe()
	{
		// Writes the fields space-separated in the same order parse reads them.
		return name + " " + level + " " + startValue + " " + startTime + " "
				+ minValue + " " + endValue + " " + endTime;
	}
	
	// Numeric constants shared by the methods above
	private static void initConstants()
	{
		constants = new int[8];
		constants[0] = 1;
		constants[1] = 0;
		constants[2] = -1;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 4;
		constants[6] = 5;
		constants[7] = 6;
	}

	private static boolean isGreaterThan(int a, int b)
	{
		return a > b;
	}
	
	private static boolean isLessThan(int a, int b)
	{
		return a < b;
	}
	
	private static boolean isZeroValue(int value)
	{
		return value == 0;
	}
	
	private static boolean isNull(Object value)
	{
		return value == null;
	}
	
	private static boolean isPositive(int value)
	{
		return value > 0;
	}
}
