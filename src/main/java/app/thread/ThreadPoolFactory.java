/*
 * A shared zero-argument Kotlin function that builds a new instance on every invoke, so no two
 * calls share a result.
 */
package app.thread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThreadPoolFactory extends Lambda implements Function0 {
    public static final ThreadPoolFactory INSTANCE = new ThreadPoolFactory();

    public ThreadPoolFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new com.ironsource.environment.thread.d_2(0, null, null, 7);
    }
}
