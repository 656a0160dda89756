/*
 * Wraps a Context supplied through create and, on each get call, hands it to
 * ObjectFactory.appVersion and returns that result.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

import android.content.Context;

final class ApplicationInfoProvider implements Provider {

    private final Context context;

    private ApplicationInfoProvider(Context ctx) {

        context = ctx;
    }

    static ApplicationInfoProvider create(Context ctx) {

        return new ApplicationInfoProvider(ctx);
    }

    @Override
    public Object get() {

        // Not cached; every call asks again.
        return ObjectFactory.appVersion(context);
    }
}
