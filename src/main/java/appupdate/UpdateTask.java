package appupdate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.UpdateCompletionTask;
import updatecore.UpdateHandlerHolder;

/**
 * A step of an update request on the holder's thread. Mode 1 asks the bound service to complete
 * the update of a package; mode 2 connects the holder, which then runs the inner task.
 */
public final class UpdateTask implements Runnable {
    public final int mode;
    public final Object target;
    // A failure goes to the first task, the answer to the second.
    public final UpdateCompletionTask task;
    public final UpdateCompletionTask result;
    public final Object argument;

    public UpdateTask(Object target, UpdateCompletionTask task, UpdateCompletionTask result, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.task = task;
        this.result = result;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                // Mode 1 takes the client as target and a package name as argument. A client whose
                // holder is null throws here, before any parcel is obtained.
                IBinder binder = ((UpdateServiceClient) target).holder.binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // A null binder comes from a bind that gave no service. It is reported to task
                    // like any remote failure.
                    if (binder == null) {
                        throw new RemoteException("The update service gave no binder");
                    }
                    data.writeInterfaceToken(UpdateServiceClient.DESCRIPTOR);
                    data.writeString((String) argument);
                    // Flags 0 make this a two-way call, so this thread waits for the reply.
                    binder.transact(UpdateServiceClient.COMPLETE_UPDATE, data, reply, 0);
                    // An error answer is thrown here.
                    reply.readException();
                    // Success goes only to result, and failure only to task.
                    result.complete(null);
                } catch (RemoteException | RuntimeException e) {
                    UpdateServiceClient.LOGGER.error("completeUpdate(%s) failed: %s", argument, e);
                    task.complete(e);
                } finally {
                    // Both parcels are recycled on every path, failures included.
                    data.recycle();
                    reply.recycle();
                }
                break;
            // Any mode other than 1 takes the holder as target and the inner Runnable as argument.
            default:
                ((UpdateHandlerHolder) target).connect((Runnable) argument);
                break;
        }
    }
}
