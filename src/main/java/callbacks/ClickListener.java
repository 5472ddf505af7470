package callbacks;

/**
 * Told when a rewarded ad has closed; rewarded says whether the reward was earned.
 */
public interface ClickListener {
    void onAdClosed(boolean rewarded);
}
