// Stand-in for Play Billing BillingFlowParams.
package d3;

import java.util.ArrayList;

public class f_2 {
    public ArrayList e;
    public x.a0_2 f;
}
