/*
 * Full-screen MIDP canvas that forwards paint, key and pointer events to the current Surface and
 * drives the update loop on its own thread. Pointer coordinates are divided by scale before
 * forwarding, matching ScaledGraphics, which multiplies drawing coordinates by the same factor
 * copied in the constructor. run calls screen.update about once per StringUtil.frameDelay
 * milliseconds until the static running flag goes false; screen must be set before painting, input
 * or run begin.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable {
    public Surface screen;
    /**
     * Copied into ScaledGraphics.scale only at construction, so drawing and pointer input use the
     * same factor.
     */
    private int scale = 1;
    public static GameCanvas instance;
    public static boolean running;

    public GameCanvas() {
        super.setFullScreenMode(true);
        ScaledGraphics.scale = this.scale;
    }

    public static GameCanvas getInstance() {
        if ((GameCanvas.instance) == null) {
            GameCanvas.instance = new GameCanvas();
        }

        return GameCanvas.instance;
    }

    protected final void paint(final Graphics g) {
        this.screen.paint(g);
    }

    protected final void keyPressed(final int keyCode) {
        this.screen.onKeyPressed(keyCode);
    }

    protected final void keyReleased(final int keyCode) {
        this.screen.onKeyReleased(keyCode);
    }

    protected final void pointerDragged(final int rawX, final int rawY) {
        final int x = rawX / this.scale, y = rawY / this.scale;
        this.screen.onPointerDragged(x, y);
    }

    protected final void pointerPressed(final int rawX, final int rawY) {
        final int x = rawX / this.scale, y = rawY / this.scale;
        this.screen.onPointerPressed(x, y);
    }

    protected final void pointerReleased(final int rawX, final int rawY) {
        final int x = rawX / this.scale, y = rawY / this.scale;
        this.screen.onPointerReleased(x, y);
    }

    public final int getScreenHeight() {
        // Reports 0 for any scale other than 1; getScreenWidth does the same.
        return (this.scale == 1) ? getHeight() : 0;
    }

    public final int getScreenWidth() {
        return (this.scale == 1) ? getWidth() : 0;
    }

    public final void run() {
        try {
            Thread.sleep(10L);
        } catch (InterruptedException ex) {
            // continue starting up
        }

        running = true;
        while (running) {
            try {
                final long start = System.currentTimeMillis();
                this.screen.update();
                final long elapsed = System.currentTimeMillis() - start;
                try {
                    // Sleeps for the rest of the frame, e.g. frameDelay 50 and an update of 20 ms
                    // gives 30 ms; an overrun still sleeps 1 ms to yield.
                    Thread.sleep((elapsed < StringUtil.frameDelay) ? (StringUtil.frameDelay - elapsed) : 1L);
                } catch (InterruptedException ex) {
                    // keep looping
                }
            } catch (Exception e) {
                // Any exception from update is printed after a 1-second back-off, and the loop
                // carries on.
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }
}
