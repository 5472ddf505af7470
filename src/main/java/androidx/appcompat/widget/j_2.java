package androidx.appcompat.widget;

import java.util.ArrayList;

import app.consent.ScriptWebView;
import billing.BillingHistoryHandler;
import billing.PurchaseUpdateListener;

/**
 * Posted tasks. kind 16 and 17: a purchase query that timed out answers its listener with no
 * purchases (a is the billing client). kind 22: the web view runs the script in b.
 */
public final class j_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public j_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((PurchaseUpdateListener) b).onPurchaseHistoryQueried(new ArrayList());
                return;
            case 17:
                ((BillingHistoryHandler) b).onPurchaseHistory(((d3.d_2) a).h(), null);
                return;
            case 22:
                ((ScriptWebView) a).evaluateJavascript((String) b, null);
                return;
            default:
                return;
        }
    }
}
