// Stand-in for a Firebase Analytics host object handed to the measurement client.
package analytics;

public class AnalyticsHost {
}
