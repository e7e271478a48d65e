/**
 * Ranked monsters (ConstantTable.attackLeft > 0) are released here when they leave the map.
 * Nothing registers one in the client, so there is nothing to free.
 */
public final class UnitRegistry {
	public static void release(final ConstantTable unit) {
	}
}
