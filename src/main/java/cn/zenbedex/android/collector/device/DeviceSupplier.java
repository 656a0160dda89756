/*
 * Adapts the Supplier interface so that each get call asks ObjectFactory for the model, passing
 * along the Context that create captured.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Supplier;

final class DeviceSupplier implements Supplier {

  private final Context context;

  private DeviceSupplier(Context context) {
    this.context = context;
  }

  static DeviceSupplier create(Context context) {
    return new DeviceSupplier(context);
  }

  @Override public Object get() {
    return ObjectFactory.model(context);
  }

}
