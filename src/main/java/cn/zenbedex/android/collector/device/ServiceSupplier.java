/*
 * Adapts the Supplier interface so that each get call asks ObjectFactory for the running service
 * count, using the Context that create captured.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Supplier;

final class ServiceSupplier implements Supplier {

  private final Context context;

  private ServiceSupplier(Context context) {
    this.context = context;
  }

  static ServiceSupplier create(Context context) {
    return new ServiceSupplier(context);
  }

  @Override public Object get() {
    return ObjectFactory.runningServiceCount(context);
  }

}
