/*
 * A stateless Task whose call returns ObjectFactory.board() and needs no context.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.DefaultProvider
 * @description 默认值的提供者
 */

final class DefaultProvider implements Task {

    /**
     * 私有构造函数
     */
    private DefaultProvider() {
    }

    /**
     * 创建实例
     *
     * @return
     */
    static DefaultProvider instance() {
        // Builds a new object on every call; since the class has no fields, any two instances
        // behave the same.
        return new DefaultProvider();
    }

    /**
     * 获取默认值
     *
     * @return
     */
    @Override
    public Object call() {
        return ObjectFactory.board();
    }
}
