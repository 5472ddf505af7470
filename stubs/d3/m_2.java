// Stand-in for Play Billing's fixed BillingResults.
package d3;

public class m_2 {
    public static final g_2 k = new g_2(0, "");
    public static final g_2 g = new g_2(5, "Invalid product type.");
    public static final g_2 l = new g_2(-1, "Service connection is disconnected.");
    public static final g_2 n = new g_2(-3, "Timeout communicating with service.");
    public static final g_2 u = new g_2(3, "Billing service unavailable on device.");
}
