/*
 * Runs tasks one at a time on a single pooled thread, in submission order through an unbounded
 * queue, except that a task submitted from the thread held in mainThread runs inline at once. The
 * worker ends after 30 idle seconds and is recreated for the next task.
 */
package app.consent;

import app.concurrent.ExecutorThreadFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConsentExecutor implements Executor {
    public final ThreadPoolExecutor pool;
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public WeakReference mainThread = new WeakReference(null);

    public ConsentExecutor() {
        super();
        ThreadFactory threadFactory = new ExecutorThreadFactory(this);
        this.pool = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(), threadFactory);
        this.pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(Runnable runnable) {
        // mainThread starts empty, so every task is queued until it is set; the weak reference
        // doesn't keep that thread alive.
        if (Thread.currentThread() == this.mainThread.get())
            runnable.run();
        else
            this.pool.execute(runnable);
    }
}
