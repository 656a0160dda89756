/*
 * Wraps a Context so that each get() call passes it to ObjectFactory.androidId; instances come
 * only from create, since the constructor is private.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

final class ContextDeviceProvider implements Collector.TelephonyContextProvider {

    private Context context;

    private ContextDeviceProvider(final Context context) {
        this.context = context;
    }

    public static ContextDeviceProvider create(final Context context) {
        return new ContextDeviceProvider(context);
    }

    @Override
    public Object get() {
        return ObjectFactory.androidId(context);
    }

}
