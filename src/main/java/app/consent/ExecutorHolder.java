/*
 * Wraps a ConsentExecutor so consumers see a plain Executor.
 */
package app.consent;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(ConsentExecutor executor) {
        this.executor = executor;
    }
}
