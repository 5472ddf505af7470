// Stand-in for datatransport's per-event metadata row (name, value).
package app.eventstore;

public class EventMetadata {
    public final String name;
    public final String value;

    public EventMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
