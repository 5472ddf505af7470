// Stand-in for the IronSource background timer (listener set a, task b, clock c, lock d, timer e, listener f).
package com.ironsource.lifecycle.a;

import java.util.Timer;

/**
 * Keeps a task and listener; b() cancels and drops the timer, and Clock only returns or zeroes
 * delay.
 */
public class a_2 {
    public final Listeners a = new Listeners();
    public final Runnable b;
    public final Clock c = new Clock();
    public final Object d = new Object();
    public Timer e;
    public final com.ironsource.lifecycle.c_2 f;

    public a_2(Runnable task, com.ironsource.lifecycle.c_2 listener) {
        this.b = task;
        this.f = listener;
    }

    public void b() {
        if (e != null) {
            e.cancel();
            e = null;
        }
    }

    public static class Listeners {
        public void b(com.ironsource.lifecycle.c_2 listener) {
        }
    }

    public static class Clock {
        public long delay = 0;

        public long b() {
            return delay;
        }

        public void b(long now) {
        }

        public void c() {
            delay = 0;
        }

        public void c(long now) {
        }
    }
}
