// Stand-in for the RenderScript Intrinsics Replacement Toolkit: blur() is a plain Java blur (three box passes,
// close to the Toolkit's Gaussian of sigma 0.4 * radius + 0.6).
package com.google.android.renderscript;

import android.graphics.Bitmap;

public final class Toolkit {
    public static final Toolkit INSTANCE = new Toolkit();

    /** Returns a new ARGB_8888 bitmap; the input is left as is. radius is 1 to 25, as in the Toolkit. */
    public Bitmap blur(Bitmap input, int radius) {
        if (radius < 1 || radius > 25) {
            throw new IllegalArgumentException("The radius should be between 1 and 25. " + radius + " provided.");
        }
        int w = input.getWidth();
        int h = input.getHeight();
        int[] a = new int[w * h];
        int[] b = new int[w * h];
        input.getPixels(a, 0, w, 0, 0, w, h);
        int r = Math.max(1, Math.round(0.4f * radius + 0.6f));
        for (int pass = 0; pass < 3; pass++) {
            box(a, b, h, w, w, 1, r);
            box(b, a, w, h, 1, w, r);
        }
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        output.setPixels(a, 0, w, 0, 0, w, h);
        return output;
    }

    /** One box pass along each of `lines` lines of `len` pixels; edges repeat the border pixel. */
    private static void box(int[] src, int[] dst, int lines, int len, int lineStep, int step, int r) {
        int div = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[base + Math.min(Math.max(i, 0), len - 1) * step];
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (sa / div) << 24 | (sr / div) << 16 | (sg / div) << 8 | (sb / div);
                int out = src[base + Math.max(i - r, 0) * step];
                int in = src[base + Math.min(i + r + 1, len - 1) * step];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }
}
