// Stand-in for the ExoPlayer (AppLovin copy) VideoSize creator: a(Bundle) reads a VideoSize.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

public class o_2 {
    public static VideoSize a(Bundle bundle) {
        return VideoSize.a(bundle);
    }
}
