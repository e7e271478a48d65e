/**
 * Result of one Sprite.step() call, new each time. frameIndex starts at -1, meaning no tile, and
 * selected at false.
 */
public final class MoveResult
{
    public int frameIndex;
    public boolean moving;
    public boolean selected;
    private static int[] constants;
    
    static {
        initConstants();
    }
    
    public MoveResult() {
        this.frameIndex = MoveResult.constants[0];
        this.selected = (MoveResult.constants[1] != 0);
    }
    
    private static void initConstants() {
        (MoveResult.constants = new int[2])[0] = -" ".length();
        MoveResult.constants[1] = ((0x3d ^ 0x30) << (" ".length() << " ".length()) & ~((0x6e ^ 0x63) << (" ".length() << " ".length())));
    }
}
