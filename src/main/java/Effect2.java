/**
 * One frame of a composed sprite: for each part, its offset and the index of its ModelPart.
 */
public final class Effect2 {
    public short[] offsetX;
    public short[] offsetY;
    public byte[] zoneIndex;
}
