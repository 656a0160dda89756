/*
 * Wraps a Context so each collect call returns UDManager.getUDToken for it.
 */
package cn.zenbedex.android.device.collector;

import android.content.Context;

/**
 * 基于 Context 获取标识的采集器
 */
final class ContextIdCollector implements DeviceCollector {

    private final Context context;

    private ContextIdCollector(Context context) {
        this.context = context;
    }

    static ContextIdCollector create(Context context) {
        return new ContextIdCollector(context);
    }

    @Override
    public Object collect() throws Throwable {
        return getId();
    }

    /**
     * Also callable directly for the String result; collect returns the same value typed as
     * Object.
     */
    public String getId() {
        return UDManager.getUDToken(context);
    }
}
