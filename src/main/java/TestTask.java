public class TestTask
extends BaseState {

	private long lastRunTime;
	public static String[] names;
	public static boolean ready;
	public static int index;
	
	private static int[] constants;
	
	static {
		TestTask.constants = new int[4];
		TestTask.constants[0] = 0;
		TestTask.constants[1] = 1;
		TestTask.constants[2] = 1 << 1;
		TestTask.constants[3] = (-1);
		
		ready = (TestTask.constants[0] != 0 ? true : false);
		index = TestTask.constants[1];
	}
	
	/**
	 * names must already hold at least 3 entries, or the print throws.
	 */
	public TestTask(){
		super.reset();
		super.targetMap = Config2.mapId;
		super.targetZone = Config2.zoneId;
		System.out.println(new StringBuffer(String.valueOf(TestTask.names[TestTask.constants[0]])).append(" ").append(TestTask.names[TestTask.constants[1]]).append(" ").append(TestTask.names[TestTask.constants[2]]).toString());
	}
	
	@Override
	protected final void tick() {
		// A downed character is only recovered, skipping the report and the name rotation.
		if(isNonZero((super.isDown() ? 1 : 0))){
			BaseState.finish((TestTask.constants[1] == 0 ? false : true));
		}else if(isEqual(super.targetMap, Config2.mapId) && isEqual(super.targetZone, Config2.zoneId)){
			// lastRunTime starts at 0, so the first matching tick reports at once. After that it
			// reports at most every 10000 ms.
			if(isNonNegative(compareLong((System.currentTimeMillis() - this.lastRunTime), 10000L))){
				Game.report("test");
				this.lastRunTime = System.currentTimeMillis();
			}
			if(isNonZero((TestTask.ready ? 1 : 0)) && isPositive(TestTask.names.length)){
				// The index wraps to 1, not 0, so names[0] is never selected. ready is cleared
				// after one name, so each set of ready yields one save.
				if(isAtLeast(TestTask.index, TestTask.names.length)){
					TestTask.index = TestTask.constants[1];
				}
				
				MenuScreen.selectedName = TestTask.names[TestTask.index];
				TestTask.index += TestTask.constants[1];
				DataCodec.getInstance().save();
				TestTask.ready = (TestTask.constants[0] != 0 ? true : false);
			}
		}else{
			// A change of map or zone sends the state back to where it started.
			moveTo(super.targetMap, super.targetZone, TestTask.constants[3], TestTask.constants[3]);
			return;
		}
	}

	@Override
	public final String toString() {
		return "Test";
	}
	
	private static boolean isEqual(int a, int b) {
		return a == b;
	}
	
	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}
	
	private static boolean isNonZero(int a) {
		return a != 0;
	}
	
	private static boolean isNonNegative(int a) {
		return a >= 0;
	}
	
	private static boolean isPositive(int a) {
		return a > 0;
	}
	
	private static int compareLong(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}
	
}
