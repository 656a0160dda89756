/*
 * A Supplier whose get returns ObjectFactory.manufacturer(), and getInstance hands back the one
 * instance created when the class loads.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class InstanceSupplier implements Supplier {

  private static InstanceSupplier instance = new InstanceSupplier();

  static InstanceSupplier getInstance() {
    return instance;
  }

  @Override public Object get() {
    return ObjectFactory.manufacturer();
  }
}
