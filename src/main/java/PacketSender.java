/*
 * Builds the client's outgoing requests and sends them over one shared connection. Callers get the
 * single instance from getInstance. Each send method writes its fields into a PacketBuffer in a
 * fixed order, passes the buffer to connection.send and then closes it, in most methods from a
 * finally block. A buffer comes either straight from the PacketBuffer constructor with an opcode
 * from the constants table, or from one of three helpers that construct it with constants[0],
 * constants[1] or constants[2] and write the given opcode as the first body byte; several methods
 * use the same opcode value under different helpers. The static block fills the constants table
 * when the class loads, so it is ready before any method reads it, and write or send failures are
 * mostly caught and printed rather than passed to the caller.
 */
import java.io.IOException;

public final class PacketSender
{
  /**
   * Fetched from GameSettings once, when the single instance is built, and never assigned again in
   * this class; every send method passes its buffer to this object.
   */
  private GameSettings connection = GameSettings.getConnection();
  /**
   * Stays null until the first getInstance call creates it.
   */
  private static PacketSender instance;
  /**
   * posX and posY are written only by sendPosition and hold the last coordinates it was given.
   */
  private int posX;
  private int posY;
  /**
   * Every opcode, sub-opcode, item code, threshold and loop start below is read from this table by
   * index, so editing one slot changes every method that reads that index. Some slots serve more
   * than one role: constants[10] is the opcode of sendPosition and also the threshold for the
   * optional fields.
   */
  private static int[] constants;
  
  /**
   * Fills the table during class loading, before getInstance or any send method can read it.
   */
  static
  {
    initConstants();
  }
  
  /**
   * Builds the instance on the first call and returns that same object on every later call; the
   * first call is also when the connection is fetched.
   */
  public static PacketSender getInstance()
  {
    if (isNull(instance)) {
      instance = new PacketSender();
    }
    return instance;
  }
  
