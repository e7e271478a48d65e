import java.util.Hashtable;

/**
 * Hashtable subclass that overrides clear, get, put and remove as final synchronized methods, each
 * delegating straight to the superclass. Other inherited methods are left as Hashtable defines
 * them.
 */
public final class SyncHashtable extends Hashtable {
    public SyncHashtable() {
    }
    
    public final synchronized void clear() {
        super.clear();
    }
        
    public final synchronized Object get(Object key) {
        return super.get(key);
    }
        
    public final synchronized Object put(Object key, Object value) {
        return super.put(key, value);
    }
        
    public final synchronized Object remove(Object key) {
        return super.remove(key);
    }
}
