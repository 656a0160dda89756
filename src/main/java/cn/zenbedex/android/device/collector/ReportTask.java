package cn.zenbedex.android.device.collector;

import android.content.Context;

import cn.zenbedex.android.collect.DeviceCollector;

/**
 * Once the device has its profile, reports the vendors' identifiers (the OAID collectors).
 */
public class ReportTask {

    private static final ReportTask INSTANCE = new ReportTask();

    public static ReportTask getInstance() {
        return INSTANCE;
    }

    public void report(Context context) {
        DeviceCollector.getInstance().init(context);
    }
}
