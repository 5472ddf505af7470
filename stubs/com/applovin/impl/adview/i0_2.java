// Stand-in for the datatransport upload task (placed in the AppLovin package): events are dropped.
package com.applovin.impl.adview;

public class i0_2 implements Runnable {
    public i0_2(Object scheduler, Object transportContext, Object callback, Object event, int kind) {
    }

    @Override
    public void run() {
    }
}
