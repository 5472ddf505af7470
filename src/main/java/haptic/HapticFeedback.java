/*
 * Gives throttled vibration driven by the system haptic-feedback setting, and also has a mode that
 * holds a four-int state and a 64-byte buffer. Which fields hold what depends on the constructor.
 * The FragmentActivity constructor stores the activity and an observer that registerVibrator uses.
 * The other constructor sets up the int and byte arrays that reset fills.
 */
package haptic;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import app.database.adapter.CursorObserver;

import com.ironsource.sdk.utils.c_2;

public final class HapticFeedback {

    public final Object digestState;
    public final Object buffer;
    public Object vibrator;
    public boolean hapticEnabled;
    public long lastVibrateTime;

    public HapticFeedback(c_2 digestTask) {
        this.vibrator = digestTask;
        this.hapticEnabled = true;
        this.digestState = new int[4];
        this.buffer = new byte[64];
        this.reset();
    }

    public final void reset() {
        // MD5 initial chaining values
        ((int[]) this.digestState)[0] = 1732584193;
        ((int[]) this.digestState)[1] = -271733879;
        ((int[]) this.digestState)[2] = -1732584194;
        ((int[]) this.digestState)[3] = 271733878;
        this.lastVibrateTime = 0;
    }

    /**
     * Expects the FragmentActivity constructor. Gets the vibrator only if VIBRATE is granted,
     * reads the setting with 0 (off) as the default, and registers the observer for later changes
     * to that one setting.
     */
    public final void registerVibrator() {
        Context context = (Context) digestState;
        int res = context.getPackageManager().checkPermission(Manifest.permission.VIBRATE, context.getPackageName());
        boolean hasVibratePermission = res == PackageManager.PERMISSION_GRANTED;
        if (hasVibratePermission) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        hapticEnabled = android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
        Uri uri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        context.getContentResolver().registerContentObserver(uri, false, (ContentObserver) buffer);
    }

    /**
     * Vibrates for 50 ms at most once per 125 ms. Calls at uptimes 1000, 1100 and 1130 vibrate,
     * skip (100 ms gap), then vibrate (130 ms gap).
     */
    public final void vibrate2() {
        if (vibrator != null && hapticEnabled) {
            long now = SystemClock.uptimeMillis();
            if (now - lastVibrateTime >= 125) {
                ((Vibrator) vibrator).vibrate(50);
                lastVibrateTime = now;
            }
        }
    }

    public HapticFeedback(FragmentActivity fragment) {
        this.digestState = fragment;
        this.buffer = new CursorObserver(this, null, 3);
    }
}
