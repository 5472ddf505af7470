package advertising;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.h_2;

/**
 * Worker class that fetches the GAID and LAT parameters
 */
public final class AdvertisingIdFetcher implements Runnable {
    public final Context mContext;
    public final com.ironsource.environment.c.b_2 mListener;

    /**
     * C'tor
     * @param listener result listener for the GAID and LAT
     * @param context context used for the lookup
     */
    public AdvertisingIdFetcher(com.ironsource.environment.c.b_2 listener, Context context) {
        mListener = listener;
        mContext = context;
    }

    @Override
    public final void run() {
        com.ironsource.environment.c.b_2 advertisingInfo = mListener;
        // Exceptions from either lookup are swallowed, so the flag reset after the try block still
        // runs when a lookup fails.
        try {
            Context appContext = mContext;
            if (appContext != null) {
                // Get the GAID
                String gaid = h_2.C(appContext);
                // Null or empty values are skipped, so the listener gets no entry rather than an
                // empty one.
                if (!TextUtils.isEmpty(gaid)) {
                    advertisingInfo.b("gaid", gaid);
                }

                // Get the 'LAT' value
                String lat = h_2.D(appContext);
                if (!TextUtils.isEmpty(lat)) {
                    // Stored as a boolean. Any text other than "true" (case-insensitive) becomes
                    // false.
                    advertisingInfo.b("lat", Boolean.parseBoolean(lat));
                }
            }
        } catch (Exception e) {
            // eat
        }
        // Update the operation state to DONE
        advertisingInfo.b.set(false);
    }
}
