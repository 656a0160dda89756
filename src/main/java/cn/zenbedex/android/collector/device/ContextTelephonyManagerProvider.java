/*
 * Keeps a Context and a TelephonyManager from create and, on each get(), passes both to
 * ObjectFactory.telephonyDeviceInfo.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.telephony.TelephonyManager;

final class ContextTelephonyManagerProvider implements Collector.TelephonyContextProvider {

    private Context context;
    private TelephonyManager telephonyManager;

    private ContextTelephonyManagerProvider(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public static ContextTelephonyManagerProvider create(final Context context,
                                                         final TelephonyManager telephonyManager) {
        return new ContextTelephonyManagerProvider(context, telephonyManager);
    }

    /**
     * No result is cached, so each call runs ObjectFactory.telephonyDeviceInfo again with the
     * stored pair, and a null passed to create is forwarded unchanged.
     */
    @Override
    public Object get() {
        return ObjectFactory.telephonyDeviceInfo(context,
                telephonyManager);
    }

}
