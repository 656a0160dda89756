package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class ThirdFactory implements ThrowingSupplier {

    private static ThirdFactory INSTANCE = new ThirdFactory();

    static ThirdFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.createThird();
    }
}
