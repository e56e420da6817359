/*
 * Sends install-state broadcasts to MainActivity2 and counts the snackbars in its content frame:
 * status 11 shows one indefinite Reload snackbar, a repeat does not stack, and other statuses show
 * nothing. The reload tests press Reload and drive both the holder's thread and the main looper.
 * They cover no store, a store whose service binds to StoreUpdateService, and a store with nothing
 * to bind.
 */
package dk_studio.happynewyearshayaridkstudio;

import static dk_studio.happynewyearshayaridkstudio.ScreensTest.idle;
import static dk_studio.happynewyearshayaridkstudio.ScreensTest.log;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import appupdate.UpdateServiceClient;
import com.google.android.material.snackbar.SnackbarContentLayout;
import store.StoreUpdateService;
import updatecore.UpdateHandlerHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The call as it appears in the log, naming this app's package; the tests look for it with and
     * without the word failed.
     */
    private final String completeUpdate = "completeUpdate(" + app.getPackageName() + ")";

    private MainActivity2 reportStatus(int... statuses) {
        MainActivity2 activity = Robolectric.setupActivity(MainActivity2.class);
        for (int status : statuses) {
            // Delivered through the application; idle() then runs the receiver on the main looper
            // before the next status is sent.
            app.sendBroadcast(new Intent(MainActivity2.ACTION_INSTALL_STATE).putExtra(MainActivity2.EXTRA_INSTALL_STATUS, status));
            idle();
        }
        return activity;
    }

    /** The snackbars stand after the layout in the content frame. */
    private static int snackbars(MainActivity2 activity) {
        // Child 0 is the activity's layout, so the remaining children are snackbar frames.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() - 1;
    }

    private static SnackbarContentLayout snackbar(MainActivity2 activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 1 is the first snackbar's FrameLayout, which wraps only its content view.
        return (SnackbarContentLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
    }

    private void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = UpdateServiceClient.STORE_PACKAGE;
        // With the store package known, getPackageInfo succeeds and UpdateServiceClient builds a
        // holder.
        shadowOf(app.getPackageManager()).installPackage(store);
    }

    /** Reload on a downloaded update, then the holder's thread and the main looper run. */
    private MainActivity2 reload() {
        MainActivity2 activity = reportStatus(11);
        snackbar(activity).getActionView().performClick();
        UpdateHandlerHolder holder = activity.updateContext.manager.holder;
        // Two rounds are needed: the holder's thread starts the bind, then the connection arrives
        // on the main looper and posts the waiting tasks back to the holder's thread. With no
        // store the holder is null and no round runs.
        for (int i = 0; holder != null && i < 2; i++) {
            shadowOf(holder.getHandler().getLooper()).idle();
            idle();
        }
        return activity;
    }

    @Test
    public void downloadedShowsIndefiniteReloadSnackbar() {
        MainActivity2 activity = reportStatus(11);
        // A minute is far past both timed lengths, so a snackbar still shown has no timeout.
        shadowOf(activity.getMainLooper()).idleFor(1, TimeUnit.MINUTES);
        SnackbarContentLayout shown = snackbar(activity);
        assertTrue(shown.isShown());
        assertEquals("App Update Almost Done", shown.getMessageView().getText().toString());
        assertEquals("Reload", shown.getActionView().getText().toString());
        assertEquals(View.VISIBLE, shown.getActionView().getVisibility());
    }

    @Test
    public void otherStatusShowsNothing() {
        assertEquals(0, snackbars(reportStatus(2)));
    }

    @Test
    public void secondDownloadedReplacesTheFirst() {
        assertEquals(1, snackbars(reportStatus(11, 11)));
    }

    @Test
    public void reloadWithoutStoreDismissesAndReportsNotReady() {
        assertEquals(0, snackbars(reload()));
        assertTrue(log().contains("The store's update service is not available."));
        assertFalse(log().contains(completeUpdate));
    }

    @Test
    public void reloadCompletesUpdateThroughStoreService() {
        installStore();
        StoreUpdateService service = new StoreUpdateService();
        // Robolectric will connect binds to this binder, so UpdateTask transacts with
        // StoreUpdateService directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(UpdateServiceClient.STORE_PACKAGE, "UpdateService"), service);
        reload();
        assertTrue(log().contains(completeUpdate));
        // Exactly one request, made on the HandlerThread named UpdateHandler rather than on the
        // main thread.
        assertEquals(List.of(app.getPackageName() + " on UpdateHandler"), service.requests);
        assertFalse(log().contains("failed"));
    }

    @Test
    public void reloadWithStoreButNoBinderLogsFailure() {
        installStore();
        // No service is registered for the bind, so the holder's binder stays null and UpdateTask
        // fails before any transaction.
        reload();
        assertTrue(log().contains(completeUpdate + " failed: android.os.RemoteException: The update service gave no binder"));
    }
}
