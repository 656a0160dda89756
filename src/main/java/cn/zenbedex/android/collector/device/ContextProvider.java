/*
 * Wraps an Android Context in a Task whose call result comes from ObjectFactory.packageFlags for
 * that context. Instances are made only through create, because the constructor is private.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.Tasks.Task;

/**
 * @className cn.zenbedex.android.collector.device.ContextProvider
 * @description 上下文提供者
 */

final class ContextProvider implements Task {

    private final Context context;

    /**
     * constructor
     *
     * @param context
     */
    private ContextProvider(Context context) {
        this.context = context;
    }

    /**
     * 创建
     *
     * @param context
     * @return
     */
    static ContextProvider create(Context context) {
        return new ContextProvider(context);
    }

    @Override
    public Object call() {
        // No result is kept between calls, so each call runs packageFlags again on the stored
        // context.
        return ObjectFactory.packageFlags(context);
    }
}
