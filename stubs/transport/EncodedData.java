// Stand-in for datatransport EncodedPayload.
package transport;

import app.data.Encoding;

public class EncodedData {
    public EncodedData(Encoding encoding, byte[] bytes) {
    }
}
