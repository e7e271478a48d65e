/**
 * Play-state flags read by the screens: the input mode, whether the game is finished (no notice
 * line in new tabs) and whether monster updates are paused.
 */
public final class GameState {
    private static final GameState instance = new GameState();
    public int mode;
    public static boolean finished;
    public static boolean paused;

    public static GameState getInstance() {
        return instance;
    }
}
