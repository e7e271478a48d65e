/*
 * Opens a socket connection for a GameSettings owner on a worker thread and brings up the threads
 * that serve it. run starts a ConnectionWatchdog first, so a connect that hangs can be
 * interrupted. It then opens the socket and its data streams, starts the reader and writer, sends
 * the opening request and calls the handler's connect. Any exception resets the owner's connection
 * and, when there is a handler, resets that too.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class ConnectTask
    implements Runnable {

  private final String url;
  final GameSettings owner;
  private static int[] constants;
  static
  {
    initConstants();
  }

  ConnectTask(GameSettings owner, String url) {
    this.owner = owner;
    this.url = url;
  }

  public final void run() {
    try {
      GameSettings.setWatchdogThread(this.owner, new Thread(new ConnectionWatchdog(this)));
      GameSettings.getWatchdogThread(this.owner).start();

      this.owner.lastActiveTime = System.currentTimeMillis();
      // Both flags are set before the reader and writer start, because their loops run only while
      // connected holds. constants[0] is a one-character string's length, so both flags become
      // true.
      this.owner.connecting = constants[0] != 0;
      this.owner.connected = constants[0] != 0;

      this.owner.connection = (SocketConnection) Connector.open(this.url);
      this.owner.output = this.owner.connection.openDataOutputStream();
      this.owner.input = this.owner.connection.openDataInputStream();
      GameSettings.setReadThread(this.owner, new Thread(GameSettings.getReader(this.owner)));
      GameSettings.setWriteThread(this.owner, new Thread(GameSettings.getWriter(this.owner)));
      GameSettings.getReadThread(this.owner).start();
      GameSettings.getWriteThread(this.owner).start();
      GameSettings.setConnectTime(this.owner, System.currentTimeMillis());

      // request the session key
      GameSettings.sendMessage(this.owner, new PacketBuffer((byte) constants[1]));
      this.owner.connecting = constants[2] != 0;

      this.owner.handler.connect();
    }
    catch (Exception err) {
      this.owner.resetConnection();
      if (isNotNull(this.owner.handler)) {
        this.owner.handler.reset();
      }
    }
  }

  private static void initConstants() {
    constants = new int[3];
    constants[0] = " ".length();
    constants[1] = -((0x27 ^ 0xa) << " ".length() ^ (0x35 ^ 0x74));
    constants[2] = ((0x69 ^ 0x6e) << " ".length() ^ (0x13 ^ 0x14)) << "   ".length() & (((0xd9 ^ 0xc4) << " ".length() ^ (0x98 ^ 0xab)) << "   ".length() ^ -" ".length());
  }

  private static boolean isNotNull(Object value) {
    return value != null;
  }
}
