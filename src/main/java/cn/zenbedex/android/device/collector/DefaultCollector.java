/*
 * Needs no inputs; collect returns UDManager.getDataStr(), and instances are built through create.
 */
package cn.zenbedex.android.device.collector;


/**
 * 无参数采集
 */
final class DefaultCollector implements DeviceCollector {

    private DefaultCollector() {
    }

    public static DefaultCollector create() {
        return new DefaultCollector();
    }

    @Override
    public Object collect() {
        return UDManager.getDataStr();
    }
}
