// Stand-in for datatransport TransportContext.builder().
package app.transport;

import app.transportbuilder.TransportContextBuilder;

public final class TransportContextFactory {
    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
