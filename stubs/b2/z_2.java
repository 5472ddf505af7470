// Stand-in for Play Billing PendingPurchasesParams.
package b2;

public class z_2 {
    public z_2(Object unused) {
    }
}
