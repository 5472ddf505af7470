// Stand-in for Firebase Analytics feature flags (session start extras, session reset).
package analytics;

public class AnalyticsFlags {
    public static final AnalyticsFlags SESSION_AIB = new AnalyticsFlags("session_aib");
    public static final AnalyticsFlags SESSION_FFR = new AnalyticsFlags("session_ffr");
    public static final AnalyticsFlags SESSION_RESET = new AnalyticsFlags("session_reset");

    public AnalyticsFlags(String name) {
    }
}
