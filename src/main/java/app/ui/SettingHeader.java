/*
 * Base for settings screens. It is a vertical layout whose top bar holds a centred title and a
 * back button, themed light or dark from the stored app setting, which is read once at
 * construction. Subclasses set the title and call addSection to append themed vertical sections,
 * then fill those sections with rows.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.home.PrefsHelper;

public abstract class SettingHeader extends LinearLayout {

    public final MyText title;
    public final ItemSetting setting;

    public SettingHeader(Context context) {
        super(context);
        // The setting is read only here, so a theme change takes effect only in a newly built
        // view.
        setting = PrefsHelper.getAppSetting(context);
        if (setting.themeLight) setBackgroundColor(getResources().getColor(R.color.color_bg_main));
        else setBackgroundColor(getResources().getColor(R.color.color_bg_main_dark));

        setOrientation(VERTICAL);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen width divided by 25 is the shared side margin, 43 px on a 1080 px screen.
        int margin = metrics.widthPixels / 25;

        RelativeLayout layoutTop = new RelativeLayout(context);
        // The top bar's height is 13% of the width, 140 px at 1080.
        addView(layoutTop, LinearLayout.LayoutParams.MATCH_PARENT, 13*metrics.widthPixels/100);

        // title
        title = new MyText(context);
        // At 1080 px this gives 64 px of left padding, 14 px on top and 43 px on the right.
        title.setPadding(margin * 3 / 2, margin / 3, margin, 0);
        title.applyResponsiveStyle(5.8f, 600);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutTop.addView(title, titleParams);

        // back button
        int padding = metrics.widthPixels / 30;
        ImageView btnBack = new ImageView(context);
        btnBack.setImageResource(R.drawable.ic_back_setting);
        btnBack.setPadding(padding, padding, padding, padding);
        // The button is as wide as the bar is tall, 140 px at 1080, with 36 px of padding on every
        // side. It is added after the title, so it draws above the title where the two overlap.
        layoutTop.addView(btnBack, 13*metrics.widthPixels/100, RelativeLayout.LayoutParams.MATCH_PARENT);
        // With action 0, back is pressed only when the context is an Activity.
        btnBack.setOnClickListener(new BackClickListener(context, 0));

        if (setting.themeLight){
            title.setTextColor(Color.parseColor("#1a1a1a"));
            // The light theme shows the icon in its own colours, while the dark theme tints it
            // white.
            btnBack.clearColorFilter();
        }
        else {
            title.setTextColor(Color.parseColor("#fafafa"));
            btnBack.setColorFilter(Color.WHITE);
        }
    }

    public void setTitle(int resId){
        title.setText(resId);
    }

    public final LinearLayout addSection(int top) {
        LinearLayout section = new LinearLayout(getContext());
        section.setOrientation(VERTICAL);
        if (setting.themeLight) section.setBackgroundResource(R.drawable.bg_main);
        else section.setBackgroundResource(R.drawable.bg_main_dark);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int margin = metrics.widthPixels / 25;
        // top is a percentage of the screen width. With top 5 on a 1080 px screen the section gets
        // 54 px above, 43 px on each side and 54 px below (width / 20), whatever the value of top.
        params.setMargins(margin, top*metrics.widthPixels/100, margin, metrics.widthPixels/20);

        addView(section, params);
        // The section is returned already attached, so the caller only adds rows to it.
        return section;
    }
}
