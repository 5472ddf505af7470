// Stand-in for datatransport EventInternal.
package transport;

public class EventRecord {
}
