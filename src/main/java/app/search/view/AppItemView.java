/*
 * Builds a search-result row for one app: an icon at the start, a one-pixel divider along the top
 * from the icon's end, a category label pinned to the end, and the app name filling the space
 * between them. Every size is a fraction of the screen width. setApp fills the row from an
 * ItemHome and keeps it for getItemHome, and setListener wraps the caller's click listener before
 * installing it.
 */
package app.search.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import app.click.ClickListenerWrapper;
import app.home.LauncherUtils;
import app.icon.draw.AppIconView;

public final class AppItemView extends RelativeLayout {

    public final AppIconView icon;
    public final MyText tvName;
    public final MyText tvFolder;

    public final View div;

    public ItemHome itemHome;

    public AppItemView(Context context) {
        super(context);
        // On a 1080 px wide screen this gives left 20, size 162, padIco 43 and padEnd 48.
        int  w      = getResources().getDisplayMetrics().widthPixels;
        int  left   = (int) (w * 1.9f/100f);
        int  size   = w * 15 / 100;
        int  padIco = w/25;
        int  padEnd = (int) (w * 4.5f/100f);

        icon = new AppIconView(context);
        // The id lets the divider and the name be placed with END_OF, since RelativeLayout rules
        // refer to siblings by id.
        icon.setId(545);
        LayoutParams rp = new LayoutParams(size, size);
        rp.addRule(CENTER_VERTICAL);
        rp.setMargins(padIco, 0, padIco, 0);
        addView(icon, rp);

        div = new View(context);
        div.setBackgroundColor(getResources().getColor(R.color.divider));
        rp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // With no vertical rule the divider sits at the top of the row, starting where the icon
        // ends.
        rp.addRule(END_OF, icon.getId());
        addView(div, rp);

        tvFolder = new MyText(context);
        tvFolder.setId(324);
        tvFolder.setTextColor(Color.parseColor("#90ffffff"));
        tvFolder.applyResponsiveStyle(3.0f, 400);
        // A quarter of the width, 270 px on 1080, so a long category is ellipsized instead of
        // squeezing out the app name.
        tvFolder.setMaxWidth(w / 4);
        tvFolder.setSingleLine();
        tvFolder.setEllipsize(TextUtils.TruncateAt.END);
        rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rp.addRule(CENTER_VERTICAL);
        rp.addRule(ALIGN_PARENT_END);
        rp.setMargins(left, 0, padEnd, 0);
        addView(tvFolder, rp);

        tvName = new MyText(context);
        tvName.setTextColor(Color.WHITE);
        tvName.applyResponsiveStyle(4.0f, 500);
        tvName.setSingleLine();
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        rp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rp.addRule(CENTER_VERTICAL);
        rp.addRule(END_OF, icon.getId());
        // The name spans from the icon's end to the category's start and is ellipsized inside that
        // gap.
        rp.addRule(START_OF, tvFolder.getId());
        addView(tvName, rp);
    }

    public ItemHome getItemHome() {
        return itemHome;
    }

    public void setApp(ItemHome item) {
        this.itemHome = item;
        icon.setItemAppSave(item.itemAppSave);
        tvName.setText(item.itemAppSave.label);
        // Needs item.itemAppSave to be set, because the icon, name and category all read from it.
        tvFolder.setText(LauncherUtils.getCategoryName(item.itemAppSave.category,getContext()));
    }

    public void setListener(OnClickListener listener) {
        super.setOnClickListener(new ClickListenerWrapper(this,3,listener));
    }

    public AppIconView getViewIcon() {
        return icon;
    }
}
