/**
 * Runs close, connect, login and enter-game in that order, with fixed waits between steps.
 */
final class StartupTask implements Runnable {
	StartupTask(Client client) {
		this.client = client;
	}

	public final void run() {
		// Repeats the login sequence until the game screen is reached or auto-reconnect is off
		do {
			try {
				Screen.reset();
				client.close();
				Thread.sleep(5000L);
				client.connect(Client.host, Client.port);
				Config.server = Client.server;
				PacketSender.getInstance().login(Account.username, Account.password, "1.4.8");
				Client.pause(10000L);
				PacketSender.getInstance().enterGame(CharacterSelect.selected);
				Client.pause(5000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				continue;
			}
		} while (isTrue(Client.autoReconnect ? 1 : 0) && !referenceEquals(Screen.currentScreen, GameScreen.instance));
	}

	private static boolean referenceEquals(Object o0, Object o1) {
		return o0 == o1;
	}

	private static boolean isTrue(int i0) {
		return i0 != 0;
	}

	private Client client;
}
