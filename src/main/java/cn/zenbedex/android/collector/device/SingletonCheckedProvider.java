/*
 * One shared instance, built when the class loads, serves every getInstance call; get() forwards
 * to ObjectFactory.radioVersion and may throw any Throwable.
 */
package cn.zenbedex.android.collector.device;

final class SingletonCheckedProvider implements Collector.TelephonyContextProvider {

    private static SingletonCheckedProvider instance = new SingletonCheckedProvider();

    static SingletonCheckedProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.radioVersion();
    }

}
