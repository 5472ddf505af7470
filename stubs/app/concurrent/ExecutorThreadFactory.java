// Stand-in for the UMP consent SDK's worker thread factory: the new thread is remembered so tasks it submits run inline.
package app.concurrent;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

import app.consent.ConsentExecutor;

public class ExecutorThreadFactory implements ThreadFactory {
    public final ConsentExecutor executor;

    public ExecutorThreadFactory(ConsentExecutor executor) {
        this.executor = executor;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ConsentExecutor-" + executor.threadCounter.getAndIncrement());
        executor.mainThread = new WeakReference(thread);
        return thread;
    }
}
