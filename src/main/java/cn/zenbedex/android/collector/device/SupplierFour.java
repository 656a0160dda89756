package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Supplier;

final class SupplierFour implements Supplier
{
    private static SupplierFour INSTANCE = new SupplierFour();

    static SupplierFour getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object get()
    {
        Object obj = ObjectFactory.createFour();
        return obj;
    }
}
