package deviceid.service.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdentifierInterface extends IInterface {
    String getId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    String getName(String packageName) throws RemoteException;

    String getToken(String packageName) throws RemoteException;
}
