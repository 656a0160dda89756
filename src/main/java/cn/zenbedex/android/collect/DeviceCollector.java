/*
 * Runs a fixed set of device-identifier collectors in parallel on a thread pool and gathers their
 * outcomes into one shared report collection. init records a start time, builds a fresh
 * ReportCollector and a listener, and submits each collector to the pool wrapped in a CollectTask.
 * The listener handed to every collector routes callbacks into report, which under the class lock
 * stores a RiskReport carrying the time elapsed since init. getReportCollector returns null until
 * init has run.
 */
package cn.zenbedex.android.collect;

import android.content.Context;

import cn.zenbedex.android.collect.core.CollectListener;
import cn.zenbedex.android.collect.core.Collector;
import cn.zenbedex.android.device.identifier.impl.IdentifierService;
import cn.zenbedex.android.device.identifier.impl.ProviderIdentifier;
import cn.zenbedex.android.device.identifier.oaid.OaidServiceClient;
import cn.zenbedex.android.device.identifier.oaid.ProviderOaidClient;
import cn.zenbedex.android.device.identifier.vendor.IdentifierConnection;
import cn.zenbedex.android.service.binding.AsusIdentifier;
import cn.zenbedex.android.service.binding.VivoIdentifier;
import cn.zenbedex.android.service.binding.identifier.IdentifierBinding;
import cn.zenbedex.android.service.binding.identifier.ReflectiveDeviceIdProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class DeviceCollector {
    private static final String DECODED_CONSTANT = decrypt("167750725a61", 76);
    private static DeviceCollector instance = null;
    private static ScheduledThreadPoolExecutor executor = null;

    // 报告收集者
    private ReportCollector reportCollector;

    // 开始采集时间
    private long startTime;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DeviceCollector getInstance() {
        if (instance == null) {
            synchronized (DeviceCollector.class) {
                if (instance == null) {
                    instance = new DeviceCollector();
                }
            }
        }
        return instance;
    }

    // 执行异步线程
    private static void execute(Runnable command) {
        if (executor == null) {
            // The pool is created on the first submitted task and sized to the processor count, so
            // several collectors can run at once.
            executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
        }
        executor.submit(command);
    }

    // 格式化异常
    private String stackTraceToString(Exception e) {
        StringWriter sw = new StringWriter();
        // The flush pushes the printed trace into the StringWriter before its text is read.
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
    
    // 获取结果并上报
    private void report(Collector collector) {
        // End time is taken before waiting for the lock, so lock contention is not counted in the
        // elapsed time.
        long endTime = System.currentTimeMillis();
        // Callbacks arrive on pool threads, so adds to the shared ReportCollector are serialised
        // on the class object.
        synchronized (DeviceCollector.class) {
            try {
                // A collector that is neither disabled nor has a non-null result adds nothing; an
                // exception from these calls is recorded as a stack-trace report instead.
                if (collector.isDisabled() || collector.getResult() != null) {
                    RiskReport report = RiskReport.create(collector, endTime - startTime);
                    reportCollector.add(report);
                }
            } catch (Exception e) {
                RiskReport report = RiskReport.create(stackTraceToString(e), endTime - startTime);
                reportCollector.add(report);
            }
        }
    }

    private void initCollectors(Context context) {
        // Each call builds a new ReportCollector, replacing the one getReportCollector returns.
        reportCollector = new ReportCollector();

        // 信息收集的监听
        CollectListener collectListener = new CollectListener() {
            @Override
            public void onCollect(Collector collector) {
                report(collector);
            }
        };

        //所有需要收集的Collector进行初始化
        Collector[] collectors = new Collector[]{
            new IdentifierService(context, collectListener),
            new ProviderIdentifier(context, collectListener),
            new OaidServiceClient(context, collectListener),
            new IdentifierConnection(context, collectListener),
            new VivoIdentifier(context, collectListener),
            new IdentifierBinding(context, collectListener),
            new ReflectiveDeviceIdProvider(context, collectListener),
            new AsusIdentifier(context, collectListener),
            new ProviderOaidClient(context, collectListener)
        };

        //逐个提交采集任务
        try {
            // If a submission throws, the remaining collectors are not submitted and the error is
            // swallowed.
            for (Collector collector : collectors) {
                execute(new CollectTask(this, collector));
            }
        } catch (Exception ignored) {
        }
    }

    public void init(Context context) {
        try {
            // Set before any task starts, so every elapsed time is measured from this call.
            startTime = System.currentTimeMillis();
            initCollectors(context);
        } catch (Exception ignored) {
        }
    }

    public ReportCollector getReportCollector() {
        return reportCollector;
    }

    // 解码十六进制字符串并做链式异或
    public static String decrypt(String data, int seed) {
        try {
            // Two hex digits form each byte, so a trailing odd digit is ignored; an empty string
            // makes bytes[0] throw and the method return an empty string.
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            String hex = "0123456789abcdef";
            byte[] bytes = new byte[length];
            int pos = 0;
            for (int i = 0; i < length; i++, pos += 2) {
                bytes[i] = (byte) (hex.indexOf(chars[pos]) << 4 | hex.indexOf(chars[pos + 1]));
            }

            // For example, seed 76 gives key 76 ^ 37 = 105.
            byte key = (byte) (seed ^ 37);

            int dataLen = bytes.length;
            bytes[0] = (byte) (0x41 ^ bytes[0]);
            byte temp = bytes[0];

            // Each byte is XORed with the key and the previous input byte, not the previous
            // output; temp keeps that input before the slot is overwritten.
            for (int i = 1; i < dataLen; i++) {
                byte next = bytes[i];
                bytes[i] = (byte) (temp ^ bytes[i] ^ key);
                temp = next;
            }

            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private DeviceCollector() {

    }
}
