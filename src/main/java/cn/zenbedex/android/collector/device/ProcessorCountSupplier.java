package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class ProcessorCountSupplier implements Supplier {

  private ProcessorCountSupplier() {
  }

  public static ProcessorCountSupplier create() {
    return new ProcessorCountSupplier();
  }

  @Override public Object get() throws Throwable {
    return ObjectFactory.processorCount();
  }
}
