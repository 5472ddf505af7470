package callbacks;

/**
 * Told when an ad load has finished, whether or not an ad is ready.
 */
public interface AdReadyListener {
    void onAdReady();
}
