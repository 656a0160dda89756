/*
 * A shared Task whose call returns ObjectFactory.buildHost(). It is created once at class load and
 * returned by instance.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.ServiceHolder
 * @description 系统服务集
 */

final class ServiceHolder implements Task {

    /**
     * Never reassigned in this class, so every caller gets the same object.
     */
    private static ServiceHolder INSTANCE = new ServiceHolder();

    static ServiceHolder instance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return ObjectFactory.buildHost();
    }
}
