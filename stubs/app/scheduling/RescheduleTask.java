// Stand-in for datatransport WorkInitializer (event store and scheduler).
package app.scheduling;

public class RescheduleTask {
    public Object eventStore;
    public Object scheduler;
}
