// Stand-in for the datatransport upload task (placed in the AppLovin package): events are dropped.
package com.applovin.impl.adview;

public class i0_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int e;

    public i0_2(Object scheduler, Object transportContext, Object callback, Object event, int kind) {
        this.a = scheduler;
        this.b = transportContext;
        this.c = callback;
        this.d = event;
        this.e = kind;
    }

    @Override
    public void run() {
    }
}
