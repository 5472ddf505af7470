package app.menu;

import android.view.View;
import android.widget.RelativeLayout;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemMyWidget;

import app.blur2.BlurLayout;
import app.dispatch.CallbackDispatcher;
import app.home.card.ClockCard;
import app.home.card.ContactsCard;
import app.home.card.HomeCard;
import app.home.card.PhotosCard;
import app.home.card.WeatherCard;
import app.home.card.WorldClockCard;
import app.ui.DisplayMode;
import colorpicker.dialog.MultiTypeDelegate;

/**
 * Settings overlay of one home widget: a blurred backdrop and the card of the widget's type (clock
 * or world clock, photos, weather, contacts). The card edits the item itself; closing the overlay
 * stores it.
 */
public final class BlurSettingsLayout extends BlurLayout {
    public final MainActivity activity;
    public ItemHome item;
    public DisplayMode statusView;
    public HomeCard card;
    public String cropPath;
    // The country or contact picker last opened over the card.
    public View activePicker;

    public BlurSettingsLayout(MainActivity activity) {
        super(activity);
        this.activity = activity;
        setAlpha(0.0f);
    }

    public final void showFor(View view, ItemHome home, DisplayMode status) {
        this.item = home;
        this.statusView = status;
        if (card != null) removeView(card);
        ItemMyWidget widget = home.itemMyWidget;
        if (widget.type == 6) {
            card = new PhotosCard(getContext());
        } else if (widget.type == 8) {
            card = new WeatherCard(getContext());
        } else if (widget.type == 10) {
            card = new ContactsCard(getContext());
        } else if (widget.style == 2) {
            // The wide clock (style 2, 4x2) shows four cities; the small ones show one.
            card = new WorldClockCard(getContext());
        } else {
            card = new ClockCard(getContext());
        }
        card.setTheme(!itemSetting.themeLight);
        card.setItemHome(home);
        card.setOnWidgetSetting(new MultiTypeDelegate(this, 27));
        int width = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 90 / 100, -2);
        params.addRule(CENTER_IN_PARENT);
        addView(card, params);

        // The card grows out of the widget it belongs to.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        card.setPivotX(location[0] + view.getWidth() / 2.0f - width * 5 / 100.0f);
        card.setPivotY(0.0f);
        card.setScaleX(0.3f);
        card.setScaleY(0.3f);
        card.setAlpha(0.0f);
        show();
        animate().alpha(1.0f).setDuration(260L).start();
        card.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(260L).start();
    }

    public final ItemHome getItemHome() {
        return item;
    }

    public final DisplayMode getStatusView() {
        return statusView;
    }

    @Override
    public final void hide(CallbackDispatcher callback) {
        super.hide(callback);
        animate().alpha(0.0f).setDuration(260L).start();
        if (card != null) card.animate().scaleX(0.3f).scaleY(0.3f).alpha(0.0f).setDuration(260L).start();
    }
}
