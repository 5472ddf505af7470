// Stand-in for datatransport TransportRuntime (event clock, uptime clock, scheduler).
package transport;

public class EventRuntime implements PhoneResultListener {
    public Object eventClock;
    public Object uptimeClock;
    public Object scheduler;
}
