package snackbar;

/**
 * What SnackbarManager asks of a queued bar.
 */
public interface SnackbarManagerCallback {
    void show();

    void dismiss(int event);
}
