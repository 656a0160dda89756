/*
 * Wraps a Context in a Task whose call forwards to query, which returns the Boolean from
 * ObjectFactory.isDebuggable for that context.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.EnabledProvider
 * @description 是否启用的提供者
 */

final class EnabledProvider implements Task {

    /** 上下文环境 */
    private Context context;


    @Override
    public Object call() throws Throwable {
        // Declaring Throwable is allowed because Task.call must declare it too. Callers that want
        // a typed Boolean can use query directly and skip the Object cast.
        return query();
    }

    /**
     * 构造函数
     *
     * @param context
     */
    private EnabledProvider(Context context) {
        this.context = context;
    }

    /**
     * 创建
     *
     * @param context
     * @return
     */
    public static EnabledProvider create(Context context) {
        return new EnabledProvider(context);
    }

    /**
     * 查询是否启用
     *
     * @return
     */
    public Boolean query() {
        // The context is passed on unchanged, and nothing is cached, so each query asks
        // isDebuggable again.
        return ObjectFactory.isDebuggable(context);
    }
}
