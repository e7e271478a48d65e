package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Stand-in for the phone's SMS service: MicroEmulator's Connector.open("sms://...") loads this
 * class. SMS is a payment path here, so nothing is ever sent: send always fails (unpaid).
 */
public class Connection implements org.microemu.cldc.ClosedConnection, MessageConnection {

    public javax.microedition.io.Connection open(String name) {
        return new Connection();
    }

    public Message newMessage(String type) {
        return new TextMessage() {
            public void setAddress(String address) {
            }

            public void setPayloadText(String text) {
            }
        };
    }

    public void send(Message message) throws IOException {
        throw new IOException("SMS not sent: no payment service here");
    }

    public void close() {
    }
}
