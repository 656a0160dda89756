package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class StackFlagsSupplier implements Supplier
{
    private static StackFlagsSupplier INSTANCE = new StackFlagsSupplier();

    static StackFlagsSupplier getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object get()
    {
        return ObjectFactory.stackFlags();
    }
}
