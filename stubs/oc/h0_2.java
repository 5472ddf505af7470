// Stand-in for kotlinx.coroutines IncompleteStateBox (a: the boxed state).
package oc;

public class h0_2 {
    public final Object a;

    public h0_2(Object state) {
        this.a = state;
    }
}
