/**
 * The UI texts in the chosen language: 0 Vietnamese, 1 English (the rows of LanguageScreen).
 * initStrings() fills every field for the current language. The static initializer loads the
 * stored language (record "indLanguage", 0 when none is stored) before the first screen reads a
 * text. Screens copy texts when they are built, so one built earlier keeps the old language.
 */
public final class GameStrings {
    /**
     * Only 1 selects English in initStrings; any other value, a stored one above 1 included, gets
     * the Vietnamese texts.
     */
    public static int language;

    /**
     * Indexed by language, so the order matches the values initStrings tests (0 Vietnamese first);
     * each name is written in its own language, so it reads the same whichever language is chosen.
     */
    public static String[] languageNames = { "Tiếng Việt", "English" };
    public static String languageLabel;
    public static String okLabel;
    public static String exitLabel;
    public static String nextLabel;
    public static String selectLabel;
    public static String loadingLabel;
    public static String createLabel;
    /**
     * Holds the same text as closeLabel in both languages.
     */
    public static String closeButtonLabel;
    public static String closeLabel;
    public static String chatLabel;
    public static String deleteLabel;
    public static String nameLabel;
    public static String defaultMessage;
    public static String notEnoughItems;
    public static String notice;
    public static String phoenixLabel;
    public static String smsSentLabel;
    public static String smsFailedLabel;
    public static String foreverLabel;
    public static String monthsLabel;
    public static String weeksLabel;
    public static String daysLabel;
    public static String hoursLabel;
    public static String minutesLabel;
    // Element 0 is the tab title, the others are the tab's first lines; the titles must differ.
    public static String[] tabLabelsOne;
    public static String[] tabLabelsTwo;
    public static String[] tabLabelsThree;
    /**
     * The System tab: NetHandler adds server notices (message 27) under tabLabelsFour[0], while
     * chat (-29/-122) goes under tabLabelsOne[0].
     */
    public static String[] tabLabelsFour;
    // [0] goes between value and text, [1]..[6] between name and value for types 0..5.
    public static String[] scriptLabels;
    // Character list: [0] name, [1] level.
    public static String[] fieldLabels;
    // Character creation: the three focus lines (name, row, col), the rows, the cols of each row.
    public static String[] creationLabels;
    /**
     * Indexed by the creation row; characterHairLabels has one row of hair names per entry here,
     * so both keep the same length.
     */
    public static String[] rowLabels;
    public static String[][] characterHairLabels;
    // Monster rank labels; index 0 is not shown.
    public static String[] rankLabels;

    static {
        // A negative result counts as no stored choice and becomes Vietnamese (0).
        language = SaveRecord.loadByte("indLanguage");
        if (language < 0) {
            language = 0;
        }
        // Needed here because the fields have no initializers, and a read before this call would
        // get null.
        initStrings();
    }

    /**
     * Assigns new objects to every field, arrays included, rather than editing the old ones, so an
     * array a screen already holds keeps the previous language's texts. Both branches must set the
     * same fields, or after a switch a field would keep the other language's value.
     */
    public static void initStrings() {
        if (language == 1) {
            languageLabel = "Language";
            okLabel = "OK";
            exitLabel = "Exit";
            nextLabel = "Next";
            selectLabel = "Select";
            loadingLabel = "Loading...";
            createLabel = "Create";
            closeButtonLabel = "Close";
            closeLabel = "Close";
            chatLabel = "Chat";
            deleteLabel = "Delete";
            nameLabel = "Name";
            defaultMessage = "Please wait...";
            notEnoughItems = "Not enough items.";
            notice = "Private messages are seen only by the two of you.";
            phoenixLabel = "Revive";
            smsSentLabel = "Message sent.";
            smsFailedLabel = "The message could not be sent.";
            foreverLabel = "Permanent";
            monthsLabel = "months";
            weeksLabel = "weeks";
            daysLabel = "days";
            hoursLabel = "hours";
            minutesLabel = "minutes";
            tabLabelsOne = new String[] { "All", "Chat with the players around you." };
            tabLabelsTwo = new String[] { "Clan", "Messages of your clan." };
            tabLabelsThree = new String[] { "Help", "Each tab keeps its own messages.", "A private chat opens in a new tab.", "Press Chat to write a message." };
            tabLabelsFour = new String[] { "System", "Notices from the server." };
            // [1] and [5] are both a colon, so types 0 and 4 print name, colon, value; type 1
            // prints name "received" value, type 5 name "used" value.
            scriptLabels = new String[] { "at", ":", "received", "lost", "gave", ":", "used" };
            fieldLabels = new String[] { "Name", "Level" };
            creationLabels = new String[] { "Name", "Gender", "Hair" };
            rowLabels = new String[] { "Male", "Female" };
            // One row per entry of rowLabels (Male, Female), each with four hair names.
            characterHairLabels = new String[][] { { "Hair 1", "Hair 2", "Hair 3", "Hair 4" }, { "Hair 1", "Hair 2", "Hair 3", "Hair 4" } };
            // The empty first entry fills index 0, so ranks 1 to 3 index directly.
            rankLabels = new String[] { "", "Elite", "Leader", "Boss" };
        } else {
            // Sets the same fields in the same order as the English branch; a text added to one
            // branch belongs in the other too.
            languageLabel = "Ngôn ngữ";
            okLabel = "OK";
            exitLabel = "Thoát";
            nextLabel = "Tiếp";
            selectLabel = "Chọn";
            loadingLabel = "Đang tải...";
            createLabel = "Tạo";
            closeButtonLabel = "Đóng";
            closeLabel = "Đóng";
            chatLabel = "Chat";
            deleteLabel = "Xóa";
            nameLabel = "Tên";
            defaultMessage = "Xin chờ...";
            notEnoughItems = "Không đủ vật phẩm.";
            notice = "Tin nhắn riêng chỉ hai bạn nhìn thấy.";
            phoenixLabel = "Hồi sinh";
            smsSentLabel = "Đã gửi tin nhắn.";
            smsFailedLabel = "Không gửi được tin nhắn.";
            foreverLabel = "Vĩnh viễn";
            monthsLabel = "tháng";
            weeksLabel = "tuần";
            daysLabel = "ngày";
            hoursLabel = "giờ";
            minutesLabel = "phút";
            tabLabelsOne = new String[] { "Chung", "Trò chuyện với người chơi quanh bạn." };
            tabLabelsTwo = new String[] { "Bang", "Tin nhắn trong bang của bạn." };
            tabLabelsThree = new String[] { "Hướng dẫn", "Mỗi tab giữ tin nhắn riêng.", "Chat riêng mở ra một tab mới.", "Bấm Chat để viết tin nhắn." };
            tabLabelsFour = new String[] { "Hệ thống", "Thông báo từ máy chủ." };
            // Same layout as the English row: [1] and [5] are colons.
            scriptLabels = new String[] { "lúc", ":", "nhận", "mất", "tặng", ":", "dùng" };
            fieldLabels = new String[] { "Tên", "Cấp" };
            creationLabels = new String[] { "Tên", "Giới tính", "Tóc" };
            rowLabels = new String[] { "Nam", "Nữ" };
            characterHairLabels = new String[][] { { "Tóc 1", "Tóc 2", "Tóc 3", "Tóc 4" }, { "Tóc 1", "Tóc 2", "Tóc 3", "Tóc 4" } };
            rankLabels = new String[] { "", "Tinh anh", "Thủ lĩnh", "Boss" };
        }
    }
}
