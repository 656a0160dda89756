package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class ContextSupplierSix implements Supplier
{
    private final Context context;

    private ContextSupplierSix(Context context)
    {
        this.context = context;
    }

    static ContextSupplierSix create(Context context)
    {
        return new ContextSupplierSix(context);
    }

    @Override
    public Object get()
    {
        Object obj = ObjectFactory.createSix(context);
        return obj;
    }
}
