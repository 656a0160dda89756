/*
 * Lets ObjectFactory.orientation be invoked later through Supplier, using the Context captured at
 * creation. The result is recomputed on every get call, and create is the only way to build an
 * instance.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class OrientationSupplier implements Supplier
{
    private final Context context;

    private OrientationSupplier(Context context)
    {
        this.context = context;
    }

    static OrientationSupplier create(Context context)
    {
        return new OrientationSupplier(context);
    }

    @Override
    public Object get()
    {
        return ObjectFactory.orientation(context);
    }
}
