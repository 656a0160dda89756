/*
 * Takes no state: each get() call returns whatever ObjectFactory.device() gives, and getInstance
 * makes a new provider each time.
 */
package cn.zenbedex.android.collector.device;

final class FreshDeviceProvider implements Collector.TelephonyContextProvider {

    private FreshDeviceProvider() {
    }

    // Returns a new provider on every call
    static FreshDeviceProvider getInstance() {
        return new FreshDeviceProvider();
    }

    @Override
    public Object get() {
        return ObjectFactory.device();
    }
}
