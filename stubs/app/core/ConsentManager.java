// Stand-in for the UMP consent SDK's core: it holds the store and answers no script messages.
package app.core;

import android.app.Application;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import app.consent.BackgroundTask;
import app.consent.ConsentRequest;
import app.consent.ConsentStore;
import app.consent.ExecutorHolder;
import app.consent.JsonHandler;

public class ConsentManager implements JsonHandler {
    public final Object store;
    public final Object executorHolder;
    public final Object messageHandler;

    public ConsentManager(Application application, ConsentRequest request, ConsentStore store, int sdkVersion, int flags) {
        this.store = store;
        this.executorHolder = new ExecutorHolder(BackgroundTask.backgroundExecutor);
        this.messageHandler = this;
    }

    @Override
    public boolean processMessage(String message, JSONObject json) {
        return false;
    }

    @Override
    public Executor getExecutor() {
        return ((ExecutorHolder) executorHolder).executor;
    }
}
