package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class FourthFactory implements ThrowingSupplier {

    private static FourthFactory INSTANCE = new FourthFactory();

    static FourthFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.createFourth();
    }
}
