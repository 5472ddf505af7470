// Stand-in for Firebase Remote Config FirebaseRemoteConfig as the splash reaches it; getTask() is fetchAndActivate.
package remoteconfig;

import com.google.android.gms.tasks.Task;

public class RemoteConfigFetchTask extends u7.b_2 {
    public Task getTask() {
        return a();
    }
}
