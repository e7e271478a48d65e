/*
 * Reads framed packets from the owner's input on its own thread while the connected flag holds.
 * Once the session key is ready, every received byte, header and body, passes through
 * GameSettings.decode. A frame is an opcode, then a length in one of two forms, then the body.
 * Opcode constants[10] carries the session key and is read here; any other packet goes to the
 * handler's receive. An exception while still connected closes the connection and tells the
 * handler, through disconnect or reset.
 */
import java.io.EOFException;
import java.io.IOException;

final class PacketReader implements Runnable {

  private GameSettings owner;

  private static int[] constants;
  static
  {
    initConstants();
  }

  PacketReader(GameSettings owner) {
    this.owner = owner;
  }

  public final void run() {
    try {
      while (! isZero(this.owner.connected ? 1 : 0)) {
        int opcode = this.owner.input.readByte();
        if (isNonZero(GameSettings.isKeyReady(this.owner) ? 1 : 0)) {
          opcode = GameSettings.decode(this.owner, (byte) opcode);
        }
        int length;
        // this marker is followed by the real opcode and a four-byte length
        if (isEqual(opcode, constants[0])) {
          opcode = this.owner.input.readByte();
          if (isNonZero(GameSettings.isKeyReady(this.owner) ? 1 : 0)) {
            opcode = GameSettings.decode(this.owner, (byte) opcode);
          }
          // These four length bytes are decoded even before the key is ready; each is then masked
          // by constants[1] and shifted by its own constant into one int.
          byte b1 = GameSettings.decode(this.owner, this.owner.input.readByte());
          byte b2 = GameSettings.decode(this.owner, this.owner.input.readByte());
          byte b3 = GameSettings.decode(this.owner, this.owner.input.readByte());
          byte b4 = GameSettings.decode(this.owner, this.owner.input.readByte());
          length = (b1 & constants[1]) << constants[2] | (b2 & constants[1]) << constants[3] |
              (b3 & constants[1]) << constants[4] | b4 & constants[1];
        }
        else if (isNonZero(GameSettings.isKeyReady(this.owner) ? 1 : 0)) {
          // Without the marker the length is two bytes, decoded then joined; before the key is
          // ready they are read below as one unsigned big-endian short.
          byte b1 = this.owner.input.readByte();
          byte b2 = this.owner.input.readByte();
          length = (GameSettings.decode(this.owner, b1) & constants[1]) << constants[4] | GameSettings.decode(this.owner, b2) & constants[1];
        }
        else {
          length = this.owner.input.readUnsignedShort();
        }
        if (length < constants[5]) {
          throw new IOException("Invalid packet length: " + length);
        }
        // the buffer grows with the bytes actually received, up to the announced length
        byte[] data = new byte[Math.min(length, 4096)];

        int total = constants[5];
        int read = constants[5];

        // Reads until read returns constants[9] or total reaches length. A full buffer grows by
        // min(length - size, size), so for length 10000 it goes 4096, 8192, 10000.
        while (isNotEqual(read, constants[9]) && !isGreaterOrEqual(total, length)) {
          if (isGreaterOrEqual(total, data.length)) {
            data = resize(data, data.length + Math.min(length - data.length, data.length));
          }
          read = this.owner.input.read(data, total, data.length - total);
          if (isPositive(read)) {
            total += read;
          }
        }
        // counted once a message, after all its chunks are in
        this.owner.receivedBytes += total + constants[6];
        updateTrafficText(this.owner);
        // An early end of stream throws only after the partial bytes were already counted in the
        // traffic total.
        if (!isGreaterOrEqual(total, length)) {
          throw new EOFException();
        }

        if (isNonZero(GameSettings.isKeyReady(this.owner) ? 1 : 0)) {
          int index = constants[5];
          while (! isGreaterOrEqual(index, data.length)) {
            data[index] = GameSettings.decode(this.owner, data[index]);
            index++;
          }
        }

        this.owner.lastActiveTime = System.currentTimeMillis();

        PacketBuffer packet = new PacketBuffer((byte) opcode, data);
        // Key packets stop here and never reach the handler.
        if (isEqual(packet.opcode, constants[10])) {
          readSessionKey(packet);
          continue;
        }
        this.owner.handler.receive(packet);
      }
    } catch (Exception err) {
      if (isNonZero(this.owner.connected ? 1 : 0)) {
        if (isNotNull(this.owner.connection)) {
          this.owner.close();
        }
        if (isNotNull(this.owner.handler)) {
          // More than 500 ms after the connect time the handler's disconnect runs; a failure at
          // 500 ms or sooner calls reset instead, so a drop at 2000 ms disconnects.
          if (isPositive(compareLong(System.currentTimeMillis() - GameSettings.getConnectTime(this.owner), 500L))) {
            this.owner.handler.disconnect();
            return;
          }
          this.owner.handler.reset();
        }
      }
    }
  }

