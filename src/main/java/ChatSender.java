/**
 * The listener of the play screen's chat line (ChatManager): a typed line goes out as chat. An
 * empty line is not sent: it closes the line, as deleting the last character does.
 */
public final class ChatSender implements StatusListener {
    public void onUpdate(String text, String label) {
        if (text.equals("")) {
            ChatManager.getInstance().enabled = false;
            onReset();
            return;
        }
        PacketSender.getInstance().sendChat(text);
    }

    /** The line was closed; nothing is kept. */
    public void onReset() {
    }
}
