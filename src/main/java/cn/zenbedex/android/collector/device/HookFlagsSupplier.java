package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class HookFlagsSupplier implements ThrowingSupplier {

    private static HookFlagsSupplier INSTANCE = new HookFlagsSupplier();

    static HookFlagsSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.hookFlags();
    }
}
