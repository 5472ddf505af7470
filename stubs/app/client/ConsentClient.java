// Stand-in for the UMP consent SDK's ConsentInformation implementation; it keeps its parts only.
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
    public final Application application;
    public final ConsentConfig config;
    public final Handler handler;
    public final ConsentExecutor executor;
    public final ConsentStore store;
    public final ConsentState state;
    public final ConsentManager manager;
    public final ConsentManager reset;
    public final ExecutorHolder holder;

    public ConsentClient(Application application, ConsentConfig config, Handler handler, ConsentExecutor executor,
                         ConsentStore store, ConsentState state, ConsentManager manager, ConsentManager reset,
                         ExecutorHolder holder) {
        this.application = application;
        this.config = config;
        this.handler = handler;
        this.executor = executor;
        this.store = store;
        this.state = state;
        this.manager = manager;
        this.reset = reset;
        this.holder = holder;
    }
}
