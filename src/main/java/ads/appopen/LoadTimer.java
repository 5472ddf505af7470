/*
 * Runs the launch screen's wait for an app-open ad, 9000 ms at 1000 ms intervals, and reports each
 * tick and the end to AppOpenController.
 */
package ads.appopen;

import android.os.CountDownTimer;

public final class LoadTimer extends CountDownTimer {
    public final AppOpenController controller;

    public LoadTimer(AppOpenController appOpenController) {
        super(9000L, 1000L);
        this.controller = appOpenController;
    }

    @Override
    public final void onFinish() {
        AppOpenController appOpenController = this.controller;
        // Reached only if no ad path cancelled the timer. Clearing isTimerReady stops any later
        // showAdIfReady call from going ahead.
        appOpenController.isTimerReady = false;
        appOpenController.callbacks.launchNextScreen();
    }

    @Override
    public final void onTick(long j) {
        AppOpenController appOpenController = this.controller;
        int i = appOpenController.tickCount + 1;
        appOpenController.tickCount = i;
        // The count reaches 2 on the second tick, the only point where the ad check is triggered;
        // later ticks only raise the count.
        if (i == 2) {
            appOpenController.isTimerReady = true;
            appOpenController.showAdIfReady();
        }
    }
}
