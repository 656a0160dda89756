/*
 * Adapts a Context into a Task that, when called, returns whatever ObjectFactory.screenSize yields
 * for that context. The static create method is the only way to build one.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.ContextValueProvider
 * @description 上下文值提供者
 */

final class ContextValueProvider implements Task {

    /** 上下文 */
    private Context context;

    /**
     * 私有构造函数
     *
     * @param context
     */
    private ContextValueProvider(Context context) {
        this.context = context;
    }

    /**
     * 创建
     *
     * @param context 上下文
     * @return
     */
    public static ContextValueProvider create(Context context) {
        return new ContextValueProvider(context);
    }

    /**
     * 获取上下文值
     *
     * @return
     */
    @Override
    public Object call() {
        // The context field is not final but is set only in the constructor, so every call uses
        // the context that was passed to create.
        return ObjectFactory.screenSize(context);
    }

}
