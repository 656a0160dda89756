package cn.zenbedex.android.collect;

import cn.zenbedex.android.collect.core.Collector;

/**
 * Starts one collector of the device collector.
 */
class CollectTask implements Runnable {

    private final Collector collector;

    CollectTask(DeviceCollector deviceCollector, Collector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.bind();
    }
}
