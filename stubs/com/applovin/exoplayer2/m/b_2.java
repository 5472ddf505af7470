// Stand-in for ExoPlayer ColorInfo (AppLovin copy): a(Bundle) is its fromBundle.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;

public class b_2 implements Bundleable {
    public static b_2 a(Bundle bundle) {
        return new b_2();
    }
}
