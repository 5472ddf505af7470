package snackbar;

import java.lang.ref.WeakReference;

/**
 * One queued bar and how long it stays: -2 until dismissed, -1 short, 0 long, else milliseconds.
 */
public final class SnackbarRecord {
    public final WeakReference<SnackbarManagerCallback> callback;
    public int duration;

    public SnackbarRecord(int duration, SnackbarManagerCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
