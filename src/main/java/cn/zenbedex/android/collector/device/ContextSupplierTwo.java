package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class ContextSupplierTwo implements Supplier
{
    private final Context context;

    private ContextSupplierTwo(Context context)
    {
        this.context = context;
    }

    static ContextSupplierTwo create(Context context)
    {
        return new ContextSupplierTwo(context);
    }

    @Override
    public Object get()
    {
        Object obj = ObjectFactory.createTwo(context);
        return obj;
    }
}
