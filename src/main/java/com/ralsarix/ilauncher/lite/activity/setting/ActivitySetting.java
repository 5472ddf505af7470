/*
 * Runs the launcher settings screen: it builds the notification-badge switch, gives each row a
 * SettingClickListener, applies dark card colors when needed and registers a result launcher for
 * the icon and label editors. handleItemClick is the shared dispatcher that maps a clicked view id
 * to its action: premium and help screens, the rate dialog, the default-home flow, external
 * profile pages, or, for any other id, an interstitial-ad gate followed by a CallbackDispatcher.
 * Lifecycle methods keep the banner ads, the preview animation and the badge switch in step with
 * the activity, and onResume hides premium entry points once AdsPrefs reports premium.
 */
package com.ralsarix.ilauncher.lite.activity.setting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.internal.measurement.m4_2;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.help.ActivityHelp;
import com.ralsarix.ilauncher.lite.activity.icon.ActivityChangeIcon;
import com.ralsarix.ilauncher.lite.activity.label.ActivityChangeLabel;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;
import com.ralsarix.ilauncher.lite.activity.setting.custom.ViewItem;
import com.ralsarix.ilauncher.lite.activity.setting.custom.ViewPreviewMain;
import com.zenlerix.myadslibrary.ads.BannerView;
import com.zenlerix.myadslibrary.utils.ViewOtherAds;

import ads.InterstitialAdManager;

import callbacks.AdCloseListener;
import app.ads.settings.AdsPrefs;
import app.compat.ActionDispatcher;
import app.consent.LauncherChecker;
import app.dialog.AdDialog;
import app.dialog.RateDialog;
import app.dispatch.CallbackDispatcher;
import enums.EnumUtils;
import app.home.PermissionDialogs;
import app.home.PrefsHelper;
import app.settings.actions.SettingClickListener;
import app.settings.actions.SettingsActionHandler;
import switcher.OnSettingListener;
import app.toggle.ItemStatusListener;

import colorpicker.dialog.MultiTypeDelegate;

import ui.theme2.ThemedActivity;

