// Stand-in for Firebase Analytics' scheduled log-event task: collection is off, so the event is dropped.
package runnables;

import android.os.Bundle;

public class EventRunnable implements Runnable {
    public final Object delegate;
    public final String appId;
    public final String name;
    public final Bundle params;

    public EventRunnable(Object delegate, String appId, String name, Bundle params, int kind) {
        this.delegate = delegate;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
