/*
 * Implements the c_2 callbacks for an a_2 session. a() records the current time, reads a delay and
 * schedules a BackgroundTimerTask on a new Timer. b() records the current time and calls the
 * session's b().
 */
package app.lifecycle.timer;

import com.ironsource.lifecycle.a.a_2;
import com.ironsource.lifecycle.c_2;

import java.util.Timer;

public final class BackgroundTimerListener implements c_2 {
    public final a_2 session;

    public BackgroundTimerListener(a_2 session) {
        this.session = session;
    }

    @Override
    public final void a() {
        a_2 current = this.session;
        current.c.c(System.currentTimeMillis());
        long delay = current.c.b();
        // The lock on session.d keeps the call to b() and the replacement of the Timer in field e
        // together; Timer.schedule rejects a negative delay.
        synchronized (current.d) {
            current.b();
            current.e = new Timer();
            BackgroundTimerTask backgroundTimerTask = new BackgroundTimerTask(current);
            Timer timer = current.e;
            timer.schedule(backgroundTimerTask, delay);
        }
    }

    @Override
    public final void b() {
        a_2 current = this.session;
        current.c.b(System.currentTimeMillis());
        current.b();
    }
}
