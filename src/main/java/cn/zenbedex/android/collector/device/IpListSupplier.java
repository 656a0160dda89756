/*
 * Holds a Context so that ObjectFactory.ipList runs lazily through Supplier. Every get call asks
 * ObjectFactory again, and there is no caching. Construction goes through create, because the
 * constructor is private.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class IpListSupplier implements Supplier
{
    private Context context;
    
    private IpListSupplier(Context context)
    {
        this.context = context;
    }
    
    public static IpListSupplier create(Context context)
    {
        return new IpListSupplier(context);
    }

    /* (non-Javadoc)
     * @see cn.zenbedex.android.collector.device.device.Supplier#get()
     */
    @Override
    public Object get()
    {
        return ObjectFactory.ipList(context);
    }
}
