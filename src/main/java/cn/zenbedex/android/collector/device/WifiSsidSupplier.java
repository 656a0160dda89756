/*
 * Adapts the Supplier interface so that get asks ObjectFactory for the Wi-Fi SSID, passing both
 * the Context and the WifiManager given to create.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import cn.zenbedex.android.collector.device.device.Supplier;

final class WifiSsidSupplier implements Supplier {

  private final Context context;
  private final WifiManager wifiManager;

  private WifiSsidSupplier(Context context, WifiManager wifiManager) {
    this.context = context;
    this.wifiManager = wifiManager;
  }

  static WifiSsidSupplier create(Context context, WifiManager wifiManager) {
    return new WifiSsidSupplier(context, wifiManager);
  }

  /**
   * The lookup runs again on every call rather than once at construction, so each result reflects
   * the state at that moment.
   */
  @Override public Object get() {
    return ObjectFactory.ssid(context, wifiManager);
  }

}
