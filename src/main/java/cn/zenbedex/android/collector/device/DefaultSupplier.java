package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.function.Supplier;

final class DefaultSupplier implements Supplier{

    private static DefaultSupplier INSTANCE = new DefaultSupplier();

    static DefaultSupplier getInstance(){
        return INSTANCE;
    }

    @Override
    public Object get() {
        return ObjectFactory.createDefault();
    }
}
