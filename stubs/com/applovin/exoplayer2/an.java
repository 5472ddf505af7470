// Stand-in for an ExoPlayer-in-AppLovin internal (player; nested a_2 an event payload), only cast to.
package com.applovin.exoplayer2;

public class an {
    public static class a_2 {
    }
}
