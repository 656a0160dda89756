package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.device.Supplier;

final class ContextInfoSupplier implements Supplier{

    private final Context context;

    private ContextInfoSupplier(Context context){
        this.context = context;
    }

    static ContextInfoSupplier create(Context context){
        return new ContextInfoSupplier(context);
    }

    @Override
    public Object get() {
        return ObjectFactory.installedApps(context);
    }
}
