/*
 * Wraps the given content in a FrameLayout that is added at the bottom of parent when
 * SnackbarQueue calls managerCallback.show(). On dismiss the frame is removed and the queue is
 * told, so the next snackbar can show. The queue holds managerCallback only weakly, so the
 * snackbar must stay referenced to be shown.
 */
package snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

/** A snackbar at the bottom of a parent; SnackbarQueue decides when it shows and goes. */
public final class CustomSnackbar {
    // When the theme has both, material's own snackbar layout is used.
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarStyle};

    public final ViewGroup parent;
    public final FrameLayout view;
    public final ContentViewCallback contentCallback;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public boolean hasAction;

    public final SnackbarCallback managerCallback = new SnackbarCallback() {
        @Override
        public void show() {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // Runs the content's enter animation after a 70 ms delay over 180 ms.
            contentCallback.animateContentIn(70, 180);
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(view);
            // onDismissed clears current only if this callback is current, then shows the waiting
            // entry.
            SnackbarQueue.getInstance().onDismissed(this);
        }
    };

    public CustomSnackbar(Context context, ViewGroup parent, View content, ContentViewCallback contentCallback) {
        this.parent = parent;
        this.contentCallback = contentCallback;
        view = new FrameLayout(context);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
