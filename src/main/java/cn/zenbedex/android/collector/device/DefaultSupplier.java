/*
 * A single shared Supplier, built when the class loads and reached through getInstance, whose
 * get() returns ObjectFactory.brand().
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class DefaultSupplier implements Supplier{

    private static DefaultSupplier INSTANCE = new DefaultSupplier();

    static DefaultSupplier getInstance(){
        return INSTANCE;
    }

    @Override
    public Object get() {
        return ObjectFactory.brand();
    }
}
