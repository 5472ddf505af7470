// Stand-in for ExoPlayer AnalyticsListener (AppLovin copy); nested a_2 is its EventTime.
package com.applovin.exoplayer2.a;

public interface b_2 {
    class a_2 {
    }
}
