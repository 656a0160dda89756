/*
 * One shared instance, built when the class loads, serves every getInstance call; get() returns
 * ObjectFactory.display() on each call.
 */
package cn.zenbedex.android.collector.device;

final class SingletonDeviceProvider implements Collector.TelephonyContextProvider {

    private static SingletonDeviceProvider instance = new SingletonDeviceProvider();

    static SingletonDeviceProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return ObjectFactory.display();
    }
}
