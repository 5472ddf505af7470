/*
 * A dialog with no title, a transparent window, and no dismissal by back or outside touch.
 * onCreate builds a rounded dark panel with a spinner above one centred white line. show(int) may
 * run before or after onCreate: the text is kept in message and applied by whichever runs second.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.home.LauncherUtils;

/**
 * Non-cancelable spinner with one line of text; message is shown once the dialog is created.
 */
public final class LoadingDialog extends android.app.Dialog {

    public String message;
    public TextView messageText;

    public LoadingDialog(Context context) {
        super(context);
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before any content is set.
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
    }

    public final void show(int resId) {
        message = getContext().getString(resId);
        if (messageText != null) {
            messageText.setText(message);
        }
        // Calling again while the dialog is visible only swaps the text.
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // Sizes follow the screen width. At 1080 px the padding is 54, the spinner is 135 square,
        // and the text is 41.04 px (unit 0 is pixels).
        int padding = width * 5 / 100;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackground(LauncherUtils.createRoundedDrawable(width / 25f, Color.parseColor("#e6222222")));
        layout.addView(new ProgressBar(getContext()), width / 8, width / 8);
        messageText = new TextView(getContext());
        messageText.setTextColor(Color.WHITE);
        messageText.setGravity(Gravity.CENTER);
        messageText.setTextSize(0, width * 3.8f / 100f);
        messageText.setPadding(0, padding / 2, 0, 0);
        if (message != null) {
            messageText.setText(message);
        }
        layout.addView(messageText, -2, -2);
        setContentView(layout);
    }
}
