/*
 * Handles a click on a snackbar's action: the given listener runs first, then the shared
 * SnackbarQueue is asked to dismiss this snackbar with the action event, which it does only while
 * this snackbar is the one shown.
 */
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback;

/** The snackbar's action: runs the listener, then dismisses the snackbar. */
public final class ActionClickListener implements View.OnClickListener {
    public final CustomSnackbar snackbar;
    public final View.OnClickListener listener;

    public ActionClickListener(CustomSnackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
        SnackbarQueue.getInstance().dismiss(snackbar.managerCallback, BaseCallback.DISMISS_EVENT_ACTION);
    }
}
