/*
 * Turns an install-state change into an on-screen prompt; only a downloaded update builds a
 * snackbar, and other states do nothing. The snackbar is placed in the nearest suitable ancestor
 * of the content view and says the update is almost done. It stays up indefinitely and offers a
 * Reload action that runs RetryClickListener mode 1 to complete the update. It is then handed to
 * the shared SnackbarQueue, whose current and next entries are changed under the queue's lock. A
 * snackbar that is already showing or already waiting is updated rather than queued twice.
 */
package app.promo;

import snackbar.ActionClickListener;
import snackbar.CustomSnackbar;
import snackbar.SnackbarCallback;
import snackbar.SnackbarEntry;
import snackbar.SnackbarQueue;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import dk_studio.happynewyearshayaridkstudio.MainActivity2;

public final class UpdateSnackbarShower {
    public final MainActivity2 activity;

    public UpdateSnackbarShower(MainActivity2 mainActivity2) {
        this.activity = mainActivity2;
    }

    /**
     * state must be non-null; each DOWNLOADED call builds a fresh snackbar.
     */
    public final void showUpdateSnackbar(InstallState state) {
        MainActivity2 mainActivity2 = this.activity;
        // 11: the update has been downloaded
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            View view = mainActivity2.findViewById(android.R.id.content);
            // Walk up the hierarchy: a CoordinatorLayout or the content frame wins,
            // otherwise the last FrameLayout seen is used.
            ViewGroup group = null;
            while (true) {
                if (view instanceof CoordinatorLayout) {
                    group = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        group = (ViewGroup) view;
                        break;
                    }
                    group = (ViewGroup) view;
                }
                // Moving up stops at the first parent that is not a View, which ends the loop
                // below.
                if (view != null) {
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        view = (View) parent;
                    } else {
                        view = null;
                    }
                }
                if (view == null) {
                    break;
                }
            }
            // Reaching the top without a CoordinatorLayout or any FrameLayout leaves group null,
            // and no snackbar is built.
            if (group == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = group.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Both theme attributes must resolve, with neither index returning -1, for the
            // material layout to be picked; if either is missing, the older design layout is
            // inflated. The array is recycled right after the two reads.
            TypedArray array = context.obtainStyledAttributes(CustomSnackbar.STYLE_ATTRS);
            int resourceId = array.getResourceId(0, -1);
            int resourceId1 = array.getResourceId(1, -1);
            array.recycle();
            // Inflated against group for its layout parameters but not attached; the snackbar
            // receives the content layout as both of its view arguments.
            SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(resourceId != -1
                    && resourceId1 != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, group, false);
            CustomSnackbar snackbar = new CustomSnackbar(context, group, layout, layout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("App Update Almost Done");
            // duration is the value that gets queued; it starts indefinite and changes only in the
            // finite-duration block below.
            int duration = BaseTransientBottomBar.LENGTH_INDEFINITE;
            snackbar.duration = BaseTransientBottomBar.LENGTH_INDEFINITE;
            RetryClickListener listener = new RetryClickListener(mainActivity2, 1);
            Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty("Reload")) {
                // hasAction is read again below, where an action button affects the accessibility
                // timeout.
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText("Reload");
                actionView.setOnClickListener(new ActionClickListener(snackbar, listener));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            int parseColor = Color.parseColor("#aabbcc");
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setTextColor(parseColor);
            SnackbarQueue manager = SnackbarQueue.getInstance();
            int requested = snackbar.duration;
            // Only a finite duration is adjusted. From Android Q on, it takes the accessibility
            // manager's recommended timeout, which counts controls when there is an action. Before
            // Q, the request is kept unless an action exists while touch exploration is on, in
            // which case duration stays indefinite.
            if (requested != BaseTransientBottomBar.LENGTH_INDEFINITE) {
                AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    duration = accessibilityManager.getRecommendedTimeoutMillis(requested, (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                            | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
                } else if (!snackbar.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                    duration = requested;
                }
            }
            SnackbarCallback callback = snackbar.managerCallback;
            Object lock = manager.lock;
            // The lock guards current and next, which every snackbar in the queue shares.
            synchronized (lock) {
                // If this snackbar is already showing, its pending timeout messages are removed
                // and a new timeout is scheduled from the new duration.
                if (manager.isCurrent(callback)) {
                    SnackbarEntry current = manager.current;
                    current.duration = duration;
                    manager.handler.removeCallbacksAndMessages(current);
                    manager.scheduleTimeout(manager.current);
                } else {
                    SnackbarEntry next = manager.next;
                    // A snackbar already waiting as next only has its duration refreshed;
                    // otherwise a new entry replaces any other pending next.
                    if (next != null && callback != null && next.callback.get() == callback) {
                        manager.next.duration = duration;
                    } else {
                        manager.next = new SnackbarEntry(duration, callback);
                    }
                    SnackbarEntry current = manager.current;
                    // If nothing is showing, or if cancelling the current entry returns false, the
                    // queue clears current and shows next at once; a true result skips showNext
                    // here.
                    if (current == null || !manager.cancel(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                        manager.current = null;
                        manager.showNext();
                    }
                }
            }
        }
    }
}
