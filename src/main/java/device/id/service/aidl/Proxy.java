package device.id.service.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class Proxy implements IDidInterface {
    static IDidInterface sDefaultImpl;
    private final IBinder remote;

    Proxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private Parcel call(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    private String readString(int code) throws RemoteException {
        Parcel reply = call(code);
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean isSupported() throws RemoteException {
        Parcel reply = call(1);
        try {
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String getUdid() throws RemoteException {
        return readString(2);
    }

    @Override
    public String getOaid() throws RemoteException {
        return readString(3);
    }

    @Override
    public String getVaid() throws RemoteException {
        return readString(4);
    }

    @Override
    public String getAaid() throws RemoteException {
        return readString(5);
    }
}
