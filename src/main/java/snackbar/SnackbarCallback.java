package snackbar;

/** What SnackbarQueue calls to show a snackbar and to dismiss it. */
public interface SnackbarCallback {
    void show();

    /** event: 1 action clicked, 2 timed out, 4 replaced by the next snackbar. */
    void dismiss(int event);
}
