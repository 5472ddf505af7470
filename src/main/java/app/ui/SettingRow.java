/*
 * One settings line, with a title that takes the spare width and a toggle control at the right
 * edge, both sized from the screen width. bindSetting applies the theme colour, the title text and
 * the toggle state in one call. setStatus and setStatusResult pass straight through to the toggle.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemSetting;

import app.toggle.ItemStatusListener;
import app.toggle.ToggleStatusListener;

public final class SettingRow extends LinearLayout {

    public final MyText title;
    public final ItemStatusListener toggle;

    public SettingRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        title = new MyText(context);
        title.applyResponsiveStyle(3.4f, 400);
        int margin = metrics.widthPixels / 25;
        title.setPadding(margin, metrics.widthPixels / 80, margin, 0);
        // MATCH_PARENT width with weight 1 lets the title fill whatever width the fixed-size
        // toggle leaves.
        addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

        int padding = (int) (metrics.widthPixels * 6.3f / 100);
        toggle = new ItemStatusListener(context);
        // The toggle keeps a 13.6 : 8.3 ratio of width to height. At 1080 px the height is 68 px
        // and the width 111 px.
        int widthControl =(int) ( padding*13.6f / 8.3f );
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(widthControl, padding);

        // The right margin matches the title's side padding, 43 px at 1080.
        params.setMargins(0, 0,margin, 0);
        addView(toggle, params);
    }

    public final void bindSetting(ItemSetting setting, int titleResId, boolean isEnabled){
        // The dark theme uses white text and the light theme black.
        if (!setting.themeLight) title.setTextColor(Color.WHITE);
        else title.setTextColor(Color.BLACK);
        title.setText(titleResId);
        toggle.setStatus(isEnabled);
    }

    public void setStatus(boolean isEnabled) {
        toggle.setStatus(isEnabled);
    }

    public void setStatusResult(ToggleStatusListener toggleStatusListener) {
        toggle.setStatusResult(toggleStatusListener);
    }
}
