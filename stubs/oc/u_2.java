// Stand-in for a kotlinx.coroutines Job (m(): its current state).
package oc;

public class u_2 {
    public volatile Object a;

    public Object m() {
        return a;
    }
}
