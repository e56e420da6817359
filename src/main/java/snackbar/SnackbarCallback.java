package snackbar;

/** What SnackbarQueue calls to show a snackbar and to dismiss it. */
public interface SnackbarCallback {
    /**
     * Called with the queue's lock held.
     */
    void show();

    /** event: one of material's BaseCallback.DISMISS_EVENT_* values. */
    void dismiss(int event);
}
