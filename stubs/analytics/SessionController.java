// Stand-in for Firebase Analytics' session controller; collection is off and nothing is recorded.
package analytics;

import android.os.Bundle;

import clock.DefaultClock;

public class SessionController {
    public final Object runtime = new AnalyticsRuntime();
    public final AnalyticsPreferences preferences = new AnalyticsPreferences();
    public final AnalyticsLogger logger = new AnalyticsLogger();

    /**
     * This is empty here, whereas the real check throws when it is called off the worker thread.
     */
    public void checkOnWorkerThread() {
    }

    public void ensureInitialized() {
    }

    public AnalyticsPreferences getPreferences() {
        return preferences;
    }

    public Object getClock() {
        return new DefaultClock();
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public EventRecorder getEventRecorder() {
        return new EventRecorder();
    }

    public Config getConfig() {
        return new Config();
    }

    public SessionHelper getSessionHelper() {
        return new SessionHelper();
    }

    public static class EventRecorder {
        public void setUserProperty(String origin, String name, Object value, long timestamp) {
        }

        public void logEventAt(long timestamp, Bundle params, String origin, String name) {
        }
    }

    public static class Config {
        public boolean isFlagEnabled(String appId, AnalyticsFlags flag) {
            // This gives false for every app and flag, where the real config reads the flag's
            // value.
            return false;
        }
    }

    public static class SessionHelper {
        public void onSessionReset() {
        }
    }
}
