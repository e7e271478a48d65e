import java.io.DataInputStream;

/**
 * Reads each server message into the state the screens and the auto-play states read. GameSettings
 * creates it as its handler; the reader thread calls it. The key message (-27) never gets here.
 *
 * Server -> client messages (b byte, ub unsigned byte, z boolean, sh short, i int, l long, s UTF;
 * X/Y = opcode X whose first body byte is Y):
 *   -29/-127 character list  b n (0..3); n x {s name, i value, s description, b kind,
 *                            sh part1, sh part2, sh part3, sh part4}
 *   -28/-126 enter game      i id, s name, sh map, b zone, sh x, sh y, i hp, i maxHp, b level,
 *                            b profession (Player.profession.id), sh part1..part4
 *   31  zone change          sh map, b zone, sh x, sh y
 *   20  player add           i id, s name, b kind, sh part1..part4, sh x, sh y, i hp, i maxHp
 *   21  player remove        i id
 *   22  player move          i id, sh x, sh y
 *   23  NPC add              sh templateIndex, b status, sh x, sh y
 *   24  monster add          (also when a dead one is back: it replaces the unit of that id)
 *                            the 17 ConstantTable constructor arguments: sh id, z, z, z, z, z,
 *                            i type, i level, i hp, i key, i maxHp, sh x, sh y, b state, b rank,
 *                            z big, z removable, then sh effect, b lane, b mode (setEffect: the
 *                            monster's attack)
 *   25  monster hp           sh id, i hp, i damage, i attackerId
 *   26  item                 b slot, sh templateId, b type, i quantity (0 = slot empty)
 *   27  notice               s text
 *   28  weather              b type, i count (replaces the snow overlay; count 0 = none)
 *   29  trade                b sub; 0 open: i partnerId, s partnerName; 1 partner offered:
 *                            i value, b count, count x b slot; 2 partner confirmed;
 *                            3 closed: b result (1 done, 0 cancelled)
 *   30  effect data          b kind, sh id, i length, length bytes (kind 0 auto-effect image,
 *                            1 auto-effect model, 2 cached effect image, 3 frame data)
 *   32  game data (sent at login, before the character list; fills the tables the actors draw
 *       and move with, so it comes before any NPC or monster):
 *       b F; F x 4 parts x {b slot, sh dx, sh dy}                 -> Player.partOffsets
 *       sh N; N x {b SlotArray type (other = no frames); one {sh image, sh dx, sh dy} per slot
 *       of that type}                                             -> Game.partSets
 *       three tables, each sh N; N x {b n (0 = null); n x {sh image, sh dx, sh dy}}
 *                                                                 -> Game.animations, effects, skills
 *       b N; N x {sh id, s name, sh part1, sh part2, sh part3, b groups; groups x {b n;
 *       n x s line}}                                              -> Mob.templates (head, body,
 *                                                                    leg hold the part ids;
 *                                                                    messages null for 0 groups)
 *       ub N; N x {b images, b kind, b tier, b subtype, sh width, i size, b n + n bytes payload,
 *       b rows; rows x {b n + n bytes}}                           -> ConstantTable.frames, one per
 *                                                                    monster type (the images
 *                                                                    come from ImageLoader)
 *       b N; N x {l exp}                                           -> Game.expTable
 *       b N; N x {b kind, b group, s label}                         -> Segment.templates
 *   34  skills (after enter game) b N; N x {sh skillId, b type, sh buff kind (-1 none), sh icon,
 *                            i cooldown ms, sh width, sh height, b count, s name}
 *                            -> own Player.statusBars (StatusBar with its ModelInfo); the
 *                            first is BaseState.defaultBar, the auto-play states' attack
 *   35  buff                 b template index, i duration ms -> own Player.segments (a running
 *                            buff of the template is replaced)
 *   36  party                b N; N x {i id, b kind, s name} -> Game.trackedEntries (the first
 *                            leads; N = 0: no party)
 *   37  skill use            i playerId, sh skillId -> that player shows the skill (useSkill)
 *   33  map (after enter game) b mode, sh columns, sh left column, sh right column, sh bottom row,
 *                            sh offsetY, sh n, n x b tile flags (row by row; 2 = solid)
 *                            -> Config2
 *   -29/-122 chat            s from, s text -> the All tab, and a speech bubble over the speaker
 *   -22 whisper              s from, s text
 *   -17 ping                 empty
 * Anything else is printed and ignored. A message that fails to read is printed and skipped, so
 * it does not drop the connection.
 */
final class NetHandler implements NetworkListener {

