package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Provider;

final class ResourceInfoProvider implements Provider {

    private final Context context;

    private ResourceInfoProvider(Context context) {
        this.context = context;
    }

    static ResourceInfoProvider create(Context context) {
        return new ResourceInfoProvider(context);
    }

    @Override
    public Object get() {

        return ObjectFactory.createResourceInfo(context);
    }

}
