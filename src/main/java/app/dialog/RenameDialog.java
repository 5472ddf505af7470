/*
 * Builds a non-cancelable text-entry dialog in code, adding a title, a message, an edit field
 * prefilled with the current name, and a cancel/save button row under the root view. Every size
 * comes from the screen width, so the layout scales with the device. The constructors choose which
 * string resources fill the two text lines, and -1 selects a default. The buttons report through
 * SuggestResultListener. hideKeyboardAndFadeOut hides the soft keyboard, then fades the root out
 * before running a follow-up task.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.testSuite.e.c_2;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import app.dispatch.CallbackDispatcher;
import app.task.DelayedRunnable;
import app.widget.settings.WidgetEditorCallback;

public final class RenameDialog extends BaseDialog {
    public static final int DEFAULT_STATE = 0;
    /**
     * Constructors assign a WidgetEditorCallback or a CallbackDispatcher here, so both types must
     * implement RenameCallback.
     */
    public final RenameCallback callback;
    public EditText editText;
    public final String initialName;
    /**
     * Either resource may be -1, which onCreate replaces with a default string; messageRes fills
     * the bold top line and titleRes the smaller line beneath it.
     */
    public final int messageRes;
    public final int titleRes;

    public RenameDialog(Context context, String currentName, int message, WidgetEditorCallback callback2) {
        super(context);
        this.callback = callback2;
        this.initialName = currentName;
        this.titleRes = R.string.content_edit;
        this.messageRes = message;
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches do not close the dialog, so the two buttons are the
        // only way out.
        setCancelable(false);
        // Mode 16 is SOFT_INPUT_ADJUST_RESIZE, which shrinks the window so the keyboard does not
        // cover the edit field.
        getWindow().setSoftInputMode(16);
    }

    public RenameDialog(MainActivity context, String currentName, CallbackDispatcher callback2) {
        super(context);
        this.callback = callback2;
        this.initialName = currentName;
        this.titleRes = -1;
        this.messageRes = -1;
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
        getWindow().setSoftInputMode(16);
    }

    public RenameDialog(Context context, String currentName, CallbackDispatcher callback2) {
        super(context);
        this.callback = callback2;
        this.initialName = currentName;
        this.titleRes = R.string.content_rename_app;
        this.messageRes = -1;
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
        getWindow().setSoftInputMode(16);
    }

    /**
     * Nothing happens, not even the fade, if the input method service is unavailable; otherwise
     * the root fades to alpha 0 over 300 ms and then runs a c_2 task built with code 7 and the
     * clicked view.
     */
    public static void hideKeyboardAndFadeOut(RenameDialog dialog, View view) {
        InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(dialog.editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            dialog.root.animate().alpha(0.0f).setDuration(300).withEndAction(new c_2(dialog, 7, view)).start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int w = getContext().getResources().getDisplayMetrics().widthPixels;
        // Spacing unit is width/25, so a 1080 px screen gives p = 43, a top margin of 57 and a
        // bottom margin of 7.
        int p = w / 25;
        MyText tvTitle = new MyText(getContext());
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.applyResponsiveStyle(4.3f, 600);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(p, (p * 4) / 3, p, p / 6);
        this.root.addView(tvTitle, params);
        // With messageRes at -1, as the MainActivity and Context constructors set it, the top line
        // falls back to the generic rename string.
        if (this.messageRes == -1) {
            tvTitle.setText(R.string.rename);
        } else {
            tvTitle.setText(this.messageRes);
        }
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee scrolls only while its view is selected, so a title too long for one line
        // keeps moving instead of being cut off.
        tvTitle.setSelected(true);
        MyText tvMessage = new MyText(getContext());
        // Only the MainActivity constructor leaves titleRes at -1, so this widget text appears
        // just for that caller.
        if (this.titleRes == -1) {
            tvMessage.setText(R.string.content_rename_widget);
        } else {
            tvMessage.setText(this.titleRes);
        }
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        tvMessage.setTextColor(Color.BLACK);
        tvMessage.setEllipsize(TextUtils.TruncateAt.END);
        tvMessage.applyResponsiveStyle(3.3f, 400);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -2);
        params2.setMargins(p, 0, p, (p * 4) / 3);
        this.root.addView(tvMessage, params2);
        this.editText = new EditText(getContext());
        String str = this.initialName;
        // A null name leaves the field empty, so the hint shows instead.
        if (str != null) {
            this.editText.setText(str);
        }
        this.editText.setSingleLine();
        this.editText.setTextColor(Color.BLACK);
        this.editText.setHintTextColor(Color.parseColor("#afafaf"));
        // Unit 0 is pixels, so the text is 3.3% of the screen width: 1080 px gives 35.64 px.
        this.editText.setTextSize(0, (3.3f * ((float) w)) / 100.0f);
        this.editText.setHint(R.string.hind_rename);
        this.editText.setPadding(p / 2, p / 2, p / 2, p / 2);
        this.editText.setBackgroundResource(R.drawable.bg_edt_rename);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -2);
        params3.setMargins(p / 2, 0, p / 2, p / 2);
        this.root.addView(this.editText, params3);
        // Full-width divider, one pixel tall, between the field and the buttons.
        this.root.addView(createDivider(), -1, 1);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // The button row is 11.5% of the width tall: 1080 px gives 124 px after the int cast.
        this.root.addView(layout, -1, (int) ((((float) w) * 11.5f) / 100.0f));
        MyText tvCancel = new MyText(getContext());
        // Cancel carries id 124 and save carries id 123, and each gets its own
        // SuggestResultListener type (0 and 1).
        tvCancel.setId(124);
        tvCancel.setTextColor(Color.parseColor("#3478f6"));
        tvCancel.applyResponsiveStyle(4.3f, 400);
        tvCancel.setText(com.ironsource.sdk.mediation.R.string.cancel);
        tvCancel.setOnClickListener(new SuggestResultListener(this, 0));
        tvCancel.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 on both buttons splits the row evenly around the one-pixel
        // divider.
        layout.addView(tvCancel, new LinearLayout.LayoutParams(0, -1, 1.0f));
        layout.addView(createDivider(), 1, -1);
        MyText tvOk = new MyText(getContext());
        tvOk.setId(123);
        tvOk.setTextColor(Color.parseColor("#3478f6"));
        tvOk.applyResponsiveStyle(4.3f, 500);
        tvOk.setText(R.string.save);
        tvOk.setOnClickListener(new SuggestResultListener(this, 1));
        tvOk.setGravity(Gravity.CENTER);
        layout.addView(tvOk, new LinearLayout.LayoutParams(0, -1, 1.0f));
        // Select-all-on-focus plus requestFocus leaves the whole current name highlighted, so
        // typing replaces it.
        this.editText.setSelectAllOnFocus(true);
        this.editText.requestFocus();
        this.editText.setSelected(true);
        // DelayedRunnable code 19 runs 200 ms later, after the view tree built above has been
        // attached.
        new Handler().postDelayed(new DelayedRunnable(this, 19), 200);
    }
}
