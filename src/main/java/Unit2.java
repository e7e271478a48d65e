/**
 * Element type of ItemGroup's item arrays; nothing reads a member of it.
 */
public final class Unit2 {
}
