/**
 * Builds the display text for a numbered entry in a Book. format puts the number in place of "#"
 * in the book name. formatRange also appends a span "(start-number)", and how wide that span is
 * depends on which group the book id falls in. The ids and widths come from a constants table that
 * the static initializer fills when the class loads.
 */
public final class Citation {
    public int number;
    public byte kind;
    /**
     * Book whose name is the template; it must be non-null before either format method is called.
     */
    public Book book;
    /**
     * Id table and span widths used by formatRange, filled once by initConstants.
     */
    private static int[] constants;

    public final String format() {
        return GameUtil.replaceAll(book.name, "#", String.valueOf(number));
    }

    // Books outside the listed ids show the number as a range; its length depends on the book id.
    public final String formatRange() {
        // First tier covers id 0 and ids 1 and 21 to 26; these fall through to the else branch and
        // get a span of 50.
        if (isNonZero(book.id)
            && differs(book.id, constants[0]) && differs(book.id, constants[1])
            && differs(book.id, constants[2]) && differs(book.id, constants[3])
            && differs(book.id, constants[4]) && differs(book.id, constants[5])
            && differs(book.id, constants[6])) {
            // Ids 6, 7, 8, 9 and 19 fail this test and reach the else branch, which gives a span
            // of 10.
            if (differs(book.id, constants[7]) && differs(book.id, constants[8])
                && differs(book.id, constants[9]) && differs(book.id, constants[10])
                && differs(book.id, constants[11])) {
                // Ids 2 to 5, 10 to 15, 17, 18 and 20 fail this test and reach the else branch,
                // which gives a span of 5.
                if (differs(book.id, constants[12]) && differs(book.id, constants[13])
                    && differs(book.id, constants[14]) && differs(book.id, constants[15])
                    && differs(book.id, constants[16]) && differs(book.id, constants[17])
                    && differs(book.id, constants[18]) && differs(book.id, constants[19])
                    && differs(book.id, constants[20]) && differs(book.id, constants[21])
                    && differs(book.id, constants[22]) && differs(book.id, constants[23])
                    && differs(book.id, constants[24])) {
                    // Only id 16 gets a span here, a width of 3; any id not listed in the table
                    // gets plain format output.
                    if (matches(book.id, constants[25])) {
                        // Start is number minus 3 plus 1, so number 9 gives "(7-9)".
                        int start = number - constants[13] + constants[0];
                        return new StringBuffer(String.valueOf(GameUtil.replaceAll(book.name, "#",
                                                                                   String.valueOf(number))))
                                .append(" (").append(start).append("-").append(number).append(")").toString();
                    } else
                        return GameUtil.replaceAll(book.name, "#", String.valueOf(number));
                } else {
                    // Span of 5 ending at number, so number 20 gives "(16-20)". Small numbers can
                    // give a start of zero or below.
                    int start = number - constants[15] + constants[0];
                    return new StringBuffer(String.valueOf(GameUtil.replaceAll(book.name, "#",
                                                                               String.valueOf(number))))
                            .append(" (").append(start).append("-").append(number).append(")").toString();
                }
            } else {
                // Span of 10 ending at number, so number 30 gives "(21-30)".
                int start = number - constants[16] + constants[0];
                return new StringBuffer(String.valueOf(GameUtil.replaceAll(book.name, "#",
                                                                           String.valueOf(number))))
                        .append(" (").append(start).append("-").append(number).append(")").toString();
            }
        } else {
            // Span of 50 ending at number, so number 100 gives the text "name (51-100)".
            int start = number - constants[26] + constants[0];
            return new StringBuffer(String
                        .valueOf(GameUtil.replaceAll(book.name, "#", String.valueOf(number))))
                       .append(" (").append(start).append("-").append(number)
                       .append(")").toString();
        }
    }

    public Citation() {}

    /**
     * bookId indexes Game.books directly, so that array must be filled first. A negative byte
     * throws ArrayIndexOutOfBoundsException.
     */
    public Citation(byte bookId, int number) {
        this.number = number;
        this.book = Game.books[bookId];
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean differs(int i, int other) {
        return i != other;
    }

    private static boolean matches(int i, int other) {
        return i == other;
    }

    /**
     * Index 0 is the value 1 that every start calculation adds back. Indexes 13, 15, 16 and 26
     * double as the span widths 3, 5, 10 and 50.
     */
    private static void initConstants() {
        constants = new int[27];
        constants[0] = 1;
        constants[1] = 21;
        constants[2] = 22;
        constants[3] = 23;
        constants[4] = 24;
        constants[5] = 25;
        constants[6] = 26;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 19;
        constants[12] = 2;
        constants[13] = 3;
        constants[14] = 4;
        constants[15] = 5;
        constants[16] = 10;
        constants[17] = 11;
        constants[18] = 12;
        constants[19] = 13;
        constants[20] = 14;
        constants[21] = 15;
        constants[22] = 17;
        constants[23] = 18;
        constants[24] = 20;
        constants[25] = 16;
        constants[26] = 50;
    }

    static {
        initConstants();
    }
}
