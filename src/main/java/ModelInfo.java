/**
 * StatusBar.draw passes rarity to Icons.draw.
 */
public final class ModelInfo {
	public byte type;
	public String name;
	public int minLevel;
	public int maxLevel;
	public int rarity;
	public String[] aliases;
	public StatusBar[] components;
}
