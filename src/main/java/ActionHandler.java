import java.util.Random;

import javax.microedition.lcdui.Display;

public class ActionHandler implements ActionListener
{
    /**
     * Shared listener behind every button made by createMenuItem, so each menu item routes its id
     * back into onAction on this one object.
     */
    public static ActionHandler instance = new ActionHandler();
    /**
     * Written under "nextmap" by action 2 and read back by SettingsForm.load; stays 10 when
     * nothing is stored.
     */
    public static int nextMap = 10;
    /**
     * Only used by sendMessage to prefix outgoing text with a number from 0 to 99.
     */
    public static Random random = new Random();
    public static PickupState pickupState = new PickupState();
    public static ReceiveState receiveState = new ReceiveState();
    public static UploadState uploadState = new UploadState();
    /**
     * ptlAmount and senderName are set together by onMessage just before entering PickupState,
     * recording how many were asked for and by whom.
     */
    public static int ptlAmount;
    public static String senderName;

    /**
     * Runs SettingsForm.load the first time ActionHandler is used, so the saved nextMap and
     * transfer settings are in place before any menu action reads them.
     */
    static
    {
        SettingsForm.load();
    }

    /**
     * Any exception from the sleep is swallowed, so an interrupted pause just ends early and the
     * caller carries on.
     */
    public static void pause(long ms)
    {
        try
        {
            Thread.sleep(ms);
        }
        catch (Exception unused)
        {
        }
    }

    /**
     * Each enter method calls onEnter on the shared static instance before StringUtil.setState
     * makes it current, so the state's targets and counters are reset before its first tick.
     */
    public static void enterPickupState()
    {
        pickupState.onEnter();
        StringUtil.setState(pickupState);
    }

    public static void enterReceiveState()
    {
        receiveState.onEnter();
        StringUtil.setState(receiveState);
    }

    public static void enterUploadState()
    {
        uploadState.onEnter();
        StringUtil.setState(uploadState);
    }

    public static Button createMenuItem(String label, int id)
    {
        return new Button(label, instance, id, null);
    }

