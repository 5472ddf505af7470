package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows one bar at a time: the current one stays until its time runs out or it is dismissed, then
 * the queued next one shows. All state is read and written under lock.
 */
public final class SnackbarManager implements Handler.Callback {
    private static SnackbarManager instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public void dismiss(SnackbarManagerCallback callback, int event) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                cancelSnackbarLocked(currentSnackbar, event);
            } else if (nextSnackbar != null && nextSnackbar.callback.get() == callback) {
                cancelSnackbarLocked(nextSnackbar, event);
            }
        }
    }

    public boolean isCurrentSnackbarLocked(SnackbarManagerCallback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
    }

    public void showNextSnackbarLocked() {
        if (nextSnackbar == null) {
            return;
        }
        currentSnackbar = nextSnackbar;
        nextSnackbar = null;
        SnackbarManagerCallback callback = currentSnackbar.callback.get();
        if (callback == null) {
            currentSnackbar = null;
            return;
        }
        callback.show();
        scheduleTimeoutLocked(currentSnackbar);
    }

    /**
     * Dismisses the bar of record at once; a dismissed current bar makes way for the next one.
     * False when the bar is already gone.
     */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        SnackbarManagerCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        if (record == nextSnackbar) {
            nextSnackbar = null;
        }
        if (record == currentSnackbar) {
            currentSnackbar = null;
            showNextSnackbarLocked();
        }
        return true;
    }

    /**
     * -2 never times out; -1 is 1500 ms, 0 is 2750 ms, any other value is milliseconds.
     */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int duration = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    @Override
    public boolean handleMessage(Message message) {
        synchronized (lock) {
            SnackbarRecord record = (SnackbarRecord) message.obj;
            if (record == currentSnackbar || record == nextSnackbar) {
                // 2 is the timeout dismiss event.
                cancelSnackbarLocked(record, 2);
            }
        }
        return true;
    }
}
