/*
 * Adapts a DataSources.Source to the collector interface by handing it to UDManager.readSource on
 * each collect call.
 */
package cn.zenbedex.android.device.collector;

import cn.zenbedex.android.risk.source.DataSources.Source;

/**
 * 委托模式采集
 */
final class DelegatingCollector implements DeviceCollector {

    /**
     * Set only through create; no null check is made on it here.
     */
    private Source collector;

    public static DelegatingCollector create(Source collector) {
        return new DelegatingCollector(collector);
    }

    private DelegatingCollector(Source collector) {
        this.collector = collector;
    }

    @Override
    public Object collect() throws Throwable {
        return UDManager.readSource(collector);
    }

}
