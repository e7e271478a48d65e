/**
 * Implementations get each incoming packet and the connection state changes through these
 * callbacks.
 */
public interface NetworkListener {

    /**
     * Event that's triggered whenever a packet has been received.
     *
     * @param packet the data packet that was received
     */
    void receive(PacketBuffer packet);

    /**
     * Event that's triggered whenever a server has been connected.
     */
    void connect();

    /**
     * Event that's triggered whenever the server disconnects
     */
    void disconnect();

    /**
     * Event that's triggered whenever the current connection is reset.
     */
    void reset();
}
