// Stand-in for an AppLovin MAX mediation-debugger list cell.
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
