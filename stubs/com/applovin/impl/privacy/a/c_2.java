// Stand-in for the AppLovin consent-flow manager; nested a_2 is its completion listener. Flows do nothing here.
package com.applovin.impl.privacy.a;

public class c_2 {
    public static void d(c_2 manager, com.applovin.impl.privacy.a.a_2 result) {
    }

    public static void e(c_2 manager, a_2 listener, com.applovin.impl.privacy.a.a_2 result) {
    }

    public interface a_2 {
        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result);
    }
}
