/**
 * What steers a Player (Player.controller); input.value is the steering amount ConstantTable
 * compares with a threshold. Nothing assigns one yet.
 */
public final class InputSource {
	public InputSource input;
	public int value;
}
