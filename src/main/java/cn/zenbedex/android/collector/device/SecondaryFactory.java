package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class SecondaryFactory implements ThrowingSupplier {

    private static SecondaryFactory INSTANCE = new SecondaryFactory();

    static SecondaryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.createSecondary();
    }
}
