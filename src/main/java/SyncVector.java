import java.util.Vector;

/**
 * Six Vector methods are redeclared as synchronized and final. size and contains are inherited
 * from Vector unchanged.
 */
public final class SyncVector extends Vector {
	public final synchronized void addElement(final Object o) {
		super.addElement(o);
	}

	public final synchronized Object elementAt(final int n) {
		return super.elementAt(n);
	}

	public final synchronized void removeAllElements() {
		super.removeAllElements();
	}

	public final synchronized boolean removeElement(final Object o) {
		return super.removeElement(o);
	}

	public final synchronized void insertElementAt(final Object o, final int n) {
		super.insertElementAt(o, n);
	}

	public final synchronized void removeElementAt(final int n) {
		super.removeElementAt(n);
	}
}
