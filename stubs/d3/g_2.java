// Stand-in for Play Billing BillingResult (b: response code).
package d3;

public class g_2 {
    public final int b;

    public g_2(int code, String message) {
        this.b = code;
    }
}
