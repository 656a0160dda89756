package cn.zenbedex.android.shell;

import android.content.Context;

import cn.zenbedex.android.config.ConfigCollector;
import cn.zenbedex.android.device.DeviceProfiler;
import cn.zenbedex.android.device.config.ServerConfig;
import cn.zenbedex.android.risk.RiskCollector;

/**
 * The SDK's entry: init starts the device profile on a background thread; the status follows its steps
 * and the callback receives the profile.
 */
public class FMAgent {

    public interface FMCallback {
        void onEvent(String blackBox);
    }

    public static final String ENV_SANDBOX = "sandbox";
    public static final String ENV_PRODUCTION = "production";

    public static final String STATUS_UNINIT = "uninit";
    public static final String STATUS_COLLECTING = "collecting";
    public static final String STATUS_PROFILING = "profiling";
    public static final String STATUS_SUCCESSFUL = "successful";
    public static final String STATUS_FAILED = "failed";

    public static volatile String mStatus = STATUS_UNINIT;
    public static String CURRENT_ENV = ENV_PRODUCTION;
    public static long mStartInitTime;
    public static FMCallback mfmCallBack;

    private static final DeviceProfiler profiler = new DeviceProfiler();

    public static synchronized void init(final Context context, String env) {
        mStartInitTime = System.currentTimeMillis();
        CURRENT_ENV = env;
        DeviceProfiler.init();
        final RiskCollector collector = ConfigCollector.collectLocal();
        new Thread(new Runnable() {
            @Override
            public void run() {
                profiler.collect(context, ServerConfig.productKey, null, collector);
            }
        }, "FMAgent").start();
    }
}
