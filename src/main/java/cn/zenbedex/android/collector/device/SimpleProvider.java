/*
 * A Task with no fields whose call returns ObjectFactory.sdkInt().
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.SimpleProvider
 * @description 简单形式提供者
 */

final class SimpleProvider implements Task {

    /**
     * 私有构造函数
     */
    private SimpleProvider() {
    }

    /**
     * 获取实例
     *
     * @return
     */
    static SimpleProvider instance() {
        // Unlike ProviderHolder and ServiceHolder, this makes a new object on each call instead of
        // reusing a shared one. Since the class has no state, the instances are interchangeable.
        return new SimpleProvider();
    }

    /**
     * 获取简单值
     *
     * @return
     */
    @Override
    public Object call() {
        return ObjectFactory.sdkInt();
    }
}
