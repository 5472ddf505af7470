package app.dialog;

import android.content.Context;

import com.ralsarix.ilauncher.lite.R;

/**
 * Reports an error. The first form offers a retry button and Cancel, the second only OK; the
 * listener hears which was pressed.
 */
public final class ErrorDialog extends BaseDialog {

    public ErrorDialog(Context context, int titleRes, int messageRes, int buttonRes, WidgetActionListener listener) {
        super(context);
        this.title = context.getString(titleRes);
        this.message = context.getString(messageRes);
        this.okText = context.getString(buttonRes);
        this.cancelText = context.getString(R.string.cancel);
        this.listener = listener;
    }

    public ErrorDialog(Context context, String title, String message, WidgetActionListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.okText = context.getString(R.string.ok_pre);
        this.listener = listener;
    }
}
