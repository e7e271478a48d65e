/**
 * This is plain data read by Mob. maxHp, exp and attack are used there as indexes into
 * Game.partSets.
 */
public final class MobTemplate {
	public String name;
	public int attack;
	public int id;
	public String[][] messages;
	public int maxHp;
	public int exp;
}
