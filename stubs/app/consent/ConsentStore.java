// Stand-in for the UMP consent SDK's store: the app's default preferences and the keys written there.
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;

public class ConsentStore {
    public final Context context;
    public final SharedPreferences preferences;
    public final HashSet savedKeys = new HashSet();

    public ConsentStore(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
