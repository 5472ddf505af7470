// Stand-in for ExoPlayer DecoderOutputBuffer (AppLovin copy); nested a_2 is its Owner.
package com.applovin.exoplayer2.c;

public abstract class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
