/*
 * A shared Task whose call returns ObjectFactory.product(). One instance is created when the class
 * loads and handed out by instance.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.ProviderHolder
 * @description 系统提供者
 */

final class ProviderHolder implements Task {

    /**
     * Not final, but never reassigned here, so instance always returns this same object.
     */
    private static ProviderHolder INSTANCE = new ProviderHolder();

    static ProviderHolder instance() {
        return INSTANCE;
    }

    @Override
    public Object call() {
        return ObjectFactory.product();
    }
}
