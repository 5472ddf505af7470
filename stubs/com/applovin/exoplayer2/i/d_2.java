// Stand-in for ExoPlayer SimpleDecoder (AppLovin copy): releasing a buffer does nothing here.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void releaseOutputBuffer(k_2 buffer) {
    }
}
