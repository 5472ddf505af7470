// Stand-in for the datatransport Clock as the event store reads it.
package app.time;

public interface TimeSource {
    long currentTime();
}
