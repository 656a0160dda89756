package cn.zenbedex.android.device;

import cn.zenbedex.android.risk.RiskCollector;

import java.util.concurrent.CountDownLatch;

/**
 * Collects the device's values for the profiler, then releases the latch.
 */
class CollectTask implements Runnable {

    private final DeviceProfiler profiler;
    private final CountDownLatch latch;

    CollectTask(DeviceProfiler profiler, RiskCollector collector, CountDownLatch latch) {
        this.profiler = profiler;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            profiler.infoCollector.collect();
        } finally {
            latch.countDown();
        }
    }
}
