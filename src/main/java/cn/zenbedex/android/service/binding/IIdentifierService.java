package cn.zenbedex.android.service.binding;

import android.os.IInterface;
import android.os.RemoteException;

public interface IIdentifierService extends IInterface {
    String getIdentifier(String packageName, String signature, String type) throws RemoteException;
}
