// Stand-in for ExoPlayer FlagSet (AppLovin copy).
package com.applovin.exoplayer2.l;

public class m_2 {
}
