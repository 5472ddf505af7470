// Stand-in for ExoPlayer AnalyticsCollector (AppLovin copy): the listener-event helpers do nothing here.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.m.o_2;

public class a_2 {
    public static void N(a_2 collector, an player, b_2 listener, m_2 flags) {
    }

    public static void W(b_2.a_2 time, ac_2 value, b_2 listener) {
    }

    public static void d0(b_2.a_2 time, com.applovin.exoplayer2.g.a_2 value, b_2 listener) {
    }

    public static void g0(b_2.a_2 time, ak value, b_2 listener) {
    }

    public static void h0(b_2.a_2 time, com.applovin.exoplayer2.h.m_2 value, b_2 listener) {
    }

    public static void k(b_2.a_2 time, am value, b_2 listener) {
    }

    public static void v(b_2.a_2 time, an.a_2 value, b_2 listener) {
    }

    public static void w(b_2.a_2 time, o_2 value, b_2 listener) {
    }
}
