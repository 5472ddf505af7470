// Stand-in for an AppLovin MAX mediation-debugger list section.
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
