/*
 * Tests the settings hub: each row's target screen or link, interstitial pacing, the
 * default-launcher flow, the rating dialog, the notification-badge switch, the premium layout and
 * the reaction to a changed layout. Before setup, open grants the notification permission, clears
 * the static InterstitialAdManager instance so no ad is loaded, and pauses frames. It then takes
 * the premium screen started at launch, so later reads of the next started activity see only what
 * a click caused. click and idle advance the main looper in 16 ms steps, so delayed work after a
 * tap runs before the started intent is read.
 */
package com.ralsarix.ilauncher.lite.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;

import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.ActivityApplyTheme;
import com.ralsarix.ilauncher.lite.activity.animation.ActivityPagerTransformer;
import com.ralsarix.ilauncher.lite.activity.help.ActivityHelp;
import com.ralsarix.ilauncher.lite.activity.hide.ActivityHideApp;
import com.ralsarix.ilauncher.lite.activity.icon.ActivityChangeIcon;
import com.ralsarix.ilauncher.lite.activity.label.ActivityChangeLabel;
import com.ralsarix.ilauncher.lite.activity.layout.ActivityChangeLayout;
import com.ralsarix.ilauncher.lite.activity.library.ActivityChangeLibrary;
import com.ralsarix.ilauncher.lite.activity.premium.ActivityGoPremiumNew;
import com.ralsarix.ilauncher.lite.activity.wallpaper.ActivityWallpaper;
import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;
import com.ralsarix.ilauncher.lite.service.MyServiceNotification;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import ads.InterstitialAdManager;
import app.dialog.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {

    /**
     * Built once per test instance and set up by open, so a test that needs a second screen must
     * assign a new controller first.
     */
    ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class);

    ActivitySetting open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        InterstitialAdManager.instance = null;
        // the header cards sway forever: frames only as the clock moves
        ShadowChoreographer.setPaused(true);
        ActivitySetting setting = controller.setup().get();
        // with the start permission granted, the premium offer follows
        assertEquals(ActivityGoPremiumNew.class.getName(), next(setting));
        return setting;
    }

    /**
     * Advances the main looper in 16 ms slices until at least the given time has passed: 400 gives
     * 25 slices, and 10 still gives one.
     */
    static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Runs one 16 ms slice after the click so that a start posted on the looper is recorded before
     * the next started activity is taken. Returns null when nothing was started.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(10);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreenWithAdsEnabled() {
        ActivitySetting setting = open();
        Object[][] rows = {
                {R.id.v_premium, ActivityGoPremiumNew.class}, {R.id.im_premium, ActivityGoPremiumNew.class},
                {R.id.v_guild, ActivityHelp.class}, {R.id.im_guild, ActivityHelp.class},
                {R.id.v_change_icon, ActivityChangeIcon.class}, {R.id.v_change_label, ActivityChangeLabel.class},
                {R.id.v_widget, ActivityMelvaZa.class}, {R.id.v_layout, ActivityChangeLayout.class},
                {R.id.v_wallpaper, ActivityWallpaper.class}, {R.id.v_library, ActivityChangeLibrary.class},
                {R.id.v_hide_app, ActivityHideApp.class}, {R.id.v_animation, ActivityPagerTransformer.class}};
        for (Object[] row : rows) {
            // Each row, tried in order on the same screen, must start its listed screen.
            assertEquals(((Class<?>) row[1]).getName(), click(setting, (Integer) row[0]).getComponent().getClassName());
        }
        // After these clicks, the interstitial must have been loaded.
        assertNotNull(InterstitialAdManager.instance.maxInterstitialAd);
        Object[][] links = {
                {R.id.v_other, "https://play.google.com/store/apps/developer?id=ExampleDeveloper"},
                {R.id.v_policy, "https://privacy-policy.example"},
                {R.id.v_face, "https://www.facebook.com/example-page-100000000000001"},
                {R.id.v_ins, "https://instagram.com/example_account/"},
                {R.id.v_twitter, "https://twitter.com/ExampleAccount"}};
        // Each link row must open an intent whose data is its listed address.
        for (Object[] link : links) {
            assertEquals(link[1], click(setting, (Integer) link[0]).getDataString());
        }
    }

    @Test
    public void interstitialGateKeepsItsPace() {
        ActivitySetting setting = open();
        // Storing the current time under "ads_show" marks an ad as just shown. The row must still
        // open its screen, but no interstitial is loaded.
        setting.getSharedPreferences("preferences", 0).edit().putLong("ads_show", System.currentTimeMillis()).commit();
        assertEquals(ActivityChangeLibrary.class.getName(), click(setting, R.id.v_library).getComponent().getClassName());
        assertNull(InterstitialAdManager.instance.maxInterstitialAd);
    }

    @Test
    public void setDefaultOpensTheHomeChooser() {
        ActivitySetting setting = open();
        // With no other home app installed, the click asks for the home chooser with exactly
        // FLAG_ACTIVITY_NEW_TASK set.
        Intent home = click(setting, R.id.v_default);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());

        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.home";
        other.activityInfo.name = "com.example.home.Home";
        other.activityInfo.applicationInfo = new ApplicationInfo();
        other.activityInfo.applicationInfo.packageName = "com.example.home";
        // Once another home activity resolves the home intent, the click opens that app's details
        // settings instead, addressed by its package.
        shadowOf(setting.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        Intent settings = click(setting, R.id.v_default);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.home", settings.getDataString());
    }

    @Test
    public void rateDialogSendsHighRatingsToTheStoreAndLowToMail() {
        ActivitySetting setting = open();
        setting.findViewById(R.id.v_rate).performClick();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog must open the store page for this package and record
        // "is_rate_app", after which back simply finishes.
        dialog.findViewById(R.id.tv_create).performClick();
        assertEquals("market://details?id=" + setting.getPackageName(), shadowOf(setting).getNextStartedActivity().getDataString());
        assertTrue(setting.getSharedPreferences("iLauncher", 0).getBoolean("is_rate_app", false));
        setting.onBackPressed();
        assertTrue(setting.isFinishing());

        // Clears the rated flag and builds a new screen, so that back shows the rating dialog
        // instead of finishing.
        setting.getSharedPreferences("iLauncher", 0).edit().putBoolean("is_rate_app", false).commit();
        controller = Robolectric.buildActivity(ActivitySetting.class);
        setting = open();
        setting.onBackPressed();
        dialog = (RateDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(2);
        assertEquals(setting.getString(R.string.feedback), dialog.actionText.getText().toString());
        dialog.actionText.performClick();
        Intent mail = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        idle(200);
        assertEquals(ActivityGoPremiumNew.class.getName(), next(setting));
        assertFalse(setting.isFinishing());
    }

    @Test
    public void badgeSwitchAsksForAccessThenStartsTheService() {
        ActivitySetting setting = open();
        // Without listener access, the switch only opens the notification listener settings,
        // pointing at this app's service as package/class.
        setting.notificationItem.statusListener.performClick();
        idle(400);
        Intent access = shadowOf(setting).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, access.getAction());
        String service = setting.getPackageName() + "/" + MyServiceNotification.class.getName();
        assertEquals(service, access.getStringExtra(":settings:fragment_args_key"));

        // Grants access through the secure setting, then cycles pause and resume so the screen
        // rereads it. The switch must then store the badge flag and start the service with
        // "action_data" true.
        Settings.Secure.putString(setting.getContentResolver(), "enabled_notification_listeners", service);
        controller.pause().resume();
        setting.notificationItem.statusListener.performClick();
        idle(400);
        assertTrue(setting.getSharedPreferences("iLauncher", 0).getBoolean("ena_notification_badges", false));
        Intent started = shadowOf(setting).getNextStartedService();
        assertEquals(MyServiceNotification.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("action_data", false));

        // Removing access and resuming must clear the stored badge flag.
        Settings.Secure.putString(setting.getContentResolver(), "enabled_notification_listeners", "");
        controller.pause().resume();
        assertFalse(setting.getSharedPreferences("iLauncher", 0).getBoolean("ena_notification_badges", true));
    }

    @Test
    public void premiumHidesAdsAndPremiumRows() {
        // Repeats open's preparation by hand, because open expects the premium offer at launch,
        // which a subscriber must not get.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit().putBoolean("pay_subs", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ShadowChoreographer.setPaused(true);
        ActivitySetting setting = controller.setup().get();
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertEquals(View.GONE, setting.premiumButton.getVisibility());
        assertEquals(View.GONE, setting.premiumIcon.getVisibility());
        assertEquals(View.GONE, setting.nativeAdsView.getVisibility());
    }

    @Test
    public void layoutChangedOpensApplyTheme() {
        ActivitySetting setting = open();
        Intent layout = click(setting, R.id.v_layout);
        // Returning RESULT_OK for the layout screen must start the theme-apply screen and finish
        // this one.
        shadowOf(setting).receiveResult(layout, Activity.RESULT_OK, null);
        assertEquals(ActivityApplyTheme.class.getName(), next(setting));
        assertTrue(setting.isFinishing());
    }
}
