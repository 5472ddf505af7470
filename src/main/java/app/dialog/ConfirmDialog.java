/*
 * Fills the BaseDialog fields for a two-button confirmation. The agree button is drawn in red, and
 * both it and Cancel report to the given listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;

import com.ralsarix.ilauncher.lite.R;

/**
 * Asks before removing something: the red button agrees, Cancel only closes.
 */
public final class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context, String title, String message, String okText, WidgetActionListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.okColor = Color.parseColor("#ff3b30");
        this.cancelText = context.getString(R.string.cancel);
        this.listener = listener;
    }
}
