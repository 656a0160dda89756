/*
 * Lets ObjectFactory.macAddress be fetched through Supplier, using a Context and WifiManager
 * stored at creation. get and the public getMac both lead to the same ObjectFactory call, which is
 * repeated each time. create is the only way to build an instance.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.collector.device.device.Supplier;

final class WifiMacSupplier implements Supplier
{
    private final Context context;

    private final WifiManager wifiManager;

    @Override
    public Object get() throws Throwable
    {
        return getMac();
    }

    private WifiMacSupplier(Context context, WifiManager wifiManager)
    {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    static WifiMacSupplier create(Context context, WifiManager wifiManager)
    {
        return new WifiMacSupplier(context, wifiManager);
    }

    public String getMac()
    {
        return ObjectFactory.macAddress(context, wifiManager);
    }
}
