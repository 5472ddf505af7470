package callbacks;

/**
 * Told when a full-screen ad has closed, or was never shown.
 */
public interface AdCloseListener {
    void onAdClosed();
}
