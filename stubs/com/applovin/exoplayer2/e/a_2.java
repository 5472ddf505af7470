// Stand-in for ExoPlayer BinarySearchSeeker (AppLovin copy); nested d_2 is its SeekTimestampConverter.
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
