// Stand-in for the Play Billing consume call's timeout task: reports the timeout to the handler.
package l0;

public class a_2 implements Runnable {
    public final d3.d_2 a;
    public final billing.BillingHistoryHandler b;

    public a_2(d3.d_2 client, billing.BillingHistoryHandler handler, d3.a_2 params, int kind, int unused) {
        this.a = client;
        this.b = handler;
    }

    @Override
    public void run() {
        b.onBillingSetup(a.h());
    }
}
