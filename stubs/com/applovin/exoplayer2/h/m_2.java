// Stand-in for an ExoPlayer-in-AppLovin internal event payload (only cast to).
package com.applovin.exoplayer2.h;

public class m_2 {
}
