/*
 * Adapts the Supplier interface so that each get call asks ObjectFactory for the screen size of
 * the Context passed to create.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Supplier;

final class ContextSupplier implements Supplier {

  private Context context;

  private ContextSupplier(Context context) {
    this.context = context;
  }

  public static ContextSupplier create(Context context) {
    return new ContextSupplier(context);
  }

  @Override public Object get() {
    return ObjectFactory.screenSize(context);
  }

}