public class ActivitySetting extends ThemedActivity implements OnSettingListener {
    public ViewPreviewMain previewView;
    public ViewItem notificationItem;
    /**
     * Registered in onCreate with a SettingsActionHandler as the result callback and unregistered
     * in onDestroy; the icon and label rows launch through it so their results reach that handler.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;
    public View premiumButton;
    public View premiumIcon;
    public BannerView bannerView;
    public ViewOtherAds nativeAdsView;

    public static final int REQUEST_NONE = 0;
    public int pendingAction = REQUEST_NONE;

    public ActivitySetting() {
        super(1);
    }

    /**
     * Static, with the activity passed in; each case ends after its own action, and the default
     * case takes every id not listed above.
     */
    public static void handleItemClick(ActivitySetting activitySetting, View view){
        switch (view.getId()) {
            case R.id.im_premium, R.id.v_premium -> activitySetting.startActivity(new Intent(activitySetting, ActivityGoPremiumNew.class));
            case R.id.im_guild, R.id.v_guild -> activitySetting.startActivity(new Intent(activitySetting, ActivityHelp.class));

            case R.id.v_rate -> new RateDialog(activitySetting).show();

            case R.id.v_default -> {
                // Only delegate.target is used in this branch, cast to Activity, to reach the
                // package manager and start the home-related intents.
                MultiTypeDelegate delegate = new MultiTypeDelegate(activitySetting, 26);
                Activity host = (Activity) delegate.target;
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                ResolveInfo defaultHome = host.getPackageManager().resolveActivity(homeIntent, 0);
                // 1: this app is the default home, 2: another installed home app is the default, 3: no default home app
                int homeState;
                // State 1 needs both the package name and the activity class to match; a match on
                // the package alone still goes through the search below.
                if (!"com.ralsarix.ilauncher.lite".equals(defaultHome.activityInfo.applicationInfo.packageName)
                        || !"com.ralsarix.ilauncher.lite.MainActivity".equals(defaultHome.activityInfo.name)) {
                    boolean found = false;
                    // Searches the installed home activities for the resolved default: state 2 if
                    // it is one of them, state 3 if it is not.
                    for (ResolveInfo candidate : host.getPackageManager().queryIntentActivities(homeIntent, 0)) {
                        if (candidate.activityInfo.name.equals(defaultHome.activityInfo.name)
                                && candidate.activityInfo.packageName.equals(defaultHome.activityInfo.packageName)) {
                            found = true;
                            break;
                        }
                    }
                    homeState = found ? 2 : 3;
                } else {
                    homeState = 1;
                }
                // homeState is mapped through EnumUtils.ordinal, and only ordinals other than 0
                // and 2 take the settings route; the rest open the home intent directly in the
                // else branch.
                int ordinal = EnumUtils.ordinal(homeState);
                if (ordinal != 0 && ordinal != 2) {
                    // Another home app is the default: open the home settings or its app details
                    Intent settingsIntent;
                    // Prefers the system home settings screen; if nothing handles that action, the
                    // app details page of the current default home package is opened instead.
                    if (host.getPackageManager()
                            .resolveActivity(new Intent("android.settings.HOME_SETTINGS"), 0) == null) {
                        settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.fromParts("package", defaultHome.activityInfo.packageName, null));
                    } else {
                        settingsIntent = new Intent("android.settings.HOME_SETTINGS");
                    }
                    try {
                        // CLEAR_TASK with NEW_TASK starts the settings screen in a fresh task, and
                        // EXCLUDE_FROM_RECENTS keeps that task out of the recents list.
                        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        host.startActivity(settingsIntent);
                    } catch (Exception e) {
                        // If no settings screen can start, MainActivity is enabled for the home
                        // intent launch and returned to its default state right after. DONT_KILL_APP
                        // keeps this process alive through both changes.
                        Context context = host;
                        PackageManager packageManager = context.getPackageManager();
                        ComponentName component = new ComponentName(context, MainActivity.class);
                        packageManager.setComponentEnabledSetting(component,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                        Intent chooserIntent = new Intent(Intent.ACTION_MAIN);
                        chooserIntent.addCategory(Intent.CATEGORY_HOME);
                        context.startActivity(chooserIntent);
                        packageManager.setComponentEnabledSetting(component,
                                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
                    }
                } else {
                    Intent chooserIntent = new Intent(Intent.ACTION_MAIN);
                    chooserIntent.addCategory(Intent.CATEGORY_HOME);
                    chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    host.startActivity(chooserIntent);
                }
            }

            case R.id.v_other -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://play.google.com/store/apps/developer";
                // The developer id is added with appendQueryParameter so it is encoded as the id
                // query parameter; a missing handler only logs the ActivityNotFoundException.
                intent.setData(Uri.parse(url).buildUpon().appendQueryParameter("id", "ExampleDeveloper").build());
                try {
                    activitySetting.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            case R.id.v_change_icon ->
                    activitySetting.settingsLauncher.launch(new Intent(activitySetting, ActivityChangeIcon.class));
            case R.id.v_change_label ->
                    activitySetting.settingsLauncher.launch(new Intent(activitySetting, ActivityChangeLabel.class));

            case R.id.v_face -> {
                String faceUrl = "https://www.facebook.com/example-page-100000000000001";
                try {
                    // getApplicationInfo throws when the package is not installed, so a missing
                    // app and a disabled app both end with the web URL passed to m4_2.x.
                    if (activitySetting.getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled) {
                        Uri uri = Uri.parse("fb://page/100000000000001");
                        activitySetting.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else {
                        m4_2.x(activitySetting, faceUrl);
                    }
                } catch (Exception e) {
                    m4_2.x(activitySetting, faceUrl);
                }
            }

            case R.id.v_ins -> {
                String insUrl = "https://instagram.com/example_account/";
                try {
                    // getLaunchIntentForPackage returns null when the app is absent; otherwise the
                    // launch intent is turned into a VIEW of the profile URI so the app opens it.
                    // Null or any exception falls back to m4_2.x with the web URL.
                    Intent intent = activitySetting.getPackageManager()
                            .getLaunchIntentForPackage("com.instagram.android");
                    if (intent != null) {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://instagram.com/_u/example_account/"));
                        activitySetting.startActivity(intent);
                    } else {
                        m4_2.x(activitySetting, insUrl);
                    }
                } catch (Exception e) {
                    m4_2.x(activitySetting, insUrl);
                }
            }
            case R.id.v_twitter -> {
                try {
                    // getPackageInfo is called only for its exception: a missing package throws,
                    // and the catch passes the web profile URL to m4_2.x.
                    activitySetting.getPackageManager().getPackageInfo("com.twitter.android", 0);
                    Intent deepPost = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?screen_name=ExampleAccount"));
                    deepPost.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activitySetting.startActivity(deepPost);
                } catch (Exception e) {
                    m4_2.x(activitySetting, "https://twitter.com/ExampleAccount");
                }
            }
            case R.id.v_policy -> m4_2.x(activitySetting, "https://privacy-policy.example");

            default -> {
                // Lazily creates the shared InterstitialAdManager instance on first use.
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager.instance = new InterstitialAdManager();
                }
                InterstitialAdManager adManager = InterstitialAdManager.instance;
                // afterAd wraps the clicked view; it is run directly when no ad is considered, or
                // stored in adManager.callback when one is.
                CallbackDispatcher afterAd = new CallbackDispatcher(activitySetting, 23, view);
                if (!activitySetting.isDestroyed() && !activitySetting.isFinishing()) {
                    // Example: with the default ads_time_show of 20000 ms and ads_show written
                    // 25000 ms ago, 25000 > 20000 so an ad is considered; at 15000 ms the row
                    // action runs at once. Math.abs also counts a clock set backwards as elapsed
                    // time, and premium users never enter this branch.
                    int adsInterval = activitySetting.getSharedPreferences("preferences", 0)
                            .getInt("ads_time_show", 20000);
                    // Only show an interstitial once the interval since the last one has passed
                    if (Math.abs(System.currentTimeMillis()
                            - activitySetting.getSharedPreferences("preferences", 0).getLong("ads_show", 0L)) > adsInterval
                            && !AdsPrefs.isPremium(activitySetting)) {
                        adManager.callback = afterAd;
                        // An ad counts as ready when interstitialAd is set, or else when the MAX
                        // interstitial exists and reports isReady.
                        boolean adReady = true;
                        if (adManager.interstitialAd == null) {
                            MaxInterstitialAd maxAd = adManager.maxInterstitialAd;
                            if (maxAd == null || !maxAd.isReady()) {
                                adReady = false;
                            }
                        }
                        if (adReady) {
                            // With an ad ready the click ends here; afterAd is not run in this
                            // method and stays in adManager.callback.
                            new AdDialog(activitySetting, new CallbackDispatcher(adManager, 25, activitySetting)).show();
                            break;
                        }
                        // With no ad ready, a load is started and the stored callback, afterAd
                        // unless loadInterstitial replaced it, runs now; the break skips the
                        // direct call below so the row action does not run twice.
                        adManager.loadInterstitial(activitySetting);
                        AdCloseListener listener = adManager.callback;
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                        break;
                    }
                }
                // Reached when the activity is finishing or destroyed, when the interval has not
                // yet passed, or for premium users.
                afterAd.onAdClosed();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The is_rate_app flag in the iLauncher preferences decides between finishing at once and
        // showing the rate dialog with a SettingsActionHandler.
        SharedPreferences sp_rate = getSharedPreferences("iLauncher", MODE_PRIVATE);
        if (sp_rate.getBoolean("is_rate_app", false)) {
            finish();
        } else {
            new RateDialog(this, new SettingsActionHandler(this)).show();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_setting);

        bannerView = findViewById(R.id.v_ads);
        nativeAdsView = findViewById(R.id.v_native_ads);

        previewView = findViewById(R.id.v_preview);

        notificationItem = findViewById(R.id.v_notification);
        boolean enabledN = PrefsHelper.isBadgeEnabled(this);
        // The switch starts on only when badges are enabled in preferences and notification access
        // is granted; either one alone leaves it off.
        boolean status = enabledN && LauncherChecker.isNotificationAccessGranted(this);
        notificationItem.itemListener = this;
        (notificationItem.statusListener = new ItemStatusListener(notificationItem.getContext())).setStatus(status);
        notificationItem.statusListener.setStatusResult(new ActionDispatcher(notificationItem, 26));
        // Size the switch relative to the screen width and pin it to the end of the row
        int widthPixels = notificationItem.getResources().getDisplayMetrics().widthPixels;
        int switchHeight = (int) (widthPixels * 6.3F / 100.0F);
        int margin = widthPixels / 25;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (switchHeight * 13.6F / 8.3F), switchHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 0, margin / 2, 0);
        notificationItem.addView(notificationItem.statusListener, params);

        premiumButton = findViewById(R.id.v_premium);
        premiumIcon = findViewById(R.id.im_premium);
        // Each row gets a SettingClickListener bound to this activity with its own index; the
        // indices 0 to 18 are each used exactly once across these rows.
        findViewById(R.id.v_twitter).setOnClickListener(new SettingClickListener(this, 0));
        findViewById(R.id.v_policy).setOnClickListener(new SettingClickListener(this, 10));
        findViewById(R.id.v_face).setOnClickListener(new SettingClickListener(this, 11));
        findViewById(R.id.v_ins).setOnClickListener(new SettingClickListener(this, 12));
        findViewById(R.id.v_rate).setOnClickListener(new SettingClickListener(this, 13));
        findViewById(R.id.v_other).setOnClickListener(new SettingClickListener(this, 14));
        findViewById(R.id.v_guild).setOnClickListener(new SettingClickListener(this, 15));
        findViewById(R.id.im_guild).setOnClickListener(new SettingClickListener(this, 16));
        premiumButton.setOnClickListener(new SettingClickListener(this, 17));
        premiumIcon.setOnClickListener(new SettingClickListener(this, 18));
        findViewById(R.id.v_default).setOnClickListener(new SettingClickListener(this, 1));
        findViewById(R.id.v_widget).setOnClickListener(new SettingClickListener(this, 2));
        findViewById(R.id.v_layout).setOnClickListener(new SettingClickListener(this, 3));
        findViewById(R.id.v_wallpaper).setOnClickListener(new SettingClickListener(this, 4));
        findViewById(R.id.v_change_icon).setOnClickListener(new SettingClickListener(this, 5));
        findViewById(R.id.v_change_label).setOnClickListener(new SettingClickListener(this, 6));
        findViewById(R.id.v_library).setOnClickListener(new SettingClickListener(this, 7));
        findViewById(R.id.v_hide_app).setOnClickListener(new SettingClickListener(this, 8));
        findViewById(R.id.v_animation).setOnClickListener(new SettingClickListener(this, 9));

        // settings comes from ThemedActivity; for a dark theme the scroll background and the three
        // cards are switched to dark colors, otherwise the layout's own backgrounds stay.
        if (!settings.themeLight) {
            findViewById(R.id.v_bg).setBackgroundResource(R.drawable.bg_sv_setting_dark);
            CardView cv1 = findViewById(R.id.cv_1);
            CardView cv2 = findViewById(R.id.cv_2);
            CardView cv3 = findViewById(R.id.cv_3);
            cv1.setCardBackgroundColor(Color.BLACK);
            cv2.setCardBackgroundColor(Color.BLACK);
            cv3.setCardBackgroundColor(Color.BLACK);
        }
        // Registered inside onCreate, before the activity starts, as the Activity Result API
        // requires; handleItemClick relies on this field being set before any icon or label row is
        // clicked.
        settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new SettingsActionHandler(this)
        );

        // The PermissionDialogs instance is not stored; it is only constructed with this activity
        // and its own SettingsActionHandler.
        new PermissionDialogs(this, new SettingsActionHandler(this));
    }

    @Override
    public final void onDestroy() {
        // Ads are torn down and the launcher unregistered before super.onDestroy runs.
        bannerView.destroyAds();
        settingsLauncher.unregister();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        bannerView.pauseAds();
        super.onPause();
        // Stops the preview loop while the screen is hidden: the pending previewTask is removed
        // and both animators cancelled.
        previewView.handler.removeCallbacks(previewView.previewTask);
        previewView.frontAnimator.cancel();
        previewView.backAnimator.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        bannerView.resumeAds();
        boolean enabledN = PrefsHelper.isBadgeEnabled(this);
        // Clears any leftover task and animations before posting previewTask again, so resuming
        // never leaves two preview loops queued.
        previewView.handler.removeCallbacks(previewView.previewTask);
        previewView.frontAnimator.cancel();
        previewView.backAnimator.cancel();
        previewView.handler.post(previewView.previewTask);
        // Without notification access, a stored badge setting of true is overwritten with false
        // under ena_notification_badges, and the switch is shown off either way.
        if (LauncherChecker.isNotificationAccessGranted(this)) {
            notificationItem.setStatus(enabledN);
        } else {
            if (enabledN) {
                SharedPreferences sp = getSharedPreferences("iLauncher", Context.MODE_PRIVATE);
                sp.edit().putBoolean("ena_notification_badges", false).apply();
            }
            notificationItem.setStatus(false);
        }

        // Premium status only hides the native ad view and the premium entry points; nothing here
        // makes them visible again.
        if (AdsPrefs.isPremium(this)) {
            nativeAdsView.setVisibility(View.GONE);
            premiumButton.setVisibility(View.GONE);
            premiumIcon.setVisibility(View.GONE);
        }
    }
}
