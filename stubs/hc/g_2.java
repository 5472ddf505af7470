// Stand-in for Kotlin's Lambda base class (a: arity).
package hc;

public abstract class g_2 {
    public g_2(int arity) {
    }
}
