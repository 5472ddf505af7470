// Stand-in for uCrop BitmapLoadUtils.
package com.yalantis.ucrop.util;

import android.graphics.BitmapFactory;

public class BitmapLoadUtils {
    /** The power of two that brings the decoded size within reqWidth x reqHeight (1 if it already fits). */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        while (options.outWidth / sample > reqWidth || options.outHeight / sample > reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
