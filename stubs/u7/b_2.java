// Stand-in for Firebase Remote Config FirebaseRemoteConfig. There is no Remote Config backend: a fetch
// (a()) fails at once, and values (f.c(key)) come from DEFAULTS, else from the run's setting: the
// system property "remoteconfig.<key>" (e.g. -Dremoteconfig.mykeyweather=...).
package u7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public static final Map<String, String> DEFAULTS = new HashMap<>();

    public final Values f = new Values();

    /** fetchAndActivate: there is no backend to fetch from. */
    public Task<Boolean> a() {
        return Tasks.forException(new IOException("no Remote Config backend"));
    }

    public static class Values {
        /** getString: "" for a key with no value. */
        public String c(String key) {
            String value = DEFAULTS.get(key);
            return value == null ? System.getProperty("remoteconfig." + key, "") : value;
        }
    }
}
