/*
 * Sends one text message on a background thread and reports the result through one of two Button
 * callbacks. send starts a new thread running an SmsSender, so the caller returns at once and the
 * callbacks fire on that thread. run opens a MessageConnection for the address through Connector,
 * builds a text message, sends it and fires onSuccess. An exception anywhere in that sequence
 * fires onFailure, and the connection is closed in either case.
 */
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {
   private final String address;
   private final String text;
   private final String recipient;
   private final Button onSuccess;
   private final Button onFailure;

   public static void send(String text, String address, Button onSuccess, Button onFailure) {
      (new Thread(new SmsSender(address, text, address, onSuccess, onFailure))).start();
   }

   private SmsSender(String address, String text, String recipient, Button onSuccess, Button onFailure) {
      this.address = address;
      this.text = text;
      this.recipient = recipient;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
   }

   public final void run() {
      MessageConnection connection = null;
      try {
         TextMessage message;
         (message = (TextMessage)(connection = (MessageConnection)Connector.open(this.address)).newMessage("text")).setAddress(this.address);
         message.setPayloadText(this.text);
         connection.send(message);
         System.out.println("SMS data: " + this.text + ", to: " + this.recipient);
         this.onSuccess.fire();
      } catch (Exception e) {
         this.onFailure.fire();
      } finally {
         // Close errors are ignored so that they cannot trigger another callback after onSuccess
         // or onFailure has run.
         try {
            if (connection != null) {
               connection.close();
            }
         } catch (IOException e) {
         }
      }
   }
}
