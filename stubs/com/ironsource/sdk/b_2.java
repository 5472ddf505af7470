// Stand-in for an IronSource demand source (banner flag a(), extras b, name c, bidding flag d, one-flow flag h).
package com.ironsource.sdk;

import java.util.Map;

public class b_2 {
    public boolean a;
    public Map b;
    public String c;
    public boolean d;
    public boolean h;

    public boolean a() {
        return a;
    }
}
