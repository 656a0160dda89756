/*
 * One shared instance, built when the class loads, serves every getInstance call; get() forwards
 * to ObjectFactory.osVersion and may throw any Throwable.
 */
package cn.zenbedex.android.collector.device;

final class SingletonThrowingProvider implements Collector.TelephonyContextProvider {

    private static SingletonThrowingProvider instance = new SingletonThrowingProvider();

    static SingletonThrowingProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.osVersion();
    }
}
