public final class ItemSlot {
    public int kind;
    public int x;
    public int y;
    public String label;
    public boolean visible;
    public int level;
    public int bonus;

    public ItemSlot() {
    }

    /**
     * Construct an ItemSlot from a slot type, position, label, level, and visible flag.
     * The type (0-6) is mapped to its kind id; any other type leaves kind at 0.
     */
    public ItemSlot(int type, int x, int y, String label, int level, boolean visible) {
        // Types outside 0-6 leave kind at its default 0. Position, label, level and visibility are
        // set either way.
        switch (type) {
            case 0:
                this.kind = 647;
                break;
            case 1:
                this.kind = 1182;
                break;
            case 2:
                this.kind = 1181;
                break;
            case 3:
                this.kind = 643;
                break;
            case 4:
                this.kind = 645;
                break;
            case 5:
                this.kind = 676;
                break;
            case 6:
                this.kind = 1119;
                break;
            default:
                break;
        }
        this.x = x;
        this.y = y;
        this.label = label;
        this.level = level;
        this.visible = visible;
    }
}
