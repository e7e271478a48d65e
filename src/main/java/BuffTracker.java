/**
 * Idle action whose only shown behavior is its display label.
 */
public final class BuffTracker
extends IdleAction {

	private int level;

	@Override
	public final String toString(){
		return "Buff TC";
	}

}
