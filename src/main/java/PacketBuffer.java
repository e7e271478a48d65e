import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A buffer is either for writing (opcode-only constructor) or for reading (opcode and data). The
 * streams of the other kind stay null, and the no-arg constructor leaves all four null.
 */
public final class PacketBuffer {
  /**
   * Packet ID
   */
  public byte opcode;

  /**
   * Output streams for writing data into this packet
   */
  private ByteArrayOutputStream outBytes = null;
  private DataOutputStream out = null;

  /**
   * Input streams for reading the data stored in this packet
   */
  private ByteArrayInputStream inBytes = null;
  private DataInputStream in = null;

  /**
   * Construct an empty packet buffer without streams
   */
  public PacketBuffer() {
  }

  /**
   * Construct an empty packet buffer to write data into
   */
  public PacketBuffer(final byte opcode) {
    // Store opcode
    this.opcode = opcode;
    // Initialize streams
    outBytes = new ByteArrayOutputStream();
    out = new DataOutputStream(outBytes);
  }

  /**
   * Constructor for the buffer - loads data into a DataInputStream for easy access.
   *
   * @param opcode the opcode of the packet
   * @param data   the data of the packet
   */
  public PacketBuffer(final byte opcode, final byte[] data) {
    // Store opcode
    this.opcode = opcode;
    // Initialize streams
    inBytes = new ByteArrayInputStream(data);
    in = new DataInputStream(inBytes);
  }

  /**
   * Converts this PacketBuffer to a byte array
   *
   * @return the bytes written to this PacketBuffer
   */
  public final byte[] toBytes() {
    // Only a buffer built for writing has outBytes. Any other buffer throws NullPointerException
    // here.
    return outBytes.toByteArray();
  }

  /**
   * Retrieves the DataInputStream for this packet
   *
   * @return the DataInputStream for this packet
   */
  public final DataInputStream getInput() {
    // Null unless the buffer was built from data.
    return in;
  }

  /**
   * Retrieves the DataOutputStream for this packet
   *
   * @return the DataOutputStream for this packet
   */
  public final DataOutputStream getOutput() {
    // Null unless the buffer was built with the opcode-only constructor.
    return out;
  }

  /**
   * Clean up streams and finish
   */
  public final void close() {
    // Closing byte-array streams has no effect on their contents, so toBytes still returns the
    // written data after close.
    try {
      // Close the input stream if this packet was loaded from data
      if (in != null) {
        in.close();
      }
      // Close the output stream if this packet was built for writing
      if (out != null) {
        out.close();
      }
    } catch (IOException e) {
      // ignored
    }
  }
}
