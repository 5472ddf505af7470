// Stand-in for ExoPlayer ListenerSet (AppLovin copy): a_2 is its Event, b_2 its IterationFinishedEvent.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
