/**
 * Plain holder of a short typeId plus byte level and rarity fields.
 */
public final class ItemSlot2 {
    public short typeId;
    public byte level;
    public byte rarity;
}
