// Stand-in for IronSource (LevelPlay) IronSource: init does nothing.
package com.ironsource.mediationsdk;

import android.content.Context;

public class IronSource {
    public static void init(Context context, String appKey) {
    }
}
