// Stand-in for an ExoPlayer decoder (AppLovin copy): releasing a buffer does nothing here.
package com.applovin.exoplayer2.i;

public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
