package app.dialog;

import android.content.Context;

import com.ralsarix.ilauncher.lite.R;

/**
 * Offers to unlock an item by watching an ad: agreeing starts the ad, Cancel changes nothing.
 */
public final class PermissionRationaleDialog extends BaseDialog {

    public PermissionRationaleDialog(Context context, WidgetActionListener listener) {
        super(context);
        this.title = context.getString(R.string.watch_ad);
        this.message = context.getString(R.string.content_watch_ad);
        this.okText = context.getString(R.string.watch_ad);
        this.cancelText = context.getString(R.string.cancel);
        this.listener = listener;
    }
}
