// Stand-in for Firebase Analytics' logger: messages go to logcat.
package analytics;

import android.util.Log;

public class AnalyticsLogger {
    public final Level errorLog = new Level(Log.ERROR);
    public final Level infoLog = new Level(Log.INFO);

    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void logMessage(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
