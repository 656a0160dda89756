package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class ThrowableSupplier implements ThrowingSupplier {

    private static ThrowableSupplier INSTANCE = new ThrowableSupplier();

    static ThrowableSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.createFifth();
    }
}
