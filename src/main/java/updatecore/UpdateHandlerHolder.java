package updatecore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/** A thread for the update requests, and the binding to the service that they call. */
public final class UpdateHandlerHolder implements ServiceConnection {
    private final Context context;
    private final Intent serviceIntent;
    private final List<Runnable> waiting = new ArrayList<>();
    private Handler handler;
    public IBinder binder;

    public UpdateHandlerHolder(Context context, Intent serviceIntent) {
        this.context = context;
        this.serviceIntent = serviceIntent;
    }

    /**
     * One thread, named UpdateHandler, started on first use and reused after that.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("UpdateHandler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Runs the task once the service is bound, binding first; called on the holder's thread. */
    public void connect(Runnable task) {
        // Once bound, a task runs at once, on the caller's thread.
        if (binder != null) {
            task.run();
            return;
        }
        waiting.add(task);
        // The tasks wait for one answer; with no such service they run at once, and find no binder.
        if (waiting.size() == 1 && !context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)) {
            onServiceConnected(null, null);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Posted so that binder and waiting are touched only on the holder's thread, not the main
        // thread that delivers this callback.
        getHandler().post(() -> {
            binder = service;
            for (Runnable task : waiting) {
                task.run();
            }
            // Cleared after the loop. A task that calls connect while it runs finds a binder and
            // runs at once.
            waiting.clear();
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // With the binder gone, the next connect starts a new bind.
        getHandler().post(() -> binder = null);
    }
}
