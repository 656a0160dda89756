package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Provider;

final class ResourceDetailProvider implements Provider {

    private final Context context;

    private ResourceDetailProvider(Context context) {
        this.context = context;
    }

    static ResourceDetailProvider create(Context context) {
        return new ResourceDetailProvider(context);
    }

    @Override
    public Object get() {

        return ObjectFactory.densityDpi(context);
    }

}