  /** The traffic text of both directions' counts; GameSettings calls it after each send too. */
  static void updateTrafficText(GameSettings owner) {
    // Sums both directions. The part before the point is the sum divided by constants[7]; the part
    // after it is the remainder divided by constants[8].
    int bytes = owner.receivedBytes + owner.sentBytes;
    owner.trafficText = String.valueOf(bytes / constants[7]) + "." + bytes % constants[7] /
        constants[8] + "Kb";
  }

  // reads the session key sent by the server
  private void readSessionKey(PacketBuffer packet) {
    try {
      // A length byte comes before the key bytes; because it is signed, it allows at most 127 key
      // bytes.
      byte length = packet.getInput().readByte();
      this.owner.key = new byte[length];
      int i = constants[5];
      while (!isGreaterOrEqual(i, length)) {
        this.owner.key[i] = packet.getInput().readByte();
        i++;
      }
      int j = constants[5];
      // Each byte constants[11] places on is XORed with one the loop has already changed, so each
      // change carries through the rest of the key. setKeyReady then switches this reader and
      // PacketWriter into key mode.
      while (!isGreaterOrEqual(j, this.owner.key.length - constants[11])) {
        this.owner.key[j + constants[11]] ^= this.owner.key[j];
        j++;
      }
      GameSettings.setKeyReady(this.owner, constants[11] != 0);
    } catch (IOException err) {
      err.printStackTrace();
    }
  }

  private static void initConstants() {
    constants = new int[12];
    constants[0] = -(104 + 21 - 118 + 140 ^ 42 + 139 - 5 + 3);
    constants[1] = 81 + 62 - 115 + 151 + ((0x28 ^ 0xf) << " ".length()) - ((0x95 ^ 0xb8) << (" ".length() << " ".length())) + ((0x15 ^ 0x4c) << " ".length());
    constants[2] = "   ".length() << "   ".length();
    constants[3] = " ".length() << (" ".length() << (" ".length() << " ".length()));
    constants[4] = " ".length() << "   ".length();
    constants[5] = (0x2d ^ 0x7c) & ~(0xc4 ^ 0x95);
    constants[6] = 115 + 18 - 35 + 33 ^ (0xf7 ^ 0xb4) << " ".length();
    constants[7] = " ".length() << ((0x50 ^ 0x55) << " ".length());
    constants[8] = ((0xb ^ 0x32) << " ".length() ^ (0xf1 ^ 0xb0)) << " ".length();
    constants[9] = -" ".length();
    constants[10] = -(0xa3 ^ 0xb8);
    constants[11] = " ".length();
  }

  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  private static byte[] resize(byte[] src, int size) {
    byte[] result = new byte[size];
    System.arraycopy(src, 0, result, 0, Math.min(src.length, size));
    return result;
  }

  private static boolean isGreaterOrEqual(int a, int b) {
    return a >= b;
  }

  private static boolean isNotNull(Object value) {
    return value != null;
  }

  private static boolean isNonZero(int value) {
    return value != 0;
  }

  private static boolean isZero(int value) {
    return value == 0;
  }

  private static boolean isPositive(int value) {
    return value > 0;
  }

  private static boolean isNotEqual(int a, int b) {
    return a != b;
  }

  /**
   * Returns -1, 0 or 1, so isPositive on the result means a is greater than b.
   */
  private static int compareLong(long a, long b) {
    return a < b ? -1 : a == b ? 0 : 1;
  }
}
