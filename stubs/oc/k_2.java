// Stand-in for kotlinx.coroutines CompletedExceptionally (a: the cause).
package oc;

public class k_2 {
    public final Throwable a;

    public k_2(Throwable cause) {
        this.a = cause;
    }
}
