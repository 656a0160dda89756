/*
 * Wraps a Context so that each get() call passes it to ObjectFactory.adbEnabled; instances come
 * only from create, since the constructor is private.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

final class ContextSettingsProvider implements Collector.TelephonyContextProvider {

    private Context context;

    private ContextSettingsProvider(final Context context) {
        this.context = context;
    }

    public static ContextSettingsProvider create(final Context context) {
        return new ContextSettingsProvider(context);
    }

    @Override
    public Object get() {
        return ObjectFactory.adbEnabled(context);
    }

}
