// Stand-in for datatransport's per-event metadata row (name, value).
package app.eventstore;

public class EventMetadata {
    public EventMetadata(String name, String value) {
    }
}
