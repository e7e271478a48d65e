/*
 * Acts as a second game client over a raw socket. The constructor does the key exchange and starts
 * a reader thread on this object; after that, send encodes outgoing frames and run decodes and
 * files incoming ones. Both directions use the same key, each with its own rolling position, so
 * each counter must advance once per byte in stream order. The test thread reads the tables and
 * flags that the reader thread fills, and the volatile fields let its waits see updates.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A second player over the wire (see NetHandler): key exchange, framing, login, create and enter;
 * it keeps every message it gets as "opcode:body-as-text", the players it sees, its bag, the last
 * trade message and the whispers it gets.
 */
final class RawClient implements Runnable {
    interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    final Socket socket;
    final DataInputStream in;
    final OutputStream out;
    byte[] key;
    int readIndex, writeIndex;
    final Hashtable players = new Hashtable();
    final Hashtable bag = new Hashtable();
    final Vector whispers = new Vector();
    final Vector got = new Vector();
    volatile int trade = -1;
    volatile boolean entered;

    RawClient(int port) throws IOException {
        socket = new Socket("127.0.0.1", port);
        in = new DataInputStream(socket.getInputStream());
        out = socket.getOutputStream();
        // The handshake request goes out unencoded with an empty body, since there is no key yet;
        // the opcode byte of the reply is read and ignored.
        out.write(new byte[] {-27, 0, 0});
        in.readByte();
        byte[] body = new byte[in.readUnsignedShort()];
        in.readFully(body);
        // body[0] gives the key length, and that many key bytes follow it.
        byte[] k = new byte[body[0]];
        System.arraycopy(body, 1, k, 0, k.length);
        // Each byte is XORed with the already updated previous one, so it becomes the running XOR
        // of the bytes so far: 1, 2, 3 become 1, 3, 0.
        for (int j = 0; j < k.length - 1; j++) {
            k[j + 1] ^= k[j];
        }
        key = k;
        // The key is set before the reader thread starts, because run decodes with it from its
        // first byte.
        new Thread(this).start();
    }

    static RawClient enter(int port, String user, String name) throws Exception {
        RawClient c = new RawClient(port);
        // Login, then create, then enter; the wait is only on entered, which any message of opcode
        // -28 sets.
        c.send(-29, c.body(o -> { o.writeByte(-127); o.writeUTF(user); o.writeUTF("x"); o.writeUTF("1"); o.writeUTF(""); o.writeUTF(""); o.writeUTF(""); o.writeByte(0); }));
        c.send(-28, c.body(o -> { o.writeByte(-125); o.writeUTF(name); o.writeByte(0); o.writeByte(0); }));
        c.send(-28, c.body(o -> { o.writeByte(-126); o.writeUTF(name); }));
        Emulator.waitFor(name + " in game", () -> c.entered);
        return c;
    }

    /** Waits until the named player is in this client's zone, then invites him to trade. */
    void invite(String name) throws IOException {
        Emulator.waitFor(name, () -> players.get(name) != null);
        send(-29, body(o -> { o.writeByte(1); o.writeInt(((Integer) players.get(name)).intValue()); }));
    }

    byte[] body(Body b) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.write(new DataOutputStream(bytes));
        return bytes.toByteArray();
    }

    /**
     * Synchronized so that frames from several threads do not interleave and writeIndex advances
     * in step with the bytes written.
     */
    synchronized void send(int op, byte[] body) throws IOException {
        byte[] frame = new byte[body.length + 3];
        frame[0] = (byte) op;
        frame[1] = (byte) (body.length >> 8);
        frame[2] = (byte) body.length;
        System.arraycopy(body, 0, frame, 3, body.length);
        // The three header bytes are encoded too, going on from the key position the previous
        // frame left.
        for (int i = 0; i < frame.length; i++) {
            frame[i] ^= key[writeIndex];
            writeIndex = (writeIndex + 1) % key.length;
        }
        out.write(frame);
        out.flush();
    }

    private byte next() throws IOException {
        byte b = (byte) (in.readByte() ^ key[readIndex]);
        readIndex = (readIndex + 1) % key.length;
        return b;
    }

    public void run() {
        try {
            while (true) {
                int op = next();
                // Java evaluates operands left to right, so the first decoded byte is the high
                // byte of the length.
                byte[] body = new byte[(next() & 255) << 8 | next() & 255];
                for (int i = 0; i < body.length; i++) {
                    body[i] = next();
                }
                // Every message is recorded before its opcode is handled, so saw also matches
                // messages that have no case below.
                got.addElement(op + ":" + new String(body, "ISO-8859-1"));
                DataInputStream d = new DataInputStream(new java.io.ByteArrayInputStream(body));
                if (op == -28) {
                    entered = true;
                } else if (op == 20) {
                    int id = d.readInt();
                    players.put(d.readUTF(), Integer.valueOf(id));
                } else if (op == 26) {
                    int slot = d.readByte();
                    short template = d.readShort();
                    d.readByte();
                    // A count of zero or less empties the slot.
                    if (d.readInt() > 0) {
                        bag.put(Integer.valueOf(slot), Integer.valueOf(template));
                    } else {
                        bag.remove(Integer.valueOf(slot));
                    }
                } else if (op == 29) {
                    trade = d.readByte();
                } else if (op == -22) {
                    String from = d.readUTF();
                    String text = d.readUTF();
                    // Keeps the text after its first space; with no space, indexOf gives -1 and
                    // the whole text stays.
                    whispers.addElement(from + ": " + text.substring(text.indexOf(' ') + 1));
                }
            }
        } catch (IOException e) {
        }
    }

    boolean saw(String part) {
        for (int i = 0; i < got.size(); i++) {
            if (((String) got.elementAt(i)).indexOf(part) >= 0) {
                return true;
            }
        }
        return false;
    }

    void close() throws IOException {
        socket.close();
    }
}
