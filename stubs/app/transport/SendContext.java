// Stand-in for datatransport TransportContext as read back from the event store.
package app.transport;

import app.data.Priority;

public class SendContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public SendContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
