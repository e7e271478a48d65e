import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Test helper: starts the MIDlet once per test JVM, headless in MicroEmulator with its record
 * stores in memory, and waits for what the canvas thread does. Also starts the stand-in server.
 */
final class Emulator {
    interface Condition {
        boolean holds();
    }

    /** The stand-in server's port (chosen at its first start) and its output. */
    static int port;
    static File log;

    /** Starts the MIDlet, on a resizable device of width and height if given. */
    static void start(String... size) {
        String[] args = {"--rms", "memory", "--appclassloader", "system", "GameLauncher"};
        if (size.length == 2) {
            args = new String[] {"--resizableDevice", size[0], size[1], "--rms", "memory", "--appclassloader", "system", "GameLauncher"};
        }
        org.microemu.app.Headless.main(args);
        waitFor("the first screen", () -> Screen.current != null);
    }

    /** Starts the MIDlet and takes the language screen's second entry, which logs in with the Game-* settings. */
    static void login(String... size) {
        start(size);
        waitFor("the language screen", () -> Screen.current instanceof LanguageScreen);
        key(-2);
        key(-5);
    }

    /** Drops the connection and logs in again as the user, on the wire (no screen in between). */
    static void relogin(String user, String password) throws Exception {
        GameSettings.getInstance().close();
        Thread.sleep(200);
        GameSettings.getInstance().connect("127.0.0.1", port);
        PacketSender.getInstance().sendLogin(user, password, "1.4.8");
    }

    /** Logs in, creates a character of the name and enters the game with it. */
    static void enterGame(String name, String... size) {
        login(size);
        waitFor("the character list", () -> MenuScreen.getInstance().finished && MenuScreen.getInstance().names != null);
        PacketSender.getInstance().sendNamedPair(name, 0, 0);
        waitFor("the new character", () -> MenuScreen.getInstance().names != null && name.equals(MenuScreen.getInstance().names[0]));
        PacketSender.getInstance().sendName(name);
        waitFor("the play screen", () -> Screen.current instanceof Game && Game.units.size() > 0);
        frames(3);
    }

    /**
     * Starts the stand-in server with the world file, its output in target/name-server.log (added
     * to on a restart, which keeps the port) and waits until it takes connections. The first start
     * points the Game-* settings at it (user "u" + port, password "p").
     */
    static Process server(String world, String name) throws IOException {
        boolean restart = port != 0;
        if (!restart) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            log = new File("target/" + name + "-server.log");
            System.setProperty("Game-Host", "127.0.0.1");
            System.setProperty("Game-Port", "" + port);
            System.setProperty("Game-User", "u" + port);
            System.setProperty("Game-Password", "p");
        }
        Process server = new ProcessBuilder("java", "-cp", "target/classes", "GameServer", "" + port, world)
                .redirectErrorStream(true).redirectOutput(restart ? ProcessBuilder.Redirect.appendTo(log) : ProcessBuilder.Redirect.to(log)).start();
        waitFor("the server", () -> {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        return server;
    }

    /** The server's output so far. */
    static String log() {
        try {
            return new String(Files.readAllBytes(log.toPath()), "UTF-8");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The lines of the server's output that hold the text. */
    static int count(String text) {
        try {
            return (int) Files.readAllLines(log.toPath()).stream().filter(l -> l.contains(text)).count();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether an effect of the kind runs on the play screen. */
    static boolean active(Class<?> kind) {
        synchronized (Effect.active) {
            for (int i = 0; i < Effect.active.size(); i++) {
                if (kind.isInstance(Effect.active.elementAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Holds a direction key until the condition holds. */
    static void walk(int key, Condition until) {
        Screen.getInstance().onKeyPressed(key);
        waitFor("the walk", until);
        Screen.getInstance().onKeyReleased(key);
        frames(2);
    }

    /** Types the answer into the open input dialog and presses its button. */
    static void answer(String text) throws Exception {
        Screen.inputDialog.bounds.setText(text);
        field(Screen.inputDialog, "secondaryButton", Button.class).fire();
    }

    /** A field of the object (a static one of the class, if given a class) by reflection, also up the superclasses. */
    static <T> T field(Object o, String name, Class<T> type) throws Exception {
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        while (true) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return type.cast(f.get(o));
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }

    static void waitFor(String what, Condition condition) {
        waitFor(what, 15000, condition);
    }

    static void waitFor(String what, long ms, Condition condition) {
        long end = System.currentTimeMillis() + ms;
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
