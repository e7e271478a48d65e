/**
 * Stand-in for the game's sound, which MenuScreen stops on exit. Nothing in the game plays any
 * sound, so there is nothing for stop to end.
 */
public final class Sound {
    public void stop() {
    }
}
