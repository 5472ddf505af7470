/*
 * Runnable holding an ad view and two strings. When run, it destroys the view's web view if one is
 * set, sends eventName with the view's b value under "adViewId" to the listener in field e, then
 * clears that listener's a and b and nulls the view's e and f. An exception in any of these steps
 * is logged with the id, passed to f_2.a under the "callfailreason" key, and handed back through
 * view.b(errorMessage, message).
 */
package ad.cleanup;

import android.util.Log;
import android.webkit.WebView;

import com.ironsource.sdk.a.a_2;
import com.ironsource.sdk.a.f_2;
import com.ironsource.sdk.a.h_2;
import com.ironsource.sdk.b.b_2;
import com.ironsource.sdk.c.d_2;

import org.json.JSONObject;

/**
 * Runnable that destroys the ad view's web view and notifies its listener.
 */
public final class WebViewCleanupTask implements Runnable {
    public final d_2 adView;
    public final String eventName;
    public final String errorMessage;

    public WebViewCleanupTask(d_2 adView, String eventName, String errorMessage) {
        this.adView = adView;
        this.eventName = eventName;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        d_2 view = this.adView;

        try {
            WebView webView = view.c;
            if (webView != null) {
                webView.destroy();
            }

            JSONObject params = new JSONObject();
            params.put("adViewId", view.b);
            b_2 listener = view.e;
            if (listener != null) {
                listener.a(this.eventName, params);
                // view.e is read again after the callback, so the fields cleared are those of
                // whatever listener view.e holds once the callback returns.
                listener = view.e;
                listener.a = null;
                listener.b = null;
            }

            view.e = null;
            view.f = null;
        } catch (Exception e) {
            Log.e("d", "performCleanup | could not destroy ISNAdView webView ID: " + view.b);
            f_2.a(h_2.r, new a_2().a("callfailreason", e.getMessage()).a);
            view.b(this.errorMessage, e.getMessage());
        }

    }
}
