import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Random;
import java.util.Vector;

/**
 * One client connection of the stand-in game server (see GameServer): reads frames, answers them
 * and relays to the other sessions. Frames are [op][2-byte length][body] or
 * [-32][op][4-byte length][body]; after the key reply every byte each way is XORed with the key.
 */
public class Session implements Runnable {

    static final String NOT_ONLINE = "Hi\u1ec7n t\u1ea1i kh\u00f4ng online.";
    static final Random random = new Random();

    final Socket socket;
    DataInputStream in;
    OutputStream out;
    byte[] key;
    int readIndex, writeIndex;
    String user;
    GameServer.Hero hero;

    Session partner;
    int offerValue;
    byte[] offerSlots = new byte[0];
    boolean confirmed;

    Session(Socket socket) {
        this.socket = socket;
    }

    String tag() {
        return "[" + socket.getPort() + (user == null ? "" : " " + user) + (hero == null ? "" : "/" + hero.name) + "] ";
    }

    public void run() {
        try {
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            GameServer.log(tag() + "connected");
            while (true) {
                int op = next();
                int length;
                if (op == -32) {
                    op = next();
                    length = (next() & 255) << 24 | (next() & 255) << 16 | (next() & 255) << 8 | next() & 255;
                } else {
                    length = (next() & 255) << 8 | next() & 255;
                }
                byte[] body = new byte[length];
                in.readFully(body);
                for (int i = 0; key != null && i < length; i++) {
                    body[i] = decode(body[i]);
                }
                synchronized (GameServer.lock) {
                    try {
                        handle(op, body);
                    } catch (EOFException e) {
                        // a body shorter than its request's layout (e.g. a name that could not be written)
                        GameServer.log(tag() + "short request: op " + op + " length " + length);
                        send(27, notice("bad request " + op));
                    }
                }
            }
        } catch (IOException e) {
            GameServer.log(tag() + "closed (" + e + ")");
        }
        synchronized (GameServer.lock) {
            leaveZone();
            hero = null;
            GameServer.sessions.removeElement(this);
        }
        try {
            socket.close();
        } catch (IOException e) {
        }
    }

    private int next() throws IOException {
        byte b = in.readByte();
        return key == null ? b : decode(b);
    }

    private byte decode(byte b) {
        b ^= key[readIndex];
        readIndex = (readIndex + 1) % key.length;
        return b;
    }

