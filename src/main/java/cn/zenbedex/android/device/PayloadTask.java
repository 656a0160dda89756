package cn.zenbedex.android.device;

class PayloadTask implements Runnable {
    final DeviceProfiler profiler;

    PayloadTask(DeviceProfiler profiler) {
        this.profiler = profiler;
    }

    @Override
    public void run() {
        DeviceProfiler profiler = this.profiler;
        byte[] payload = profiler.infoCollector.collect();
        try {
            this.profiler.requestProfile(payload);
        } catch (Exception e) {
        }
    }
}
