// Stand-in for a datatransport log-event record (count, log source, reason) placed in the AppLovin package.
package com.applovin.exoplayer2.a;

public class d_2 {
    public d_2(long count, String logSource, o4.c_2 reason) {
    }
}
