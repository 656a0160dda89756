/*
 * A stateless Supplier whose get returns ObjectFactory.emptyValue(), with instances built through
 * create because the constructor is private.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class EmptySupplier implements Supplier {

  private EmptySupplier() {
  }

  public static EmptySupplier create() {
    return new EmptySupplier();
  }

  @Override public Object get() {
    return ObjectFactory.emptyValue();
  }
}
