// Stand-in for datatransport EventInternal.Builder (placed by R8 in the appcompat package). The stand-in
// scheduler (com.applovin.impl.adview.i0_2) drops events, so no record is built.
package androidx.appcompat.widget;

import java.util.Map;

public class w_2 {
    public Integer b;
    public Long d;
    public Long e;
    public Map f;

    public w_2(int kind) {
    }

    public void k(String transportName) {
    }

    public void i(Object encodedPayload) {
    }

    public transport.EventRecord c() {
        return null;
    }
}