    /** Writes one frame; encoded once the key is out. Errors only end this session's reader. */
    synchronized void send(int op, byte[] body) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        int n = body.length;
        if (n > 65535) {
            frame.write(-32);
            frame.write(op);
            frame.write(n >> 24);
            frame.write(n >> 16);
            frame.write(n >> 8);
        } else {
            frame.write(op);
            frame.write(n >> 8);
        }
        frame.write(n);
        frame.write(body, 0, n);
        byte[] bytes = frame.toByteArray();
        for (int i = 0; key != null && i < bytes.length; i++) {
            bytes[i] ^= key[writeIndex];
            writeIndex = (writeIndex + 1) % key.length;
        }
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            GameServer.log(tag() + "send failed: " + e);
        }
    }

    /** A message body under construction. */
    static final class Msg extends DataOutputStream {
        Msg() {
            super(new ByteArrayOutputStream());
        }

        byte[] bytes() {
            return ((ByteArrayOutputStream) out).toByteArray();
        }
    }

    private void handle(int op, byte[] body) throws IOException {
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(body));
        int sub = body.length > 0 ? body[0] : 0;
        if (op == -27) {
            sendKey();
        } else if (op == -29 && sub == -125) {
            d.readByte();
            GameServer.log(tag() + "client info: mode " + d.readByte() + " scale " + d.readByte() + " touch " + d.readBoolean()
                    + " " + d.readInt() + "x" + d.readInt() + " bounds " + d.readBoolean() + " full " + d.readBoolean()
                    + " platform " + d.readUTF() + " " + d.readByte() + " " + d.readInt() + " language " + d.readByte()
                    + " index " + d.readInt() + " " + d.readUTF());
        } else if (op == -29 && sub == -127) {
            d.readByte();
            String name = d.readUTF();
            d.readUTF(); // the password, which the stand-in does not check
            login(name, d.readUTF());
        } else if (op == 118) {
            String name = d.readUTF();
            d.readUTF(); // the password, which the stand-in does not check
            account(name);
            send(27, notice("account " + name + " ready"));
        } else if (op == -28 && sub == -125) {
            d.readByte();
            create(d.readUTF(), d.readByte(), d.readByte());
        } else if (op == -28 && sub == -126) {
            d.readByte();
            enter(d.readUTF());
        } else if (op == -17) {
            send(-17, new byte[0]);
        } else if (op == -29 && sub == -122 && hero != null) {
            d.readByte();
            chat(d.readUTF());
        } else if (op == -22 && hero != null) {
            whisper(d.readUTF(), d.readUTF());
        } else if (op == 1 && hero != null) {
            move(d.readShort(), d.readShort());
        } else if (op == 41 && hero != null) {
            hero.skill = d.readShort();
            GameServer.log(tag() + "selects skill " + hero.skill);
        } else if (op == 74 && hero != null) {
            useSkill();
        } else if (op == 60 && hero != null) {
            attack(body, 0, body.length);
            useSkill();
        } else if ((op == 4 || op == 73) && hero != null) {
            attack(body, 1, 1 + (body[0] & 255));
            useSkill();
            GameServer.log(tag() + "skill on players too, op " + op + ", " + (body.length - 1 - (body[0] & 255)) / 4 + " player ids");
        } else if (op == 28 && hero != null && body.length == 2 && body[1] == -1) {
            changeZone(body[0]);
        } else if (op == 45 && hero != null && partner != null) {
            offerValue = d.readInt();
            offerSlots = new byte[d.readByte() & 255];
            d.readFully(offerSlots);
            confirmed = false;
            Msg m = new Msg();
            m.writeByte(1);
            m.writeInt(offerValue);
            m.writeByte(offerSlots.length);
            m.write(offerSlots);
            partner.send(29, m.bytes());
            GameServer.log(tag() + "offers " + offerValue + " and " + offerSlots.length + " slots to " + partner.hero.name);
        } else if (op == -29 && sub == 1 && hero != null) {
            d.readByte();
            invite(d.readInt());
        } else if (op == -29 && sub == 2 && partner != null) {
            confirm();
        } else if (op == -29 && sub == 3 && partner != null) {
            cancelTrade();
        } else if (op == -29 && sub == 7 && hero != null) {
            d.readByte();
            changeMap(d.readShort(), d.readByte());
        } else if (op == -29 && sub == 4) {
            d.readByte();
            effect(d.readByte(), d.readShort());
        } else {
            GameServer.log(tag() + "not handled: op " + op + " sub " + sub + " length " + body.length);
        }
    }

    private void sendKey() {
        byte[] k = new byte[8];
        random.nextBytes(k);
        byte[] body = new byte[k.length + 1];
        body[0] = (byte) k.length;
        System.arraycopy(k, 0, body, 1, k.length);
        synchronized (this) {
            send(-27, body);
            for (int j = 0; j < k.length - 1; j++) {
                k[j + 1] ^= k[j];
            }
            readIndex = 0;
            writeIndex = 0;
            key = k;
        }
        GameServer.log(tag() + "key sent");
    }

    private void account(String name) {
        if (GameServer.accounts.get(name) == null) {
            GameServer.accounts.put(name, new Vector());
        }
    }

    private void login(String name, String version) throws IOException {
        account(name);
        user = name;
        GameServer.log(tag() + "login, version " + version);
        if (GameServer.gameData.length > 0) {
            send(32, GameServer.gameData);
        }
        sendCharList();
    }

    private void sendCharList() throws IOException {
        Vector list = (Vector) GameServer.accounts.get(user);
        Msg m = new Msg();
        m.writeByte(-127);
        m.writeByte(list.size());
        for (int i = 0; i < list.size(); i++) {
            GameServer.Hero h = (GameServer.Hero) list.elementAt(i);
            m.writeUTF(h.name);
            m.writeInt(h.level);
            m.writeUTF(GameServer.mapName(h.map));
            m.writeByte(h.kind);
            for (int p = 0; p < 4; p++) {
                m.writeShort(h.parts[p]);
            }
        }
        send(-29, m.bytes());
    }

    private static byte[] notice(String text) throws IOException {
        Msg m = new Msg();
        m.writeUTF(text);
        return m.bytes();
    }

    private void create(String name, int row, int frameId) throws IOException {
        if (user == null) {
            GameServer.log(tag() + "create before login");
            return;
        }
        Vector list = (Vector) GameServer.accounts.get(user);
        if (list.size() >= 3 || name.trim().length() == 0 || GameServer.findHero(name) != null) {
            send(27, notice("cannot create " + name));
        } else {
            GameServer.Hero h = new GameServer.Hero();
            h.id = GameServer.nextId++;
            h.name = name;
            h.kind = row;
            h.parts[0] = frameId;
            int[] look = (int[]) GameServer.looks.get(String.valueOf(row));
            if (look != null) {
                System.arraycopy(look, 0, h.parts, 1, 3);
            }
            h.map = GameServer.spawnMap;
            h.zone = GameServer.spawnZone;
            h.x = GameServer.spawnX;
            h.y = GameServer.spawnY;
            h.hp = h.maxHp = GameServer.startHp;
            for (int i = 0; i < GameServer.startItems.size(); i++) {
                int[] item = (int[]) GameServer.startItems.elementAt(i);
                h.items[item[0]] = new int[] {item[1], item[2], item[3]};
            }
            list.addElement(h);
            GameServer.log(tag() + "created " + name + " row " + row + " frame " + frameId);
        }
        sendCharList();
    }

    private void enter(String name) throws IOException {
        GameServer.Hero h = GameServer.findHero(user == null ? new Vector() : (Vector) GameServer.accounts.get(user), name);
        if (h == null) {
            GameServer.log(tag() + "no character " + name);
            send(27, notice("no character " + name));
            return;
        }
        leaveZone();
        hero = h;
        Msg m = new Msg();
        m.writeByte(-126);
        m.writeInt(h.id);
        m.writeUTF(h.name);
        m.writeShort(h.map);
        m.writeByte(h.zone);
        m.writeShort(h.x);
        m.writeShort(h.y);
        m.writeInt(h.hp);
        m.writeInt(h.maxHp);
        m.writeByte(h.level);
        m.writeByte(GameServer.profession);
        for (int p = 0; p < 4; p++) {
            m.writeShort(h.parts[p]);
        }
        send(-28, m.bytes());
        send(34, GameServer.skillData);
        int[] tiles = (int[]) GameServer.tiles.get(String.valueOf(h.map));
        if (tiles != null) {
            // the map: every tile from the ground row down is solid (flag 2)
            m = new Msg();
            m.writeByte(tiles[0]);
            m.writeShort(tiles[1]);
            m.writeShort(0);
            m.writeShort(tiles[1] - 1);
            m.writeShort(tiles[2] - 1);
            m.writeShort(tiles[4]);
            m.writeShort(tiles[1] * tiles[2]);
            for (int i = 0; i < tiles[1] * tiles[2]; i++) {
                m.writeByte(i / tiles[1] >= tiles[3] ? 2 : 0);
            }
            send(33, m.bytes());
        }
        for (int slot = 0; slot < h.items.length; slot++) {
            if (h.items[slot] != null) {
                sendItem(slot);
            }
        }
        sendWeather();
        enterZone();
        if (GameServer.notice != null) {
            send(27, notice(GameServer.notice));
        }
        GameServer.log(tag() + "entered map " + h.map + " zone " + h.zone);
    }

    /** Sends who and what is in the hero's zone, and tells the others there about the hero. */
    private void enterZone() throws IOException {
        Vector near = GameServer.around(hero.map, hero.zone, this);
        sendParty(hero.map, hero.zone, null);
        for (int i = 0; i < near.size(); i++) {
            Session other = (Session) near.elementAt(i);
            send(20, playerAdd(other.hero));
            other.send(20, playerAdd(hero));
        }
        for (int i = 0; i < GameServer.npcs.size(); i++) {
            int[] npc = (int[]) GameServer.npcs.elementAt(i);
            if (npc[0] == hero.map && npc[1] == hero.zone) {
                Msg m = new Msg();
                m.writeShort(npc[2]);
                m.writeByte(npc[3]);
                m.writeShort(npc[4]);
                m.writeShort(npc[5]);
                send(23, m.bytes());
            }
        }
        for (int i = 0; i < GameServer.monsters.size(); i++) {
            GameServer.Monster mo = (GameServer.Monster) GameServer.monsters.elementAt(i);
            if (mo.map == hero.map && mo.zone == hero.zone) {
                send(24, monsterAdd(mo));
            }
        }
    }

    /** MONSTER_ADD: on entering a zone, and again when a dead monster is back (the client replaces it). */
    static byte[] monsterAdd(GameServer.Monster mo) {
        Msg m = new Msg();
        try {
            m.writeShort(mo.id);
            for (int f = 0; f < 5; f++) {
                m.writeBoolean(false);
            }
            m.writeInt(mo.type);
            m.writeInt(mo.level);
            m.writeInt(mo.hp);
            m.writeInt(mo.id);
            m.writeInt(mo.maxHp);
            m.writeShort(mo.x);
            m.writeShort(mo.y);
            m.writeByte(mo.state);
            m.writeByte(mo.rank);
            m.writeBoolean(mo.big);
            m.writeBoolean(mo.removable);
            m.writeShort(mo.effect);
            m.writeByte(mo.lane);
            m.writeByte(mo.mode);
        } catch (IOException e) {
        }
        return m.bytes();
    }

    /** Ends a trade, then tells the others in the hero's zone that he is gone. */
    private void leaveZone() {
        cancelTrade();
        if (hero == null) {
            return;
        }
        Msg m = new Msg();
        try {
            m.writeInt(hero.id);
        } catch (IOException e) {
        }
        GameServer.sendAll(GameServer.around(hero.map, hero.zone, this), 21, m.bytes());
        sendParty(hero.map, hero.zone, this);
    }

    /**
     * PARTY to everyone on a map+zone (except one that leaves it): the characters there, in the
     * order they connected, are one party led by the first; one alone is in no party (empty list).
     */
    private static void sendParty(int map, int zone, Session except) {
        Vector near = GameServer.around(map, zone, except);
        Msg m = new Msg();
        try {
            m.writeByte(near.size() > 1 ? near.size() : 0);
            for (int i = 0; near.size() > 1 && i < near.size(); i++) {
                GameServer.Hero h = ((Session) near.elementAt(i)).hero;
                m.writeInt(h.id);
                m.writeByte(h.kind);
                m.writeUTF(h.name);
            }
        } catch (IOException e) {
        }
        GameServer.sendAll(near, 36, m.bytes());
    }

    /**
     * Use of the skill selected last (op 41): the self-use (op 74) of a skill with a buff puts the
     * buff on the hero and his party, everyone on his map+zone (BUFF); the others there see the
     * skill (SKILL_USE).
     */
    private void useSkill() throws IOException {
        int[] skill = (int[]) GameServer.skills.get(Integer.valueOf(hero.skill));
        if (skill == null) {
            return;
        }
        Msg m = new Msg();
        if (skill[0] >= 0) {
            m.writeByte(skill[0]);
            m.writeInt(skill[1]);
            GameServer.sendAll(GameServer.around(hero.map, hero.zone, null), 35, m.bytes());
        }
        m = new Msg();
        m.writeInt(hero.id);
        m.writeShort(hero.skill);
        GameServer.sendAll(GameServer.around(hero.map, hero.zone, this), 37, m.bytes());
        GameServer.log(tag() + "uses skill " + hero.skill + (skill[0] >= 0 ? ", buff " + skill[0] : ""));
        hero.skill = -1;
    }

    private static byte[] playerAdd(GameServer.Hero h) throws IOException {
        Msg m = new Msg();
        m.writeInt(h.id);
        m.writeUTF(h.name);
        m.writeByte(h.kind);
        for (int p = 0; p < 4; p++) {
            m.writeShort(h.parts[p]);
        }
        m.writeShort(h.x);
        m.writeShort(h.y);
        m.writeInt(h.hp);
        m.writeInt(h.maxHp);
        return m.bytes();
    }

    /**
     * Puts the hero on another map and zone (MAP_CHANGE), with the weather of a new map, and brings
     * him into that zone.
     */
    private void place(int map, int zone) throws IOException {
        leaveZone();
        boolean newMap = map != hero.map;
        hero.map = map;
        hero.zone = zone;
        Msg m = new Msg();
        m.writeShort(map);
        m.writeByte(zone);
        m.writeShort(hero.x);
        m.writeShort(hero.y);
        send(31, m.bytes());
        if (newMap) {
            GameServer.enterWilds(map);
            sendWeather();
        }
        enterZone();
    }

    /** WEATHER of the hero's map: its type and count, a count of 0 (no snow) where it has none. */
    private void sendWeather() throws IOException {
        int[] weather = (int[]) GameServer.weather.get(String.valueOf(hero.map));
        Msg m = new Msg();
        m.writeByte(weather == null ? 0 : weather[0]);
        m.writeInt(weather == null ? 0 : weather[1]);
        send(28, m.bytes());
    }

    private void changeZone(int zone) throws IOException {
        if (!GameServer.zoneExists(hero.map, zone)) {
            GameServer.log(tag() + "zone " + zone + " (no such zone)");
            send(27, notice("no zone " + zone));
            return;
        }
        place(hero.map, zone);
        GameServer.log(tag() + "zone " + zone);
    }

    /** Map change of the auto-play travel (sendMapChange): a zone below 0 or unknown there is zone 0. */
    private void changeMap(int map, int zone) throws IOException {
        if (!GameServer.zoneExists(map, 0)) {
            GameServer.log(tag() + "map " + map + " zone " + zone + " (no such map)");
            send(27, notice("no map " + map));
            return;
        }
        place(map, GameServer.zoneExists(map, zone) ? zone : 0);
        GameServer.log(tag() + "map " + hero.map + " zone " + hero.zone);
    }

    private void sendItem(int slot) throws IOException {
        int[] item = hero.items[slot];
        Msg m = new Msg();
        m.writeByte(slot);
        m.writeShort(item == null ? 0 : item[0]);
        m.writeByte(item == null ? 0 : item[1]);
        m.writeInt(item == null ? 0 : item[2]);
        send(26, m.bytes());
    }

    private void chat(String text) throws IOException {
        Msg m = new Msg();
        m.writeByte(-122);
        m.writeUTF(hero.name);
        m.writeUTF(text);
        for (int i = 0; i < GameServer.sessions.size(); i++) {
            Session s = (Session) GameServer.sessions.elementAt(i);
            if (s.hero != null) {
                s.send(-29, m.bytes());
            }
        }
        GameServer.log(tag() + "chat: " + text);
    }

    private void whisper(String to, String text) throws IOException {
        Session target = GameServer.findByName(to);
        Msg m = new Msg();
        if (target == null) {
            m.writeUTF(to);
            m.writeUTF(NOT_ONLINE);
            send(-22, m.bytes());
        } else {
            m.writeUTF(hero.name);
            m.writeUTF(text);
            target.send(-22, m.bytes());
        }
        GameServer.log(tag() + "whisper to " + to + (target == null ? " (not online)" : "") + ": " + text);
    }

    private void move(int x, int y) throws IOException {
        hero.x = x;
        hero.y = y;
        Msg m = new Msg();
        m.writeInt(hero.id);
        m.writeShort(x);
        m.writeShort(y);
        GameServer.sendAll(GameServer.around(hero.map, hero.zone, this), 22, m.bytes());
    }

    /** body[from..to) are monster ids; each live one in the hero's zone takes the fixed damage. */
    private void attack(byte[] body, int from, int to) {
        Vector near = GameServer.around(hero.map, hero.zone, null);
        for (int i = from; i < to && i < body.length; i++) {
            for (int j = 0; j < GameServer.monsters.size(); j++) {
                GameServer.Monster mo = (GameServer.Monster) GameServer.monsters.elementAt(j);
                if (mo.id == body[i] && mo.map == hero.map && mo.zone == hero.zone && mo.hp > 0) {
                    mo.hp = Math.max(0, mo.hp - GameServer.damage);
                    if (mo.hp == 0) {
                        mo.deadAt = System.currentTimeMillis();
                    }
                    GameServer.sendAll(near, 25, monsterHp(mo, hero.id));
                    GameServer.log(tag() + "hits monster " + mo.id + ", hp " + mo.hp);
                }
            }
        }
    }

    /** MONSTER_HP after a hit of the fixed damage. */
    private static byte[] monsterHp(GameServer.Monster mo, int attacker) {
        Msg m = new Msg();
        try {
            m.writeShort(mo.id);
            m.writeInt(mo.hp);
            m.writeInt(GameServer.damage);
            m.writeInt(attacker);
        } catch (IOException e) {
        }
        return m.bytes();
    }

    private void invite(int id) throws IOException {
        Session target = GameServer.findById(id);
        if (target == null || target == this || partner != null || target.partner != null) {
            send(27, notice("no trade with " + id));
            return;
        }
        partner = target;
        target.partner = this;
        startTrade();
        target.startTrade();
        GameServer.log(tag() + "trade with " + target.hero.name);
    }

    private void startTrade() throws IOException {
        offerValue = 0;
        offerSlots = new byte[0];
        confirmed = false;
        Msg m = new Msg();
        m.writeByte(0);
        m.writeInt(partner.hero.id);
        m.writeUTF(partner.hero.name);
        send(29, m.bytes());
    }

    private void confirm() throws IOException {
        confirmed = true;
        partner.send(29, new byte[] {2});
        GameServer.log(tag() + "confirms");
        if (!partner.confirmed) {
            return;
        }
        Session other = partner;
        int[][] mine = take(this);
        int[][] theirs = take(other);
        give(other, mine, this);
        give(this, theirs, other);
        closeTrade(1);
        GameServer.log(tag() + "trade done");
    }

    /** Removes the offered items from a session's bag and returns them. */
    private static int[][] take(Session s) throws IOException {
        int[][] taken = new int[s.offerSlots.length][];
        for (int i = 0; i < taken.length; i++) {
            int slot = s.offerSlots[i] & 255;
            if (slot < s.hero.items.length && s.hero.items[slot] != null) {
                taken[i] = s.hero.items[slot];
                s.hero.items[slot] = null;
                s.sendItem(slot);
            }
        }
        return taken;
    }

    /** Puts items into free slots of the receiver; what does not fit goes back to the giver. */
    private static void give(Session to, int[][] items, Session from) throws IOException {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                continue;
            }
            Session owner = free(to) >= 0 ? to : from;
            int slot = free(owner);
            owner.hero.items[slot] = items[i];
            owner.sendItem(slot);
        }
    }

    private static int free(Session s) {
        for (int slot = 0; slot < s.hero.items.length; slot++) {
            if (s.hero.items[slot] == null) {
                return slot;
            }
        }
        return -1;
    }

    private void cancelTrade() {
        if (partner != null) {
            GameServer.log(tag() + "trade cancelled");
            closeTrade(0);
        }
    }

    private void closeTrade(int result) {
        Session other = partner;
        partner = null;
        other.partner = null;
        send(29, new byte[] {3, (byte) result});
        other.send(29, new byte[] {3, (byte) result});
    }

    private void effect(int kind, int id) throws IOException {
        File file = new File(GameServer.effectDir, kind + "_" + id + ".bin");
        byte[] data = new byte[file.isFile() ? (int) file.length() : 0];
        if (data.length > 0) {
            DataInputStream input = new DataInputStream(new FileInputStream(file));
            input.readFully(data);
            input.close();
        }
        Msg m = new Msg();
        m.writeByte(kind);
        m.writeShort(id);
        m.writeInt(data.length);
        m.write(data);
        send(30, m.bytes());
        GameServer.log(tag() + "effect kind " + kind + " id " + id + ": " + data.length + " bytes");
    }
}
