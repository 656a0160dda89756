/*
 * Keeps a Context and a TelephonyManager from create and, on each get(), passes both to
 * ObjectFactory.telephonyBasicInfo.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.telephony.TelephonyManager;

final class ContextTelephonyProvider implements Collector.TelephonyContextProvider {

    /**
     * These fields are final, so the pair given to create stays fixed for the provider's life, and
     * every get() call uses the same context and manager.
     */
    private final Context context;
    private final TelephonyManager telephonyManager;

    private ContextTelephonyProvider(final Context context,
                                     final TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    static ContextTelephonyProvider create(final Context context,
                                           final TelephonyManager telephonyManager) {
        return new ContextTelephonyProvider(context, telephonyManager);
    }

    @Override
    public Object get() {
        return ObjectFactory.telephonyBasicInfo(context,
                telephonyManager);
    }
}
