/*
 * Deferred call on a stored TestSuiteActivity: when run, an action of 0 calls TestSuiteActivity.d
 * with it and any other value calls TestSuiteActivity.c, so one Runnable type serves both calls.
 */
package ui.testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteTask implements Runnable {
    public final int action;
    public final TestSuiteActivity activity;

    public TestSuiteTask(TestSuiteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                TestSuiteActivity.d(activity);
                break;
            default:
                TestSuiteActivity.c(activity);
                break;
        }
    }
}
