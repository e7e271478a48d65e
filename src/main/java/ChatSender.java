/**
 * The listener of the play screen's chat line (ChatManager): a typed line goes out as chat, or,
 * when the line was opened under a player's name (a whisper tab), as a whisper to him, which also
 * goes into his tab here. An empty line is not sent: it closes the line, as deleting the last
 * character does.
 */
public final class ChatSender implements StatusListener {
    public void onUpdate(String text, String label) {
        if (text.equals("")) {
            ChatManager.getInstance().enabled = false;
            onReset();
            return;
        }
        if (label.equals(GameStrings.chatLabel)) {
            PacketSender.getInstance().sendChat(text);
        } else {
            PacketSender.getInstance().sendStringPair(label, text);
            TabManager.getInstance().addLine(label, Player.getLocal().name, text);
        }
    }

    /** The line was closed; nothing is kept. */
    public void onReset() {
    }
}
