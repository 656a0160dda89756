package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class SupplierThree implements Supplier
{
    private static SupplierThree INSTANCE = new SupplierThree();

    static SupplierThree getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable
    {
        Object obj = ObjectFactory.createThree();
        return obj;
    }
}
