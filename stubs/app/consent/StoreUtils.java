// Stand-in for the UMP consent SDK's helper that deletes the values it wrote into the default preferences.
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public final class StoreUtils {
    public static void removeKeys(Context context, Set keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (Object key : keys) {
            editor.remove((String) key);
        }
        editor.apply();
    }
}
