/*
 * Reads and writes ad-related values in the private "preferences" store. loadRemoteSettings takes
 * two texts from jw1.L: it keeps the first raw under "key_fist" and copies its click and show
 * times out, then stores the second with the time it was loaded. The readers work from those
 * values: isPackageAllowed parses "key_fist" again, isClickCooldownOver compares "ads_click" with
 * "ads_time_click", and the premium checks read the two payment flags. recordClickTime and
 * setSubscribed write values that these readers later use.
 */
package app.ads.settings;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.jw1;
import com.google.gson.Gson;
import com.zenlerix.myadslibrary.item.ItemFist;

import java.util.ArrayList;

public abstract class AdsPrefs {

    public static void loadRemoteSettings(Context context) {

        String url = "https://files.example/ads/settings.txt";

        String str = jw1.L(url);
        // The raw text is stored before parsing, so isPackageAllowed still sees it even when the
        // parse below fails.
        context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit().putString("key_fist", str).apply();
        try {
            /* Get setting to check time cache and time to click*/
            ItemFist itemFist= new Gson().fromJson(str, new FistSaveType().type);
            // A parse exception is swallowed and a null result is skipped, so in either case the
            // earlier "ads_time_click" and "ads_time_show" values stay in place.
            if (itemFist != null) {
                /* Save to check */
                context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit().putInt("ads_time_click", itemFist.timeClick).apply();
                context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit().putInt("ads_time_show", itemFist.timeCacheShow).apply();
            }
        } catch (Exception ex) {

        }

        /* Load ads remote setting */

        url = "https://files.example/ads/native_ads.txt";

        str = jw1.L(url);

        // An empty result keeps the native text and load time stored earlier, because the
        // timestamp is only written together with new text.
        if(!str.isEmpty()) {

            context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit().putLong("time_load_native", System.currentTimeMillis()).apply();
            context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit().putString("native_ads_other_n", str).apply();

        }

    }

    public static ArrayList getAppClicks(Context context) {

        // A missing key, empty text, unparsable JSON or a JSON null all end in a fresh empty list
        // below, so callers never get null.
        String str = context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).getString("app_click", "");
        ArrayList arrayList = null;
        if(!str.isEmpty()) {
            try {
                arrayList = new Gson().fromJson(str, new StringListType().type);
            } catch (Exception ex) {

            }
        }
        if(arrayList == null) {
            return new ArrayList<String>();
        }
        return arrayList;

    }

    /* Return true if no settings are stored or the stored settings allow this package */
    public static boolean isPackageAllowed(Context context) {
        boolean result = false;

        String str = context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).getString("key_fist", "");
        /* if no settings stored */
        if (str.isEmpty()) {
            result = true;
        } else {
            try {
                /* Parse settings and check this package */
                ItemFist itemFist = new Gson().fromJson(str, new FistPackageType().type);
                if (itemFist != null) {
                    // The decision for this app is left to ItemFist.isAllowed, given this app's
                    // package name.
                    result = itemFist.isAllowed(context.getPackageName());
                } else {
                    result = true;
                }
            } catch (Exception ex) {
                result = true;
            }
        }
        return result;
    }

    /* Check if Premium */
    public static boolean isPremium(Context context) {
        // Either payment flag alone is enough, and both default to false when unset.
        return context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).getBoolean("pay_subs", false) || context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).getBoolean("pay_lifetime", false);
    }

    /* Check if click cooldown over*/
    public static boolean isClickCooldownOver(Context context) {
        // The limit is in milliseconds and defaults to 220000 until loadRemoteSettings stores a
        // value.
        int time = context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).getInt("ads_time_click", 220000);
        long currentTime = System.currentTimeMillis();
        // Example: last click at 1,000,000 and now 1,230,000 gives 230,000 > 220,000, so true;
        // with no click recorded the stored 0 makes the gap the whole epoch time, so also true,
        // and Math.abs keeps a backward clock change counting as distance.
        return Math.abs(currentTime - context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).getLong("ads_click", 0)) > time;
    }

    /*
     * Set subs value
     * */
    public static void setSubscribed(Activity activity, boolean sub) {
        // Only "pay_subs" is written here; "pay_lifetime" is left as it is.
        activity.getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit().putBoolean("pay_subs", sub).apply();
    }

    /* Record Click Time */
    public static void recordClickTime(Context context) {
        long time = System.currentTimeMillis();
        context.getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit().putLong("ads_click", time).apply();
    }

    /* Record Show Time */
    public static void recordShowTime( Activity activity) {
        long time = System.currentTimeMillis();
        activity.getSharedPreferences("preferences", Activity.MODE_PRIVATE).edit().putLong("ads_show", time).apply();
    }

    /* Ads are off for premium users */
    public static boolean isAdsDisabled(Context context) {
        return isPremium(context);
    }

    /* Premium removes the in-screen ads too */
    public static boolean isRemoveAds(Context context) {
        return isPremium(context);
    }

    /* Same network choice as the other ad formats: AdMob app-open ad when allowed, else the MAX backup */
    public static boolean useAppOpenAd(Context context) {
        // Since this is isPackageAllowed, it is also true when nothing is stored or the stored
        // settings fail to parse.
        return isPackageAllowed(context);
    }

    /* Consent status the consent SDK stores: 1 not required, 3 obtained */
    public static boolean canRequestAds(Context context) {
        // This reads the default shared preferences, not "preferences", and a missing key gives 0,
        // which blocks ad requests.
        int status = PreferenceManager.getDefaultSharedPreferences(context).getInt("consent_status", 0);
        return status == 1 || status == 3;
    }

}
