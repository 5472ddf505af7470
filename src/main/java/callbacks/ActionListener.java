package callbacks;

/**
 * The widget panel's premium and unlock actions.
 */
public interface ActionListener {
    void onOpenSettings();

    void openPremium();
}
