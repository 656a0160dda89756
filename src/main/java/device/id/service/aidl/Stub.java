/*
 * Server-side binder base for the device-ID interface. onTransact checks the interface descriptor,
 * maps transaction codes 1 to 5 to the abstract query methods a subclass implements, and writes
 * each result into the reply parcel. asInterface gives a client either the local implementation in
 * the same process or a Proxy that wraps a remote binder.
 */
package device.id.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class Stub extends Binder implements IDidInterface {

    public Stub() {
    }

    /**
     * A null binder yields null, so callers must check the result before use.
     */
    public static IDidInterface asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        } else {
            IInterface iin = obj.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            // A local object registered under the descriptor is used directly without marshalling;
            // otherwise calls go through a Proxy over the binder.
            return (IDidInterface) (iin != null && iin instanceof IDidInterface ? (IDidInterface) iin : new Proxy(obj));
        }
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

        String result;
        switch (code) {
            // Answers descriptor queries so a client can check which interface this binder serves.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                return true;
            case 2:
                // Each call first rejects a parcel that was not written with the same descriptor
                // token.
                data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                result = this.getUdid();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 3:
                data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                result = this.getOaid();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 1:
                data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                boolean isSupported = this.isSupported();
                reply.writeNoException();
                // The boolean travels as an int: 1 for true, 0 for false.
                reply.writeInt(isSupported ? 1 : 0);
                return true;
            case 4:
                data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                result = this.getVaid();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 5:
                data.enforceInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                result = this.getAaid();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            default:
                // Unknown codes fall through to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
        }
    }

    public static IDidInterface getDefaultImpl() {
        return Proxy.sDefaultImpl;
    }

}
