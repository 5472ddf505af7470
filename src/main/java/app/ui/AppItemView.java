/*
 * A list row for one app. It has a square icon on the left, a single-line white label filling the
 * rest of the row at the icon's height, and a faint line under the label. Every size is a share of
 * the screen width, so the row scales with the device. setApp fills the label and the icon from
 * one saved app item.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;

import app.icon.draw.AppIconView;

public final class AppItemView extends RelativeLayout {

    public final AppIconView imIcon;
    public final MyText label;
    public final View divider;

    public AppItemView(Context context) {
        super(context);

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        imIcon = new AppIconView(context);
        // The label and the divider position themselves relative to this id, so it must be set
        // before their rules are added.
        imIcon.setId(23);
        // On a screen 1080 px wide the icon is 135 px square, with side margins of 75 px and top
        // and bottom margins of 32 px.
        int padding1Com = (int) (metrics.widthPixels * 12.5f / 100);
        LayoutParams imIconParams = new LayoutParams(padding1Com, padding1Com);
        int m = 7 * metrics.widthPixels / 100;
        int d = 3 * metrics.widthPixels / 100;
        imIconParams.setMargins(m, d, m, d);
        addView(imIcon, imIconParams);

        // label
        int end = 3 * metrics.widthPixels / 50;
        label = new MyText(context);
        label.setTextColor(Color.WHITE);
        label.applyResponsiveStyle(4.0f, 400);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setPadding(0, 0, end, 0);
        LayoutParams labelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Aligning the label's top and bottom to the icon gives it exactly the icon's height, so
        // vertical centring lines the text up with the icon.
        labelParams.addRule(RelativeLayout.ALIGN_TOP, imIcon.getId());
        labelParams.addRule(RelativeLayout.ALIGN_BOTTOM, imIcon.getId());
        labelParams.addRule(RelativeLayout.END_OF, imIcon.getId());
        addView(label, labelParams);

        // divider
        divider = new View(context);
        // White at alpha 0x40, a translucent line.
        divider.setBackgroundColor(Color.parseColor("#40ffffff"));
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.setMargins(0, 0, end, 0);
        // The line starts at the icon's end and sits below it, so the 1 px line runs only under
        // the label.
        dividerParams.addRule(RelativeLayout.END_OF, imIcon.getId());
        dividerParams.addRule(RelativeLayout.BELOW, imIcon.getId());
        addView(divider, dividerParams);
    }


    public void setApp(ItemAppSave appSave) {
        label.setText(appSave.label);
        imIcon.setItemAppSave(appSave);
    }

    public AppIconView getImIcon() {
        return imIcon;
    }
}
