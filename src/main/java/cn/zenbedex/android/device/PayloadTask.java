package cn.zenbedex.android.device;

class PayloadTask implements Runnable {
    final DeviceProfiler profiler;

    PayloadTask(DeviceProfiler profiler) {
        this.profiler = profiler;
    }

    @Override
    public void run() {
        DeviceProfiler profiler = this.profiler;
        byte[] payload = profiler.collector.collect();
        try {
            DeviceProfiler.upload(this.profiler, payload);
        } catch (Exception e) {
        }
    }
}
