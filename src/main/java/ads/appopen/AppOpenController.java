/*
 * Decides, during a launch screen, whether to show an app-open ad or move on. The constructor may
 * start a background ad-load task and keeps the application object, whose adManager holds the
 * loaded ads. A LoadTimer sets isTimerReady on its second tick, and showAdIfReady proceeds only
 * once both that flag and isResumed are true. When no ad can be shown it calls the fallback's
 * onAdClosed directly. Otherwise it hands the fallback to the ad, whose close callbacks call it
 * later.
 */
package ads.appopen;

import android.app.Activity;

import app.ads.settings.AdsPrefs;
import app.compat.ActionDispatcher;
import app.picker.adapters.AdFallbackAction;
import billing.BillingManager;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenlerix.myadslibrary.MyApplication;
import tasks.AdLoadTask;

import java.util.Objects;

public final class AppOpenController {
    public final Activity activity;
    public final ActionDispatcher callbacks;
    public boolean isResumed;
    public boolean isTimerReady;
    public MyApplication myApplication;
    public boolean shouldFinish;
    public LoadTimer timer;
    public int tickCount;

    public AppOpenController(Activity activity, ActionDispatcher actionDispatcher) {
        this.activity = activity;
        this.callbacks = actionDispatcher;
        new BillingManager(activity, true, null);
        if (!AdsPrefs.isPremium(activity)) {
            // Reload native ads at most once every ten minutes.
            if (Math.abs(System.currentTimeMillis() - activity.getSharedPreferences("preferences", 0).getLong("time_load_native", 0)) >= 600000) {
                // With no saved time the default of 0 makes the gap the whole epoch time, so the
                // first run loads. Math.abs also lets a saved time 600000 ms or more in the future
                // start a load.
                new Thread(new AdLoadTask(activity, 3)).start();
            }
        }
        // Left null when the application object is of another class.
        if (activity.getApplication() instanceof MyApplication) {
            this.myApplication = (MyApplication) activity.getApplication();
        }
    }

    /**
     * Does nothing until both flags are true, so it can be called whenever either flag changes and
     * only the call that finds both set goes on.
     */
    public final void showAdIfReady() {
        if (this.isResumed && this.isTimerReady) {
            Activity activity = this.activity;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // shouldFinish closes the screen instead, without cancelling the timer or using
                // the dispatcher.
                if (this.shouldFinish) {
                    activity.finish();
                    return;
                }
                // Cancelling here keeps onFinish from also launching the next screen once the ad
                // path has taken over.
                this.timer.cancel();
                ActionDispatcher actionDispatcher = this.callbacks;
                Objects.requireNonNull(actionDispatcher);
                // This fallback is the one continuation for both outcomes: called directly when
                // nothing can be shown, or later by the ad's close callbacks.
                AdFallbackAction adFallbackAction = new AdFallbackAction(actionDispatcher, 12);
                AppOpenManager appOpenManager = this.myApplication.adManager;
                if (appOpenManager == null) {
                    adFallbackAction.onAdClosed();
                } else if (!appOpenManager.isShowing) {
                    if (!appOpenManager.isAdAvailable()) {
                        adFallbackAction.onAdClosed();
                    } else {
                        // Stored so the MAX listener methods in AppOpenManager can call it when a
                        // MAX ad hides or fails to display.
                        appOpenManager.showListener = adFallbackAction;
                        AppOpenAd appOpenAd = appOpenManager.appOpenAd;
                        // An AdMob ad wins over a MAX ad when both are loaded.
                        if (appOpenAd != null) {
                            appOpenAd.setFullScreenContentCallback(new FullScreenCallback(appOpenManager, adFallbackAction, activity));
                            // Set before show so that a repeated call in the meantime is ignored;
                            // FullScreenCallback clears it on dismissal or failure.
                            appOpenManager.isShowing = true;
                            appOpenManager.appOpenAd.show(activity);
                        } else if (AppLovinSdk.getInstance(appOpenManager.context).isInitialized() && appOpenManager.maxAppOpenAd.isReady()) {
                            appOpenManager.maxAppOpenAd.showAd();
                        } else {
                            adFallbackAction.onAdClosed();
                        }
                    }
                }
            }
        }
    }
}
