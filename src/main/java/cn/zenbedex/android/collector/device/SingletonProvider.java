/*
 * One shared instance, built when the class loads, serves every getInstance call; get() returns
 * ObjectFactory.buildTags() each time.
 */
package cn.zenbedex.android.collector.device;

final class SingletonProvider implements Collector.TelephonyContextProvider {

    private static SingletonProvider instance = new SingletonProvider();

    static SingletonProvider getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return ObjectFactory.buildTags();
    }
}
