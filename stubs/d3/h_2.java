// Stand-in for Play Billing SkuDetailsResponseListener.
package d3;

import java.util.ArrayList;

public interface h_2 {
    void a(g_2 result, ArrayList skuDetails);
}
