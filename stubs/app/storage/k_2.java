// Stand-in for Firebase Remote Config ConfigMetadataClient: fetch status and backoff kept in its preferences.
package app.storage;

import android.content.SharedPreferences;

import java.util.Date;

public class k_2 {
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public k_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** updateLastFetchAsFailed */
    public void f() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    /** updateLastFetchAsThrottled */
    public void g() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    /** setRealtimeBackoffMetadata */
    public void e(int failedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
