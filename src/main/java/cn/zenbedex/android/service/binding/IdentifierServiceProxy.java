/*
 * Client-side binder proxy that sends one identifier request to a remote service. It writes the
 * interface token, package name, signature and type, issues transaction code 1 synchronously,
 * rethrows any remote exception and returns the reply string, recycling both parcels in finally.
 */
package cn.zenbedex.android.service.binding;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IdentifierServiceProxy implements IIdentifierService {
    public IBinder remote;

    IdentifierServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getIdentifier(String packageName, String signature, String type) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IdentifierServiceStub.DESCRIPTOR);
            obtain.writeString(packageName);
            obtain.writeString(signature);
            obtain.writeString(type);
            this.remote.transact(1, obtain, obtain2, 0);
            // Rethrows an exception the remote side wrote into the reply, before any attempt to
            // read the string.
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
