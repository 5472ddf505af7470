// Stand-in for Kotlin Function1 (as relocated by R8 into the coroutines code).
package gc;

public interface l_2 {
    Object invoke(Object value);
}
