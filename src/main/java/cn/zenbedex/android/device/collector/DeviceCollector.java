package cn.zenbedex.android.device.collector;

/**
 * A collector of one device identifier.
 */
interface DeviceCollector {
    Object collect() throws Throwable;
}
