// Stand-in for the IronSource event logger: events are dropped.
package com.ironsource.sdk.a;

import java.util.Map;

public class f_2 {
    public static void a(h_2 event, Map params) {
    }
}
