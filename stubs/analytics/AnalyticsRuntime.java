// Stand-in for Firebase Analytics' runtime; collection is off, so it reports itself disabled.
package analytics;

public class AnalyticsRuntime {
    public final AnalyticsLogger logger = new AnalyticsLogger();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean isEnabled() {
        return false;
    }
}
