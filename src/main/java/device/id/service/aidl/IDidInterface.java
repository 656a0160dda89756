/*
 * Declares the binder interface for reading device identifiers (OAID, VAID, AAID, UDID) and
 * whether OAID is supported; every call can throw RemoteException.
 */
package device.id.service.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 带有方法的aidl定义接口
 */
public interface IDidInterface extends IInterface {
    /**
     * 返回当前设备的OAID。
     */
    String getOaid() throws RemoteException;

    String getVaid() throws RemoteException;

    String getAaid() throws RemoteException;

    /**
     * 查询当前设备是否支持OAID体系。
     * 返回true，表示当前设备支持。
     * 返回false，表示当前设备不支持。
     */
    boolean isSupported() throws RemoteException;

    /**
     * 返回当前设备的UDID。
     */
    String getUdid() throws RemoteException;

}
