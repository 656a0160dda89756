/*
 * Wraps a Context in a Task whose call and query both yield the Boolean that
 * ObjectFactory.isDevelopmentEnabled returns for that context.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.FlagProvider
 * @description 标志提供者
 */

final class FlagProvider implements Task {

    /** 上下文环境 */
    private final Context context;

    @Override
    public Object call() throws Throwable {
        // Boxes nothing new; it returns query's Boolean as an Object to meet the Task contract.
        return query();
    }

    /**
     * 构造函数
     *
     * @param context
     */
    private FlagProvider(Context context) {
        this.context = context;
    }

    /**
     * 创建
     *
     * @param context
     * @return
     */
    static FlagProvider create(Context context) {
        return new FlagProvider(context);
    }

    /**
     * 查询标志是否启用
     *
     * @return
     */
    public Boolean query() {
        // The context is final and set once in create, so every query uses the same context
        // reference.
        return ObjectFactory.isDevelopmentEnabled(context);
    }
}
