// Stand-in for datatransport EncodedPayload.
package transport;

import app.data.Encoding;

public class EncodedData {
    public final Encoding encoding;
    public final byte[] bytes;

    public EncodedData(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
