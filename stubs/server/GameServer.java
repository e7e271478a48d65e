import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.IOException;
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
    /** connected Sessions */
    static final Vector sessions = new Vector();
    static int nextId = 1;

    // world.txt
    static final Hashtable mapNames = new Hashtable();   // map id -> name
    static final Hashtable mapZones = new Hashtable();   // map id -> zone count
    static final Hashtable weather = new Hashtable();    // map id -> int[] {type, count}
    static final Hashtable looks = new Hashtable();      // row -> int[] {part2, part3, part4}
    static final Hashtable tiles = new Hashtable();      // map id -> int[] {mode, columns, rows, ground row, offsetY}
    static final Vector startItems = new Vector();       // int[] {slot, templateId, type, quantity}
    static final Vector npcs = new Vector();             // int[] {map, zone, template, status, x, y}
    static final Vector monsters = new Vector();         // Monster (map -N: the wilds' group N, see enterWilds)
    static final Vector wilds = new Vector();            // the unlisted maps entered, in order (Integer)
    static int spawnMap, spawnZone, spawnX, spawnY;
    static int startHp = 100;
    static int profession;
    static int damage = 10;
    static int respawnMs = 5000;
    static String notice = null;
    static File effectDir;
    /** Body of the game data message (32) sent at login, built from data.txt next to the world file. */
    static byte[] gameData = new byte[0];
    /** Body of the skills message (34) sent on entering, and the skills by id: {buff index, buff ms}. */
    static byte[] skillData = new byte[0];
    static final Hashtable skills = new Hashtable();
    /** Frames per SlotArray type, as the client's SlotArray allocates them. */
    static final int[] SLOTS = {8, 18, 10, 2};

    static final class Monster {
        int map, zone, id, type, level, hp, maxHp, x, y, state, rank;
        int effect, lane, mode;
        boolean big, removable;
        long deadAt;
    }

    static final class Hero {
        int id, kind, level = 1, map, zone, x, y, hp, maxHp;
        String name;
        int[] parts = new int[4];
        // slot -> {templateId, type, quantity}: room for a new character's 14 slots and the 13 a give brings
        int[][] items = new int[27][];
        int skill = -1;                // the skill selected last (op 41), until it is used
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        File world = new File(args.length > 1 ? args[1] : "stubs/server/world.txt");
        loadWorld(world);
        effectDir = new File(world.getAbsoluteFile().getParentFile(), "effects");
        File data = new File(world.getAbsoluteFile().getParentFile(), "data.txt");
        if (data.isFile()) {
            loadData(data);
        }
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

    /** The words of each line of a world or data file, without blank lines and '#' comments. */
    static Vector lines(File file) throws Exception {
        Vector lines = new Vector();
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.length() > 0 && !line.startsWith("#")) {
                lines.addElement(line.split("\\s+"));
            }
        }
        in.close();
        return lines;
    }

    static void loadWorld(File file) throws Exception {
        Vector lines = lines(file);
        for (int i = 0; i < lines.size(); i++) {
            String[] w = (String[]) lines.elementAt(i);
            String keyword = w[0];
            if (keyword.equals("map")) {
                mapZones.put(w[1], Integer.valueOf(w[2]));
                mapNames.put(w[1], rest(w, 3));
            } else if (keyword.equals("spawn")) {
                spawnMap = num(w[1]); spawnZone = num(w[2]); spawnX = num(w[3]); spawnY = num(w[4]);
            } else if (keyword.equals("hp")) {
                startHp = num(w[1]);
            } else if (keyword.equals("profession")) {
                profession = num(w[1]);
            } else if (keyword.equals("tiles")) {
                tiles.put(w[1], new int[] {num(w[2]), num(w[3]), num(w[4]), num(w[5]), num(w[6])});
            } else if (keyword.equals("look")) {
                looks.put(w[1], new int[] {num(w[2]), num(w[3]), num(w[4])});
            } else if (keyword.equals("item")) {
                startItems.addElement(new int[] {num(w[1]), num(w[2]), num(w[3]), num(w[4])});
            } else if (keyword.equals("weather")) {
                weather.put(w[1], new int[] {num(w[2]), num(w[3])});
            } else if (keyword.equals("npc")) {
                npcs.addElement(new int[] {num(w[1]), num(w[2]), num(w[3]), num(w[4]), num(w[5]), num(w[6])});
            } else if (keyword.equals("monster")) {
                Monster m = new Monster();
                m.map = w[1].startsWith("*") ? -num(w[1].substring(1)) : num(w[1]);
                m.zone = num(w[2]); m.id = num(w[3]); m.type = num(w[4]);
                m.level = num(w[5]); m.hp = m.maxHp = num(w[6]); m.x = num(w[7]); m.y = num(w[8]);
                m.state = num(w[9]); m.rank = num(w[10]); m.big = num(w[11]) != 0; m.removable = num(w[12]) != 0;
                if (w.length > 15) {
                    m.effect = num(w[13]); m.lane = num(w[14]); m.mode = num(w[15]);
                }
                monsters.addElement(m);
            } else if (keyword.equals("damage")) {
                damage = num(w[1]);
            } else if (keyword.equals("respawn")) {
                respawnMs = num(w[1]);
            } else if (keyword.equals("notice")) {
                notice = rest(w, 1);
            } else {
                log("world: unknown line " + rest(w, 0));
            }
        }
    }

    /** Reads data.txt (its lines are described there) into the body of the game data message. */
    static void loadData(File file) throws Exception {
        Vector offsets = new Vector(), templates = new Vector(), sheets = new Vector(), exp = new Vector();
        Vector buffs = new Vector(), skillLines = new Vector();
        Hashtable parts = new Hashtable(), talk = new Hashtable();
        Hashtable[] tables = {new Hashtable(), new Hashtable(), new Hashtable()};
        Vector words = lines(file);
        for (int n = 0; n < words.size(); n++) {
            String[] w = (String[]) words.elementAt(n);
            if (w[0].equals("offsets")) {
                offsets.addElement(new int[] {num(w[1]), num(w[2]), num(w[3]), num(w[4]), num(w[5])});
            } else if (w[0].equals("part")) {
                parts.put(Integer.valueOf(w[1]), new int[] {num(w[2]), num(w[3]), num(w[4]), num(w[5])});
            } else if (w[0].equals("frames")) {
                tables[w[1].equals("animation") ? 0 : w[1].equals("effect") ? 1 : 2].put(Integer.valueOf(w[2]), new int[] {num(w[3]), num(w[4]), num(w[5]), num(w[6])});
            } else if (w[0].equals("template")) {
                templates.addElement(w);
            } else if (w[0].equals("talk")) {
                Vector lines = (Vector) talk.get(w[1]);
                if (lines == null) {
                    talk.put(w[1], lines = new Vector());
                }
                lines.addElement(rest(w, 2));
            } else if (w[0].equals("sheet")) {
                sheets.addElement(w);
            } else if (w[0].equals("buff")) {
                buffs.addElement(w);
            } else if (w[0].equals("skill")) {
                skillLines.addElement(w);
                skills.put(Integer.valueOf(w[1]), new int[] {num(w[3]), num(w[9])});
            } else if (w[0].equals("exp")) {
                for (int i = 1; i < w.length; i++) {
                    exp.addElement(Long.valueOf(w[i]));
                }
            } else {
                log("data: unknown line " + rest(w, 0));
            }
        }
        Session.Msg m = new Session.Msg();
        int frames = 0;
        for (int i = 0; i < offsets.size(); i++) {
            frames = Math.max(frames, ((int[]) offsets.elementAt(i))[0] + 1);
        }
        m.writeByte(frames);
        for (int f = 0; f < frames; f++) {
            for (int p = 0; p < 4; p++) {
                int[] found = {0, 0, 0, 0, 0};
                for (int i = 0; i < offsets.size(); i++) {
                    int[] offset = (int[]) offsets.elementAt(i);
                    if (offset[0] == f && offset[1] == p) {
                        found = offset;
                    }
                }
                m.writeByte(found[2]);
                m.writeShort(found[3]);
                m.writeShort(found[4]);
            }
        }
        int count = size(parts);
        m.writeShort(count);
        for (int i = 0; i < count; i++) {
            int[] part = (int[]) parts.get(Integer.valueOf(i));
            m.writeByte(part == null ? -1 : part[0]);
            for (int k = 0; part != null && k < SLOTS[part[0]]; k++) {
                m.writeShort(part[1] + k);
                m.writeShort(part[2]);
                m.writeShort(part[3]);
            }
        }
        for (int t = 0; t < tables.length; t++) {
            count = size(tables[t]);
            m.writeShort(count);
            for (int i = 0; i < count; i++) {
                int[] entry = (int[]) tables[t].get(Integer.valueOf(i));
                m.writeByte(entry == null ? 0 : entry[1]);
                for (int k = 0; entry != null && k < entry[1]; k++) {
                    m.writeShort(entry[0] + k);
                    m.writeShort(entry[2]);
                    m.writeShort(entry[3]);
                }
            }
        }
        m.writeByte(templates.size());
        for (int i = 0; i < templates.size(); i++) {
            String[] w = (String[]) templates.elementAt(i);
            m.writeShort(num(w[1]));
            m.writeUTF(rest(w, 5));
            m.writeShort(num(w[2]));
            m.writeShort(num(w[3]));
            m.writeShort(num(w[4]));
            Vector lines = (Vector) talk.get(String.valueOf(i));
            m.writeByte(lines == null ? 0 : 1);
            if (lines != null) {
                m.writeByte(lines.size());
                for (int l = 0; l < lines.size(); l++) {
                    m.writeUTF((String) lines.elementAt(l));
                }
            }
        }
        // a sheet for every monster type of the world: the types past data.txt's get its last one
        count = sheets.size();
        for (int i = 0; i < monsters.size(); i++) {
            count = Math.max(count, ((Monster) monsters.elementAt(i)).type + 1);
        }
        m.writeByte(count);
        for (int i = 0; i < count; i++) {
            String[] w = (String[]) sheets.elementAt(Math.min(i, sheets.size() - 1));
            m.writeByte(num(w[1]));
            m.writeByte(num(w[2]));
            m.writeByte(num(w[3]));
            m.writeByte(num(w[4]));
            m.writeShort(num(w[5]));
            m.writeInt(num(w[6]));
            bytes(m, w[7]);
            m.writeByte(w.length - 8);
            for (int r = 8; r < w.length; r++) {
                bytes(m, w[r]);
            }
        }
        m.writeByte(exp.size());
        for (int i = 0; i < exp.size(); i++) {
            m.writeLong(((Long) exp.elementAt(i)).longValue());
        }
        m.writeByte(buffs.size());
        for (int i = 0; i < buffs.size(); i++) {
            String[] w = (String[]) buffs.elementAt(i);
            m.writeByte(num(w[1]));
            m.writeByte(num(w[2]));
            m.writeUTF(rest(w, 3));
        }
        gameData = m.bytes();
        m = new Session.Msg();
        m.writeByte(skillLines.size());
        for (int i = 0; i < skillLines.size(); i++) {
            String[] w = (String[]) skillLines.elementAt(i);
            int buff = num(w[3]);
            m.writeShort(num(w[1]));
            m.writeByte(num(w[2]));
            m.writeShort(buff < 0 ? -1 : num(((String[]) buffs.elementAt(buff))[1]));
            m.writeShort(num(w[4]));
            m.writeInt(num(w[5]));
            m.writeShort(num(w[6]));
            m.writeShort(num(w[7]));
            m.writeByte(num(w[8]));
            m.writeUTF(rest(w, 10));
        }
        skillData = m.bytes();
        log("data: " + gameData.length + " bytes from " + file);
    }

    /** A comma list of numbers as b n + n bytes. */
    static void bytes(Session.Msg m, String list) throws Exception {
        String[] values = list.split(",");
        m.writeByte(values.length);
        for (int k = 0; k < values.length; k++) {
            m.writeByte(num(values[k]));
        }
    }

    /** One more than the largest Integer key. */
    static int size(Hashtable table) {
        int n = 0;
        for (java.util.Enumeration e = table.keys(); e.hasMoreElements();) {
            n = Math.max(n, ((Integer) e.nextElement()).intValue() + 1);
        }
        return n;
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

    /** A map the world does not list is the "map *" entry's empty field, if the world has one. */
    static boolean zoneExists(int map, int zone) {
        Integer count = (Integer) mapZones.get(mapZones.containsKey(String.valueOf(map)) ? String.valueOf(map) : "*");
        return count != null && zone >= 0 && zone < count.intValue();
    }

    /** An unlisted map entered for the first time takes the wilds' next group. Call with the lock held. */
    static void enterWilds(int map) {
        if (mapZones.containsKey(String.valueOf(map)) || wilds.contains(Integer.valueOf(map))) {
            return;
        }
        wilds.addElement(Integer.valueOf(map));
        for (int i = 0; i < monsters.size(); i++) {
            Monster m = (Monster) monsters.elementAt(i);
            if (m.map == -wilds.size()) {
                m.map = map;
            }
        }
    }

    /** Sends one message to each of the sessions. */
    static void sendAll(Vector to, int op, byte[] body) {
        for (int i = 0; i < to.size(); i++) {
            ((Session) to.elementAt(i)).send(op, body);
        }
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
            Hero h = findHero((Vector) e.nextElement(), name);
            if (h != null) {
                return h;
            }
        }
        return null;
    }

    /** The named character of one account's list, or null. */
    static Hero findHero(Vector list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (((Hero) list.elementAt(i)).name.equals(name)) {
                return (Hero) list.elementAt(i);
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
                    sendAll(around(m.map, m.zone, null), 24, Session.monsterAdd(m));
                }
            }
        }
    }
}
