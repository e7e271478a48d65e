import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the real game server, for local runs and tests only. Plain Java SE, no MIDP.
 * Speaks the client's framing and key exchange and the messages written down in the handler's
 * header (one thread per client, all shared state behind one lock). Accounts and characters live
 * in memory; the world a character enters is read from a small data file (world.txt).
 *
 * Run: java -cp <classes> GameServer <port> [world file]   (listens on 127.0.0.1 only)
 */
public class GameServer {

    static final Object lock = new Object();
    /** user name -> Vector of Hero (at most three) */
    static final Hashtable accounts = new Hashtable();
    static final Hashtable passwords = new Hashtable();
    /** connected Sessions */
    static final Vector sessions = new Vector();
    static int nextId = 1;

    // world.txt
    static final Hashtable mapNames = new Hashtable();   // map id -> name
    static final Hashtable mapZones = new Hashtable();   // map id -> zone count
    static final Hashtable weather = new Hashtable();    // map id -> int[] {type, count}
    static final Hashtable looks = new Hashtable();      // row -> int[] {part2, part3, part4}
    static final Vector startItems = new Vector();       // int[] {slot, templateId, type, quantity}
    static final Vector npcs = new Vector();             // int[] {map, zone, template, status, x, y}
    static final Vector monsters = new Vector();         // Monster
    static int spawnMap, spawnZone, spawnX, spawnY;
    static int startHp = 100;
    static int damage = 10;
    static int respawnMs = 5000;
    static String notice = null;
    static File effectDir;

    static final class Monster {
        int map, zone, id, type, level, hp, maxHp, x, y, state, rank;
        boolean big, removable;
        long deadAt;
    }

    static final class Hero {
        int id, kind, level = 1, map, zone, x, y, hp, maxHp;
        String name;
        int[] parts = new int[4];
        int[][] items = new int[24][]; // slot -> {templateId, type, quantity}; 24 slots as the client's item loops
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        File world = new File(args.length > 1 ? args[1] : "stubs/server/world.txt");
        loadWorld(world);
        effectDir = new File(world.getAbsoluteFile().getParentFile(), "effects");
        ServerSocket server = new ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"));
        server.setSoTimeout(1000);
        log("listening on 127.0.0.1:" + port + ", world " + world);
        while (true) {
            try {
                Socket socket = server.accept();
                Session session = new Session(socket);
                synchronized (lock) {
                    sessions.addElement(session);
                }
                new Thread(session).start();
            } catch (SocketTimeoutException e) {
                // once a second: bring dead monsters back
            }
            respawn();
        }
    }

    static void log(String text) {
        System.out.println("[server] " + text);
    }

    static void loadWorld(File file) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] w = line.split("\\s+");
            String k = w[0];
            if (k.equals("map")) {
                mapZones.put(w[1], Integer.valueOf(w[2]));
                mapNames.put(w[1], rest(w, 3));
            } else if (k.equals("spawn")) {
                spawnMap = num(w[1]); spawnZone = num(w[2]); spawnX = num(w[3]); spawnY = num(w[4]);
            } else if (k.equals("hp")) {
                startHp = num(w[1]);
            } else if (k.equals("look")) {
                looks.put(w[1], new int[] {num(w[2]), num(w[3]), num(w[4])});
            } else if (k.equals("item")) {
                startItems.addElement(new int[] {num(w[1]), num(w[2]), num(w[3]), num(w[4])});
            } else if (k.equals("weather")) {
                weather.put(w[1], new int[] {num(w[2]), num(w[3])});
            } else if (k.equals("npc")) {
                npcs.addElement(new int[] {num(w[1]), num(w[2]), num(w[3]), num(w[4]), num(w[5]), num(w[6])});
            } else if (k.equals("monster")) {
                Monster m = new Monster();
                m.map = num(w[1]); m.zone = num(w[2]); m.id = num(w[3]); m.type = num(w[4]);
                m.level = num(w[5]); m.hp = m.maxHp = num(w[6]); m.x = num(w[7]); m.y = num(w[8]);
                m.state = num(w[9]); m.rank = num(w[10]); m.big = num(w[11]) != 0; m.removable = num(w[12]) != 0;
                monsters.addElement(m);
            } else if (k.equals("damage")) {
                damage = num(w[1]);
            } else if (k.equals("respawn")) {
                respawnMs = num(w[1]);
            } else if (k.equals("notice")) {
                notice = rest(w, 1);
            } else {
                log("world: unknown line " + line);
            }
        }
        in.close();
    }

    static String rest(String[] w, int from) {
        StringBuffer b = new StringBuffer();
        for (int i = from; i < w.length; i++) {
            b.append(i > from ? " " : "").append(w[i]);
        }
        return b.toString();
    }

    static int num(String s) {
        return Integer.parseInt(s);
    }

    static String mapName(int map) {
        String name = (String) mapNames.get(String.valueOf(map));
        return name == null ? "map " + map : name;
    }

    static boolean zoneExists(int map, int zone) {
        Integer count = (Integer) mapZones.get(String.valueOf(map));
        return count != null && zone >= 0 && zone < count.intValue();
    }

    /** Sessions in game on the given map and zone, except one. Call with the lock held. */
    static Vector around(int map, int zone, Session except) {
        Vector result = new Vector();
        for (int i = 0; i < sessions.size(); i++) {
            Session s = (Session) sessions.elementAt(i);
            if (s != except && s.hero != null && s.hero.map == map && s.hero.zone == zone) {
                result.addElement(s);
            }
        }
        return result;
    }

    /** The session playing the named character, or null. Call with the lock held. */
    static Session findByName(String name) {
        for (int i = 0; i < sessions.size(); i++) {
            Session s = (Session) sessions.elementAt(i);
            if (s.hero != null && s.hero.name.equals(name)) {
                return s;
            }
        }
        return null;
    }

    static Session findById(int id) {
        for (int i = 0; i < sessions.size(); i++) {
            Session s = (Session) sessions.elementAt(i);
            if (s.hero != null && s.hero.id == id) {
                return s;
            }
        }
        return null;
    }

    static Hero findHero(String name) {
        java.util.Enumeration e = accounts.elements();
        while (e.hasMoreElements()) {
            Vector list = (Vector) e.nextElement();
            for (int i = 0; i < list.size(); i++) {
                if (((Hero) list.elementAt(i)).name.equals(name)) {
                    return (Hero) list.elementAt(i);
                }
            }
        }
        return null;
    }

    static void respawn() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            for (int i = 0; i < monsters.size(); i++) {
                Monster m = (Monster) monsters.elementAt(i);
                if (m.hp <= 0 && now - m.deadAt >= respawnMs) {
                    m.hp = m.maxHp;
                    log("monster " + m.id + " back with " + m.hp + " hp");
                    Vector near = around(m.map, m.zone, null);
                    for (int j = 0; j < near.size(); j++) {
                        ((Session) near.elementAt(j)).sendMonsterHp(m, 0, -1);
                    }
                }
            }
        }
    }
}
