/**
 * A state that does nothing: it counts as active when the player's selectedIndex is zero or more,
 * and process, update and toString are empty.
 */
public class IdleAction extends BaseState {
    public IdleAction() {
        super.reset();
    }

    public boolean isActive(Player p) {
        return p.selectedIndex >= 0;
    }

    public void process(Player player, byte pending, byte total) {
    }

    public final void update() {

    }

    public String toString() {
        return "";
    }
}
