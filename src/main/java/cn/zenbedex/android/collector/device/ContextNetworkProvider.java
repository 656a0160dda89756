/*
 * Holds a Context, a ConnectivityManager and a WifiManager, all given once to create. Each get()
 * passes the three to ObjectFactory.dnsServers and returns its result unchanged as the provider's
 * value.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

final class ContextNetworkProvider implements Collector.TelephonyContextProvider {

    private Context context;
    private ConnectivityManager connectivityManager;
    private WifiManager wifiManager;

    private ContextNetworkProvider(final Context context,
                                   final ConnectivityManager connectivityManager,
                                   final WifiManager wifiManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
    }

    static ContextNetworkProvider create(final Context context,
                                         final ConnectivityManager connectivityManager,
                                         final WifiManager wifiManager) {
        return new ContextNetworkProvider(context, connectivityManager, wifiManager);
    }

    @Override
    public Object get() {
        // The references are not checked here, so a null given to create reaches
        // ObjectFactory.dnsServers as it is.
        return ObjectFactory.dnsServers(context,
                connectivityManager, wifiManager);
    }

}
