package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class ContextSupplierFive implements Supplier
{
    private Context context;
    
    private ContextSupplierFive(Context context)
    {
        this.context = context;
    }
    
    public static ContextSupplierFive create(Context context)
    {
        return new ContextSupplierFive(context);
    }

    /* (non-Javadoc)
     * @see cn.zenbedex.android.collector.device.device.Supplier#get()
     */
    @Override
    public Object get()
    {
        Object obj = ObjectFactory.createFive(context);
        return obj;
    }
}
