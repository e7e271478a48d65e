package javax.wireless.messaging;

/** Stand-in for the phone's JSR-120 messaging API: the members SmsSender calls. */
public interface TextMessage extends Message {
    void setPayloadText(String text);
}
