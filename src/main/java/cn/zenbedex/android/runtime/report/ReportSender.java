package cn.zenbedex.android.runtime.report;

import cn.zenbedex.android.common.util.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the ids the server hands back, keeping those it sent.
 */
public class ReportSender {

    private static final ReportSender INSTANCE = new ReportSender();
    final List<String> sent = new CopyOnWriteArrayList<String>();

    public static ReportSender getInstance() {
        return INSTANCE;
    }

    public void send(String value) {
        sent.add(value);
        LogUtil.info("report " + value);
    }
}
