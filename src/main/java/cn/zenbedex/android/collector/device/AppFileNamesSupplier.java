package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class AppFileNamesSupplier implements ThrowingSupplier {

    private static AppFileNamesSupplier INSTANCE = new AppFileNamesSupplier();

    static AppFileNamesSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.appFileNames();
    }
}
