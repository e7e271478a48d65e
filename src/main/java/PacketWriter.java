/**
 * Sends queued PacketBuffers from its own thread. enqueue and clearQueue work on a SyncVector that
 * run drains while the owner's connected flag holds. Nothing leaves the queue until the session
 * key is ready, so packets queued earlier wait, while the key request itself goes straight through
 * GameSettings.sendMessage. Each pass takes and removes the element at constants[0] until the
 * queue is empty, then sleeps 10 ms; an interrupt ends the thread.
 */
final class PacketWriter implements Runnable {

  private SyncVector queue;
  private GameSettings owner;

  private static int[] constants;
  static
  {
    initConstants();
  }

  public PacketWriter(GameSettings owner) {
    this.owner = owner;
    this.queue = new SyncVector();
  }

  public final void clearQueue() {
    this.queue.removeAllElements();
  }

  public final void enqueue(PacketBuffer buffer) {
    this.queue.addElement(buffer);
  }

  public final void run() {
    try {
      while (! isZero(this.owner.connected ? 1 : 0)) {
        // packets are held back until the session key has arrived
        if (isNonZero(GameSettings.isKeyReady(this.owner) ? 1 : 0)) {
          while (! isNonPositive(this.queue.size())) {
            PacketBuffer buffer = (PacketBuffer) this.queue.elementAt(constants[0]);
            this.queue.removeElementAt(constants[0]);
            GameSettings.sendMessage(this.owner, buffer);
          }
        }
        Thread.sleep(10L);
      }
    }
    catch (InterruptedException err) {
      return;
    }
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  private static void initConstants() {
    constants = new int[1];
    constants[0] = ((0x2f ^ 0x28) << " ".length() ^ (0xaf ^ 0xa4)) << (" ".length() << " ".length()) & (((0x29 ^ 0x6a) << " ".length() ^ 130 + 111 - 220 + 110) << (" ".length() << " ".length()) ^ -" ".length());
  }

  private static boolean isNonPositive(int value)
  {
    return value <= 0;
  }
}
