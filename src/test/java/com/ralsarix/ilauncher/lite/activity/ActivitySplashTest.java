/*
 * Drives the splash screen under Robolectric and checks where it leads: the guide on a first open,
 * settings at once for a later open with a lifetime purchase, and nothing when paused while
 * waiting. Each test builds the activity through start() and moves the main looper's clock in 16
 * ms frames with advance(), so timed steps fire in order. Other tests seed the two preference
 * files before start() and read them afterwards to check the stored remote-config key, the reset
 * of a lapsed subscription and the stale-only refresh of remote ad settings.
 */
package com.ralsarix.ilauncher.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ralsarix.ilauncher.lite.activity.guild.ActivityGuild;
import com.ralsarix.ilauncher.lite.activity.setting.ActivitySetting;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import servers.ServerRedirect;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {
    /**
     * Robolectric gives each test a fresh application, so both preference files start empty unless
     * a test writes to them before start().
     */
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences launcher = app.getSharedPreferences("iLauncher", 0);
    final SharedPreferences ads = app.getSharedPreferences("preferences", 0);

    ActivityController<ActivitySplash> start() {
        // animation frames only as the test's clock moves, not all at once
        ShadowChoreographer.setPaused(true);
        // Launched the way a launcher icon launches it; setup() runs create, start and resume
        // before returning.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(ActivitySplash.class, intent).setup();
    }

    void advance(long ms) {
        // Steps in whole 16 ms frames, so the total is rounded up: advance(900) runs 57 steps, 912
        // ms, and advance(10) still runs one full frame.
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @Test
    public void firstOpenShowsProgressThenTheGuideWhenTheAdNeverLoads() {
        ActivitySplash splash = start().get();
        // After about 912 ms nothing has started, and the further 208 ms (13 frames) puts the
        // guide's start between 912 and 1120 ms.
        advance(900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        advance(200);
        assertEquals(ActivityGuild.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The progress keeps animating after finish(); 3600 more ms take it to 100% and a fraction
        // of exactly 1.
        advance(3600);
        assertEquals("100%", splash.progressText.getText().toString());
        assertEquals(1f, splash.progressView.pr, 0f);
    }

    @Test
    public void laterOpenGoesToSettingsAtOnceForPremium() {
        // With the first-open flag cleared and a lifetime purchase stored, settings starts during
        // setup() itself, before any clock step.
        launcher.edit().putBoolean("is_fist_open", false).commit();
        ads.edit().putBoolean("pay_lifetime", true).commit();
        ActivitySplash splash = start().get();
        assertEquals(ActivitySetting.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingWhileWaitingFinishesWithoutTheNextScreen() {
        ActivityController<ActivitySplash> controller = start();
        // Pausing before the wait ends makes the splash finish on its own with no next screen,
        // even after 2112 ms of frames.
        controller.pause();
        advance(2100);
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void remoteConfigWeatherKeyLandsInPrefsUnlessEmpty() {
        // Saved and restored in finally so later tests see the earlier value; an absent property
        // comes back as the empty string.
        String setting = System.getProperty("remoteconfig.mykeyweather", "");
        System.setProperty("remoteconfig.mykeyweather", "rc-key");
        try {
            start();
            advance(10);
            assertEquals("rc-key", launcher.getString("key_weather", ""));
            System.setProperty("remoteconfig.mykeyweather", "");
            start();
            advance(10);
            // An empty remote value leaves the key stored earlier in place rather than clearing
            // it.
            assertEquals("rc-key", launcher.getString("key_weather", ""));
        } finally {
            System.setProperty("remoteconfig.mykeyweather", setting);
        }
    }

    @Test
    public void restoreClearsALapsedSubscription() {
        ads.edit().putBoolean("pay_subs", true).putString("pay_sub_Token", "old").putString("sub_type", "month").commit();
        start();
        advance(10);
        // The read defaults of true and null prove these keys were rewritten to false and empty
        // strings, not removed.
        assertEquals(false, ads.getBoolean("pay_subs", true));
        assertEquals("", ads.getString("pay_sub_Token", null));
        assertEquals("", ads.getString("sub_type", null));
    }

    @Test
    public void refreshesRemoteAdSettingsOnlyWhenStale() throws Exception {
        // Points the app's fixed server URLs at the local servers unless the run already chose a
        // target.
        if (System.getProperty(ServerRedirect.PROPERTY) == null) System.setProperty(ServerRedirect.PROPERTY, "local");
        ServerRedirect.install();
        long recent = System.currentTimeMillis() - 60000;
        ads.edit().putLong("time_load_native", recent).commit();
        start();
        // Real sleeps, not looper steps, because the refresh runs off the main thread; a timestamp
        // one minute old counts as fresh, so nothing is fetched.
        Thread.sleep(300);
        assertEquals("", ads.getString("key_fist", ""));
        ads.edit().putLong("time_load_native", recent - 600000).commit();
        start();
        // Eleven minutes old counts as stale; this polls for up to 3 s (300 times 10 ms) until the
        // last fetched value has been written.
        for (int i = 0; i < 300 && ads.getString("native_ads_other_n", "").isEmpty(); i++) Thread.sleep(10);
        assertTrue(ads.getLong("time_load_native", 0) > recent);
        assertTrue(ads.getString("key_fist", "").contains("com.ralsarix.ilauncher.lite"));
        assertEquals(220000, ads.getInt("ads_time_click", 0));
        assertEquals(20000, ads.getInt("ads_time_show", 0));
        assertEquals("[]", ads.getString("native_ads_other_n", ""));
    }
}
