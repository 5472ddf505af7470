// Stand-in for Firebase Analytics' measurement host: its scheduler runs tasks on a worker thread.
package analytics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MeasurementHost {
    public AnalyticsRuntime runtime;
    public final Scheduler scheduler = new Scheduler();

    public Scheduler getScheduler() {
        return scheduler;
    }

    public static class Scheduler {
        public final Executor executor = Executors.newSingleThreadExecutor();

        public void schedule(Runnable task) {
            executor.execute(task);
        }
    }
}
