package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.collector.device.function.Supplier;

final class ContextSupplier implements Supplier{

    private final Context context;

    private ContextSupplier(Context context){
        this.context = context;
    }

    static ContextSupplier create(Context context){
        return new ContextSupplier(context);
    }

    @Override
    public Object get() {
        return ObjectFactory.createContextInfo(context);
    }
}
