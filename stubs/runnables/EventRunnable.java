// Stand-in for Firebase Analytics' scheduled log-event task: collection is off, so the event is dropped.
package runnables;

import android.os.Bundle;

public class EventRunnable implements Runnable {
    public EventRunnable(Object delegate, String appId, String name, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
