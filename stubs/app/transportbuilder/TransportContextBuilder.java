// Stand-in for datatransport TransportContext.Builder.
package app.transportbuilder;

import app.data.Priority;
import app.transport.SendContext;

public class TransportContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public SendContext build() {
        return new SendContext(backendName, priority, extras);
    }
}
