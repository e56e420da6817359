/*
 * Handles the buttons of the no-connection dialog shown by RetryClickListener: mode 0 restarts the
 * owning MainActivity2, and any other mode just closes it.
 */
package app.promo;

import android.content.DialogInterface;

import dk_studio.happynewyearshayaridkstudio.MainActivity2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RetryClickListener owner;

    public DialogClickListener(RetryClickListener retryClickListener, int mode) {
        this.mode = mode;
        this.owner = retryClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: // Refresh button
                MainActivity2 activity = owner.activity;
                activity.finish();
                // finish only marks the activity for closing, so this start call still runs and
                // relaunches it with the same intent.
                activity.startActivity(activity.getIntent());
                break;
            default: // Exit button
                owner.activity.finish();
                break;
        }
    }
}
