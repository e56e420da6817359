// Stand-in for the store's in-app update service (the store is a host app, not rebuilt): it
// answers completeUpdate for the package it is given and keeps what it was asked.
package store;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import appupdate.UpdateServiceClient;

public class StoreUpdateService extends Binder {
    /** Each request: the package, and the thread it came on. */
    public final List<String> requests = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != UpdateServiceClient.COMPLETE_UPDATE) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(UpdateServiceClient.DESCRIPTOR);
        requests.add(data.readString() + " on " + Thread.currentThread().getName());
        reply.writeNoException();
        return true;
    }
}
