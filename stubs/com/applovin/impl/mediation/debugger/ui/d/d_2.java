// Stand-in for the AppLovin MAX mediation-debugger list adapter; nested a_2 is its click listener.
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 section, c_2 cell);
    }
}
