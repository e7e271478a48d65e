/**
 * Turns a multi-line script into formatted, prefixed text lines accumulated in output. parseScript
 * splits on newlines, skips blank lines, splits each line on commas and rebuilds it from the name,
 * the numeric type, a separator-formatted value and trailing text, using labels from
 * GameStrings.scriptLabels. A line that fails to parse is dropped without stopping the rest. The
 * other fields are plain data slots.
 */
public final class ScriptParser {
    public String name = "";
    public int width;
    public int height;
    public int x;
    public int y;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public String titleText = "";
    public String subtitle = "";
    public String output = "";
    public String prefix = "";
    public int count;
    public int index;
    public TimedEntry[] frames;

    public ScriptParser() {
    }

    /**
     * Parses a script of comma-separated lines in the format:
     * name,type,value,text
     * The type (0-5) selects the colour prefix and label placed before the value;
     * the formatted lines are collected in output.
     */
    public final void parseScript(String script) {
        String[] lines = GameUtil.splitString(script, "\n");
        // Reset first, so each call replaces any previous output instead of appending to it.
        output = "";

        try {
            int i = 0;
            while (i < lines.length) {
                // Trimming means lines holding only whitespace are skipped like empty ones.
                String line = lines[i++].trim();
                if (line.equals("")) {
                    continue;
                }

                // A line with a non-numeric type, or a type from 0 to 5 with fewer than four
                // fields, throws here and is dropped; other lines are unaffected.
                try {
                    String[] fields = GameUtil.splitString(line, ",");
                    String result = fields[0];
                    int type = Integer.parseInt(fields[1]);

                    // Example: "Bob,1,1000,5" becomes "c1Bob ", then scriptLabels[2], a space,
                    // 1000 as formatted by formatWithSeparators, a space, scriptLabels[0], a space
                    // and "5".
                    if (type == 0) {
                        result = "c0" + result + GameStrings.scriptLabels[1] + " "
                                + GameUtil.formatWithSeparators(fields[2]) + " "
                                + GameStrings.scriptLabels[0] + " " + fields[3];
                    } else if (type == 1) {
                        result = "c1" + result + " " + GameStrings.scriptLabels[2] + " "
                                + GameUtil.formatWithSeparators(fields[2]) + " "
                                + GameStrings.scriptLabels[0] + " " + fields[3];
                    } else if (type == 2) {
                        result = "c2" + result + " " + GameStrings.scriptLabels[3] + " "
                                + GameUtil.formatWithSeparators(fields[2]) + " "
                                + GameStrings.scriptLabels[0] + " " + fields[3];
                    } else if (type == 3) {
                        result = "c1" + result + " " + GameStrings.scriptLabels[4] + " "
                                + GameUtil.formatWithSeparators(fields[2]) + " "
                                + GameStrings.scriptLabels[0] + " " + fields[3];
                    } else if (type == 4) {
                        result = "c1" + result + GameStrings.scriptLabels[5] + " "
                                + GameUtil.formatWithSeparators(fields[2]) + " "
                                + GameStrings.scriptLabels[0] + " " + fields[3];
                    } else if (type == 5) {
                        result = "c2" + result + " " + GameStrings.scriptLabels[6] + " "
                                + GameUtil.formatWithSeparators(fields[2]) + " "
                                + GameStrings.scriptLabels[0] + " " + fields[3];
                    }

                    // A type outside 0 to 5 leaves result as the bare name, so "Bob,9" still adds
                    // the line "Bob". Every kept line ends with a newline.
                    output = output + result + "\n";
                } catch (Exception e) {
                    // Skip malformed lines
                }
            }
        } catch (Exception e) {
            // Parsing failed
        }
    }
}