    /**
     * Ids 5, 6 and 7 open menus whose items carry other ids; 1, 9 and 11 open an input dialog
     * whose button carries the follow-up id 2, 10 or 12, which then reads the dialog text.
     */
    public void onAction(int action, Object data)
    {
        switch (action)
        {
            case 1: // nextmap settings
                Screen.inputDialog.showMessage("SP next map", new Button("Đặt", this, 2, null), 1);
                Screen.inputDialog.bounds.setText(String.valueOf(nextMap));
                break;
            case 2: // confirm nextmap
                try
                {
                    // If the text is not a number, parseInt throws and the catch saves the
                    // previous nextMap, so the value is stored and the dialog closed either way.
                    nextMap = Integer.parseInt(Screen.inputDialog.bounds.getText());
                    SaveRecord.save("nextmap", String.valueOf(nextMap));
                    Screen.closeDialog();
                }
                catch (Exception e)
                {
                    SaveRecord.save("nextmap", String.valueOf(nextMap));
                    Screen.closeDialog();
                }
                break;
            case 3: // show id of the selected entry
                TimedEntry entry = Player.getLocal().items[Game.selectedSlot];
                // Shows owner.code, the same field containsMap and findMap compare against.
                Screen.showMessage(new StringBuffer("id: ").append(entry.owner.code).toString());
                break;
            case 4: // ask the giver for ptl
                // An empty sender name means the receive settings were never saved, so no request
                // goes out.
                if (nz(SettingsForm.senderName.equals("") ? 1 : 0))
                {
                    Game.showMessage("IG bơm ptl chưa có");
                }
                else
                {
                    // A running state aimed at another map or zone than the saved settings is
                    // cancelled first.
                    if (!eq(StringUtil.current.targetMap, SettingsForm.map) || nz(StringUtil.current.targetZone != SettingsForm.zone ? 1 : 0))
                    {
                        StringUtil.cancel();
                    }
                    // A new ReceiveState starts only if one is not already current, so a repeated
                    // request does not reset its ptlLimit baseline.
                    if (zz(StringUtil.current instanceof ReceiveState ? 1 : 0))
                    {
                        enterReceiveState();
                    }
                    // Restarts ReceiveState's 60-second resend timer, so tick does not repeat the
                    // request sent just below.
                    ReceiveState.lastPtlTime = System.currentTimeMillis();
                    // The text is "ptl <count>"; after sendMessage adds its prefix, the other
                    // side's onMessage finds "ptl" at parts[1] and the count at parts[2].
                    sendMessage(SettingsForm.senderName, "ptl " + SettingsForm.count);
                    Game.showMessage("Đã gọi bơm ptl");
                }
                break;
            case 5:
                SyncVector addOnMenu = new SyncVector();
                addOnMenu.addElement(createMenuItem("Cài đặt", 6));
                addOnMenu.addElement(createMenuItem("Gọi bơm ptl", 4));
                addOnMenu.addElement(createMenuItem("SP next map", 1));
                addOnMenu.addElement(createMenuItem("Xem id", 3));
                addOnMenu.addElement(createMenuItem("Auto", 7));
                addOnMenu.addElement(createMenuItem("Dừng", 8));
                addOnMenu.addElement(createMenuItem("Dùng nhiều", 9));
                addOnMenu.addElement(createMenuItem("Đổi khu", 11));
                Screen.menu.show(addOnMenu);
                break;
            case 6:
                SyncVector settingsMenu = new SyncVector();
                settingsMenu.addElement(createMenuItem("Nhận PTL", 61));
                settingsMenu.addElement(createMenuItem("Bơm PTL", 62));
                Screen.menu.show(settingsMenu);
                break;
            case 7: // the other auto-play states, each set up at the current place
                SyncVector statesMenu = new SyncVector();
                statesMenu.addElement(createMenuItem("Tự đánh", 71));
                statesMenu.addElement(createMenuItem("Tàn sát", 72));
                statesMenu.addElement(createMenuItem("Hang 9x", 73));
                statesMenu.addElement(createMenuItem("Dẫn trẻ", 74));
                statesMenu.addElement(createMenuItem("Buff HS Xa", 75));
                statesMenu.addElement(createMenuItem("Auto GD", 76));
                statesMenu.addElement(createMenuItem("Nhận đồ", 77));
                statesMenu.addElement(createMenuItem("Test", 78));
                statesMenu.addElement(createMenuItem("Hẹn giờ", 79));
                Screen.menu.show(statesMenu);
                break;
            case 71:
                AutoAttackState fight = new AutoAttackState();
                fight.reset();
                StringUtil.setState(fight);
                break;
            case 72: // hunt the kind of the nearest monster
                // Looks for a monster at the player's position; when none is found, -1 is passed
                // as the kind.
                ConstantTable near = BaseState.findAt(Player.getLocal().x, Player.getLocal().y);
                TargetState hunt = new TargetState();
                hunt.init(near == null ? -1 : near.animation, Config2.mapId, Config2.zoneId);
                StringUtil.setState(hunt);
                break;
            case 73:
                StringUtil.setState(new HangLevel());
                break;
            case 74: // the guide's stage is asked for first (DelayedRedraw: status, then the level request)
                new DelayedRedraw(StringUtil.helper, 1, 0, 0).run();
                StringUtil.setState(new ChildGuide());
                break;
            case 75:
                BuffAction buff = new BuffAction();
                buff.configure(Config2.mapId, Config2.zoneId, true, true);
                StringUtil.setState(buff);
                break;
            case 76:
                // AutoTrade and ItemPickupScreen get their place through static fields, set before
                // the state is created.
                AutoTrade.map = Config2.mapId;
                AutoTrade.zone = Config2.zoneId;
                StringUtil.setState(new AutoTrade());
                break;
            case 77:
                ItemPickupScreen.map = Config2.mapId;
                ItemPickupScreen.zone = Config2.zoneId;
                StringUtil.setState(new ItemPickupScreen());
                break;
            case 78: // reports, and rotates over the account's characters
                TestTask.names = MenuScreen.getInstance().names;
                StringUtil.setState(new TestTask());
                break;
            case 79:
                CalendarTimer timer = new CalendarTimer();
                timer.start(0, Config2.mapId, Config2.zoneId, false, false);
                StringUtil.setState(timer);
                break;
            case 9: // use the selected bag item a number of times (WatchTask)
                Screen.inputDialog.showMessage("Số lần", new Button("Dùng", this, 10, null), 1);
                Screen.inputDialog.bounds.setText("1");
                break;
            case 10:
                RepeatAction use = new RepeatAction();
                // The slot is taken from the selected item; if the count text is not a number,
                // use.count keeps whatever RepeatAction starts with.
                use.slot = Player.getLocal().items[Game.selectedSlot].slot;
                try
                {
                    use.count = Integer.parseInt(Screen.inputDialog.bounds.getText());
                }
                catch (Exception e)
                {
                }
                Screen.closeDialog();
                // A WatchTask thread starts only while Game.repeating is false, so two repeat runs
                // never overlap.
                if (!Game.repeating)
                {
                    new Thread(new WatchTask(use)).start();
                }
                break;
            case 11: // another zone of this map through the zone keeper (MoveTask)
                Screen.inputDialog.showMessage("Khu", new Button("Đi", this, 12, null), 1);
                Screen.inputDialog.bounds.setText(String.valueOf(Config2.zoneId));
                break;
            case 12:
                try
                {
                    // The move runs on its own thread so onAction returns at once; a non-numeric
                    // zone throws before the thread is made, and the dialog closes either way.
                    new Thread(new MoveTask(Game.getInstance(), Integer.parseInt(Screen.inputDialog.bounds.getText()))).start();
                }
                catch (Exception e)
                {
                }
                Screen.closeDialog();
                break;
            case 8: // stop auto-play
                StringUtil.cancel();
                break;
            case 61: // open settings for receiving
                // mode decides which fields SettingsForm builds and which save branch runs: 0 for
                // receiving, 1 for giving.
                SettingsForm.mode = 0;
                Display.getDisplay(GameLauncher.instance).setCurrent(new SettingsForm());
                break;
            case 62: // open settings for giving
                SettingsForm.mode = 1;
                Display.getDisplay(GameLauncher.instance).setCurrent(new SettingsForm());
                break;
        }
    }

