/*
 * Horizontal tab view for the widget screen. An inner container holds a single text label and
 * carries a theme-dependent background. Callers read that background back as a TransitionDrawable
 * through getBg.
 */
package app.widget2;

import android.graphics.drawable.TransitionDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;
import com.ralsarix.ilauncher.lite.custom.MyText;

import app.home.PrefsHelper;

public final class AnimTabLayout extends LinearLayout {
    public final LinearLayout container;
    public final MyText label;

    public AnimTabLayout(ActivityMelvaZa activityMelvaZa) {
        super(activityMelvaZa);
        setOrientation(LinearLayout.HORIZONTAL);
        // The padding unit is 1/50 of the screen width. On a 1080-pixel screen that is 21 px,
        // giving 42 px of side padding and 21 px of vertical padding.
        int i = getResources().getDisplayMetrics().widthPixels / 50;
        LinearLayout linearLayout = new LinearLayout(activityMelvaZa);
        this.container = linearLayout;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.container.setGravity(Gravity.CENTER_VERTICAL);
        // The light and dark themes pick different backgrounds, and getBg casts whichever one is
        // set.
        if (PrefsHelper.getAppSetting(activityMelvaZa).themeLight) {
            this.container.setBackgroundResource(R.drawable.bg_item_tab_widget);
        } else {
            this.container.setBackgroundResource(R.drawable.bg_item_tab_widget_dark);
        }
        // -2 means WRAP_CONTENT for both dimensions, so the tab sizes itself to its label.
        addView(this.container, -2, -2);
        MyText myText = new MyText(activityMelvaZa);
        this.label = myText;
        myText.setId(16908308);
        this.label.applyResponsiveStyle(3.5f, 500);
        MyText myText2 = this.label;
        myText2.setPadding(i * 2, i, i * 2, i);
        this.container.addView(this.label, -2, -2);
    }

    /**
     * Throws ClassCastException if the container background is not a TransitionDrawable.
     */
    public final TransitionDrawable getBg() {
        return (TransitionDrawable) this.container.getBackground();
    }

    public final void setTextColor(int i) {
        this.label.setTextColor(i);
    }
}
