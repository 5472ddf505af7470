// Stand-in for datatransport ClientMetrics.
package app.metrics;

public class ClientMetrics {
}
