// Stand-in for an ExoPlayer extractor internal (AppLovin copy): an(long) maps a time to itself.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long an(long timeUs) {
        return timeUs;
    }
}
