package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

/**
 * Sources of the device's context and telephony values.
 */
final class Collector {

    interface TelephonyContextProvider extends ThrowingSupplier {
    }
}
