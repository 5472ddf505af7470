// Stand-in for datatransport TransportContext.Builder.
package data;

import app.data.Priority;
import transport.TransportTarget;

public class ContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public TransportTarget build() {
        if (backendName == null || priority == null) {
            // This stub names both properties whatever is missing, while the library's builder
            // lists only the ones not set.
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new TransportTarget(backendName, priority, extras);
    }
}
