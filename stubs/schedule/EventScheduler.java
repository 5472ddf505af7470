// Stand-in for datatransport DefaultScheduler (its executor).
package schedule;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EventScheduler {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
