// Stand-in for the Play services app set ID client: no app set ID is available here.
package appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppSetIdClient {
    public AppSetIdClient fallbackClient;

    public Task getAppSetIdInfo() {
        return Tasks.forException(new apierrors.StatusException(17));
    }
}
