/*
 * Bundles a Context with WiFi, connectivity and telephony managers chosen by the caller. When
 * called as a Task, it hands all four to ObjectFactory.networkType and returns that result. The
 * fields are final and set once through create, so repeated calls use the same manager objects.
 * This class neither looks services up nor checks any of them for null.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.NetworkProvider
 * @description 网络信息提供者
 */

final class NetworkProvider implements Task {

    /** 上下文 */
    private final Context context;

    /** WIFI管理器 */
    private final WifiManager wifiManager;

    /** 网络管理器 */
    private final ConnectivityManager connectivityManager;

    /** 电话管理器 */
    private final TelephonyManager telephonyManager;

    /**
     * 私有构造函数
     *
     * @param context
     * @param wifiManager
     * @param connectivityManager
     * @param telephonyManager
     */
    private NetworkProvider(Context context, WifiManager wifiManager,
                            ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
    }

    /**
     * 创建
     *
     * @param context
     * @param wifiManager
     * @param connectivityManager
     * @param telephonyManager
     * @return
     */
    static NetworkProvider create(Context context, WifiManager wifiManager,
                                  ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        // Arguments go in the order context, WiFi, connectivity, telephony. The three manager
        // types differ, so swapping two of them fails to compile rather than misrouting silently.
        return new NetworkProvider(context, wifiManager, connectivityManager, telephonyManager);
    }

    /**
     * 获取网络信息
     *
     * @return
     */
    @Override
    public Object call() {
        // No result is cached; each call runs networkType again with the four stored references in
        // constructor order.
        return ObjectFactory.networkType(context, wifiManager, connectivityManager, telephonyManager);
    }
}
