package javax.wireless.messaging;

/** Stand-in for the phone's JSR-120 messaging API (served by no registry): the members SmsSender calls. */
public interface Message {
    void setAddress(String address);
}
