/*
 * Builds a list row in code: a square icon on the left, a single-line title filling the rest of
 * the row at the icon's height, and a thin divider under the icon. setApp fills the icon and title
 * from one ItemHome.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import app.icon.draw.AppIconView;
import app.ui.listener.AppSelectListener;

/**
 * Row of the change-label list: the app icon and its label; a tap opens the rename dialog.
 */
public final class SettingItemView extends RelativeLayout {
    public final AppIconView icon;
    public final MyText title;
    public AppSelectListener listener;

    public SettingItemView(Context context) {
        super(context);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Sizes follow screen width. On a 1080 px wide screen, padding is 1080*4/100 = 43 px and
        // the icon 1080*13/100 = 140 px, both rounded down by integer division.
        int padding = metrics.widthPixels * 4 / 100;
        int iconSize = metrics.widthPixels * 13 / 100;

        icon = new AppIconView(context);
        // The fixed id lets the title and divider rules below anchor to the icon.
        icon.setId(124);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        addView(icon, iconParams);

        title = new MyText(context);
        title.setPadding(padding / 2, 0, padding, 0);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.applyResponsiveStyle(3.8F, 400);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        // -1 by -1 is MATCH_PARENT, but the ALIGN_TOP and ALIGN_BOTTOM rules hold its height to
        // the icon's, so the vertically centred text lines up with the icon.
        LayoutParams titleParams = new LayoutParams(-1, -1);
        titleParams.addRule(ALIGN_TOP, icon.getId());
        titleParams.addRule(ALIGN_BOTTOM, icon.getId());
        titleParams.addRule(END_OF, icon.getId());
        addView(title, titleParams);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#50555555"));
        // The divider is one pixel high and inset by the full padding on both sides.
        LayoutParams dividerParams = new LayoutParams(-1, 1);
        dividerParams.addRule(BELOW, icon.getId());
        dividerParams.setMargins(padding, 0, padding, 0);
        addView(divider, dividerParams);

        setOnClickListener(new com.applovin.impl.a.a.c_2(this, 11));
    }

    public void setApp(ItemHome home) {
        icon.setItemHome(home);
        title.setText(home.itemAppSave.label);
    }
}
