/**
 * StatusBar.draw passes rarity to Renderer.draw.
 */
public final class ModelInfo {
	public byte type;
	// Index of the skill (sent with sendShort, indexes Game.skills/texts/sounds).
	public short skillId;
	// The buff it gives, matched against a Segment's template.
	public short id;
	public String name;
	public int minLevel;
	public int maxLevel;
	public int rarity;
	public String[] aliases;
	public StatusBar[] components;
}
