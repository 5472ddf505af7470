/*
 * Checks AdsPrefs against the "preferences" SharedPreferences file: the two paid flags, the click
 * cooldown, the remote package list and the saved app clicks. Each test first asserts the
 * defaults, then writes keys with commit() so the next AdsPrefs read sees them at once.
 */
package app.ads.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsPrefsTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The file and key names written below are the ones AdsPrefs reads.
     */
    final SharedPreferences prefs = context.getSharedPreferences("preferences", 0);

    @Test
    public void premiumIsEitherPaidFlag() {
        assertFalse(AdsPrefs.isPremium(context));
        assertFalse(AdsPrefs.isAdsDisabled(context));
        // pay_subs alone turns on all three paid checks; pay_lifetime alone still makes isPremium
        // true.
        prefs.edit().putBoolean("pay_subs", true).commit();
        assertTrue(AdsPrefs.isPremium(context) && AdsPrefs.isAdsDisabled(context) && AdsPrefs.isRemoveAds(context));
        prefs.edit().putBoolean("pay_subs", false).putBoolean("pay_lifetime", true).commit();
        assertTrue(AdsPrefs.isPremium(context));
    }

    @Test
    public void clickCooldownUsesTheStoredTime() {
        assertTrue(AdsPrefs.isClickCooldownOver(context));
        // A click recorded just now starts a cooldown that has not run out.
        AdsPrefs.recordClickTime(context);
        assertFalse(AdsPrefs.isClickCooldownOver(context));
        // Trace: last click 5000 ms ago with ads_time_click 1000, so 5000 > 1000 and the cooldown
        // is over again.
        prefs.edit().putInt("ads_time_click", 1000).putLong("ads_click", System.currentTimeMillis() - 5000).commit();
        assertTrue(AdsPrefs.isClickCooldownOver(context));
    }

    @Test
    public void networkChoiceFollowsTheRemotePackageList() {
        assertTrue(AdsPrefs.isPackageAllowed(context));
        // A list naming only another app refuses this package and also turns off the app-open ad.
        prefs.edit().putString("key_fist", "{\"packages\":[\"other.app\"]}").commit();
        assertFalse(AdsPrefs.isPackageAllowed(context));
        assertFalse(AdsPrefs.useAppOpenAd(context));
        prefs.edit().putString("key_fist", "{\"packages\":[\"" + context.getPackageName() + "\"]}").commit();
        assertTrue(AdsPrefs.isPackageAllowed(context));
        // A value that is not JSON falls back to allowed, like no value at all.
        prefs.edit().putString("key_fist", "not json").commit();
        assertTrue(AdsPrefs.isPackageAllowed(context));
    }

    @Test
    public void appClicksReadBackOrEmpty() {
        assertEquals(0, AdsPrefs.getAppClicks(context).size());
        prefs.edit().putString("app_click", "[\"a.b\",\"c.d\"]").commit();
        assertEquals("c.d", AdsPrefs.getAppClicks(context).get(1));
        // Malformed JSON reads back as an empty list rather than throwing.
        prefs.edit().putString("app_click", "{").commit();
        assertEquals(0, AdsPrefs.getAppClicks(context).size());
    }
}
