// Stand-in for ExoPlayer Bundleable (as bundled in the AppLovin SDK).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface Bundleable {
    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
