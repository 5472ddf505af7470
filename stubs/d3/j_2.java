// Stand-in for the Play Billing client's query calls: purchase history (3), subscriptions (2), consume (4). Nothing is owned.
package d3;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class j_2 implements Callable {
    public final Object c;
    public final int d;

    public j_2(d_2 client, Object arg, Object listener, int kind) {
        this.c = listener;
        this.d = kind;
    }

    @Override
    public Object call() {
        switch (d) {
            case 2:
                ((billing.PurchaseUpdateListener) c).onPurchaseHistoryQueried(new ArrayList());
                break;
            case 3:
                ((billing.BillingHistoryHandler) c).onPurchaseHistory(m_2.k, new ArrayList());
                break;
            // Consume (4) and any unlisted kind report code 5, where Play Billing gives 8 for an
            // unowned item.
            default:
                ((billing.BillingHistoryHandler) c).onBillingSetup(m_2.g);
                break;
        }
        return null;
    }
}
