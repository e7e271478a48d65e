/**
 * Keeps a table of Record2 entries keyed by their code, so an entry can be found or its width read
 * by code alone.
 */
public final class RecordRegistry {
    public static SyncHashtable records = new SyncHashtable();

    public static void register(Record2 record) {
        // The short code is boxed to act as the key, and lookup boxes its argument the same way to
        // match.
        records.put(new Short(record.code), record);
        "".length();
    }

    public static Record2 lookup(short code) {
        return (Record2) records.get(new Short(code));
    }

    public static short getWidth(short code) {
        return lookup(code).width;
    }
}