  /**
   * Constructs the buffer with constants[0] and writes opcode as its first body byte, so every
   * packet built here carries constants[0] and then the sub-opcode ahead of its fields. If an
   * IOException is raised, the trace is printed and packet is returned as it stands.
   */
  private static PacketBuffer createPacket(byte opcode)
  {
    PacketBuffer packet = null;
    try
    {
      packet = new PacketBuffer((byte)constants[0]);
      packet.getOutput().writeByte(opcode);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    "".length();
    // With " ".length() equal to 1 this reads 1 >= 2, which is false, so the method goes on to
    // return the buffer.
    if (" ".length() >= " ".length() << " ".length()) {
      return null;
    }
    return packet;
  }
  
  /**
   * Same two steps as createPacket, but constants[1] goes to the constructor. Some sub-opcodes
   * used with this helper, such as constants[12], constants[15] and constants[32], also appear
   * with createPacketRaw in other methods.
   */
  private static PacketBuffer createPacketAlt(byte opcode)
  {
    PacketBuffer packet = null;
    try
    {
      packet = new PacketBuffer((byte)constants[1]);
      packet.getOutput().writeByte(opcode);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    "".length();
    // -3 >= 0 is false, so the buffer is returned.
    if (-"   ".length() >= 0) {
      return null;
    }
    return packet;
  }
  
  /**
   * Third variant of createPacket, constructing with constants[2]; sendShortByte, sendRevive and
   * sendBytes are among its callers.
   */
  private static PacketBuffer createPacketRaw(byte opcode)
  {
    PacketBuffer packet = null;
    try
    {
      packet = new PacketBuffer((byte)constants[2]);
      packet.getOutput().writeByte(opcode);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    "".length();
    // 1 << 2 is 4, and 4 < 0 is false, so control reaches the return.
    if (" ".length() << (" ".length() << " ".length()) < 0) {
      return null;
    }
    return packet;
  }
  
  /**
   * Sends the device and launcher state in this order: mode and scale as bytes, the touch flag,
   * width and height as four-byte ints, the large-layout and full-screen flags, the platform
   * property, one table value twice, the language byte, then the launcher index as an int and its
   * text. Every value is read from its static field at the moment of the call, so screen and
   * launcher state must already be set.
   */
  public final void sendClientInfo()
  {
    try
    {
      // Only IOException is caught below; an unchecked exception from any write leaves the method
      // before the send.
      PacketBuffer packet = createPacket((byte)constants[3]);
      packet.getOutput().writeByte(GameLauncher.mode);
      packet.getOutput().writeByte(ScaledGraphics.scale);
      packet.getOutput().writeBoolean(Screen.touchScreen);
      packet.getOutput().writeInt(Screen.width);
      packet.getOutput().writeInt(Screen.height);
      packet.getOutput().writeBoolean(Screen.largeLayout);
      packet.getOutput().writeBoolean(Screen.fullScreen);
      // System.getProperty returns null when the property is not set. writeUTF cannot encode null,
      // and the NullPointerException it raises is not an IOException, so it propagates to the
      // caller, sendLogin included.
      packet.getOutput().writeUTF(System.getProperty("microedition.platform"));
      // constants[4] goes out twice, first as one byte and then as four bytes, so these two writes
      // add five bytes to the body.
      packet.getOutput().writeByte(constants[4]);
      packet.getOutput().writeInt(constants[4]);
      packet.getOutput().writeByte(GameStrings.language);
      packet.getOutput().writeInt(GameLauncher.currentIndex);
      packet.getOutput().writeUTF(GameLauncher.indexText);
      this.connection.send(packet);
      packet.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    "".length();
    if (-((0xb2 ^ 0xaf) << (" ".length() << " ".length()) ^ (0x82 ^ 0x85) << (" ".length() << (" ".length() << " ".length()))) > 0) {
      return;
    }
  }
  
  /**
   * Sends the client-info packet first and then the login packet, so both go out on the same
   * connection in that order. The login body is username, password and version, two zero-length
   * UTF fields of two bytes each, the text SaveRecord.loadText returns for the key random, and
   * GameLauncher.pendingFlag as one byte.
   */
  public final void sendLogin(String username, String password, String version)
  {
    // sendClientInfo handles its own IOException, so a failed info packet does not stop the login
    // packet. An unchecked exception from it ends this method before the login buffer is built.
    sendClientInfo();
    try
    {
      PacketBuffer packet = createPacket((byte)constants[5]);
      packet.getOutput().writeUTF(username);
      packet.getOutput().writeUTF(password);
      packet.getOutput().writeUTF(version);
      packet.getOutput().writeUTF("");
      packet.getOutput().writeUTF("");
      // Loaded from SaveRecord on every call; this class keeps no copy.
      packet.getOutput().writeUTF(SaveRecord.loadText("random"));
      packet.getOutput().writeByte(GameLauncher.pendingFlag);
      this.connection.send(packet);
      packet.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    "".length();
    if (((0x2d ^ 0xc ^ (0x2a ^ 0x39) << " ".length()) << "   ".length() & (((0xc0 ^ 0xc7) << "   ".length() ^ (0xa ^ 0x35)) << "   ".length() ^ -" ".length())) > (((0x2b ^ 0x18) << (" ".length() << " ".length()) ^ 21 + 59 - 52 + 115) & (78 + 22 - 1 + 104 ^ (0x9c ^ 0x8d) << "   ".length() ^ -" ".length()))) {
      return;
    }
  }
  
  /**
   * Built straight from constants[6], so there is no sub-opcode byte and, unlike sendLogin, no
   * client-info packet first. The body is username, password and version as UTF strings;
   * sendShortStringB uses the same opcode with a text-then-short body.
   */
  public final void sendRegister(String username, String password, String version)
  {
    try
    {
      PacketBuffer packet = new PacketBuffer((byte)constants[6]);
      packet.getOutput().writeUTF(username);
      packet.getOutput().writeUTF(password);
      packet.getOutput().writeUTF(version);
      this.connection.send(packet);
      packet.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    "".length();
    // 2 > 2 is false, so this branch is skipped.
    if (" ".length() << " ".length() > " ".length() << " ".length()) {
      return;
    }
  }
  
  /**
   * Sends one UTF field under createPacket with sub-opcode constants[7]; sendEmptyM uses that
   * sub-opcode under createPacketAlt with no body. A message whose encoded form exceeds 65535
   * bytes makes writeUTF throw, and the catch prints the trace with nothing sent.
   */
  public final void sendChat(String message)
  {
    try
    {
      PacketBuffer packet = createPacket((byte)constants[7]);
      packet.getOutput().writeUTF(message);
      this.connection.send(packet);
      packet.close();
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }
    "".length();
    if (null != null) {
      return;
    }
  }
  
  /**
   * Bodyless buffer from constants[8] with no try block, so an exception from send or close goes
   * straight to the caller.
   */
  public final void sendPing()
  {
    PacketBuffer packet = new PacketBuffer((byte)constants[8]);
    this.connection.send(packet);
    packet.close();
  }
  
  /**
   * Writes option and then flag under constants[9], each as one byte holding the low 8 bits of the
   * int. The catch is empty, so a failure leaves no trace.
   */
  public final void sendPair(int option, int flag)
  {
    PacketBuffer packet = new PacketBuffer((byte)constants[9]);
    try
    {
      packet.getOutput().writeByte(option);
      packet.getOutput().writeByte(flag);
      this.connection.send(packet);
      packet.close();
    }
    catch (Exception ex) {}
    "".length();
    if (-(0x48 ^ 0x4c) >= 0) {
      return;
    }
  }
  
  /**
   * x and y go out as two-byte shorts, so only their low 16 bits survive: 70000 is sent as 4464.
   * The position fields are set after both writes and before the send, so they change even if the
   * send then throws.
   */
  public final void sendPosition(int x, int y)
  {
    try
    {
      PacketBuffer packet = new PacketBuffer((byte)constants[10]);
      packet.getOutput().writeShort(x);
      packet.getOutput().writeShort(y);
      this.posX = x;
      this.posY = y;
      this.connection.send(packet);
      packet.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Builds by hand the prefix that createPacketAlt would build: a buffer under constants[1] whose
   * first body byte is constants[11], followed by the name as UTF.
   */
  public final void sendName(String name)
  {
    PacketBuffer packet = new PacketBuffer((byte)constants[1]);
    try
    {
      packet.getOutput().writeByte(constants[11]);
      packet.getOutput().writeUTF(name);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.connection.send(packet);
      return;
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
    }
    // Reached only when both writes succeed and the finally block falls through.
    this.connection.send(packet);
  }
  
  /**
   * Uses the same hand-built prefix as sendName, with constants[3] as the first body byte;
   * sendClientInfo uses that value as its sub-opcode under constants[0]. After the prefix come the
   * name as UTF, then option and value as one byte each.
   */
  public final void sendNamedPair(String name, int option, int value)
  {
    PacketBuffer packet = new PacketBuffer((byte)constants[1]);
    try
    {
      packet.getOutput().writeByte(constants[3]);
      packet.getOutput().writeUTF(name);
      packet.getOutput().writeByte(option);
      packet.getOutput().writeByte(value);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.connection.send(packet);
      return;
    }
    finally
    {
      "".length();
      // 2 == 4 is false, so control continues to the send below.
      if (" ".length() << " ".length() == " ".length() << (" ".length() << " ".length())) {
        return;
      }
    }
    this.connection.send(packet);
  }
  
  /**
   * Sends one byte under createPacketAlt with sub-opcode constants[12]; sendShortByte uses that
   * sub-opcode under createPacketRaw with a short and a byte. close sits in finally, so it also
   * runs after a failed write or send.
   */
  public final void sendByteRequest(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[12]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() < ("   ".length() << (" ".length() << (" ".length() << " ".length())) & ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Writes option and then value, one byte each, under constants[13]. sendPair, sendBytePairI and
   * sendBytePairJ send the same two-byte layout and differ from this method only in opcode.
   */
  public final void sendByteAction(int option, int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[13]);
      p.getOutput().writeByte(option);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      // -2 >= 0 is false, so close runs.
      if (-"  ".length() >= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int and then one byte under constants[14]; sendByteInt writes the same two
   * kinds of field in the opposite order.
   */
  public final void sendIntByte(int intValue, int byteValue)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[14]);
      p.getOutput().writeInt(intValue);
      p.getOutput().writeByte(byteValue);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      // 3 <= -1 is false, so close runs.
      if ("   ".length() <= -" ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a byte and then a short under createPacketRaw with constants[15]; sendByteY uses that
   * sub-opcode under createPacketAlt with a single byte.
   */
  public final void sendByteShort(int byteValue, int shortValue)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[15]);
      p.getOutput().writeByte(byteValue);
      p.getOutput().writeShort(shortValue);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() <= -" ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a short and then a byte, the reverse of sendByteShort, under createPacketRaw with
   * constants[12]; sendByteRequest uses that sub-opcode under createPacketAlt.
   */
  public final void sendShortByte(int shortValue, int byteValue)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[12]);
      p.getOutput().writeShort(shortValue);
      p.getOutput().writeByte(byteValue);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() <= ((0x29 ^ 0x3c) << " ".length() & ~((0x16 ^ 0x3) << " ".length()))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte under constants[16]; only the low 8 bits of value are written, so 256 goes out
   * as 0 and 255 as 255.
   */
  public final void sendByteOnly(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[16]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      // null != null is false, so close runs.
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte under constants[17]; a negative value such as -1 is written as the byte 0xFF.
   */
  public final void sendByteAltAction(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[17]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() <= -" ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * The body is the single byte value under constants[18], so the packet is not empty.
   */
  public final void sendByteEmpty(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[18]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte under constants[19]; 511 keeps only its low 8 bits and goes out as 0xFF.
   */
  public final void sendByteReady(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[19]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << (" ".length() << " ".length()) < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends index as one byte under constants[20], then looks up the local player's item at that
   * index. When that item is present and its owner's groupA equals constants[21], the game
   * selection is reset and Navigator.showText is called.
   */
  public final void sendByteFlag(int index)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[20]);
      p.getOutput().writeByte(index);
      this.connection.send(p);
      "".length();
      if (" ".length() << " ".length() <= ((" ".length() << " ".length() ^ (0x26 ^ 0x3d)) << " ".length() & (((0xbe ^ 0x9f) << " ".length() ^ (0xd2 ^ 0x89)) << " ".length() ^ -" ".length()))) {
        return;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      "".length();
      if (" ".length() << " ".length() == "   ".length()) {
        return;
      }
    }
    finally
    {
      // The buffer is closed here, before the item check below runs.
      p.close();
    }
    // This check is outside the try. An index past the end of items throws to the caller after the
    // packet has been sent, and so does a present item whose owner is null.
    if (isNotNull(Player.getLocal().items[index]) && equalsInt(Player.getLocal().items[index].owner.groupA, constants[21]))
    {
      Game.getInstance().resetSelection();
      Navigator.showText("");
    }
  }
  
  /**
   * Hides the active dialog, then sends op as one byte and adds i as a four-byte int only when i
   * exceeds constants[10]. The body is one byte or five, and no field marks which form was sent.
   */
  public final void sendOpWithOptionalInt(int op, int i)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[22]);
      p.getOutput().writeByte(op);
      // A value at or below constants[10] is left out rather than sent, so this opcode cannot
      // carry values in that range.
      if (isGreaterThan(i, constants[10])) {
        p.getOutput().writeInt(i);
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() >= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Same opcode and body as sendOpWithOptionalInt, but Screen.activeDialog is left as it is.
   */
  public final void sendOpWithOptionalIntAlt(int op, int i)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[22]);
      p.getOutput().writeByte(op);
      if (isGreaterThan(i, constants[10])) {
        p.getOutput().writeInt(i);
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((0x8f ^ 0x8a) <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog, then sends byteA and byteB as single bytes and adds shortVal as two
   * bytes only when it exceeds constants[10]. The body is two bytes or four.
   */
  public final void sendTripleWithShort(int byteA, int byteB, int shortVal)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[23]);
      p.getOutput().writeByte(byteA);
      p.getOutput().writeByte(byteB);
      if (isGreaterThan(shortVal, constants[10])) {
        p.getOutput().writeShort(shortVal);
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Same opcode constants[23] and body as sendTripleWithShort, without hiding the dialog;
   * sendCommandIfReady calls this right after opening its own dialog.
   */
  public final void sendTripleEmpty(int byteA, int byteB, int shortVal)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[23]);
      p.getOutput().writeByte(byteA);
      p.getOutput().writeByte(byteB);
      if (isGreaterThan(shortVal, constants[10])) {
        p.getOutput().writeShort(shortVal);
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends value as a two-byte short under constants[24]. Only the low 16 bits are kept, so 65535
   * and -1 produce the same two bytes.
   */
  public final void sendShort(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[24]);
      p.getOutput().writeShort(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((((0xa9 ^ 0x96) << " ".length() ^ (0xfa ^ 0x81)) << (" ".length() << (" ".length() << " ".length())) & ((0x4f ^ 0x32 ^ (0x31 ^ 0x3e) << "   ".length()) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length())) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body: the buffer holds only createPacketRaw's prefix and the sub-opcode constants[25].
   */
  public final void sendEmptyRaw()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[25]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-"   ".length() >= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body and no sub-opcode byte, because the buffer comes straight from constants[26] and not
   * from a helper.
   */
  public final void sendEmptyPlain()
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[26]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Writes first and then second as one byte each under constants[27], the same layout that
   * sendPair, sendByteAction and sendBytePairJ use with other opcodes.
   */
  public final void sendBytePairI(int first, int second)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[27]);
      p.getOutput().writeByte(first);
      p.getOutput().writeByte(second);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((185 + 182 - 245 + 101 ^ (0x45 ^ 0x66) << (" ".length() << " ".length())) & ((0x35 ^ 0x20) << (" ".length() << " ".length()) ^ (0x5a ^ 0x5d) ^ -" ".length())) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends value as a two-byte short under constants[28]; 65536 keeps only its low 16 bits and goes
   * out as 0.
   */
  public final void sendShortH(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[28]);
      p.getOutput().writeShort(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() == "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends three single bytes in argument order under constants[29]; sendThreeByteD sends the same
   * layout through createPacketAlt with constants[79].
   */
  public final void sendThreeByte(int byteA, int byteB, int byteC)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[29]);
      p.getOutput().writeByte(byteA);
      p.getOutput().writeByte(byteB);
      p.getOutput().writeByte(byteC);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * The parameter is already a short, so writeShort sends it whole. A caller holding an int must
   * cast it first, and that cast is where the high bits are lost.
   */
  public final void sendShortValue(short value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[30]);
      p.getOutput().writeShort(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a short and then a UTF string under constants[31]. sendShortStringByte uses the same
   * opcode and adds a trailing byte, and sendShortStringB puts the text first under constants[6].
   */
  public final void sendShortString(short shortValue, String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[31]);
      p.getOutput().writeShort(shortValue);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      // 1 << 2 is 4, and 4 <= 3 is false, so close runs.
      if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte under createPacketRaw with constants[32]; sendIntM2 uses that sub-opcode under
   * createPacketAlt with a four-byte int.
   */
  public final void sendByteAltI(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[32]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-"  ".length() > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body: just createPacketRaw's prefix and the sub-opcode constants[33].
   */
  public final void sendEmptyFlag()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[33]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x2b ^ 0x22) << (" ".length() << " ".length()) & ~((0x2c ^ 0x25) << (" ".length() << " ".length()))) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body: just createPacketRaw's prefix and the sub-opcode constants[34].
   */
  public final void sendEmptyAltG()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[34]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under createPacketRaw with constants[35]; sendIntK sends an int under
   * the same sub-opcode through createPacketAlt.
   */
  public final void sendIntOnly(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[35]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() > " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under createPacketRaw with constants[36]; sendIntPair uses that
   * sub-opcode through createPacketAlt with two ints.
   */
  public final void sendIntOnlyK(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[36]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() == 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog, then writes the slot byte of each non-null entry under constants[37],
   * with no count in front. The receiver sees as many bytes as there were non-null entries.
   */
  public final void sendItemList(TimedEntry[] items)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[37]);
      int i = constants[4];
      "".length();
      if (-"   ".length() >= 0) {
        return;
      }
      // Null entries are skipped without a placeholder. Entries with slots 3, null and 7 therefore
      // add just the bytes 3 and 7, and their array positions are lost.
      while (!isGreaterOrEqual(i, items.length))
      {
        if (isNotNull(items[i])) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() == 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog, then sends flag as one byte (1 or 0), the slot of item, and each
   * non-null slot from items. item is read before the loop, so a null item throws there, the catch
   * prints the trace and nothing is sent.
   */
  public final void sendItemListFlag(TimedEntry item, TimedEntry[] items, boolean flag)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[38]);
      p.getOutput().writeBoolean(flag);
      p.getOutput().writeByte(item.slot);
      int i = constants[4];
      "".length();
      if (-"  ".length() > 0) {
        return;
      }
      while (!isGreaterOrEqual(i, items.length))
      {
        if (isNotNull(items[i])) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x68 ^ 0x57) << " ".length() ^ (0xeb ^ 0x90)) <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Same opcode constants[38] and body as sendItemListFlag, but Screen.activeDialog is left as it
   * is.
   */
  public final void sendItemListFlagB(TimedEntry item, TimedEntry[] items, boolean flag)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[38]);
      p.getOutput().writeBoolean(flag);
      p.getOutput().writeByte(item.slot);
      int i = constants[4];
      "".length();
      if (" ".length() << (" ".length() << " ".length()) == "   ".length()) {
        return;
      }
      while (!isGreaterOrEqual(i, items.length))
      {
        if (isNotNull(items[i])) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((" ".length() << " ".length() ^ (0x82 ^ 0x93)) & ((0xb0 ^ 0xb5) << (" ".length() << " ".length()) ^ (0x12 ^ 0x15) ^ -" ".length())) < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog and sends each non-null slot under constants[39]. constants[39] is
   * also the minimum match count that sendItemAndListC requires.
   */
  public final void sendItemListB(TimedEntry[] items)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[39]);
      int i = constants[4];
      "".length();
      if (null != null) {
        return;
      }
      while (!isGreaterOrEqual(i, items.length))
      {
        if (isNotNull(items[i])) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0xb2 ^ 0x9d) << " ".length() & ~((0x44 ^ 0x6b) << " ".length())) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Same opcode and body as sendItemListB, without hiding the dialog.
   */
  public final void sendItemListC(TimedEntry[] items)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[39]);
      int i = constants[4];
      "".length();
      if (null != null) {
        return;
      }
      while (!isGreaterOrEqual(i, items.length))
      {
        if (isNotNull(items[i])) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog and sends item's slot as one byte under constants[40]. A null item
   * throws, the trace is printed and nothing is sent.
   */
  public final void sendItem(TimedEntry item)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[40]);
      p.getOutput().writeByte(item.slot);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends value as four bytes, high byte first, under constants[41]; 258 goes out as 00 00 01 02.
   */
  public final void sendInt(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[41]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      // 4 != 4 is false, so close runs.
      if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[42]; -1 goes out as FF FF FF FF.
   */
  public final void sendIntM(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[42]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[43], high byte first.
   */
  public final void sendIntN(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[43]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((0x5a ^ 0x5f) <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte under constants[44]; only the low 8 bits of value are kept.
   */
  public final void sendByteO(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[44]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[45].
   */
  public final void sendIntP(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[45]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x73 ^ 0x4e ^ (0xa0 ^ 0xa7) << " ".length()) & (0x47 ^ 0x24 ^ (0xbc ^ 0xb9) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length())) > "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body and no sub-opcode byte; the buffer comes straight from constants[46].
   */
  public final void sendEmptyH()
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[46]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << (" ".length() << " ".length()) <= " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Bodyless buffer straight from constants[47].
   */
  public final void sendEmptyI()
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[47]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x1f ^ 0x4) << " ".length() & ~((0x73 ^ 0x68) << " ".length())) > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Bodyless buffer straight from constants[48].
   */
  public final void sendEmptyJ()
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[48]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends value as an int, then the number of non-null entries as one byte, then their slots,
   * under constants[49]. Unlike sendItemList, the count in front shows where the slots end.
   */
  public final void sendIntItemList(int value, TimedEntry[] items)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[49]);
      p.getOutput().writeInt(value);
      int count = constants[4];
      int i = constants[4];
      "".length();
      if (-"  ".length() > 0) {
        return;
      }
      // This first pass only counts; the second pass below does the writing. Both start at
      // constants[4] and use the same null test, so the count matches the slots written: entries
      // A, null, B give the count 2 followed by the slots of A and B.
      while (!isGreaterOrEqual(i, items.length))
      {
        if (isNotNull(items[i])) {
          count += 1;
        }
        i += 1;
      }
      // The count is a single byte, so 256 non-null entries would go out as a count of 0.
      p.getOutput().writeByte(count);
      i = constants[4];
      "".length();
      // 1 == 2 is false, so the second pass runs.
      if (" ".length() == " ".length() << " ".length()) {
        return;
      }
      while (!isGreaterOrEqual(i, items.length))
      {
        if (isNotNull(items[i])) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() == 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends nothing when flag is 0. Otherwise the body depends on which vectors have elements. With
   * both, it holds an entry count, the entry ids as bytes and one int per player. With entries
   * alone, it holds only their ids under constants[54]; with players alone, only their ids as ints
   * under constants[55].
   */
  public final void sendItemVector(SyncVector entries, SyncVector players, int flag)
  {
    PacketBuffer p = null;
    if (isNonZero(flag)) {
      try
      {
        // When both vectors are non-empty, flag picks the opcode: constants[50] when flag equals
        // constants[10], constants[52] when it equals constants[51].
        if ((isPositive(entries.size())) && (isPositive(players.size())))
        {
          if (equalsInt(flag, constants[10]))
          {
            p = new PacketBuffer((byte)constants[50]);
            "".length();
            if ("   ".length() == 0) {
              return;
            }
          }
          else if (equalsInt(flag, constants[51]))
          {
            p = new PacketBuffer((byte)constants[52]);
          }
          // Only the entry count is written. The player ints that follow the entry ids have no
          // count, so their number follows from the bytes left.
          p.getOutput().writeByte(entries.size());
          int i = constants[4];
          "".length();
          if (" ".length() << " ".length() != " ".length() << " ".length()) {
            return;
          }
          for (; !isGreaterOrEqual(i, entries.size()); i++)
          {
            // Each element is cast to ConstantTable and its id is written as one byte, so an id
            // above 255 keeps only its low 8 bits.
            ConstantTable entry = (ConstantTable)entries.elementAt(i);
            p.getOutput().writeByte(entry.id);
          }
          int j = constants[4];
          "".length();
          if (" ".length() << " ".length() == -" ".length()) {
            return;
          }
          for (; !isGreaterOrEqual(j, players.size()); j++)
          {
            Player player = (Player)players.elementAt(j);
            if (isNotNull(player))
            {
              p.getOutput().writeInt(player.id);
              "".length();
              if ((0x4e ^ 0x4b) <= 0) {
                return;
              }
            }
            else
            {
              // A null player still takes a four-byte slot, filled with constants[53], so the n-th
              // int matches the n-th element of players.
              p.getOutput().writeInt(constants[53]);
            }
          }
          "".length();
          if ("   ".length() <= 0) {
            return;
          }
        }
        else if (isPositive(entries.size()))
        {
          // Entries alone: their ids follow with no count in front.
          p = new PacketBuffer((byte)constants[54]);
          int i = constants[4];
          "".length();
          if (-"  ".length() >= 0) {
            return;
          }
          for (; !isGreaterOrEqual(i, entries.size()); i++)
          {
            ConstantTable entry = (ConstantTable)entries.elementAt(i);
            p.getOutput().writeByte(entry.id);
          }
          "".length();
          if (" ".length() << " ".length() >= "   ".length()) {
            return;
          }
        }
        else if (isPositive(players.size()))
        {
          // Players alone: their ids go out as ints with no count. Unlike the branch above,
          // player.id is read without a null check.
          p = new PacketBuffer((byte)constants[55]);
          int i = constants[4];
          "".length();
          if ("   ".length() < 0) {
            return;
          }
          for (; !isGreaterOrEqual(i, players.size()); i++)
          {
            Player player = (Player)players.elementAt(i);
            p.getOutput().writeInt(player.id);
          }
        }
        // p is still null when both vectors are empty, and the method returns without sending.
        if (!isNotNull(p)) {
          return;
        }
        this.connection.send(p);
      }
      catch (Exception ex) {}
    }
  }
  
  /**
   * Sends a two-byte short under constants[56]; only the low 16 bits of value are kept.
   */
  public final void sendShortQ(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[56]);
      p.getOutput().writeShort(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() <= -" ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte under constants[57].
   */
  public final void sendByteR(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[57]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x2a ^ 0x2f ^ (0xa8 ^ 0x85) << " ".length()) & (0x9c ^ 0xa3 ^ "   ".length() << (0x2d ^ 0x28) ^ -" ".length())) != (((0x66 ^ 0x7d) << (" ".length() << " ".length()) ^ (0x52 ^ 0x31)) << " ".length() & ((27 + 109 - 74 + 77 ^ (0xb4 ^ 0x95) << (" ".length() << " ".length())) << " ".length() ^ -" ".length()))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Bodyless buffer straight from constants[58].
   */
  public final void sendEmptyK()
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[58]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0xa9 ^ 0xac) << (" ".length() << (" ".length() << " ".length())) & ~((0xa5 ^ 0xa0) << (" ".length() << (" ".length() << " ".length())))) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Bodyless buffer straight from constants[59].
   */
  public final void sendEmptyL()
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[59]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() >= " ".length() << " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends two single bytes, first and then second, under constants[60]; this is the same layout as
   * sendBytePairI under another opcode.
   */
  public final void sendBytePairJ(int first, int second)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[60]);
      p.getOutput().writeByte(first);
      p.getOutput().writeByte(second);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((0x48 ^ 0x4d) == 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string under constants[61]. The text "ab" encodes as the length 00 02 followed
   * by its two bytes, four bytes in all.
   */
  public final void sendStringC(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[61]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string through createPacketAlt with constants[62].
   */
  public final void sendStringD(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[62]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((0xb6 ^ 0xb3) <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; sent through createPacketAlt with constants[7], the sub-opcode that sendChat uses
   * under createPacket.
   */
  public final void sendEmptyM()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[7]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << (" ".length() << " ".length()) <= " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[63].
   */
  public final void sendEmptyN()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[63]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-"  ".length() > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[64].
   */
  public final void sendEmptyO()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[64]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[65].
   */
  public final void sendEmptyP()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[65]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[66].
   */
  public final void sendEmptyQ()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[66]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[67].
   */
  public final void sendIntS(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[67]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string under constants[68]. A null text throws inside the try, the trace is
   * printed and nothing is sent.
   */
  public final void sendStringE(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[68]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-"  ".length() > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[69].
   */
  public final void sendIntT(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[69]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[70].
   */
  public final void sendIntU(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[70]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (("   ".length() << "   ".length() & ("   ".length() << "   ".length() ^ -" ".length())) > ((29 + 6 - -85 + 133 ^ (0x5e ^ 0x9) << " ".length()) & (153 + 140 - 151 + 69 ^ " ".length() << (0x94 ^ 0x93) ^ -" ".length()))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[71].
   */
  public final void sendIntV(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[71]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() == 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[72].
   */
  public final void sendIntW(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[72]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() > "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends playerId as a four-byte int through createPacketRaw with constants[73]; sendEmptyG uses
   * that sub-opcode through createPacketAlt with no body.
   */
  public final void sendRevive(int playerId)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[73]);
      p.getOutput().writeInt(playerId);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string under constants[74].
   */
  public final void sendStringF(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[74]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte through createPacketAlt with constants[15], the sub-opcode that sendByteShort
   * uses under createPacketRaw.
   */
  public final void sendByteY(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[15]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((((0x33 ^ 0x24) << (" ".length() << " ".length()) ^ (0x84 ^ 0xc7)) << " ".length() & (((0x7a ^ 0x73) << " ".length() ^ (0x70 ^ 0x7d)) << " ".length() ^ -" ".length())) > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte through createPacketRaw with constants[75]; sendStringO sends a string under
   * that sub-opcode through createPacketAlt.
   */
  public final void sendByteZ(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[75]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte through createPacketRaw with constants[76]; sendStringP pairs that sub-opcode
   * with createPacketAlt and a string.
   */
  public final void sendByteA(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[76]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((" ".length() << " ".length() & ~(" ".length() << " ".length())) < -" ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte through createPacketRaw with constants[77].
   */
  public final void sendByteB(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[77]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() >= "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Takes no argument: Player.getLocal().currentOption is read at call time and sent as one byte
   * under constants[78].
   */
  public final void sendUseSkillOnSelf()
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[78]);
      p.getOutput().writeByte(Player.getLocal().currentOption);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() != " ".length() << " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; sent through createPacketRaw with constants[79], which sendThreeByteD uses through
   * createPacketAlt.
   */
  public final void sendEmptyS()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[79]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() != "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * writeBoolean puts one byte, 1 for true and 0 for false, after createPacketRaw's prefix and
   * constants[80].
   */
  public final void sendBool(boolean value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[80]);
      p.getOutput().writeBoolean(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() <= ((0x45 ^ 0x4e) << (" ".length() << " ".length()) & ~((9 ^ 2) << (" ".length() << " ".length())))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Bodyless buffer straight from constants[81].
   */
  public final void sendEmptyT()
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[81]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x9b ^ 0xbe) << " ".length() & ~((0x1e ^ 0x3b) << " ".length())) <= -" ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; sent through createPacketRaw with constants[82], which sendByteInt uses through
   * createPacketAlt.
   */
  public final void sendEmptyU()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[82]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x7e ^ 0x65) << " ".length() & ~((0x5e ^ 0x45) << " ".length())) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one byte under constants[83].
   */
  public final void sendByteC(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[83]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      // 1 != 1 is false, so close runs.
      if (" ".length() != " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends the player count as one byte, then each player's id as a four-byte int, under
   * constants[84]; two players give 1 + 8 = 9 body bytes.
   */
  public final void sendIntList(SyncVector playerList)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[84]);
      // A count above 255 keeps only its low 8 bits, so 256 players would go out as a count of 0.
      p.getOutput().writeByte(playerList.size());
      int i = constants[4];
      "".length();
      if (((139 + 148 - 255 + 133 ^ (0x34 ^ 0x21) << "   ".length()) << (" ".length() << " ".length()) & ((" ".length() << (" ".length() << " ".length()) ^ (0x38 ^ 0x31)) << (" ".length() << " ".length()) ^ -" ".length())) == "   ".length()) {
        return;
      }
      while (!isGreaterOrEqual(i, playerList.size()))
      {
        // Elements are cast to Player and read without a null check. A null element throws, the
        // catch prints the trace and nothing is sent.
        Player player = (Player)playerList.elementAt(i);
        p.getOutput().writeInt(player.id);
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x3c ^ 0x1b) & ~(0xa4 ^ 0x83)) != ((0x4a ^ 0x13) & ~(0x7b ^ 0x22))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketRaw's prefix and the sub-opcode constants[85].
   */
  public final void sendEmptyV()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[85]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() == 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string through createPacketRaw with constants[86].
   */
  public final void sendStringG(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[86]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string under constants[87].
   */
  public final void sendStringH(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[87]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << (" ".length() << " ".length()) < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string under constants[21]. The same slot is the loop bound in sendItemListE and
   * sendItemAndListB and the groupA value tested in sendByteFlag.
   */
  public final void sendStringI(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[21]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-"  ".length() >= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends text as UTF and then value through writeByte, so only the low 8 bits of value go out:
   * 257 becomes 1.
   */
  public final void sendStringInt(String text, int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[88]);
      p.getOutput().writeUTF(text);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() != " ".length() << " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string under constants[89].
   */
  public final void sendStringJ(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[89]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() < -" ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string under constants[90]; sendStringPairByte uses the same opcode and adds a
   * byte after the text.
   */
  public final void sendStringK(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[90]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x38 ^ 0x2b) & ~(0xd ^ 0x1e)) >= " ".length() << (" ".length() << " ".length())) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends two UTF strings in argument order under constants[91], each with its own two-byte length
   * prefix.
   */
  public final void sendStringPair(String first, String second)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[91]);
      p.getOutput().writeUTF(first);
      p.getOutput().writeUTF(second);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << (" ".length() << " ".length()) <= ((0xca ^ 0x8f) & ~(0x40 ^ 0x5))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string under constants[92].
   */
  public final void sendStringL(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[92]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x6c ^ 0x7b) << (" ".length() << " ".length()) & ~((0x66 ^ 0x71) << (" ".length() << " ".length()))) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends two UTF strings in argument order through createPacketAlt with constants[93].
   */
  public final void sendStringPairB(String first, String second)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[93]);
      p.getOutput().writeUTF(first);
      p.getOutput().writeUTF(second);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() != -" ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends text, then data.length as a four-byte int, the raw bytes, and optionalParam as a
   * trailing byte, through createPacketRaw with constants[94]. The length field marks where data
   * ends and the trailing byte begins: three data bytes give 00 00 00 03 followed by those bytes.
   */
  public final void sendBytes(String text, byte[] data, byte optionalParam)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[94]);
      p.getOutput().writeUTF(text);
      p.getOutput().writeInt(data.length);
      p.getOutput().write(data);
      p.getOutput().writeByte(optionalParam);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string through createPacketRaw with constants[95].
   */
  public final void sendStringM(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[95]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((0x3a ^ 0x3f) <= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Writes value first, as a four-byte int, and then text. This reverses the parameter order and
   * the layout of sendStringInt, which also sends its number as a single byte.
   */
  public final void sendStringIntB(String text, int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[96]);
      p.getOutput().writeInt(value);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() != " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketAlt with constants[97].
   */
  public final void sendIntD(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[97]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << (" ".length() << " ".length()) < " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[98].
   */
  public final void sendEmptyW()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[98]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() > " ".length() << (" ".length() << " ".length())) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[99].
   */
  public final void sendEmptyX()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[99]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[100].
   */
  public final void sendEmptyY()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[100]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() > "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[101].
   */
  public final void sendEmptyZ()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[101]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() >= " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketRaw with constants[102].
   */
  public final void sendIntE(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[102]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() > "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketRaw with constants[103]; sendStringR uses that
   * sub-opcode under createPacketAlt.
   */
  public final void sendIntF(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[103]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() <= " ".length() << " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketRaw with constants[104]; sendEmptyE uses that
   * sub-opcode under createPacketAlt with no body.
   */
  public final void sendIntG(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[104]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((("   ".length() ^ (0x98 ^ 0x8b) << (" ".length() << " ".length())) & ((0xb4 ^ 0x87) << (" ".length() << " ".length()) ^ 17 + 4 - -30 + 80 ^ -" ".length())) > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketRaw with constants[105]; sendEmptyI2 uses that
   * sub-opcode under createPacketAlt.
   */
  public final void sendIntH(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketRaw((byte)constants[105]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() >= "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string through createPacketAlt with constants[106].
   */
  public final void sendStringN(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[106]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x75 ^ 0x28) & ~(0xdf ^ 0x82)) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends text and then byteValue through createPacketAlt with constants[107]; only the low 8 bits
   * of byteValue are kept.
   */
  public final void sendStringByte(String text, int byteValue)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[107]);
      p.getOutput().writeUTF(text);
      p.getOutput().writeByte(byteValue);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x8b ^ 0x98) << (" ".length() << " ".length()) & ~((0x88 ^ 0x9b) << (" ".length() << " ".length()))) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string through createPacketAlt with constants[75], the sub-opcode that sendByteZ
   * uses under createPacketRaw.
   */
  public final void sendStringO(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[75]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() >= "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[108].
   */
  public final void sendEmptyA()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[108]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() < "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketAlt with constants[109].
   */
  public final void sendIntI(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[109]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((2 ^ 7) << (" ".length() << (" ".length() << " ".length())) & ~((0xaa ^ 0xaf) << (" ".length() << (" ".length() << " ".length())))) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketAlt with constants[110].
   */
  public final void sendIntJ(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[110]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << (" ".length() << " ".length()) < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[111].
   */
  public final void sendEmptyB()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[111]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() != " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends three single bytes through createPacketAlt with constants[79]; sendThreeByte sends this
   * layout straight from constants[29].
   */
  public final void sendThreeByteD(int byteA, int byteB, int byteC)
  {
    PacketBuffer packet = null;
    try
    {
      packet = createPacketAlt((byte)constants[79]);
      packet.getOutput().writeByte(byteA);
      packet.getOutput().writeByte(byteB);
      packet.getOutput().writeByte(byteC);
      this.connection.send(packet);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() < (((0x6e ^ 0x79) << "   ".length() ^ 10 + 60 - -109 + 0) << " ".length() & (((0xbb ^ 0xa8) << (" ".length() << " ".length()) ^ (0x1a ^ 0x5d)) << " ".length() ^ -" ".length()))) {
        return;
      }
      packet.close();
    }
  }
  
  /**
   * Sends one UTF string through createPacketAlt with constants[76], the sub-opcode that sendByteA
   * uses under createPacketRaw.
   */
  public final void sendStringP(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[76]);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() >= "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends one UTF string through createPacketAlt with constants[112].
   */
  public final void sendStringQ(String name)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[112]);
      p.getOutput().writeUTF(name);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() == " ".length() << (" ".length() << " ".length())) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[113].
   */
  public final void sendEmptyC()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[113]);
      this.connection.send(p);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    finally
    {
      "".length();
      if (-"  ".length() >= 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[114].
   */
  public final void sendEmptyD()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[114]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() <= " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; sent through createPacketAlt with constants[104], the sub-opcode that sendIntG uses
   * under createPacketRaw.
   */
  public final void sendEmptyE()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[104]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x5a ^ 0x47) & ~(0xaa ^ 0xb7)) < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends byteValue and then intValue through createPacketAlt with constants[82], five body bytes
   * in all.
   */
  public final void sendByteInt(int byteValue, int intValue)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[82]);
      p.getOutput().writeByte(byteValue);
      p.getOutput().writeInt(intValue);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketAlt with constants[35], the sub-opcode that
   * sendIntOnly uses under createPacketRaw.
   */
  public final void sendIntK(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[35]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x38 ^ 0x15) << " ".length() & ~((0x93 ^ 0xbe) << " ".length())) > ((0xcf ^ 0x94) & ~(0xe1 ^ 0xba))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketAlt with constants[115].
   */
  public final void sendIntL(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[115]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((69 + 24 - -61 + 1 ^ (0x94 ^ 0xb7) << (" ".length() << " ".length())) << " ".length() & ((0xbe ^ 0x9f ^ (0x38 ^ 0x23) << " ".length()) << " ".length() ^ -" ".length())) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends two four-byte ints, eight body bytes, through createPacketAlt with constants[36].
   */
  public final void sendIntPair(int first, int second)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[36]);
      p.getOutput().writeInt(first);
      p.getOutput().writeInt(second);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int through createPacketAlt with constants[32], the sub-opcode that
   * sendByteAltI uses under createPacketRaw.
   */
  public final void sendIntM2(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[32]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; just createPacketAlt's prefix and the sub-opcode constants[116].
   */
  public final void sendEmptyF()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[116]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-(0x95 ^ 0x91) > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * No body; sent through createPacketAlt with constants[73], the sub-opcode that sendRevive uses
   * under createPacketRaw.
   */
  public final void sendEmptyG()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[73]);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((223 + 41 - 263 + 246 ^ (0xc0 ^ 0x95) << " ".length()) & ((0x7b ^ 0x4c) << (" ".length() << " ".length()) ^ 27 + 52 - -48 + 2 ^ -" ".length())) > " ".length() << " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends item's slot as one byte and then value as a four-byte int under constants[117]. A null
   * item throws, the trace is printed and nothing is sent.
   */
  public final void sendItemInt(TimedEntry item, int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[117]);
      p.getOutput().writeByte(item.slot);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() >= "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[118].
   */
  public final void sendIntN2(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[118]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((" ".length() << (0x55 ^ 0x50) ^ (0xa ^ 0x23)) << "   ".length() & ((0x2f ^ 0x14 ^ (7 ^ 0x1e) << " ".length()) << "   ".length() ^ -" ".length())) != 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a four-byte int under constants[119].
   */
  public final void sendIntO(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[119]);
      p.getOutput().writeInt(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x64 ^ 0x73 ^ "   ".length() << " ".length()) << " ".length() & (((0x42 ^ 0x6d) << " ".length() ^ (0x48 ^ 0x7)) << " ".length() ^ -" ".length())) > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * The body is not empty: Game.selectedTab, read at call time, goes out as one byte through
   * createPacketAlt with constants[120].
   */
  public final void sendEmptyH2()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[120]);
      p.getOutput().writeByte(Game.selectedTab);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() <= " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends Game.selectedTab as one byte and then the text, through createPacketAlt with
   * constants[103], the sub-opcode that sendIntF uses under createPacketRaw.
   */
  public final void sendStringR(String text)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[103]);
      p.getOutput().writeByte(Game.selectedTab);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() <= ((9 ^ 2) << (" ".length() << " ".length()) & ~((0x22 ^ 0x29) << (" ".length() << " ".length())))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends Game.selectedTab as one byte through createPacketAlt with constants[105].
   */
  public final void sendEmptyI2()
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[105]);
      p.getOutput().writeByte(Game.selectedTab);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog. Under constants[121] it then writes at most one slot whose owner code
   * is constants[122] or constants[20], followed by every slot whose owner code is constants[123]
   * or constants[124]. A non-null entry with a null owner throws, the trace is printed and nothing
   * is sent.
   */
  public final void sendItemListD(TimedEntry[] items)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[121]);
      int i = constants[4];
      "".length();
      if (((0x70 ^ 0x35) & ~(0x12 ^ 0x57)) < 0) {
        return;
      }
      // only the first item whose template matches is written
      while (!isGreaterOrEqual(i, items.length))
      {
        if ((!isNotNull(items[i])) || ((notEquals(items[i].owner.code, constants[122])) && (!equalsInt(items[i].owner.code, constants[20]))))
        {
          i += 1;
          continue;
        }
        p.getOutput().writeByte(items[i].slot);
        "".length();
        // 2 == 1 is false, so after one write the break below ends the first loop.
        if (" ".length() << " ".length() == " ".length()) {
          return;
        }
        break;
      }
      i = constants[4];
      "".length();
      if (null != null) {
        return;
      }
      while (!isGreaterOrEqual(i, items.length))
      {
        // !notEquals is an equality test, so this keeps entries whose code equals constants[123]
        // or constants[124].
        if ((isNotNull(items[i])) && ((!notEquals(items[i].owner.code, constants[123])) || (equalsInt(items[i].owner.code, constants[124])))) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Same opcode and body as sendItemListD without hiding the dialog, but both loops run to
   * constants[21] and not to items.length. items must hold at least constants[21] entries: a
   * shorter array throws inside the try, the trace is printed and nothing is sent.
   */
  public final void sendItemListE(TimedEntry[] items)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[121]);
      int i = constants[4];
      "".length();
      if (" ".length() <= -" ".length()) {
        return;
      }
      // only the first item whose template matches is written
      while (!isGreaterOrEqual(i, constants[21]))
      {
        if ((!isNotNull(items[i])) || ((notEquals(items[i].owner.code, constants[122])) && (!equalsInt(items[i].owner.code, constants[20]))))
        {
          i += 1;
          continue;
        }
        p.getOutput().writeByte(items[i].slot);
        "".length();
        // 2 & ~2 is 0, and 0 <= -1 is false, so the break runs after the first match.
        if ((" ".length() << " ".length() & (" ".length() << " ".length() ^ -" ".length())) <= -" ".length()) {
          return;
        }
        break;
      }
      i = constants[4];
      "".length();
      if ("   ".length() <= 0) {
        return;
      }
      while (!isGreaterOrEqual(i, constants[21]))
      {
        if ((isNotNull(items[i])) && ((!notEquals(items[i].owner.code, constants[123])) || (equalsInt(items[i].owner.code, constants[124])))) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() <= ((86 + 14 - 64 + 129 ^ (0x38 ^ 0x1d) << (" ".length() << " ".length())) << " ".length() & (((0x80 ^ 0x89) << " ".length() ^ (0x63 ^ 0x40)) << " ".length() ^ -" ".length()))) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog and sends item's slot under constants[125], then the slot of each
   * entry whose owner code is constants[123], constants[124] or constants[126].
   */
  public final void sendItemAndList(TimedEntry item, TimedEntry[] items)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[125]);
      p.getOutput().writeByte(item.slot);
      int i = constants[4];
      "".length();
      if (-" ".length() > 0) {
        return;
      }
      while (!isGreaterOrEqual(i, items.length))
      {
        if ((isNotNull(items[i])) && (((!notEquals(items[i].owner.code, constants[123])) || ((!notEquals(items[i].owner.code, constants[124])) || (equalsInt(items[i].owner.code, constants[126])))))) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Same as sendItemAndList without hiding the dialog. The loop runs to constants[21], so items
   * needs at least that many entries, as in sendItemListE.
   */
  public final void sendItemAndListB(TimedEntry item, TimedEntry[] items)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[125]);
      p.getOutput().writeByte(item.slot);
      int i = constants[4];
      "".length();
      if (((0x22 ^ 0x37) << (" ".length() << " ".length()) & ~((0x38 ^ 0x2d) << (" ".length() << " ".length()))) < -" ".length()) {
        return;
      }
      while (!isGreaterOrEqual(i, constants[21]))
      {
        if ((isNotNull(items[i])) && (((!notEquals(items[i].owner.code, constants[123])) || ((!notEquals(items[i].owner.code, constants[124])) || (equalsInt(items[i].owner.code, constants[126])))))) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog and sends item's slot under constants[127], then each slot whose owner
   * code is constants[128], counting those slots as it writes them.
   */
  public final void sendItemAndListC(TimedEntry item, TimedEntry[] items)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[127]);
      p.getOutput().writeByte(item.slot);
      int count = constants[4];
      int i = constants[4];
      "".length();
      if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
        return;
      }
      while (!isGreaterOrEqual(i, items.length))
      {
        if ((isNotNull(items[i])) && (equalsInt(items[i].owner.code, constants[128])))
        {
          p.getOutput().writeByte(items[i].slot);
          count += 1;
        }
        i += 1;
      }
      // too few matching items: show a message instead of sending
      if (isLessThan(count, constants[39])) {
        // The slots are already in the buffer at this point. Showing the message skips only the
        // send, and finally still closes the buffer.
        Screen.showMessage(GameStrings.notEnoughItems);
      } else {
        this.connection.send(p);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0xd3 ^ 0xc0) << " ".length() & ~((0x6c ^ 0x7f) << " ".length())) >= " ".length() << " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a two-byte short under constants[129].
   */
  public final void sendShortP(int value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[129]);
      p.getOutput().writeShort(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() != " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  public final void sendStringPairByte(String first, String second, byte byteValue)
  {
    PacketBuffer p = null;
    // Joins first and second with one space. String.valueOf and StringBuffer.append turn a null
    // into the text null, so "a" and "b" give "a b" and a null first gives "null b".
    String combinedText = new StringBuffer(String.valueOf(first)).append(" ").append(second).toString();
    try
    {
      // Shares constants[90] with sendStringK, whose body is the text alone; here a byte follows
      // the text. This catch prints nothing, so a failure leaves no trace.
      p = new PacketBuffer((byte)constants[90]);
      p.getOutput().writeUTF(combinedText);
      p.getOutput().writeByte(byteValue);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      "".length();
      if (((0x90 ^ 0x81) << " ".length() & ~((0xb0 ^ 0xa1) << " ".length())) != 0) {
        return;
      }
    }
    finally
    {
      p.close();
    }
  }
  
  /**
   * Sends text before the short under constants[6], the opcode that sendRegister uses for three
   * strings; sendShortString writes the short first, under constants[31].
   */
  public final void sendShortStringB(short shortValue, String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[6]);
      p.getOutput().writeUTF(text);
      p.getOutput().writeShort(shortValue);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Takes a short but writes it with writeByte, so only the low 8 bits go out: 511 is sent as the
   * byte 0xFF.
   */
  public final void sendShortB(short value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[130]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() << " ".length() != " ".length() << " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends three UTF strings through createPacket with constants[131]. Only IOException is caught,
   * so the NullPointerException from a null argument reaches the caller.
   */
  public final void sendTriStringC(String name, String message, String r)
  {
    try
    {
      PacketBuffer packet = createPacket((byte)constants[131]);
      packet.getOutput().writeUTF(name);
      packet.getOutput().writeUTF(message);
      packet.getOutput().writeUTF(r);
      this.connection.send(packet);
      packet.close();
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }
    "".length();
    if (-" ".length() >= "   ".length()) {
      return;
    }
  }
  
  /**
   * Sends byteValue and then text under constants[132].
   */
  public final void sendByteString(byte byteValue, String text)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[132]);
      p.getOutput().writeByte(byteValue);
      p.getOutput().writeUTF(text);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-"  ".length() > 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * shortValue is written with writeByte, so only its low 8 bits go out: 300 becomes 44.
   */
  public final void sendByteShortPair(byte byteValue, short shortValue)
  {
    PacketBuffer p = null;
    try
    {
      // The sub-opcode constants[133] is shared with sendByteA2, which fixes the first byte at
      // constants[50] where this method takes it from the caller.
      p = createPacketAlt((byte)constants[133]);
      p.getOutput().writeByte(byteValue);
      p.getOutput().writeByte(shortValue);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ("   ".length() != "   ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends a short, a text and then a byte under constants[31], extending sendShortString's body by
   * one trailing byte.
   */
  public final void sendShortStringByte(short shortVal, String text, byte byteVal)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[31]);
      p.getOutput().writeShort(shortVal);
      p.getOutput().writeUTF(text);
      p.getOutput().writeByte(byteVal);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Sends seven UTF strings in parameter order straight from constants[134], with no sub-opcode
   * byte. A null argument throws, the catch prints the trace and nothing is sent.
   */
  public final void sendSevenStrings(String which, String number, String expiry, String fullDate, String charName, String serverId, String pin)
  {
    try
    {
      PacketBuffer packet = new PacketBuffer((byte)constants[134]);
      packet.getOutput().writeUTF(which);
      packet.getOutput().writeUTF(number);
      packet.getOutput().writeUTF(expiry);
      packet.getOutput().writeUTF(fullDate);
      packet.getOutput().writeUTF(charName);
      packet.getOutput().writeUTF(serverId);
      packet.getOutput().writeUTF(pin);
      this.connection.send(packet);
      packet.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    "".length();
    if ((0x1c ^ 0x19) == 0) {
      return;
    }
  }
  
  /**
   * Goes through createPacketAlt with constants[133] and writes constants[50] as a fixed first
   * byte and value as the second. sendByteShortPair sends the same layout with a first byte chosen
   * by the caller.
   */
  public final void sendByteA2(byte value)
  {
    PacketBuffer p = null;
    try
    {
      p = createPacketAlt((byte)constants[133]);
      p.getOutput().writeByte(constants[50]);
      p.getOutput().writeByte(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog and sends mode as the first byte under constants[135]; what follows
   * depends on mode. Mode 0 adds playerItem's slot, targetItem's slot and every non-null slot in
   * items. A mode equal to constants[10] drops playerItem, constants[51] or constants[136] send
   * only targetItem's slot, and any other mode sends the mode byte alone.
   */
  public final void sendItemsByte(byte mode, TimedEntry playerItem, TimedEntry targetItem, TimedEntry[] items)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[135]);
      p.getOutput().writeByte(mode);
      // playerItem is read only in this branch, so other modes accept a null one. Here a null
      // playerItem or targetItem throws, the trace is printed and nothing is sent.
      if (isZero(mode))
      {
        p.getOutput().writeByte(playerItem.slot);
        p.getOutput().writeByte(targetItem.slot);
        int i = constants[4];
        "".length();
        if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
          return;
        }
        while (!isGreaterOrEqual(i, items.length))
        {
          if (isNotNull(items[i])) {
            p.getOutput().writeByte(items[i].slot);
          }
          i += 1;
        }
        "".length();
        if (((0x9d ^ 0xbe) << " ".length() & ~((0xe4 ^ 0xc7) << " ".length())) != 0) {
          return;
        }
      }
      else if (equalsInt(mode, constants[10]))
      {
        p.getOutput().writeByte(targetItem.slot);
        int i = constants[4];
        "".length();
        if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
          return;
        }
        while (!isGreaterOrEqual(i, items.length))
        {
          if (isNotNull(items[i])) {
            p.getOutput().writeByte(items[i].slot);
          }
          i += 1;
        }
        "".length();
        if ("   ".length() >= " ".length() << (" ".length() << " ".length())) {
          return;
        }
      }
      else if ((!notEquals(mode, constants[51])) || (equalsInt(mode, constants[136])))
      {
        // Only the target slot follows here, with no list after it.
        p.getOutput().writeByte(targetItem.slot);
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (((0x7d ^ 0x3a) & ~(0xc2 ^ 0x85)) < 0) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Hides the active dialog and sends each non-null slot under constants[137] with no count, the
   * same body as sendItemList under a different opcode.
   */
  public final void sendItemArray(TimedEntry[] items)
  {
    Screen.activeDialog.hide();
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[137]);
      int i = constants[4];
      "".length();
      if (((0xb8 ^ 0xb7) & ~(0x9a ^ 0x95)) > 0) {
        return;
      }
      while (!isGreaterOrEqual(i, items.length))
      {
        if (isNotNull(items[i])) {
          p.getOutput().writeByte(items[i].slot);
        }
        i += 1;
      }
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if ((((0xac ^ 0xb5) << " ".length() ^ (0x6a ^ 0x4d)) & ((0x47 ^ 0x4c) << "   ".length() ^ (0x11 ^ 0x5c) ^ -" ".length())) == " ".length()) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Writes constants[10] as a fixed lead byte and then value as a short, under constants[138].
   * sendShortQ2 uses the same opcode with constants[51] as its lead byte, and that byte is the
   * only difference between the two bodies.
   */
  public final void sendShortC(short value)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[138]);
      p.getOutput().writeByte(constants[10]);
      p.getOutput().writeShort(value);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (null != null) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * Writes the lead byte constants[51] and then flag as a two-byte short, under constants[138].
   */
  public final void sendShortQ2(int flag)
  {
    PacketBuffer p = null;
    try
    {
      p = new PacketBuffer((byte)constants[138]);
      p.getOutput().writeByte(constants[51]);
      p.getOutput().writeShort(flag);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      "".length();
      if (-" ".length() >= " ".length() << (" ".length() << " ".length())) {
        return;
      }
      p.close();
    }
  }
  
  /**
   * The requests below have no opcode in the tree. They go under createPacket's prefix with the
   * sub-opcodes 1 to 5 and 7, this client's own choice.
   * Trade invite: the other player's id.
   */
  public final void sendInvite(int id)
  {
    // createPacket writes the literal sub-opcode 1 after its prefix, and the id follows as four
    // bytes.
    PacketBuffer p = createPacket((byte)1);
    try
    {
      p.getOutput().writeInt(id);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // close sits after the catch, so it runs whether or not the write or send failed.
    p.close();
  }
  
  /**
   * Trade confirm (no body), sent after the offer once the other side has offered.
   */
  public final void sendTradeConfirm()
  {
    // No body, sub-opcode 2. There is no try here, so an exception from send goes to the caller.
    PacketBuffer p = createPacket((byte)2);
    this.connection.send(p);
    p.close();
  }
  
  /**
   * Trade cancel (no body).
   */
  public final void sendTradeCancel()
  {
    // No body, sub-opcode 3, with no try around the send.
    PacketBuffer p = createPacket((byte)3);
    this.connection.send(p);
    p.close();
  }
  
  /**
   * Effect resource request: the kind of resource (an auto-effect's image or model, a cached
   * effect image, frame data), then the effect id.
   */
  public final void sendEffectRequest(byte kind, short id)
  {
    // kind goes out as one byte and id as two, after createPacket's prefix and sub-opcode 4.
    PacketBuffer p = createPacket((byte)4);
    try
    {
      p.getOutput().writeByte(kind);
      p.getOutput().writeShort(id);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    p.close();
  }
  
  /**
   * The request the auto-play states send right before Config2.refresh() (no body).
   */
  public final void sendRefresh()
  {
    // Sub-opcode 5 with no body and no try around the send.
    PacketBuffer p = createPacket((byte)5);
    this.connection.send(p);
    p.close();
  }
  
  /**
   * Travel request of the auto-play states: the map, then the zone (below 0: any).
   */
  public final void sendMapChange(int map, int zone)
  {
    // map goes out as a short and zone as one byte, so a zone of -1 is written as 0xFF; a map
    // above 65535 keeps only its low 16 bits.
    PacketBuffer p = createPacket((byte)7);
    try
    {
      p.getOutput().writeShort(map);
      p.getOutput().writeByte(zone);
      this.connection.send(p);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    p.close();
  }
  
  /**
   * Sends the command only when the local token count exceeds constants[122] times
   * StringUtil.quantity; at or below that product, a fixed message is shown and nothing is sent.
   * With a quantity of 3, the count must be above three times constants[122].
   */
  public final void sendCommandIfReady(int cmd2, int cmd1, int cmdType)
  {
    if (isGreaterThan(Player.getLocal().tokenCount, constants[122] * StringUtil.quantity))
    {
      // Opens dialog constants[139] and calls ActionHandler.pause(1000L) before and after the
      // send. sendTripleEmpty leaves that dialog alone, where sendTripleWithShort would hide it.
      Game.openDialog(constants[139]);
      ActionHandler.pause(1000L);
      // constants[22] is the first byte, the selected index the second, and quantity the optional
      // short, which is left out when quantity is at or below constants[10].
      getInstance().sendTripleEmpty(constants[22], StringUtil.selectedIndex, StringUtil.quantity);
      ActionHandler.pause(1000L);
      "".length();
      if (-(0x7c ^ 0x78) > 0) {
        return;
      }
    }
    else
    {
      // Shown through Game.showMessage; no packet is built on this path.
      Game.showMessage("Kh\u00f4ng \u0111\u1ee7 c\u1ed5 l\u1ec7nh");
    }
  }
  
  /**
   * Allocates 140 slots and assigns each one once from a fixed expression. Nothing else in the
   * class writes the table, so every slot keeps its value while the class is loaded.
   */
  private static void initConstants()
  {
    constants = new int[140];
    constants[0] = -(0xac ^ 0xb1);
    constants[1] = -(0x62 ^ 0x7e);
    constants[2] = -((0xf7 ^ 0xa2) << " ".length() ^ (0xae ^ 0x83) << (" ".length() << " ".length()));
    constants[3] = -(22 + 7 - -132 + 40 ^ (0x5c ^ 0x71) << (" ".length() << " ".length()));
    constants[4] = (0x2d ^ 0x4c) & ~(0xf4 ^ 0x95);
    constants[5] = -(42 + 1 - 17 + 101);
    constants[6] = (0x8f ^ 0xb4) << " ".length();
    constants[7] = -((0x19 ^ 0x2e) << " ".length() ^ (0xc3 ^ 0xc6) << (" ".length() << " ".length()));
    constants[8] = -((0x65 ^ 0x68) << "   ".length() ^ (0xba ^ 0xc3));
    constants[9] = (0xaa ^ 0xad) << (" ".length() << " ".length());
    constants[10] = " ".length();
    constants[11] = -(0xe4 ^ 0x9a);
    constants[12] = -(0x1d ^ 2 ^ (0xf9 ^ 0x8a));
    constants[13] = ((0x4d ^ 0x68) << (" ".length() << " ".length()) ^ 63 + 55 - 5 + 16) << " ".length();
    constants[14] = (0x2a ^ 5) << " ".length();
    constants[15] = -(0x22 ^ 0x4f);
    constants[16] = 0x33 ^ 0x7e ^ (0x8f ^ 0xae) << " ".length();
    constants[17] = (0x7c ^ 0x67) << (" ".length() << " ".length());
    constants[18] = " ".length() << (" ".length() << (" ".length() << " ".length()));
    constants[19] = 0x9e ^ 0x8f;
    constants[20] = 0x69 ^ 0x62;
    constants[21] = "   ".length() << "   ".length();
    constants[22] = (" ".length() ^ "   ".length() << " ".length()) << " ".length();
    constants[23] = 0x60 ^ 0x6d;
    constants[24] = 0x7e ^ 0x57;
    constants[25] = -(0x40 ^ 0x71 ^ (0x9e ^ 0x81) << (" ".length() << " ".length()));
    constants[26] = (0x2f ^ 2 ^ (0x54 ^ 0x5d) << (" ".length() << " ".length())) << (" ".length() << " ".length());
    constants[27] = "   ".length() << (" ".length() << " ".length());
    constants[28] = ((0x9d ^ 0x88) << (" ".length() << " ".length()) ^ (0xc0 ^ 0x91)) << "   ".length();
    constants[29] = 0x3d ^ 0x20;
    constants[30] = (0xa7 ^ 0xb6) << " ".length();
    constants[31] = ((0xb ^ 0x20) << (" ".length() << " ".length()) ^ 91 + 45 - 56 + 107) << (" ".length() << " ".length());
    constants[32] = -((0x38 ^ 0x3d) << (" ".length() << (" ".length() << " ".length())) ^ (0x9a ^ 0xad));
    constants[33] = -(0xf8 ^ 0x91 ^ " ".length() << " ".length());
    constants[34] = -((0xe ^ 0xb) << (" ".length() << " ".length()) ^ (0x85 ^ 0xba) << " ".length());
    constants[35] = -((0x1d ^ 0) << "   ".length() ^ 2 + 40 - -79 + 8);
    constants[36] = -(0xe1 ^ 0x89);
    constants[37] = 91 + 156 - 202 + 116 ^ (0x4f ^ 0x16) << " ".length();
    constants[38] = (0x59 ^ 0x18) << " ".length() ^ 77 + 56 - 29 + 47;
    constants[39] = (0x40 ^ 0x45) << (" ".length() << " ".length());
    constants[40] = (0xb ^ 0x5e ^ (0x39 ^ 0x16) << " ".length()) << " ".length();
    constants[41] = ("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x9b ^ 0xa0)) << (" ".length() << " ".length());
    constants[42] = 0x76 ^ 0x15;
    constants[43] = (" ".length() << "   ".length() ^ (0x83 ^ 0xbe)) << " ".length();
    constants[44] = 0x70 ^ 0x5f ^ (7 ^ 0x16) << (" ".length() << " ".length());
    constants[45] = (0x19 ^ 0x74 ^ (0x2e ^ 0x3d) << (" ".length() << " ".length())) << " ".length();
    constants[46] = ((0x16 ^ 0x1f) << "   ".length() ^ (0x3d ^ 0x72)) << "   ".length();
    constants[47] = (0x37 ^ 0x20) << (" ".length() << " ".length()) ^ (0xe2 ^ 0x87);
    constants[48] = (0x86 ^ 0x91) << " ".length();
    constants[49] = "   ".length() << (" ".length() << " ".length()) ^ (0x5b ^ 0x7a);
    constants[50] = " ".length() << (" ".length() << " ".length());
    constants[51] = " ".length() << " ".length();
    constants[52] = (0x65 ^ 0x1e) << " ".length() ^ 98 + 125 - 62 + 30;
    constants[53] = -" ".length();
    constants[54] = ((0x7e ^ 0x4d) << (" ".length() << " ".length()) ^ 148 + 66 - 78 + 59) << (" ".length() << " ".length());
    constants[55] = 95 + 77 - 168 + 177 ^ (0xb6 ^ 0xa7) << "   ".length();
    constants[56] = -(109 + 114 - 89 + 39 ^ 123 + 122 - 179 + 97);
    constants[57] = -((0x62 ^ 0x27) << " ".length() ^ (0xe7 ^ 0xa4) << " ".length());
    constants[58] = -((0x52 ^ 0x7F) << (" ".length() << " ".length()) ^ 98 + 39 - 60 + 112);
    constants[59] = -((0x2d ^ 0x60) << " ".length() ^ (0x17 ^ 0x1E) << (" ".length() << (" ".length() << " ".length())));
    constants[60] = 0x5b ^ 0x6c ^ "   ".length() << "   ".length();
    constants[61] = -(0x82 ^ 0x95);
    constants[62] = -(0x56 ^ 0x18);
    constants[63] = -(0xf6 ^ 0x8f);
    constants[64] = -((0x21 ^ 0x5c) << " ".length() ^ (9 ^ 0x48) << " ".length());
    constants[65] = -(0x24 ^ 0x53);
    constants[66] = -(0x2a ^ 0x4f);
    constants[67] = (0x9d ^ 0x88) << (" ".length() << " ".length()) ^ 55 + 92 - 101 + 81;
    constants[68] = 121 + 90 - -18 + 20 ^ (1 ^ 0x60) << " ".length();
    constants[69] = (0x34 ^ 0x51 ^ "   ".length() << (0x80 ^ 0x85)) << (" ".length() << (" ".length() << " ".length()));
    constants[70] = 0xdb ^ 0x8a;
    constants[71] = 0x81 ^ 0xc0;
    constants[72] = (0x32 ^ 0x23) << (" ".length() << " ".length());
    constants[73] = -(97 + 78 - -27 + 5 ^ " ".length() << (0xe ^ 9));
    constants[74] = 0x59 ^ 0x16;
    constants[75] = -(0xf2 ^ 0x8b ^ (0x28 ^ 0x21) << (" ".length() << " ".length()));
    constants[76] = -(120 + 164 - 145 + 78 ^ (0xcd ^ 0x8a) << " ".length());
    constants[77] = -((0x8d ^ 0x92) << (" ".length() << " ".length()) ^ (0x4e ^ 0x5b) << " ".length());
    constants[78] = ((0x8f ^ 0x9a) << (" ".length() << " ".length()) ^ (0x3b ^ 0x4a)) << " ".length();
    constants[79] = -(9 + 116 - 81 + 197 ^ 108 + 29 - 22 + 54);
    constants[80] = -((0xc ^ 0x2f) << " ".length() ^ (0x3b ^ 0x3e) << " ".length());
    constants[81] = 66 + 121 - 62 + 122 ^ (0x34 ^ 0x1d) << (" ".length() << " ".length());
    constants[82] = -(0xa ^ 0x5f);
    constants[83] = ((0xa0 ^ 0xb7) << " ".length() ^ (0x12 ^ 0x25)) << (" ".length() << " ".length());
    constants[84] = 4 ^ 0x1d;
    constants[85] = -(0x18 ^ 0x4c);
    constants[86] = -(0x24 ^ 0x23 ^ (0xc ^ 0x19) << (" ".length() << " ".length()));
    constants[87] = 0xc ^ 0x1b;
    constants[88] = 74 + 90 - 92 + 55 << " ".length() ^ 110 + 130 - 212 + 135;
    constants[89] = -(0x18 ^ 0xc);
    constants[90] = -(0x7a ^ 0x6f);
    constants[91] = -(0x57 ^ 0x52 ^ (0x8c ^ 0x9f));
    constants[92] = -(7 + 26 - -42 + 134 ^ (0x3d ^ 0x5c) << " ".length());
    constants[93] = -(0x39 ^ 0x34 ^ (0xf0 ^ 0xc7) << " ".length());
    constants[94] = -((0x2a ^ 0x31) << (" ".length() << " ".length()) ^ (0x28 ^ 7));
    constants[95] = -(0x2f ^ 0x6e);
    constants[96] = -(0x41 ^ 0x7c ^ (7 ^ 0x10) << (" ".length() << " ".length()));
    constants[97] = -(0x5d ^ 0x44 ^ (0xb8 ^ 0x8d) << " ".length());
    constants[98] = -(0xe7 ^ 0x96);
    constants[99] = -(3 ^ 0x73);
    constants[100] = -(0x12 ^ 0xb ^ (0xa0 ^ 0x9b) << " ".length());
    constants[101] = -(0xf3 ^ 0x81);
    constants[102] = -((0x42 ^ 1) << " ".length() ^ 155 + 66 - 204 + 168);
    constants[103] = -((0x52 ^ 0x41) << (" ".length() << " ".length()) ^ (0xd7 ^ 0xa6));
    constants[104] = -((0x6e ^ 0x79) << " ".length() ^ " ".length() << (" ".length() << (" ".length() << " ".length())));
    constants[105] = -((0xa ^ 0x23) << " ".length() ^ (0x51 ^ 0x66) << " ".length());
    constants[106] = -(0x55 ^ 0x22 ^ (0xb4 ^ 0xb1) << "   ".length());
    constants[107] = -(0x3a ^ 0x64);
    constants[108] = -(0x59 ^ 5);
    constants[109] = -((0x86 ^ 0xb5) << " ".length() ^ (0x89 ^ 0x86) << (" ".length() << " ".length()));
    constants[110] = -((0x61 ^ 0x7a) << "   ".length() ^ 98 + 123 - 101 + 9);
    constants[111] = -(0x6d ^ 0x36);
    constants[112] = -(0xc ^ 5 ^ (0x32 ^ 0x7d));
    constants[113] = -(0xde ^ 0x87 ^ (0x7d ^ 0x60));
    constants[114] = -((0x68 ^ 0x47) << " ".length() ^ (0xbd ^ 0xa6));
    constants[115] = -(0x15 ^ 0x73);
    constants[116] = -(0x70 ^ 0x15 ^ (0x34 ^ 3));
    constants[117] = (0x23 ^ 0x10) << " ".length();
    constants[118] = (0xb ^ 6) << "   ".length();
    constants[119] = 0x2f ^ 0x46;
    constants[120] = -(7 ^ 0x4f);
    constants[121] = ((0xb ^ 0x4e) << " ".length() ^ 58 + 44 - 76 + 163) << " ".length();
    constants[122] = (0xb7 ^ 0xb2) << " ".length();
    constants[123] = 35 + 6 - 17 + 113 + (123 + 161 - 205 + 92) - ((0x7a ^ 0x75) << (" ".length() << (" ".length() << " ".length()))) + (295 + 339 - 270 + 23);
    constants[124] = (0x56 ^ 0x6f) << "   ".length();
    constants[125] = 0xfc ^ 0x93;
    constants[126] = ((0xb ^ 0x2C) << (" ".length() << " ".length())) + ((0xd ^ 0x38) << " ".length()) - (0x9f ^ 0x88) + ((0x7a ^ 0x17) << " ".length());
    constants[127] = (0x97 ^ 0x86 ^ (0x7d ^ 0x76) << " ".length()) << (" ".length() << (" ".length() << " ".length()));
    constants[128] = 198 + 49 - 177 + 157 << " ".length();
    constants[129] = (2 ^ 0x7b) << " ".length() ^ 26 + 31 - -37 + 37;
    constants[130] = 0xc0 ^ 0xb7;
    constants[131] = -(0x56 ^ 0x2d);
    constants[132] = 0xe3 ^ 0x9a;
    constants[133] = (0x7e ^ 0x43) << " ".length();
    constants[134] = 0xf3 ^ 0x88;
    constants[135] = (0x79 ^ 0x66) << (" ".length() << " ".length());
    constants[136] = "   ".length();
    constants[137] = (0x27 ^ 0x18) << " ".length();
    constants[138] = 0x20 ^ 0x5d;
    constants[139] = (118 + 111 - 105 + 29 ^ (0x94 ^ 0xb1) << (" ".length() << " ".length())) << " ".length();
  }
  
  /**
   * Each helper below returns one plain comparison of its arguments and has no side effects; the
   * send methods call them where the operators would stand.
   */
  private static boolean equalsInt(int a, int b)
  {
    return a == b;
  }
  
  /**
   * Loops use !isGreaterOrEqual(i, n) as the test i < n.
   */
  private static boolean isGreaterOrEqual(int a, int b)
  {
    return a >= b;
  }
  
  /**
   * Called only by sendItemAndListC, to compare the match count with constants[39].
   */
  private static boolean isLessThan(int a, int b)
  {
    return a < b;
  }
  
  private static boolean isGreaterThan(int a, int b)
  {
    return a > b;
  }
  
  /**
   * Guards the list loops, so null array entries are skipped, not written.
   */
  private static boolean isNotNull(Object value)
  {
    return value != null;
  }
  
  private static boolean isNull(Object value)
  {
    return value == null;
  }
  
  /**
   * Called only by sendItemVector, so a flag of 0 sends nothing there.
   */
  private static boolean isNonZero(int a)
  {
    return a != 0;
  }
  
  /**
   * Called only by sendItemsByte, to pick the mode-0 layout.
   */
  private static boolean isZero(int a)
  {
    return a == 0;
  }
  
  /**
   * Used on vector sizes in sendItemVector, where a size of 0 fails the test.
   */
  private static boolean isPositive(int a)
  {
    return a > 0;
  }
  
  /**
   * Call sites negate it, as in !notEquals(a, b), to test equality; the item-code checks of
   * sendItemListD use it this way.
   */
  private static boolean notEquals(int a, int b)
  {
    return a != b;
  }
}
