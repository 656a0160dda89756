package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class ThrowingSupplier implements Supplier {

  private ThrowingSupplier() {
  }

  public static ThrowingSupplier create() {
    return new ThrowingSupplier();
  }

  @Override public Object get() throws Throwable {
    return ObjectFactory.throwingValue();
  }
}
