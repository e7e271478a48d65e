/**
 * Keeps one shared table of StatusBar objects, keyed by their flags value. Registering the same
 * flags again replaces the earlier entry.
 */
public final class EntryRegistry {
    private static SyncHashtable registry = new SyncHashtable();
    
    public EntryRegistry() {
    }
    
    public static void register(StatusBar e) {
        registry.put(new Short(e.flags), e);
    }
    
    public static StatusBar lookup(short key) {
        return (StatusBar) registry.get(new Short(key));
    }
}
