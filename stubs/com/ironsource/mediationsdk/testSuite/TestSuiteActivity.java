// Stand-in for the IronSource test-suite activity; its relays do nothing.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
    public static void c(TestSuiteActivity activity) {
    }

    public static void d(TestSuiteActivity activity) {
    }
}
