/*
 * One shared instance, built when the class loads, returns UDManager.getSingleCount() on every
 * collect call.
 */
package cn.zenbedex.android.device.collector;


/**
 * 单例模式采集
 */
final class SingletonCollector implements DeviceCollector {

    private static SingletonCollector INSTANCE = new SingletonCollector();

    static SingletonCollector getInstance() {
        return INSTANCE;
    }

    @Override
    public Object collect() {
        return UDManager.getSingleCount();
    }
}
