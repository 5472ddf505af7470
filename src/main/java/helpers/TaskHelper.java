package helpers;

import android.content.Context;

/**
 * Runs a card's loading work off the main thread; the task reports back through the card's
 * handler.
 */
public final class TaskHelper {

    public static void start(Context context, Runnable task) {
        new Thread(task).start();
    }
}
