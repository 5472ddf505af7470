// Stand-in for the UMP consent SDK's ConsentInformation implementation.
package app.client;

import android.app.Application;
import android.os.Handler;

import app.consent.ConsentConfig;
import app.consent.ConsentExecutor;
import app.consent.ConsentState;
import app.consent.ConsentStore;
import app.consent.ExecutorHolder;
import app.core.ConsentManager;

public class ConsentClient {
    /**
     * Every argument is dropped here, unlike the real implementation, which keeps them.
     */
    public ConsentClient(Application application, ConsentConfig config, Handler handler, ConsentExecutor executor,
                         ConsentStore store, ConsentState state, ConsentManager manager, ConsentManager reset,
                         ExecutorHolder holder) {
    }
}
