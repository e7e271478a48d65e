import java.util.Vector;

/**
 * The auto-play controller and its options. A state set with setState runs on the controller's own
 * thread: run() calls current.update() again and again while running is set. States block inside
 * their ticks (trades, waits), which is why they do not run on the canvas thread. FrameTicker,
 * TargetSeeker and DelayedRedraw are its helper tasks.
 */
public final class StringUtil implements Runnable {
    public static final StringUtil helper = new StringUtil();
    /** The running state (IdleAction when none); activeTask is the same state, for the HUD. */
    public static volatile BaseState current = new IdleAction();
    public static volatile BaseState activeTask = current;
    /** The state that setState replaced, resumed by finish(). */
    private static BaseState previous;
    public static volatile boolean running;
    private static volatile Thread thread;
    /** Canvas frame budget in ms (GameCanvas). */
    public static final long frameDelay = 50L;

    /** Options. */
    public static boolean isDebug;
    public static boolean autoEat;
    public static boolean csnEnabled;
    public static boolean pknEnabled;
    public static boolean targetListEnabled;
    public static boolean returnWhenFull = true;
    /** Names of players to attack (targetList) and to revive (pendingNames). */
    public static Vector targetList = new Vector();
    public static Vector pendingNames = new Vector();
    /** Label of the party entry to follow. */
    public static String targetLabel = "";
    /** The item the running state collects; other items may be sold. */
    public static short targetItem = -1;
    /** Purchase command choice and amount. */
    public static int selectedIndex;
    public static int quantity = 1;

    public final void run() {
        while (running && Thread.currentThread() == thread) {
            final BaseState state = current;
            try {
                state.update();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            sleep(100L);
        }
    }

    public static synchronized void setState(final BaseState state) {
        if (state != current) {
            previous = current;
        }
        current = activeTask = state;
        if (!running || thread == null || !thread.isAlive()) {
            running = true;
            thread = new Thread(helper);
            thread.start();
        }
    }

    /** The state is done: the one it replaced is resumed, or auto-play stops. */
    public static synchronized void finish() {
        if (previous == null || previous instanceof IdleAction) {
            cancel();
            return;
        }
        final BaseState back = previous;
        previous = null;
        current = activeTask = back;
    }

    /** Stops auto-play: the state is dropped and the thread ends after its tick. */
    public static synchronized void cancel() {
        running = false;
        previous = null;
        current = activeTask = new IdleAction();
    }

    public static void sleep(final long ms) {
        ActionHandler.pause(ms);
    }

    /** The bag-full return option. */
    public static boolean shouldReturnWhenFull() {
        return returnWhenFull;
    }

    public static boolean isListed(final String name) {
        return pendingNames.contains(name);
    }

    /** An own item that is not the collected one. */
    public static boolean isEligible(final TimedEntry entry) {
        return entry != null && entry.owner.code != targetItem;
    }

    public static void setTargetItem(final short id) {
        targetItem = id;
    }

    /** A player name as compared with a chat sender: without surrounding blanks. */
    public static String normalize(final String name) {
        return name == null ? "" : name.trim();
    }
}