    public static void sendMessage(String recipient, String body)
    {
        PacketSender.getInstance().sendStringPair(recipient, new StringBuffer("@").append(random.nextInt(100)).append(" ").append(body).toString());
    }

    public static void resetGame()
    {
        Game.getInstance().closeTrade();
        PacketSender.getInstance().sendEmptyFlag();
        Game.getInstance().handleAction(11021, null);
    }

    /**
     * In UploadState, "ptl N" becomes a request: with fewer than N of item 545 the reply is
     * "notenough", otherwise sender and amount are kept and PickupState begins. In ReceiveState,
     * certain replies refresh lastPtlTime.
     */
    public void onMessage(String sender, String msg)
    {
        String[] parts = msg.split(" ");
        // parts[0] is the "@n" prefix from sendMessage, so the command is parts[1]; a one-word
        // message gives an empty command.
        String command = gt(parts.length, 1) ? parts[1] : "";
        if (nz(StringUtil.current instanceof UploadState ? 1 : 0) && nz(command.equals("ptl") ? 1 : 0))
        {
            if (!gt(parts.length, 2))
            {
                return;
            }
            int requested;
            try
            {
                requested = Integer.parseInt(parts[2].trim());
            }
            catch (NumberFormatException e)
            {
                return;
            }
            // SettingsForm.count is overwritten even when the answer ends up being "notenough".
            SettingsForm.count = requested;
            if (!gte(Player.getItemCount(545), SettingsForm.count))
            {
                sendMessage(sender, "notenough");
            }
            else
            {
                senderName = sender;
                ptlAmount = requested;
                enterPickupState();
            }
        }
        else if (nz(StringUtil.current instanceof ReceiveState ? 1 : 0) && (!zz(command.equals("notenough") ? 1 : 0) || nz(msg.startsWith("Hiện tại không online.") ? 1 : 0)))
        {
            // A "notenough" reply or an offline notice both push back the 60-second resend in
            // ReceiveState.tick.
            ReceiveState.lastPtlTime = System.currentTimeMillis();
        }
    }

    public static boolean isFirstInQueue()
    {
        // True only when the tracked list is non-empty and its first entry's index differs from
        // the local player's id.
        return gt(Game.trackedEntries.size(), 0) && notEq(((TrackedEntry) Game.trackedEntries.firstElement()).index, Player.getLocal().id);
    }

    public static boolean containsMap(int mapId)
    {
        // Scans every item slot, skipping nulls, for an owner.code equal to mapId; findMap below
        // does the same but returns the first match or null.
        TimedEntry[] entries = Player.getLocal().items;
        for (int i = 0; !gte(i, entries.length); ++i)
        {
            if (notNull(entries[i]) && eq(entries[i].owner.code, mapId))
            {
                return true;
            }
        }
        return false;
    }

    public static TimedEntry findMap(int mapId)
    {
        TimedEntry[] entries = Player.getLocal().items;
        for (int i = 0; !gte(i, entries.length); ++i)
        {
            TimedEntry entry;
            if (notNull(entry = entries[i]) && eq(entry.owner.code, mapId))
            {
                return entry;
            }
        }
        return null;
    }

    /**
     * Each helper is just the operator it wraps, used for all comparisons in this class.
     */
    private static boolean eq(int a, int b) { return a == b; }
    private static boolean gte(int a, int b) { return a >= b; }
    private static boolean notNull(Object o) { return o != null; }
    private static boolean zz(int a) { return a == 0; }
    private static boolean nz(int a) { return a != 0; }
    private static boolean notEq(int a, int b) { return a != b; }
    private static boolean gt(int a, int b) { return a > b; }
}
