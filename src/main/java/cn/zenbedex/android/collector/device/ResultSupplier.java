/*
 * A stateless Supplier whose get returns ObjectFactory.buildId(), so create simply builds a fresh
 * instance.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class ResultSupplier implements Supplier {

  private ResultSupplier() {
  }

  static ResultSupplier create() {
    return new ResultSupplier();
  }

  @Override public Object get() {
    return ObjectFactory.buildId();
  }
}
