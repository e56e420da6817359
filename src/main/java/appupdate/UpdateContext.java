package appupdate;

import android.content.Context;

/** The app's context and its client of the store's update service. */
public final class UpdateContext {
    public final Context context;
    public final UpdateServiceClient manager;

    public UpdateContext(Context context) {
        // Kept as the application context, so the client does not hold this activity alive.
        this.context = context.getApplicationContext();
        this.manager = new UpdateServiceClient(this.context);
    }
}
