/*
 * Captures a Context so that ObjectFactory.placeholder can be fetched through Supplier. Each get
 * call delegates again with the same context, and instances are obtained only through the
 * package-visible create.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class PlaceholderSupplier implements Supplier
{
    private final Context context;

    private PlaceholderSupplier(Context context)
    {
        this.context = context;
    }

    static PlaceholderSupplier create(Context context)
    {
        return new PlaceholderSupplier(context);
    }

    @Override
    public Object get()
    {
        return ObjectFactory.placeholder(context);
    }
}
