/*
 * Links the rewarded-ad flow and weather loading back to one WidgetPanel. Once an ad is ready, the
 * loading dialog is dismissed and the ad is shown with a fresh WeatherCallbacks, or an ErrorDialog
 * appears if the manager is not ready. Closing the ad with granted true places currentHome the
 * same way the premium path does. Loaded weather rebinds selectedItem.
 */
package actions;

import app.dialog.ErrorDialog;
import app.weather.WeatherCallback;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.utils.weather.item.ItemWeather;

import ads.RewardedAdManager;

import callbacks.AdReadyListener;
import callbacks.ClickListener;

public final class WeatherCallbacks implements WeatherCallback, AdReadyListener, ClickListener {
    public final WidgetPanel panel;

    public WeatherCallbacks(WidgetPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAdClosed(boolean granted) {
        // The destroyed and finishing checks keep UI and back-stack calls from running on a dead
        // activity; without a grant nothing is placed.
        if (!this.panel.activity.isDestroyed() && !this.panel.activity.isFinishing() && granted) {
            this.panel.resetPanel();
            this.panel.activity.onBackPressed();
            this.panel.activity.placeHomeItem(this.panel.currentHome);
        }
    }

    @Override
    public final void onAdReady() {
        if (!this.panel.activity.isDestroyed() && !this.panel.activity.isFinishing()) {
            if (this.panel.loadingDialog.isShowing()) {
                this.panel.loadingDialog.cancel();
            }
            if (RewardedAdManager.getInstance().isReady()) {
                RewardedAdManager.getInstance().show(this.panel.activity, new WeatherCallbacks(this.panel));
            } else {
                new ErrorDialog(this.panel.getContext(), R.string.error, R.string.check_net, R.string.try_again, new HomeActionCallbacks(this.panel)).show();
            }
        }
    }

    @Override
    public final void onWeatherLoaded(ItemWeather itemWeather) {
        // The weather result itself is unused; only selectedItem is rebound.
        this.panel.bindConfig(this.panel.selectedItem, null);
    }
}
