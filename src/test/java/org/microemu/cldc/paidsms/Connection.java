package org.microemu.cldc.paidsms;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Test only: a paid SMS service for addresses "paidsms://...". MicroEmulator's Connector.open
 * loads it by its scheme; send succeeds and keeps what was sent.
 */
public class Connection implements org.microemu.cldc.ClosedConnection, MessageConnection {
    public static String sent;

    public javax.microedition.io.Connection open(String name) {
        return new Connection();
    }

    public Message newMessage(String type) {
        return new TextMessage() {
            private String address;

            public void setAddress(String address) {
                this.address = address;
            }

            public void setPayloadText(String text) {
                sent = address + " " + text;
            }
        };
    }

    public void send(Message message) {
    }

    public void close() {
    }
}
