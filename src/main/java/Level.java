/**
 * Holds a level's zone, tile and flag arrays, plus an elapsed-time counter and a start time taken
 * when the level is created.
 */
public final class Level {
    public ModelPart[] zones;
    public Effect2[] tiles;
    public short[] flags;
    public long elapsedTime = 0L;
    public long startTime = System.currentTimeMillis();
}
