/*
 * Builds one row of an app list: an icon on the left, a one-line label, a toggle image on the
 * right and a thin divider under the icon, all sized from the screen width. The constructor places
 * each child with RelativeLayout rules tied to the icon's and toggle's ids, so those ids are set
 * before any rule reads them. setApp then fills the row from an ItemAppSave and picks the toggle
 * image from its isDefault flag.
 */
package launcher.appitem;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.impl.a.a.c_2;
import com.ironsource.adapters.ironsource.a_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;

import app.icon.draw.AppIconView;
import app.ui.listener.AppSelectListener;

public final class AppItemView extends RelativeLayout {

    public final AppIconView icon;
    public final TextView label;
    public final ImageView visibilityToggle;

    public AppSelectListener listener;

    public AppItemView(Context ctx) {
        super(ctx);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Sizes are percentages of the screen width with int division: on a 1080 px wide screen
        // margin is 43 (43.2 truncated) and iconSize is 140.
        int margin = 4 * dm.widthPixels / 100;
        int iconSize = 13 * dm.widthPixels / 100;

        icon = new AppIconView(ctx);
        // The label and divider rules refer to these fixed ids through getId(), so the two must
        // differ within the row.
        icon.setId(124);
        RelativeLayout.LayoutParams lpIcon = new RelativeLayout.LayoutParams(iconSize, iconSize);
        lpIcon.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        addView(icon, lpIcon);

        visibilityToggle = new ImageView(ctx);
        visibilityToggle.setId(123);
        // Full-margin padding inside an iconSize box draws the toggle image smaller than the icon:
        // on 1080 px, 140 minus 2 * 43 leaves 54 px.
        visibilityToggle.setPadding(margin, margin, margin, margin);
        RelativeLayout.LayoutParams lp1 = a_2.e(iconSize, iconSize, RelativeLayout.ALIGN_PARENT_END);
        lp1.addRule(RelativeLayout.ALIGN_TOP, icon.getId());
        addView(visibilityToggle, lp1);
        visibilityToggle.setOnClickListener(new c_2(this, 9));

        label = new TextView(ctx);
        label.setPadding(margin / 2, 0, margin, 0);
        label.setGravity(Gravity.CENTER_VERTICAL);
        // Raw pixels at 3.8% of the width, 41.04 px on a 1080 px screen, so the text scales with
        // the display and not with the user's font scale.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.8f * dm.widthPixels / 100);
        label.setSingleLine();
        label.setEllipsize(TextUtils.TruncateAt.END);

        // MATCH_PARENT is narrowed by the rules below: the label runs from the icon's end to the
        // toggle's start and from the icon's top to its bottom, so CENTER_VERTICAL centres the
        // text against the icon.
        RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        lp0.addRule(RelativeLayout.ALIGN_TOP, icon.getId());
        lp0.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
        lp0.addRule(RelativeLayout.START_OF, visibilityToggle.getId());
        lp0.addRule(RelativeLayout.END_OF, icon.getId());
        addView(label, lp0);

        View divider = new View(ctx);
        divider.setBackgroundColor(Color.parseColor("#50555555"));
        RelativeLayout.LayoutParams lpDivider = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // The one-pixel line sits below the icon and is inset by margin on the left and right.
        lpDivider.addRule(RelativeLayout.BELOW, icon.getId());
        lpDivider.setMargins(margin, 0, margin, 0);
        addView(divider, lpDivider);
    }

    /**
     * Reads the item's fields directly, so a null item throws; isDefault true shows the show-app
     * image and false the hide-app image.
     */
    public void setApp(ItemAppSave item) {
        icon.setItemAppSave(item);
        label.setText(item.label);
        if (item.isDefault) {
            visibilityToggle.setImageResource(R.drawable.ic_show_app);
        } else {
            visibilityToggle.setImageResource(R.drawable.ic_hide_app);
        }
    }
}
