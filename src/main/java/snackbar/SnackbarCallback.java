package snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import bars.TransientBar;

/**
 * Told when a bar has been shown and when it is gone, with the dismiss event.
 */
public abstract class SnackbarCallback extends BaseTransientBottomBar.BaseCallback<TransientBar> {
}
