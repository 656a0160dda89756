package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import cn.zenbedex.android.collector.device.device.Supplier;

final class AppContextSupplier implements Supplier {

  private final Context context;
  private final WifiManager wifiManager;

  private AppContextSupplier(Context context, WifiManager wifiManager) {
    this.context = context;
    this.wifiManager = wifiManager;
  }

  static AppContextSupplier create(Context context, WifiManager wifiManager) {
    return new AppContextSupplier(context, wifiManager);
  }

  @Override public Object get() {
    return ObjectFactory.wifiValue(context, wifiManager);
  }

}
