/**
 * A state that levels the character by fighting; GameScreen shows the exp gained per hour since
 * its reset (startExp, startTime).
 */
public abstract class LevelingTask extends BaseState {
}
