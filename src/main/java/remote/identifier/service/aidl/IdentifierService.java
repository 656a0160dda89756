package remote.identifier.service.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdentifierService extends IInterface {
    String getOaid() throws RemoteException;

    String queryVaid(String packageName) throws RemoteException;

    String queryAaid(String packageName) throws RemoteException;
}
