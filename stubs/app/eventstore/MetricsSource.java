// Stand-in for datatransport ClientHealthMetricsStore.
package app.eventstore;

public interface MetricsSource {
}
