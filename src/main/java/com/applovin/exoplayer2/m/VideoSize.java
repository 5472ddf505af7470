/*
 * Immutable value holding a video's width, height, unapplied rotation in degrees and pixel
 * width-to-height ratio, with UNKNOWN as the shared 0 by 0 instance. a(Bundle) rebuilds one from a
 * Bundle keyed by the base-36 strings of field indices 0 to 3. Equality and hashing use all four
 * fields.
 */
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;

import app.component.ComponentDispatcher;

public final class VideoSize implements Bundleable {
    public static final Bundleable.Creator<VideoSize> CREATOR;
    public static final VideoSize UNKNOWN;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final int unappliedRotationDegrees;
    public final int width;
    
    static {
        UNKNOWN = new VideoSize(0, 0);
        CREATOR = new ComponentDispatcher(1);
    }
    
    public VideoSize(final int n, final int n2) {
        this(n, n2, 0, 1.0f);
    }
    
    public VideoSize(final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
    
    private static VideoSize H(final Bundle bundle) {
        // Keys t(0) to t(3) come out as "0" to "3". A missing key gives 0 for width, height and
        // rotation, and 1.0f for the ratio, which matches what the two-argument constructor uses.
        return new VideoSize(bundle.getInt(t(0), 0), bundle.getInt(t(1), 0), bundle.getInt(t(2), 0), bundle.getFloat(t(3), 1.0f));
    }
    
    public static VideoSize a(final Bundle bundle) {
        return H(bundle);
    }
    
    private static String t(final int n) {
        // Radix 36 keeps keys short; indices 0 to 9 map to their digit, and 10 would map to "a".
        return Integer.toString(n, 36);
    }
    
    public boolean equals(final Object o) {
        return this == o || (o instanceof VideoSize && this.width == ((VideoSize)o).width && this.height == ((VideoSize)o).height && this.unappliedRotationDegrees == ((VideoSize)o).unappliedRotationDegrees && this.pixelWidthHeightRatio == ((VideoSize)o).pixelWidthHeightRatio);
    }
    
    public int hashCode() {
        // 217 is 7 * 31, so the seed and the first multiplier come together. The ratio enters
        // through its raw float bits, so it matches the exact == comparison used in equals.
        return (((this.width + 217) * 31 + this.height) * 31 + this.unappliedRotationDegrees) * 31 + Float.floatToRawIntBits(this.pixelWidthHeightRatio);
    }
}
