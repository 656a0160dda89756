/*
 * Adapts the Supplier interface so that each get call asks ObjectFactory for the scaled density,
 * using the Context that create captured.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Supplier;

final class ResourceSupplier implements Supplier {

  private final Context context;

  private ResourceSupplier(Context context) {
    this.context = context;
  }

  static ResourceSupplier create(Context context) {
    return new ResourceSupplier(context);
  }

  @Override public Object get() {
    return ObjectFactory.scaledDensity(context);
  }

}
