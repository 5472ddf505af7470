// Stand-in for kotlin.Unit (a: the instance).
package xb;

public final class g_2 {
    public static final g_2 a = new g_2();
}
