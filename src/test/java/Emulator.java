/**
 * Test helper: starts the MIDlet once per test JVM, headless in MicroEmulator with its record
 * stores in memory, and waits for what the canvas thread does.
 */
final class Emulator {
    interface Condition {
        boolean holds();
    }

    static void start() {
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "GameLauncher"});
        waitFor("the first screen", () -> Screen.current != null);
    }

    static void waitFor(String what, Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Presses and lets go of a key, and waits until a whole frame has seen it. */
    static void key(int code) {
        Screen.getInstance().onKeyPressed(code);
        Screen.getInstance().onKeyReleased(code);
        frames(2);
    }

    static void frames(int count) {
        final int end = Screen.tick + count;
        waitFor(count + " frames", () -> Screen.tick >= end);
    }

    static void tap(int x, int y) {
        Screen.getInstance().onPointerPressed(x, y);
        Screen.getInstance().onPointerReleased(x, y);
    }
}
