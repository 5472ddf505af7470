// Stand-in for the Play Billing client. It connects, but the store has no products, no purchases and no
// history for this user, and every purchase flow fails as "billing unavailable". Results arrive on the main thread.
package d3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class d_2 {
    public final billing.PurchaseUpdateListener listener;
    public final k2.l_2 f = new k2.l_2();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean connected;

    public d_2(Activity activity, billing.PurchaseUpdateListener listener) {
        this.listener = listener;
    }

    public d_2(Activity activity) {
        this(activity, null);
    }

    /** startConnection */
    public void e(billing.BillingManager manager) {
        handler.post(() -> {
            connected = true;
            manager.onBillingSetupFinished(m_2.k);
        });
    }

    public void onResult(billing.BillingManager manager) {
        e(manager);
    }

    /** isReady */
    public boolean b() {
        return connected;
    }

    public Handler f() {
        return handler;
    }

    /** The result reported when a call times out. */
    public g_2 h() {
        return m_2.n;
    }

    /** Runs a billing call on the given handler; onTimeout is never needed here. */
    public Future j(Callable call, long timeoutMs, Runnable onTimeout, Handler on) {
        FutureTask task = new FutureTask(call);
        on.post(task);
        return task;
    }

    /** querySkuDetailsAsync: the store lists no products. */
    public void d(Object params, h_2 listener) {
        handler.post(() -> listener.a(m_2.u, new ArrayList()));
    }

    /** launchBillingFlow: fails at once. */
    public g_2 c(Activity activity, f_2 params) {
        if (listener != null) {
            handler.post(() -> listener.onPurchasesUpdated(m_2.u, null));
        }
        return m_2.u;
    }

    /** acknowledgePurchase: there is never a purchase to acknowledge. */
    public void a(a_2 params, Object ackListener) {
    }
}
