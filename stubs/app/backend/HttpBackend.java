// Stand-in for the datatransport CCT backend (its JSON encoder and read timeout).
package app.backend;

import java.io.IOException;
import java.io.Writer;

public class HttpBackend {
    public Encoder encoder;
    public int readTimeout = 40000;

    public interface Encoder {
        void encode(Object value, Writer writer) throws IOException;
    }
}
