/*
 * Static wrappers around platform calls that exist only from Android 9 (API 28) onward. They cover
 * weighted typefaces, the minimum music volume, precomputed text params, job scheduling options,
 * the bottom cutout inset and the cutout mode. Callers must check the SDK level before calling any
 * of them.
 */
package app.ui;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class CompatUtils {
    public static Typeface semiBoldTypeface(Typeface base) {
        // Weights follow the 100 to 900 font scale, so 600 is semi-bold and 500 is medium. Italic
        // is off in all three typeface helpers.
        return Typeface.create(base, 600, false);
    }

    public static int getMinMusicVolume(AudioManager am) {
        return am.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static Typeface mediumTypeface(Typeface base) {
        return Typeface.create(base, 500, false);
    }

    public static Typeface withWeight(Typeface base, int weight) {
        return Typeface.create(base, weight, false);
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest build) {
        builder.setRequiredNetwork(build);
    }

    public static void buildParams(PrecomputedText.Params.Builder paramsBuilder) {
        paramsBuilder.build();
    }

    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int shortEdges) {
        // The value is written straight into the window params field, so the caller passes one of
        // the platform's cutout-mode constants.
        layoutParams.layoutInDisplayCutoutMode = shortEdges;
    }
}
