/*
 * Holds the transfer settings in static fields and edits them in a form. load reads "nextmap" and
 * the "ZenoSetting" record at startup; commandAction writes the record in the same order load
 * reads it. mode picks between the receiving layout (sender name, map, zone, count) and the giving
 * layout (receiver name, map, zone). Saving the giving layout also starts UploadState, and both
 * outcomes hand the display back to the game canvas.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class SettingsForm extends Form implements CommandListener
{
    private TextField ignField;
    private TextField mapField;
    private TextField zoneField;
    private TextField countField;
    private Command saveCommand;
    /**
     * These defaults stay in effect until a saved record or the form replaces them.
     */
    public static String receiverName = "";
    public static String senderName = "";
    public static int count = 13;
    public static int map = 22;
    public static int zone = 18;
    public static int mode;
    private static final int MAX_LEN = 9999;

    // reads back what the last saves wrote to "nextmap" and "ZenoSetting" (ActionHandler, at its start)
    public static void load()
    {
        String next = SaveRecord.loadText("nextmap");
        if (next != null)
        {
            ActionHandler.nextMap = Integer.parseInt(next);
        }
        byte[] data = SaveRecord.loadRecord("ZenoSetting");
        if (data == null)
        {
            return;
        }
        try
        {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            // The read order must match commandAction: mode, one UTF name (sender for mode 0,
            // receiver otherwise), map, zone, then count only in mode 0.
            mode = in.readInt();
            if (zero(mode))
            {
                senderName = in.readUTF();
            }
            else
            {
                receiverName = in.readUTF();
            }
            map = in.readInt();
            zone = in.readInt();
            if (zero(mode))
            {
                count = in.readInt();
            }
        }
        catch (Exception e)
        {
        }
    }

    public SettingsForm()
    {
        super("Cài đặt");
        // Mode 0 is the receiving layout and is the only one with a count field.
        if (zero(mode))
        {
            ignField = new TextField("IG giao ptl", senderName, MAX_LEN, TextField.ANY);
            mapField = new TextField("Map ", String.valueOf(map), 9, TextField.NUMERIC);
            zoneField = new TextField("Khu ", String.valueOf(zone), 9, TextField.NUMERIC);
            countField = new TextField("Số lượng giao ", String.valueOf(count), 9, TextField.NUMERIC);
            append(ignField);
            append(mapField);
            append(zoneField);
            append(countField);
        }
        else
        {
            ignField = new TextField("IG nhận ptl", receiverName, MAX_LEN, TextField.ANY);
            mapField = new TextField("Map ", String.valueOf(map), 9, TextField.NUMERIC);
            zoneField = new TextField("Khu ", String.valueOf(zone), 9, TextField.NUMERIC);
            append(ignField);
            append(mapField);
            append(zoneField);
        }
        saveCommand = new Command("Lưu", Command.SCREEN, 0);
        Command cancelCmd = new Command("Thoát", Command.EXIT, 0);
        addCommand(saveCommand);
        addCommand(cancelCmd);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable s)
    {
        // Commands are matched by reference; anything other than the save command, such as exit,
        // skips straight to restoring the canvas.
        if (eq(saveCommand, c))
        {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buf);
            try
            {
                out.writeInt(mode);
                if (zero(mode))
                {
                    // Each static is assigned before the next field is parsed, so a non-number
                    // stops partway: earlier fields keep their new values, nothing is saved, and
                    // the catch returns to the canvas without the success message.
                    senderName = ignField.getString().trim();
                    map = Integer.parseInt(mapField.getString());
                    zone = Integer.parseInt(zoneField.getString());
                    count = Integer.parseInt(countField.getString());
                    out.writeUTF(senderName);
                    out.writeInt(map);
                    out.writeInt(zone);
                    out.writeInt(count);
                    SaveRecord.save("ZenoSetting", buf.toByteArray());
                }
                else
                {
                    receiverName = ignField.getString().trim();
                    map = Integer.parseInt(mapField.getString());
                    zone = Integer.parseInt(zoneField.getString());
                    out.writeUTF(receiverName);
                    out.writeInt(map);
                    out.writeInt(zone);
                    SaveRecord.save("ZenoSetting", buf.toByteArray());
                    // Saving the giving settings immediately switches the bot into UploadState.
                    ActionHandler.enterUploadState();
                }
                out.flush();
                buf.flush();
                Game.showMessage("Lưu cài đặt thành công");
            }
            catch (Exception e)
            {
                Display.getDisplay(GameLauncher.instance).setCurrent(GameCanvas.instance);
                GameCanvas.instance.setFullScreenMode(true);
                return;
            }
        }
        Display.getDisplay(GameLauncher.instance).setCurrent(GameCanvas.instance);
        GameCanvas.instance.setFullScreenMode(true);
    }

    // returns the last ';'-separated part, trimmed
    public static String lastSegment(String delimited)
    {
        // The loop overwrites result on every part, so only the last trimmed part remains; for
        // example "x; y ;z " yields "z".
        String result = "";
        String[] parts = delimited.split(";");
        if (notLessEq(parts.length, 0))
        {
            for (int i = 0; !gte(i, parts.length); ++i)
            {
                result = parts[i].trim();
            }
        }
        return result;
    }

    private static boolean eq(Object a, Object b) { return a == b; }
    private static boolean zero(int x) { return x == 0; }
    private static boolean notLessEq(int a, int b) { return !(a <= b); }
    private static boolean gte(int a, int b) { return a >= b; }
}
