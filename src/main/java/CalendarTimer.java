/*
 * Starts a timed state for one slot on a given map and zone, storing its start options and a day
 * of the month read from TrigUtil's calendar. start calls reset before it stores anything. The
 * other overrides either do nothing or return fixed values.
 */
import java.util.Calendar;

public final class CalendarTimer
extends BaseState {

	private boolean randomStart;
	private boolean loop;
	private int baseValue;
	private boolean active;
	public int mode;
	private int lowerBound;
	private int upperBound;
	private boolean ready;
	private int dayOfMonth;
	private long elapsed;
	public int slot;
	private long lastCheck;
	
	public static boolean isFirstRun;
	public static boolean isLoaded;
	public static boolean isPaused;
	public static boolean isSilent;
	
	private static int[] constants;
	
	static {
		// Entries 3 and 5 are the Calendar field numbers for HOUR_OF_DAY and DAY_OF_MONTH, and
		// entry 4 is the hour cutoff of 2.
		CalendarTimer.constants = new int[6];
		CalendarTimer.constants[0] = 0;
		CalendarTimer.constants[1] = 1;
		CalendarTimer.constants[2] = -1;
		CalendarTimer.constants[3] = 11;
		CalendarTimer.constants[4] = 1 << 1;
		CalendarTimer.constants[5] = 5;
	}
	
	public final void start(final int slot, final int map, final int zone, final boolean randomStart, final boolean loop){
		// reset runs first, so elapsed and the base state are cleared before the new map, zone and
		// options are stored.
		reset();
		super.targetMap = map;
		super.targetZone = zone;
		this.slot = slot;
		this.randomStart = randomStart;
		this.loop = loop;
		this.mode = CalendarTimer.constants[0];
		this.elapsed = 0;
		this.active = (CalendarTimer.constants[1] == 0 ? false : true);
		this.baseValue = CalendarTimer.constants[2];
		final Calendar calendar = TrigUtil.getCalendar();
		int day;
		// before 2 o'clock the previous day of the month is used
		if(isBelow(calendar.get(CalendarTimer.constants[3]), CalendarTimer.constants[4])){
			// At 01:30 on the 10th this gives 9, and on the 1st it gives 0, because no month
			// rollover is applied.
			day = calendar.get(CalendarTimer.constants[5]) - CalendarTimer.constants[1];
		}else{
			day = calendar.get(CalendarTimer.constants[5]);
		}
		this.dayOfMonth = day;
	}
	
	public final void setText(final String lang){
	}
	
	@Override
	public final void onEvent(){
	}
	
	@Override
	public final void reset(){
		this.elapsed = 0;
		super.reset();
	}
	
	@Override
	public final boolean isActive(){
		// constants[0] is 0, so this returns false whatever the active field holds.
		return (CalendarTimer.constants[0] != 0 ? true : false);
	}
	
	@Override
	public final void tick(){	
	}
	
	@Override
	public final String toString(){
		return "";
	}
	
	private static boolean isBelow(int a, int b) {
		return a < b;
	}

}
