// Stand-in for Firebase Remote Config ConfigFetchHandler (g: its fetch metadata). There is no backend to fetch from.
package v7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;

public class h_2 {
    public app.storage.k_2 g;

    public Task b(long minimumFetchIntervalSeconds, Task previous, Map customHeaders) {
        return Tasks.forException(new IOException("no Remote Config backend"));
    }
}
