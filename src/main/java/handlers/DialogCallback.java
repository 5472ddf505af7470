package handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.dialog.WidgetActionListener;
import actions.HomeActionCallbacks;

/**
 * Buttons of the widget-app promo WidgetDialog (kind 29): agree opens the app's store page,
 * cancel only closes.
 */
public final class DialogCallback implements WidgetActionListener {
    public final Object target;
    public final int kind;

    public DialogCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAgree() {
        Context context = ((HomeActionCallbacks) target).fragment.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.remi.widget"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app: the same page in the browser.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.remi.widget"));
            context.startActivity(intent);
        }
    }

    @Override
    public final void onCancel() {
    }
}
