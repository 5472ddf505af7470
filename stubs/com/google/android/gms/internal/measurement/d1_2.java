// Stand-in for the Firebase Analytics measurement service (zzef): nothing is measured or sent.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class d1_2 {
    public int a(String origin) {
        return 25;
    }

    public long b() {
        return System.currentTimeMillis();
    }

    public List d(String name, String clearEventName) {
        return Collections.emptyList();
    }

    public Map e(String name, String origin, boolean includeInternal) {
        return Collections.emptyMap();
    }

    /** Queues a call to the service; the calls are dropped. */
    public void f(Runnable call) {
    }
}
