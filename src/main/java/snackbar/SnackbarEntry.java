package snackbar;

import java.lang.ref.WeakReference;

/** A snackbar waiting in or shown by SnackbarQueue; the queue does not keep a gone snackbar alive. */
public final class SnackbarEntry {
    /**
     * Positive means milliseconds. Otherwise it is a BaseTransientBottomBar LENGTH_ constant.
     */
    public int duration;
    public final WeakReference<SnackbarCallback> callback;

    public SnackbarEntry(int duration, SnackbarCallback callback) {
        this.duration = duration;
        this.callback = new WeakReference<>(callback);
    }
}
