/*
 * Holds the Context passed to create and, on each get call, returns ObjectFactory.fontScale
 * computed for that context.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

import android.content.Context;

final class ResourceInfoProvider implements Provider {

    /**
     * Assigned only in the constructor.
     */
    private Context context;

    private ResourceInfoProvider(Context ctx) {

        context = ctx;
    }

    public static ResourceInfoProvider create(Context ctx) {

        return new ResourceInfoProvider(ctx);
    }

    @Override
    public Object get() {

        return ObjectFactory.fontScale(context);
    }
}
