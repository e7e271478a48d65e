import java.util.Hashtable;

/**
 * Hashtable already locks these methods on the same instance monitor. Null keys or values still
 * throw NullPointerException.
 */
public final class SyncHashtable extends Hashtable {
    public SyncHashtable() {
    }
    
    public final synchronized void clear() {
        super.clear();
    }
        
    public final synchronized Object get(Object o) {
        return super.get(o);
    }
        
    public final synchronized Object put(Object o1, Object o2) {
        return super.put(o1, o2);
    }
        
    public final synchronized Object remove(Object o) {
        return super.remove(o);
    }
}
