// Stand-in for the Play Billing client's logger: log entries are dropped.
package k2;

public class l_2 {
    public void m(Object entry) {
    }
}
