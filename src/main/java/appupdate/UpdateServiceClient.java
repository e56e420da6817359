/*
 * Checks whether the store app is installed. When it is, it makes an UpdateHandlerHolder that
 * binds the store's update service by its action, limited to the store's package; otherwise holder
 * stays null. reportNotReady logs and returns a task that has already failed with an
 * IllegalStateException. The constants are the call format that UpdateTask writes and
 * StoreUpdateService checks.
 */
package appupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import java.util.Locale;

import tasks.UpdateCompletionTask;
import updatecore.UpdateHandlerHolder;

/** The app's client of the store's in-app update service. */
public final class UpdateServiceClient {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final String SERVICE_ACTION = "com.google.android.play.core.install.BIND_UPDATE_SERVICE";
    // The service's interface token and its completeUpdate(packageName) call.
    public static final String DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
    public static final int COMPLETE_UPDATE = IBinder.FIRST_CALL_TRANSACTION;
    public static final Logger LOGGER = new Logger();

    /** Null when the store is not installed. */
    public final UpdateHandlerHolder holder;

    public UpdateServiceClient(Context context) {
        UpdateHandlerHolder found;
        try {
            // This call only checks that the store is present: an absent store throws
            // NameNotFoundException and leaves holder null.
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            found = new UpdateHandlerHolder(context, new Intent(SERVICE_ACTION).setPackage(STORE_PACKAGE));
        } catch (PackageManager.NameNotFoundException e) {
            found = null;
        }
        holder = found;
    }

    public static UpdateCompletionTask reportNotReady() {
        String message = "The store's update service is not available.";
        LOGGER.error(message);
        UpdateCompletionTask task = new UpdateCompletionTask();
        // The task completes before it is returned, so any later complete() on it returns false.
        task.complete(new IllegalStateException(message));
        return task;
    }

    public static final class Logger {
        public void error(String format, Object... args) {
            Log.e("AppUpdateService", String.format(Locale.US, format, args));
        }
    }
}
