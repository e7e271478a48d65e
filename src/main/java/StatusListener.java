/**
 * Callback for labelled text updates and for resets.
 */
public interface StatusListener
{
    void onUpdate(String text, String label);
    
    void onReset();
}
