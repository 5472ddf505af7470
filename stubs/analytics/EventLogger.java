// Stand-in for Firebase Analytics' event logger: nothing is collected.
package analytics;

import android.os.Bundle;

import clock.DefaultClock;

public class EventLogger {
    public final Object runtime = new AnalyticsRuntime();

    public Object getClock() {
        return new DefaultClock();
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean adUnit, boolean screen, long timestamp) {
    }
}
