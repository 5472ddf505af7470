// Stand-in for Play Billing AcknowledgePurchaseParams / ConsumeParams (kind, token b).
package d3;

public class a_2 {
    public String b;

    public a_2(int kind) {
    }
}
