/**
 * Plain holder of a count and two Unit2 arrays, with no behaviour.
 */
public final class ItemGroup {
    public int count;
    public Unit2[] primaryItems;
    public Unit2[] secondaryItems;
}
