package identifier.device.binder.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdentifierBinder extends IInterface {
    String getOaid() throws RemoteException;
}
