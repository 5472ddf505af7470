/*
 * Builds one row of an app list in code: the app icon at the start, the label filling the middle,
 * the category name at the end and a one-pixel divider underneath. All sizes are fractions of the
 * screen width, so rows scale with the device. setApp fills the three parts from an ItemAppSave
 * and looks up the category name through LauncherUtils. The category text's click handler is built
 * from this view.
 */
package ui.appitem;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;

import app.icon.draw.AppIconView;

import app.ui.listener.AppSelectListener;

import app.home.LauncherUtils;

public final class AppItemView extends RelativeLayout {
    public final MyText categoryText, labelText;
    public final AppIconView icon;
    public AppSelectListener clickListener;

    public AppItemView(Context context) {
        super(context);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px wide screen, margin is 43 px (4%) and the icon side widthI is 140 px (13%).
        int margin = screenWidth * 4 / 100;
        int widthI = screenWidth * 13 / 100;

        icon = new AppIconView(context);
        // The RelativeLayout rules below find the icon and the category text by these ids, so each
        // id is set before the rules that use it and the two must differ.
        icon.setId(124);
        LayoutParams iconP = new LayoutParams(widthI, widthI);
        // Half margins around the icon: 21 px on each side for a 1080 px screen.
        iconP.setMargins(margin / 2, margin / 2, margin / 2, margin / 2);
        addView(icon, iconP);

        categoryText = new MyText(context);
        categoryText.setId(123);
        categoryText.setPadding(0, 0, margin, 0);
        categoryText.setGravity(Gravity.CENTER_VERTICAL);
        categoryText.applyResponsiveStyle(3.5f, 600);
        categoryText.setTextColor(getResources().getColor(R.color.tv_cancel));
        categoryText.setSingleLine();
        // The category text is as tall as the icon and pinned to the end and to the icon's top, so
        // its vertically centred text lines up with the icon.
        LayoutParams p1 = new LayoutParams(LayoutParams.WRAP_CONTENT, widthI);
        p1.addRule(ALIGN_PARENT_END);
        p1.addRule(ALIGN_TOP, icon.getId());
        addView(categoryText, p1);
        categoryText.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 12));

        labelText = new MyText(context);
        labelText.setPadding(0, 0, margin, 0);
        labelText.setGravity(Gravity.CENTER_VERTICAL);
        labelText.applyResponsiveStyle(3.5f, 400);
        labelText.setSingleLine();
        labelText.setEllipsize(TextUtils.TruncateAt.END);
        // The rules narrow MATCH_PARENT so the label spans from the icon's end to the category's
        // start and from the icon's top to its bottom; a single line with an end ellipsis keeps
        // long labels out of the category.
        LayoutParams lableP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lableP.addRule(ALIGN_TOP, icon.getId());
        lableP.addRule(ALIGN_BOTTOM, icon.getId());
        lableP.addRule(START_OF, categoryText.getId());
        lableP.addRule(END_OF, icon.getId());

        addView(labelText, lableP);

        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#70555555"));
        // A 1 px line below the icon, inset by margin at both ends, separates rows.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lp.addRule(BELOW, icon.getId());
        lp.setMargins(margin, 0, margin, 0);
        addView(view, lp);
    }

    public void setApp(ItemAppSave item) {
        String app = item.label;
        labelText.setText(app);
        icon.setItemAppSave(item);
        String category = LauncherUtils.getCategoryName(item.category, getContext());
        categoryText.setText(category);
    }
}
