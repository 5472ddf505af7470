/*
 * Builds a consent dialog entirely in code: a title, the content_widget message, a cover image and
 * two stacked full-width buttons, each below a one-pixel divider. All sizes derive from the screen
 * width. The text and image resources are fixed in the constructor, and the only input is the
 * WidgetActionListener. Both buttons use WidgetClickListener, which calls onAgree for id 123 and
 * onCancel for any other id before closing the dialog.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;

public final class WidgetDialog extends BaseDialog {
    public final WidgetActionListener callback;
    public final int imageRes;
    public final int titleRes;

    /**
     * Unlike RenameDialog, no window feature, background or cancelable setting is changed here, so
     * back presses can close the dialog without calling onCancel.
     */
    public WidgetDialog(Context context, WidgetActionListener callback2) {
        super(context);
        this.callback = callback2;
        this.titleRes = R.string.content_widget;
        this.imageRes = R.drawable.cover_widget;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int w = getContext().getResources().getDisplayMetrics().widthPixels;
        // Spacing unit is width/25: a 1080 px screen gives 43 px.
        int p = w / 25;
        MyText tvTitle = new MyText(getContext());
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.applyResponsiveStyle(4.3f, 600);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(p, (p * 4) / 3, p, p / 6);
        this.root.addView(tvTitle, params);
        tvTitle.setText(R.string.download);
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTitle.setSelected(true);
        MyText tvMessage = new MyText(getContext());
        tvMessage.setText(this.titleRes);
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        tvMessage.setTextColor(Color.BLACK);
        tvMessage.setEllipsize(TextUtils.TruncateAt.END);
        tvMessage.applyResponsiveStyle(3.3f, 400);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -2);
        params2.setMargins(p, 0, p, (p * 4) / 3);
        this.root.addView(tvMessage, params2);
        ImageView image = new ImageView(getContext());
        image.setImageResource(this.imageRes);
        // The image is 70% of the screen width with a 1024:500 aspect ratio: 1080 px gives 756 ×
        // 369 px.
        int dp = (w * 70) / 100;
        LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(dp, (dp * 500) / 1024);
        paramsImage.setMargins(0, 0, 0, p);
        this.root.addView(image, paramsImage);
        this.root.addView(createDivider(), -1, 1);
        MyText tvCreate = new MyText(getContext());
        // Id 123 is the value WidgetClickListener treats as agree.
        tvCreate.setId(123);
        tvCreate.setTextColor(Color.parseColor("#3478f6"));
        tvCreate.applyResponsiveStyle(4.3f, 600);
        tvCreate.setText(R.string.agree_app);
        tvCreate.setOnClickListener(new WidgetClickListener(this, 0));
        tvCreate.setGravity(Gravity.CENTER);
        // Each button is 11.5% of the screen width tall: 1080 px gives 124 px.
        this.root.addView(tvCreate, -1, (int) ((((float) w) * 11.5f) / 100.0f));
        this.root.addView(createDivider(), -1, 1);
        MyText tvCanel = new MyText(getContext());
        // Any id other than 123 counts as cancel, so this id only needs to differ.
        tvCanel.setId(124);
        tvCanel.setTextColor(Color.parseColor("#3478f6"));
        tvCanel.applyResponsiveStyle(4.3f, 400);
        tvCanel.setText(com.ironsource.sdk.mediation.R.string.cancel);
        tvCanel.setOnClickListener(new WidgetClickListener(this, 1));
        tvCanel.setGravity(Gravity.CENTER);
        this.root.addView(tvCanel, -1, (int) ((11.5f * ((float) w)) / 100.0f));
    }
}
