/*
 * Builds a plain card-style dialog in code. The constructor drops the window title and background,
 * and onCreate lays out a rounded white vertical root 72% of the screen wide, then stacks title,
 * message and buttons in that order when a title is set. Subclasses fill the public text fields
 * before the dialog is shown, because onCreate reads them once. Each button reports through
 * onClick, which tells the listener agree or cancel and then closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.custom.MyText;

/**
 * Rounded white dialog whose content is a vertical root built in onCreate. With a title set it
 * shows title, message and the stacked buttons given: 123 agrees, 124 cancels.
 */
public class BaseDialog extends android.app.Dialog implements View.OnClickListener {
    public LinearLayout root;
    public CharSequence title;
    public CharSequence message;
    public CharSequence okText;
    public CharSequence cancelText;
    public int okColor = Color.parseColor("#3478f6");
    public WidgetActionListener listener;

    public BaseDialog(Context context) {
        super(context);
        // Feature 1 removes the title bar, and the transparent window background lets the root's
        // rounded corners show.
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int w = getContext().getResources().getDisplayMetrics().widthPixels;
        root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(w / 40f);
        background.setColor(Color.WHITE);
        root.setBackground(background);
        setContentView(root, new ViewGroup.LayoutParams(w * 72 / 100, -2));
        // Without a title only the empty root exists, so subclasses add their own content to it
        // after super.onCreate.
        if (title == null) {
            return;
        }
        // Spacing unit is a 25th of the screen width; e.g. 1080 px wide gives p = 43 and a 57 px
        // top margin above the title.
        int p = w / 25;
        addText(title, 4.3f, 600, (p * 4) / 3, p / 6);
        if (message != null) {
            addText(message, 3.3f, 400, 0, (p * 4) / 3);
        }
        if (okText != null) {
            addButton(123, okText, okColor, 600);
        }
        if (cancelText != null) {
            addButton(124, cancelText, Color.parseColor("#3478f6"), 400);
        }
    }

    public final MyText addText(CharSequence text, float size, int weight, int top, int bottom) {
        int p = getContext().getResources().getDisplayMetrics().widthPixels / 25;
        MyText tv = new MyText(getContext());
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.applyResponsiveStyle(size, weight);
        tv.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(p, top, p, bottom);
        root.addView(tv, params);
        return tv;
    }

    /**
     * A divider line, then a full-width button 11.5% of the screen width tall.
     */
    public final MyText addButton(int id, CharSequence text, int color, int weight) {
        int w = getContext().getResources().getDisplayMetrics().widthPixels;
        // The divider is added before the button, one pixel tall at full width.
        root.addView(createDivider(), -1, 1);
        MyText tv = new MyText(getContext());
        tv.setId(id);
        tv.setTextColor(color);
        tv.applyResponsiveStyle(4.3f, weight);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        root.addView(tv, -1, (int) ((w * 11.5f) / 100.0f));
        return tv;
    }

    public final View createDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#d6d6d6"));
        return divider;
    }

    @Override
    public void onClick(View view) {
        // Any view id other than 123 counts as cancel, and the dialog closes even when no listener
        // is set.
        if (listener != null) {
            if (view.getId() == 123) {
                listener.onAgree();
            } else {
                listener.onCancel();
            }
        }
        cancel();
    }
}
