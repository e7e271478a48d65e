package javax.wireless.messaging;

import java.io.IOException;

/** Stand-in for the phone's JSR-120 messaging API: the members SmsSender calls. */
public interface MessageConnection extends javax.microedition.io.Connection {
    Message newMessage(String type);

    void send(Message message) throws IOException;
}
