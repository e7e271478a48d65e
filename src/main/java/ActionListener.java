/**
 * Callback that receives a button's action id and attached tag object.
 */
public interface ActionListener {
  void onAction(int id, Object tag);
}
