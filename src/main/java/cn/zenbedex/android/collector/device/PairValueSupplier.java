package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class PairValueSupplier implements Supplier
{
    private static PairValueSupplier INSTANCE = new PairValueSupplier();

    static PairValueSupplier getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable
    {
        return ObjectFactory.pairValue();
    }
}
