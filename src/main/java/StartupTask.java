/**
 * Runs close, connect, login and enter-game in that order, with fixed waits between steps.
 */
final class StartupTask implements Runnable {
	StartupTask(GameSettings client) {
		this.client = client;
	}

	public final void run() {
		// Repeats the login sequence while auto-reconnect is on and it has not got past the main
		// screen (the list, creation or the game screen replaces it; a drop brings it back)
		do {
			try {
				Screen.reset();
				client.close();
				Thread.sleep(5000L);
				client.connect(GameSettings.host, GameSettings.port);
				Config.server = GameSettings.server;
				PacketSender.getInstance().sendLogin(Account.username, Account.password, "1.4.8");
				ActionHandler.pause(10000L);
				PacketSender.getInstance().sendName(MenuScreen.selectedName);
				ActionHandler.pause(5000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				continue;
			}
		} while (isTrue(GameSettings.autoReconnect ? 1 : 0) && referenceEquals(Screen.current, Screen.mainMenu));
	}

	private static boolean referenceEquals(Object a, Object b) {
		return a == b;
	}

	private static boolean isTrue(int a) {
		return a != 0;
	}

	private GameSettings client;
}
