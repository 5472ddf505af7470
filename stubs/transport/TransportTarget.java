// Stand-in for datatransport TransportContext.
package transport;

import app.data.Priority;
import data.ContextBuilder;

public class TransportTarget {
    public final String backendName;
    public final byte[] extras;

    /**
     * Priority is dropped here; the real TransportContext keeps it.
     */
    public TransportTarget(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
