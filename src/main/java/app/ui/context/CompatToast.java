package app.ui.context;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast whose view context is a ToastContext, so the toast window is added through
 * WindowManagerWrapper and a dead window token cannot crash the app.
 */
public final class CompatToast extends Toast {
    public final Toast toast;

    public CompatToast(Context context, Toast toast) {
        super(context);
        this.toast = toast;
    }

    @Override
    public void show() {
        toast.show();
    }
}
