package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsarix.ilauncher.lite.weather.ActivityWeather;

import java.util.Calendar;

import app.picker.adapters.AdFallbackAction;

/**
 * Broadcast receiver; kind 7: ActivityWeather's TIME_TICK receiver. When the clock enters a new
 * hour the weather is fetched again quietly (no dialogs) and shown.
 */
public final class ActionReceiver extends BroadcastReceiver {

    public final int kind;
    public final Object target;

    public ActionReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 7: {
                ActivityWeather activity = (ActivityWeather) target;
                // Same 12-hour field as onCreate reads, so only a change of hour counts.
                int hour = Calendar.getInstance().get(Calendar.HOUR);
                if (hour != activity.hourOfDay && !activity.isDestroyed() && !activity.isFinishing()) {
                    activity.hourOfDay = hour;
                    activity.weatherProvider.a(false, new AdFallbackAction(activity, 8));
                }
                break;
            }
            default:
                break;
        }
    }
}
