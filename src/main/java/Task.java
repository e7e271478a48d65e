/**
 * The own character's quest in progress: the index of the current step and the steps.
 */
public final class Task {
	public int step;
	public String[] steps;
}
