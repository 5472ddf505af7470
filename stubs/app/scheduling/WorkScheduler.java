// Stand-in for datatransport WorkScheduler.
package app.scheduling;

import transport.TransportTarget;

public interface WorkScheduler {
    void schedule(TransportTarget context, int attempt, boolean force);
}
