package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Provider;

final class StorageInfoProvider implements Provider {

    private Context context;

    private StorageInfoProvider(Context context) {
        this.context = context;
    }

    public static StorageInfoProvider create(Context context) {
        return new StorageInfoProvider(context);
    }

    @Override
    public Object get() {

        return ObjectFactory.totalDataBytes(context);
    }
}
