package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import cn.zenbedex.android.collector.device.device.Provider;

final class WifiInfoProvider implements Provider {

    private final WifiManager wifiManager;
    private final Context context;

    private WifiInfoProvider(Context context, WifiManager wifiManager) {
        this.wifiManager = wifiManager;
        this.context = context;
    }

    public static WifiInfoProvider create(Context context, WifiManager wifiManager) {
        return new WifiInfoProvider(context, wifiManager);
    }

    @Override
    public Object get() {

        return ObjectFactory.bssid(context, wifiManager);
    }
}
