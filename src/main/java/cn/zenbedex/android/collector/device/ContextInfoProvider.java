/*
 * Holds the Context passed to create and returns ObjectFactory.packageName for it on each get
 * call.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

import android.content.Context;

final class ContextInfoProvider implements Provider {

    /**
     * Assigned only in the constructor.
     */
    private Context context;

    private ContextInfoProvider(Context ctx) {

        context = ctx;
    }

    public static ContextInfoProvider create(Context ctx) {

        return new ContextInfoProvider(ctx);
    }

    @Override
    public Object get()  {

        return ObjectFactory.packageName(context);
    }
}
