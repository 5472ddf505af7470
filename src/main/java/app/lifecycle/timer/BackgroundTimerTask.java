/*
 * Runs on the Timer's thread after the delay set by BackgroundTimerListener, making three calls on
 * the session in a fixed order.
 */
package app.lifecycle.timer;

import com.ironsource.lifecycle.a.a_2;

import java.util.TimerTask;

public final class BackgroundTimerTask extends TimerTask {
    public final a_2 session;

    public BackgroundTimerTask(a_2 session) {
        this.session = session;
    }

    @Override
    public final void run() {
        a_2 current = this.session;
        current.a.b(current.f);
        current.c.c();
        current.b.run();
    }
}
