// Stand-in for the IronSource test-suite web bridge: messages go nowhere.
package com.ironsource.mediationsdk.testSuite.e;

public class b_2 {
    public static void d(b_2 bridge, String message) {
    }
}