  public void receive(PacketBuffer packet) {
    DataInputStream in = packet.getInput();
    try {
      int op = packet.opcode;
      if (op == -29 || op == -28) {
        op = op * 1000 + in.readByte();
      }
      switch (op) {
        case -29127: {
          MenuScreen menu = MenuScreen.getInstance();
          // filled first and handed over whole (names last), as the list may be painting
          String[] names = new String[3];
          int[] values = new int[3];
          String[] descriptions = new String[3];
          byte[] kinds = new byte[3];
          int[][] parts = new int[4][3];
          int n = in.readByte();
          for (int i = 0; i < n; i++) {
            names[i] = in.readUTF();
            values[i] = in.readInt();
            descriptions[i] = in.readUTF();
            kinds[i] = in.readByte();
            for (int p = 0; p < 4; p++) {
              parts[p][i] = in.readShort();
            }
          }
          menu.values = values;
          menu.descriptions = descriptions;
          menu.kinds = kinds;
          menu.firstPartIds = parts[0];
          menu.secondPartIds = parts[1];
          menu.thirdPartIds = parts[2];
          menu.fourthPartIds = parts[3];
          menu.names = names;
          menu.finished = true;
          menu.activate();
          break;
        }
        case -28126: {
          Player me = Player.getLocal();
          me.id = in.readInt();
          me.name = in.readUTF();
          enterZone(in, me);
          me.hp = in.readInt();
          me.maxHp = in.readInt();
          me.level = in.readByte();
          me.profession.id = in.readByte();
          me.head = in.readShort();
          me.body = in.readShort();
          me.leg = in.readShort();
          // the "loading" status goes with the list
          Screen.closeAll();
          Game.getInstance().activate();
          break;
        }
        case 31:
          enterZone(in, Player.getLocal());
          break;
        case 20: {
          Player other = new Player();
          other.id = in.readInt();
          other.name = in.readUTF();
          in.readByte();
          other.head = in.readShort();
          other.body = in.readShort();
          other.leg = in.readShort();
          in.readShort();
          other.x = in.readShort();
          other.y = in.readShort();
          other.hp = in.readInt();
          other.maxHp = in.readInt();
          Game.players.removeElement(Game.findActor(other.id));
          Game.players.addElement(other);
          TrackedEntry.refreshAll();
          break;
        }
        case 21: {
          int id = in.readInt();
          Game.players.removeElement(Game.findActor(id));
          TrackedEntry.clearFor(id);
          break;
        }
        case 22: {
          Player other = Game.findActor(in.readInt());
          if (other != null) {
            other.x = in.readShort();
            other.y = in.readShort();
          }
          break;
        }
        case 23: {
          int template = in.readShort();
          int status = in.readByte();
          int x = in.readShort();
          Game.mobs.addElement(new Mob(status, x, in.readShort(), template));
          break;
        }
        case 24: {
          ConstantTable unit = new ConstantTable(in.readShort(), in.readBoolean(), in.readBoolean(),
              in.readBoolean(), in.readBoolean(), in.readBoolean(), in.readInt(), in.readInt(),
              in.readInt(), in.readInt(), in.readInt(), in.readShort(), in.readShort(), in.readByte(),
              in.readByte(), in.readBoolean(), in.readBoolean());
          unit.setEffect(in.readShort(), in.readByte(), in.readByte());
          // a monster that is back after dying comes again under its id and replaces the dead one
          synchronized (Game.units) {
            Game.units.removeElement(ConstantTable.findById(unit.id));
            Game.units.addElement(unit);
          }
          break;
        }
        case 25: {
          ConstantTable unit = ConstantTable.findById(in.readShort());
          int hp = in.readInt();
          if (unit != null) {
            unit.hp = hp;
            if (hp <= 0) {
              unit.reset();
            }
          }
          break;
        }
        case 26: {
          int slot = in.readByte();
          short code = in.readShort();
          byte type = in.readByte();
          TimedEntry item = null;
          if (in.readInt() > 0) {
            item = new TimedEntry();
            item.slot = slot;
            item.owner = RecordRegistry.lookup(code);
            if (item.owner == null) {
              item.owner = new Record2(code, type, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, false);
            }
          }
          TimedEntry[] bag = Player.getLocal().items;
          if (slot >= bag.length) {
            Player.getLocal().items = new TimedEntry[slot + 1];
            System.arraycopy(bag, 0, Player.getLocal().items, 0, bag.length);
          }
          Player.getLocal().items[slot] = item;
          break;
        }
        case 27: {
          String text = in.readUTF();
          CommandHistory.addEntry(text);
          DialogQueue.enqueue(text, 40, Fonts.normal);
          TabManager.getInstance().addLine(GameStrings.tabLabelsFour[0], "", text);
          break;
        }
        case 28: {
          byte type = in.readByte();
          int count = in.readInt();
          for (int i = Effect.active.size() - 1; i >= 0; i--) {
            if (Effect.active.elementAt(i) instanceof SnowEffect) {
              Effect.active.removeElementAt(i);
            }
          }
          if (count > 0) {
            Effect.active.addElement(new SnowEffect(type, count));
          }
          break;
        }
        case 29: {
          int sub = in.readByte();
          if (sub == 0) {
            Game.tradeOpen = true;
            Game.getInstance().tradeState = 0;
          } else if (sub == 3) {
            Game.tradeOpen = false;
          } else {
            Game.getInstance().tradeState = sub;
          }
          break;
        }
        case 30: {
          byte kind = in.readByte();
          short id = in.readShort();
          byte[] data = GameUtil.readSizedBytes(packet);
          if (kind == 1 && data.length > 0) {
            AutoEffect.setModelData(id, data);
          } else if (kind == 0) {
            AutoEffect.saveState((byte) id, data);
          } else if (kind == 2) {
            EffectCache.cacheImage(id, data);
          }
          break;
        }
        case -29122: {
          String from = in.readUTF();
          String text = in.readUTF();
          TabManager.getInstance().addLine(GameStrings.tabLabelsOne[0], from, text);
          // a bubble over the speaker for 100 frames (5 s), found by name among the players (the
          // own line comes back too)
          Player speaker = Player.getLocal().name.equals(from) ? Player.getLocal() : null;
          for (int i = 0; speaker == null && i < Game.players.size(); i++) {
            if (((Player) Game.players.elementAt(i)).name.equals(from)) {
              speaker = (Player) Game.players.elementAt(i);
            }
          }
          if (speaker != null) {
            DialogBox.create(text, 100, speaker);
          }
          break;
        }
        case -22: {
          String from = in.readUTF();
          String text = in.readUTF();
          TabManager.getInstance().addLine(from, from, text);
          ActionHandler.instance.onMessage(from, text);
          break;
        }
        case 32: {
          Player.partOffsets = new int[in.readByte()][4][3];
          for (int f = 0; f < Player.partOffsets.length; f++) {
            for (int p = 0; p < 4; p++) {
              Player.partOffsets[f][p][0] = in.readByte();
              Player.partOffsets[f][p][1] = in.readShort();
              Player.partOffsets[f][p][2] = in.readShort();
            }
          }
          // filled before it is handed over, as the list may be painting
          SlotArray[] sets = new SlotArray[in.readShort()];
          for (int i = 0; i < sets.length; i++) {
            sets[i] = new SlotArray(in.readByte());
            readFrames(in, sets[i].slots);
          }
          Game.partSets = sets;
          Game.animations = readTable(in);
          Game.effects = readTable(in);
          Game.skills = readTable(in);
          Mob.templates = new MobTemplate[in.readByte()];
          for (int i = 0; i < Mob.templates.length; i++) {
            MobTemplate template = new MobTemplate();
            template.id = in.readShort();
            template.name = in.readUTF();
            template.head = in.readShort();
            template.body = in.readShort();
            template.leg = in.readShort();
            int groups = in.readByte();
            for (int g = 0; g < groups; g++) {
              if (template.messages == null) {
                template.messages = new String[groups][];
              }
              template.messages[g] = new String[in.readByte()];
              for (int l = 0; l < template.messages[g].length; l++) {
                template.messages[g][l] = in.readUTF();
              }
            }
            Mob.templates[i] = template;
          }
          ConstantTable.frames = new SpriteSheet[in.readUnsignedByte()];
          for (int i = 0; i < ConstantTable.frames.length; i++) {
            SpriteSheet sheet = new SpriteSheet();
            ConstantTable.frames[i] = sheet;
            sheet.images = new javax.microedition.lcdui.Image[in.readByte()];
            sheet.kind = in.readByte();
            sheet.tier = in.readByte();
            sheet.subtype = in.readByte();
            sheet.width = in.readShort();
            sheet.size = in.readInt();
            sheet.payload = readBytes(in);
            sheet.rows = new byte[in.readByte()][];
            for (int r = 0; r < sheet.rows.length; r++) {
              sheet.rows[r] = readBytes(in);
            }
            ImageLoader.getInstance().load(i);
          }
          Game.expTable = new long[in.readByte()];
          for (int i = 0; i < Game.expTable.length; i++) {
            Game.expTable[i] = in.readLong();
          }
          Unit[] buffs = new Unit[in.readByte()];
          for (int i = 0; i < buffs.length; i++) {
            buffs[i] = new Unit();
            buffs[i].kind = in.readByte();
            buffs[i].group = in.readByte();
            buffs[i].label = in.readUTF();
          }
          Segment.templates = buffs;
          break;
        }
        case 34: {
          SyncVector bars = new SyncVector();
          for (int n = in.readByte(), i = 0; i < n; i++) {
            StatusBar bar = new StatusBar();
            bar.definition = new ModelInfo();
            bar.definition.skillId = in.readShort();
            bar.definition.type = in.readByte();
            bar.definition.id = in.readShort();
            bar.definition.rarity = in.readShort();
            bar.durationMs = in.readInt();
            bar.width = in.readShort();
            bar.height = in.readShort();
            bar.count = in.readByte();
            bar.definition.name = in.readUTF();
            bars.addElement(bar);
          }
          Player.getLocal().statusBars = bars;
          BaseState.defaultBar = bars.size() > 0 ? (StatusBar) bars.elementAt(0) : null;
          break;
        }
        case 35: {
          Segment buff = new Segment(in.readByte(), (int) (System.currentTimeMillis() / 1000L), in.readInt(), (short) 0);
          SyncVector running = Player.getLocal().segments;
          for (int i = running.size() - 1; i >= 0; i--) {
            if (((Segment) running.elementAt(i)).template == buff.template) {
              running.removeElementAt(i);
            }
          }
          running.addElement(buff);
          break;
        }
        case 36: {
          SyncVector party = new SyncVector();
          for (int n = in.readByte(), i = 0; i < n; i++) {
            int id = in.readInt();
            byte kind = in.readByte();
            party.addElement(new TrackedEntry(id, kind, in.readUTF(), true));
          }
          Game.trackedEntries = party;
          break;
        }
        case 37: {
          Player other = Game.findActor(in.readInt());
          if (other != null) {
            other.useSkill(Game.skills[in.readShort()], 0);
          }
          break;
        }
        case 33: {
          Config2.mode = in.readByte();
          Config2.columns = in.readShort();
          Config2.leftColumn = in.readShort();
          Config2.rightColumn = in.readShort();
          Config2.bottomRow = in.readShort();
          Config2.offsetY = in.readShort();
          byte[] flags = new byte[in.readShort()];
          in.readFully(flags);
          int[] tiles = new int[flags.length];
          for (int i = 0; i < tiles.length; i++) {
            tiles[i] = flags[i];
          }
          Config2.tileFlags = tiles;
          break;
        }
        case -17:
          break;
        default:
          System.out.println("net: unhandled message " + packet.opcode + " (" + op + ")");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    packet.close();
  }

  /** sh map, b zone, sh x, sh y: the map in Config2, the position on me; the old zone's actors go. */
  private static void enterZone(DataInputStream in, Player me) throws java.io.IOException {
    Config2.mapId = in.readShort();
    Config2.zoneId = in.readByte();
    me.x = in.readShort();
    me.y = in.readShort();
    Game.players.removeAllElements();
    Game.mobs.removeAllElements();
    Game.units.removeAllElements();
  }

  /** One {sh image, sh dx, sh dy} per element of frames (none when frames is null). */
  private static void readFrames(DataInputStream in, AnimFrame[] frames) throws java.io.IOException {
    for (int i = 0; frames != null && i < frames.length; i++) {
      short image = in.readShort();
      short dx = in.readShort();
      frames[i] = new AnimFrame(in.readShort(), image, dx);
    }
  }

  /** sh n; n x {b count; count frames}; a count of 0 leaves that entry null. */
  private static AnimationFrames[] readTable(DataInputStream in) throws java.io.IOException {
    AnimationFrames[] table = new AnimationFrames[in.readShort()];
    for (int i = 0; i < table.length; i++) {
      int count = in.readByte();
      if (count > 0) {
        table[i] = new AnimationFrames();
        table[i].index = i;
        table[i].frames = new AnimFrame[count];
        readFrames(in, table[i].frames);
      }
    }
    return table;
  }

  private static byte[] readBytes(DataInputStream in) throws java.io.IOException {
    byte[] bytes = new byte[in.readByte()];
    in.readFully(bytes);
    return bytes;
  }

  public void connect() {
  }

  /** The connection could not be made or dropped at once; StartupTask retries while autoReconnect. */
  public void reset() {
    Screen.reset();
  }

  /** The server closed the connection: back to the screen before logging in. */
  public void disconnect() {
    Screen.reset();
  }
}
