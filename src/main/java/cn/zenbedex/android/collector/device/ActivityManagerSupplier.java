/*
 * Wraps a Context and ActivityManager so each get() returns ObjectFactory.totalMemory for that
 * pair; instances come only from create, because the constructor is private.
 */
package cn.zenbedex.android.collector.device;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class ActivityManagerSupplier implements Supplier{

    private final Context context;
    private final ActivityManager manager;

    private ActivityManagerSupplier(Context context, ActivityManager manager){
        this.context = context;
        this.manager = manager;
    }

    static ActivityManagerSupplier create(Context context, ActivityManager manager){
        return new ActivityManagerSupplier(context, manager);
    }

    @Override
    public Object get() {
        // No result is kept in this object, so each call goes back to ObjectFactory.
        return ObjectFactory.totalMemory(context, manager);
    }
}
