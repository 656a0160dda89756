/*
 * Wraps a Context so that ObjectFactory.interfaceList can be called on demand through the Supplier
 * interface. Each get passes the stored context again and caches nothing. Instances come only from
 * create, because the constructor is private.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class InterfaceListSupplier implements Supplier
{
    private Context context;
    
    private InterfaceListSupplier(Context context)
    {
        this.context = context;
    }
    
    public static InterfaceListSupplier create(Context context)
    {
        return new InterfaceListSupplier(context);
    }

    /* (non-Javadoc)
     * @see cn.zenbedex.android.collector.device.device.Supplier#get()
     */
    @Override
    public Object get()
    {
        return ObjectFactory.interfaceList(context);
    }
}
