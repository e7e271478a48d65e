import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.io.SocketConnection;

/**
 * The one long-lived connection. ConnectTask opens the socket, PacketReader and PacketWriter run on
 * their own threads, and every request goes through send into the writer's queue. Once the server's
 * key has arrived, every byte in each direction is XORed with the key, one key byte per stream byte,
 * each direction with its own index that wraps at the key length.
 *
 * The server address, the account and the server entry are settings read once at start: first
 * from the MIDlet's (JAD/manifest) properties, then from the system properties of the same name
 * (Game-Host, Game-Port, Game-User, Game-Password, Game-Server, Game-AutoReconnect).
 */
public final class GameSettings {

  static String host = setting("Game-Host", null);
  static int port = Integer.parseInt(setting("Game-Port", "0"));
  static String server = setting("Game-Server", "");
  static boolean autoReconnect = "true".equals(setting("Game-AutoReconnect", "false"));

  private static GameSettings instance;

  public volatile boolean connected;
  public volatile boolean connecting;
  public SocketConnection connection;
  public DataInputStream input;
  public DataOutputStream output;
  public NetworkListener handler;
  public byte[] key;
  public long lastActiveTime;
  public int receivedBytes;
  public int sentBytes;
  public String trafficText;

  /** Fetch effect images from the server when they are not bundled. Stored in record "effects". */
  public boolean downloadEffects = SaveRecord.loadByte("effects") != 0;

  private volatile boolean keyReady;
  private int readIndex;
  private int writeIndex;
  private long connectTime;
  private Thread connectThread;
  private Thread watchdogThread;
  private Thread readThread;
  private Thread writeThread;
  private PacketReader reader = new PacketReader(this);
  private PacketWriter writer = new PacketWriter(this);

  private GameSettings() {
    // the login packet carries this install's stored random text
    if (SaveRecord.loadText("random") == null) {
      SaveRecord.saveText("random", Long.toString(new Random().nextLong()));
    }
    // a fresh install has no stored name and keeps MenuScreen's empty one (writeUTF takes no null)
    String selectedName = SaveRecord.loadText("selectedName");
    if (selectedName != null) {
      MenuScreen.selectedName = selectedName;
    }
    this.handler = new NetHandler();
  }

  static GameSettings getInstance() {
    if (instance == null) {
      instance = new GameSettings();
    }
    return instance;
  }

  static GameSettings getConnection() {
    return getInstance();
  }

  /** A MIDlet property, else the system property of the same name, else otherwise. */
  static String setting(String name, String otherwise) {
    String value = GameLauncher.instance == null ? null : GameLauncher.instance.getAppProperty(name);
    if (value == null) {
      value = System.getProperty(name);
    }
    return value != null ? value : otherwise;
  }

  /** Keeps the effects choice and the character StartupTask enters with for the next start. */
  public void save() {
    SaveRecord.saveByte("effects", this.downloadEffects ? 1 : 0);
    if (MenuScreen.selectedName != null) {
      SaveRecord.saveText("selectedName", MenuScreen.selectedName);
    }
  }

  /** Opens socket://host:port on a new connect thread. Packets queued before stay queued. */
  public void connect(String host, int port) {
    this.connectThread = new Thread(new ConnectTask(this, "socket://" + host + ":" + port));
    this.connectThread.start();
  }

  /** Queues a packet for the writer thread, which sends it once the key is ready. */
  public void send(PacketBuffer packet) {
    this.writer.enqueue(packet);
  }

  /**
   * connected goes false first, so the reader ends quietly and the writer leaves its loop. Queued
   * packets are dropped and the key is forgotten.
   */
  public void close() {
    this.connected = false;
    this.keyReady = false;
    this.key = null;
    this.writer.clearQueue();
    try {
      if (this.input != null) {
        this.input.close();
      }
      if (this.output != null) {
        this.output.close();
      }
      if (this.connection != null) {
        this.connection.close();
      }
    } catch (IOException e) {
    }
    this.connection = null;
  }

  /** After a failed connect. */
  public void resetConnection() {
    this.connecting = false;
    close();
  }

  static boolean isKeyReady(GameSettings owner) {
    return owner.keyReady;
  }

  static void setKeyReady(GameSettings owner, boolean ready) {
    owner.readIndex = 0;
    owner.writeIndex = 0;
    owner.keyReady = ready;
  }

  /** One received byte; unchanged until the key is ready. */
  static byte decode(GameSettings owner, byte b) {
    if (!owner.keyReady) {
      return b;
    }
    b ^= owner.key[owner.readIndex];
    owner.readIndex = (owner.readIndex + 1) % owner.key.length;
    return b;
  }

  private static byte encode(GameSettings owner, byte b) {
    if (!owner.keyReady) {
      return b;
    }
    b ^= owner.key[owner.writeIndex];
    owner.writeIndex = (owner.writeIndex + 1) % owner.key.length;
    return b;
  }

  /** Writes [opcode][2-byte length][body], each byte encoded once the key is ready. */
  static void sendMessage(GameSettings owner, PacketBuffer packet) {
    synchronized (owner) {
      try {
        byte[] data = packet.toBytes();
        byte[] frame = new byte[data.length + 3];
        frame[0] = packet.opcode;
        frame[1] = (byte) (data.length >> 8);
        frame[2] = (byte) data.length;
        System.arraycopy(data, 0, frame, 3, data.length);
        for (int i = 0; i < frame.length; i++) {
          frame[i] = encode(owner, frame[i]);
        }
        owner.output.write(frame);
        owner.output.flush();
        owner.sentBytes += frame.length;
        PacketReader.updateTrafficText(owner);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  static long getConnectTime(GameSettings owner) {
    return owner.connectTime;
  }

  static void setConnectTime(GameSettings owner, long time) {
    owner.connectTime = time;
  }

  static Thread getConnectThread(GameSettings owner) {
    return owner.connectThread;
  }

  static Thread getWatchdogThread(GameSettings owner) {
    return owner.watchdogThread;
  }

  static void setWatchdogThread(GameSettings owner, Thread thread) {
    owner.watchdogThread = thread;
  }

  static Thread getReadThread(GameSettings owner) {
    return owner.readThread;
  }

  static void setReadThread(GameSettings owner, Thread thread) {
    owner.readThread = thread;
  }

  static Thread getWriteThread(GameSettings owner) {
    return owner.writeThread;
  }

  static void setWriteThread(GameSettings owner, Thread thread) {
    owner.writeThread = thread;
  }

  static PacketReader getReader(GameSettings owner) {
    return owner.reader;
  }

  static PacketWriter getWriter(GameSettings owner) {
    return owner.writer;
  }
}
