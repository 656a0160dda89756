package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import cn.zenbedex.android.collector.device.device.Provider;

final class TelephonyInfoProvider implements Provider {

    private TelephonyManager telephonyManager;
    private Context context;

    private TelephonyInfoProvider(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public static TelephonyInfoProvider create(Context context, TelephonyManager telephonyManager) {
        return new TelephonyInfoProvider(context, telephonyManager);
    }

    @Override
    public Object get() {

        return ObjectFactory.simSerial(context, telephonyManager);
    }
}
