/**
 * Pair of two {@link SyncVector}s.
 */
public final class EmPair
{
	public SyncVector first;
	public SyncVector second;

	/**
	 * The fields hold the caller's vectors themselves, so changes made through either side are
	 * shared.
	 */
	public EmPair(final SyncVector first, final SyncVector second)
	{
		this.first = first;
		this.second = second;
	}
}
