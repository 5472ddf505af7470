/*
 * Wraps a WindowManager so that adding a view never throws BadTokenException: addView catches it
 * and logs a warning, and every other method passes its arguments and result to base unchanged.
 */
package app.ui.context;

import android.graphics.Region;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Passes every call to the real window manager; only addView swallows BadTokenException, which
 * Android 7.1 throws when a toast outlives its window token.
 */
public final class WindowManagerWrapper implements WindowManager {
    public final WindowManager base;

    public WindowManagerWrapper(ToastContext toastContext, WindowManager base) {
        // Only base is kept, and it receives every forwarded call.
        this.base = base;
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        // When the token is stale, the view is simply not attached and the caller carries on; a
        // later removeView for that view still goes straight to base.
        try {
            base.addView(view, params);
        } catch (WindowManager.BadTokenException e) {
            Log.w("WindowManagerWrapper", "Toast window token is no longer valid", e);
        }
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        base.updateViewLayout(view, params);
    }

    @Override
    public void removeView(View view) {
        base.removeView(view);
    }

    @Override
    public void removeViewImmediate(View view) {
        base.removeViewImmediate(view);
    }

    @Override
    public Display getDefaultDisplay() {
        return base.getDefaultDisplay();
    }

    @Override
    public void requestAppKeyboardShortcuts(KeyboardShortcutsReceiver receiver, int deviceId) {
        base.requestAppKeyboardShortcuts(receiver, deviceId);
    }

    @Override
    public Region getCurrentImeTouchRegion() {
        return base.getCurrentImeTouchRegion();
    }
}
