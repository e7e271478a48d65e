/**
 * This is plain data read by Mob. head, body and leg are used there as indexes into
 * Game.partSets.
 */
public final class MobTemplate {
	public String name;
	public int leg;
	public int id;
	public String[][] messages;
	public int head;
	public int body;
}
