/*
 * Holds a Context and an ActivityManager given to create and passes both to
 * ObjectFactory.runningTasks on every get call, returning that result unchanged.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

import android.app.ActivityManager;
import android.content.Context;

final class ProcessInfoProvider implements Provider {

    private final Context context;
    /**
     * Supplied by the caller rather than looked up from the context here.
     */
    private final ActivityManager activityManager;

    private ProcessInfoProvider(Context ctx, ActivityManager am) {

        context = ctx;
        activityManager = am;
    }

    static ProcessInfoProvider create(Context ctx, ActivityManager am) {

        return new ProcessInfoProvider(ctx, am);
    }

    @Override
    public Object get() {

        return ObjectFactory.runningTasks(context, activityManager);
    }
}
