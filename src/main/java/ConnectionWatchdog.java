/**
 * Sleeps 20 seconds, carrying on even if interrupted early, then interrupts the owner's connect
 * thread when the connecting flag is still set; errors during that check end it quietly.
 */
final class ConnectionWatchdog implements Runnable {

  private ConnectTask task;

  ConnectionWatchdog(ConnectTask task) {
    this.task = task;
  }

  public final void run() {
    try {
      Thread.sleep(20000L);
    }
    catch (InterruptedException err) {
    }
    try {
      // still connecting after the timeout: abort the connect thread
      if (! isNonZero(task.owner.connecting ? 1 : 0)) {
        return;
      }
      GameSettings.getConnectThread(this.task.owner).interrupt();
      return;
    }
    catch (Exception err) {
      return;
    }
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }
}
