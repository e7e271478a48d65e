/*
 * Keeps two process-wide tables keyed by the decimal string of a short id, for example -5 becomes
 * "-5": one holds effect images and one holds frame data. getEntry hands back frame data at once,
 * creating an empty placeholder and asking the server with code 3 when the key is new. loadEffect
 * fills an image entry from the record store, then from a bundled resource, then by a server
 * request with code 2, limited per entry by a seconds stamp. cacheImage stores bytes that arrive
 * later into the same entry and saves them. Exceptions in both image paths are swallowed.
 */
import javax.microedition.lcdui.Image;

/**
 * Static caches of effect images and of per-key frame data.
 */
public final class EffectCache
{
    private static int[] intConstants;

    public static SyncHashtable effectImages;
    public static SyncHashtable frameDataCache;

    static
    {
        initConstants();

        effectImages = new SyncHashtable();
        frameDataCache = new SyncHashtable();
    }

    public static FrameData getEntry(final short key)
    {
        FrameData frameData = (FrameData) EffectCache.frameDataCache.get(String.valueOf(key));
        if (isNull(frameData))
        {
            // Unknown keys get an empty entry and the server is asked to fill it.
            frameData = new FrameData();
            EffectCache.frameDataCache.put(String.valueOf(key), frameData);

            // The placeholder is stored before the request, so later calls for the same key find
            // it and send nothing more.
            PacketSender.getInstance().sendEffectRequest((byte) 3, key);
        }
        return frameData;
    }

    public static ImageEntry loadEffect(final short effectId)
    {
        ImageEntry entry;
        try
        {
            entry = (ImageEntry) EffectCache.effectImages.get(String.valueOf(effectId));

            // True when there is no entry or the entry has no image; an entry that already has an
            // image is returned unchanged.
            if (!isNotNull(entry) || (isNotNull(entry) && isNull(entry.image)))
            {
                if (isNull(entry))
                {
                    entry = new ImageEntry();
                    EffectCache.effectImages.put(String.valueOf(effectId), entry);
                }

                // The saved record is read on every call while the image is missing, even inside
                // the ten-second wait.
                entry.image = DataCodec.decodeImage(SaveRecord.loadRecord("effect " + effectId));

                if (isNull(entry.image))
                {
                    // Resources and server are tried at most once every 10 seconds.
                    if (!isPositive(compareLong((System.currentTimeMillis() / 1000L - entry.stamp), 10L)))
                    {
                        // compareLong gives 1 only when more than ten seconds have passed: with
                        // stamp 100 and a current time of 110 the result is 0, so the entry is
                        // returned without an image.
                        return entry;
                    }
                    // The stamp is set before the resource and server attempts, so a failed
                    // attempt also waits its ten seconds.
                    entry.stamp = (int) (System.currentTimeMillis() / 1000L);

                    // Negative ids skip the bundled resource and can only come from the server.
                    if (isNonNegative(effectId))
                    {
                        entry.image = Screen.loadImage("/eff_auto/" + effectId + ".png");
                    }
                    // The server is asked only when the downloadEffects setting is on.
                    if (isNull(entry.image) && isNonZero(GameSettings.getInstance().downloadEffects ? 1 : 0))
                    {
                        PacketSender.getInstance().sendEffectRequest((byte) 2, effectId);
                        entry.stamp = (int) (System.currentTimeMillis() / 1000L);
                    }
                    System.currentTimeMillis();
                }
            }
            // The returned entry may still have a null image, so callers must check it.
            return entry;
        }
        catch (Exception ex)
        {
        }
        // Reached only when an exception was caught above.
        return null;
    }

    /**
     * The entry is stored before decoding, so it exists even when decoding fails or rawImage is
     * null; those exceptions are swallowed. A decoded image is saved to the record store.
     */
    public static void cacheImage(final short effectId, final byte[] rawImage)
    {
        ImageEntry entry;
        try
        {
            entry = (ImageEntry) EffectCache.effectImages.get(String.valueOf(effectId));
            if (isNull(entry))
            {
                entry = new ImageEntry();
            }
            EffectCache.effectImages.put(String.valueOf(effectId), entry);

            // An empty array builds no image; instead the stamp is renewed, so loadEffect waits
            // another ten seconds before trying again.
            if (isPositive(rawImage.length))
            {
                // Decodes the whole array, from offset 0 over its full length.
                entry.image = Image.createImage(rawImage, intConstants[0], rawImage.length);
                // Kept for the next start, where loadEffect reads it before asking anyone.
                SaveRecord.saveRecord("effect " + effectId, rawImage);
            }
            else
            {
                entry.stamp = (int) (System.currentTimeMillis() / 1000L);
            }
            System.currentTimeMillis();
        }
        catch (Exception ex)
        {
        }
    }

    private static void initConstants()
    {
        intConstants = new int[1];
        intConstants[0] = (0x55 ^ 0x44) & ~(0xbe ^ 0xaf);   // = 0
    }

    private static boolean isNotNull(final Object referenceCandidate)
    {
        return referenceCandidate != null;
    }

    private static boolean isNull(final Object referenceCandidate)
    {
        return referenceCandidate == null;
    }

    private static boolean isNonZero(final int value)
    {
        return value != 0;
    }

    private static boolean isNonNegative(final int value)
    {
        return value >= 0;
    }

    private static boolean isPositive(final int value)
    {
        return value > 0;
    }

    /**
     * Returns -1, 0 or 1 as a is less than, equal to or greater than b.
     */
    private static int compareLong(final long a, final long b)
    {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }
}
