// Stand-in for an AppLovin creative-debugger internal: its click handler does nothing here.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    public static void a(c_2 owner, View view) {
    }
}
