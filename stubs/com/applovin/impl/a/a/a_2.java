// Stand-in for an AppLovin creative-debugger internal: its click handler does nothing here.
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void e(a_2 owner, View view) {
    }
}
