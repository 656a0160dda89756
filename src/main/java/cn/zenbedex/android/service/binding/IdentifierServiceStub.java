package cn.zenbedex.android.service.binding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IdentifierServiceStub extends Binder implements IIdentifierService {

    public static final String DESCRIPTOR = "com.heytap.openid.IOpenID";

    public IdentifierServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IIdentifierService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof IIdentifierService) {
            return (IIdentifierService) iin;
        }
        return new IdentifierServiceProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case 1: {
                data.enforceInterface(DESCRIPTOR);
                String result = getIdentifier(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
