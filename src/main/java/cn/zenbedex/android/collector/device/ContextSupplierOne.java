package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class ContextSupplierOne implements Supplier
{
    private Context context;
    
    private ContextSupplierOne(Context context)
    {
        this.context = context;
    }
    
    public static ContextSupplierOne create(Context context)
    {
        return new ContextSupplierOne(context);
    }

    /* (non-Javadoc)
     * @see cn.zenbedex.android.collector.device.device.Supplier#get()
     */
    @Override
    public Object get()
    {
        Object obj = ObjectFactory.createOne(context);
        return obj;
    }
}
