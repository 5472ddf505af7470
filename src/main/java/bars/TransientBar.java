package bars;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import snackbar.SnackbarManager;
import snackbar.SnackbarManagerCallback;

/**
 * Material's bottom bar queued by snackbar.SnackbarManager, which decides when it shows and when
 * it times out; material only draws and animates it. Every dismissal goes through that manager.
 */
public class TransientBar extends BaseTransientBottomBar<TransientBar> implements SnackbarManagerCallback {
    public final ViewGroup view;
    public int duration;
    public final AccessibilityManager accessibilityManager;
    public final SnackbarManagerCallback managerCallback = this;

    public TransientBar(Context context, ViewGroup parent, View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        this.view = (ViewGroup) getView();
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Material must not time the bar out on its own.
        setDuration(LENGTH_INDEFINITE);
    }

    @Override
    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    @Override
    public void dismiss(int event) {
        super.dispatchDismiss(event);
    }
}
