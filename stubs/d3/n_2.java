// Stand-in for Play Billing PendingPurchasesParams.Builder (b: one-time products enabled).
package d3;

public class n_2 {
    public boolean b;

    public n_2(Object unused) {
    }
}
