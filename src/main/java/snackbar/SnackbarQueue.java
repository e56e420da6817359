package snackbar;

import android.os.Handler;
import android.os.Looper;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/** The one queue of snackbars: one shows at a time, and the next shows when it is dismissed. */
public final class SnackbarQueue {
    private static SnackbarQueue instance;

    public final Object lock = new Object();
    public SnackbarEntry current;
    public SnackbarEntry next;
    // Its messages are timed entries whose time is up.
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // A timeout for an entry that is no longer current is ignored.
        synchronized (lock) {
            if (current == message.obj) {
                cancel(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
        return true;
    });

    /**
     * Made on first use. Synchronized so two threads never create two queues.
     */
    public static synchronized SnackbarQueue getInstance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    public boolean isCurrent(SnackbarCallback callback) {
        // Compared by identity. A snackbar that has been collected is never current.
        return current != null && callback != null && current.callback.get() == callback;
    }

    /**
     * LENGTH_INDEFINITE never times out.
     */
    public void scheduleTimeout(SnackbarEntry entry) {
        // A positive duration is in milliseconds.
        if (entry.duration != BaseTransientBottomBar.LENGTH_INDEFINITE) {
            // For example, 4000 waits 4000 ms, LENGTH_LONG waits 2750 ms, and LENGTH_SHORT waits
            // 1500 ms.
            int millis = entry.duration > 0 ? entry.duration
                    : entry.duration == BaseTransientBottomBar.LENGTH_LONG ? 2750 : 1500;
            handler.sendMessageDelayed(handler.obtainMessage(0, entry), millis);
        }
    }

    /** Dismisses the entry's snackbar; false when that snackbar is gone. */
    public boolean cancel(SnackbarEntry entry, int event) {
        SnackbarCallback callback = entry.callback.get();
        if (callback == null) {
            return false;
        }
        // The pending timeout is dropped so it cannot dismiss this snackbar later.
        handler.removeCallbacksAndMessages(entry);
        // The snackbar may call onDismissed from here. The lock is reentrant, so this does not
        // deadlock.
        callback.dismiss(event);
        return true;
    }

    /**
     * Callers hold the lock. Only one entry waits, and it becomes current.
     */
    public void showNext() {
        if (next != null) {
            current = next;
            next = null;
            SnackbarCallback callback = current.callback.get();
            // A next snackbar that was collected is dropped, and nothing shows.
            if (callback == null) {
                current = null;
            } else {
                callback.show();
                scheduleTimeout(current);
            }
        }
    }

    /**
     * A snackbar that is only waiting is not dismissed here.
     */
    public void dismiss(SnackbarCallback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancel(current, event);
            }
        }
    }

    /** Called by a snackbar once it has gone: the next one shows. */
    public void onDismissed(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                // Cleared first so that the waiting entry can take its place.
                current = null;
                showNext();
            }
        }
    }
}
