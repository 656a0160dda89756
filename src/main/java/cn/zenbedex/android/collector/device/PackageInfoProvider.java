package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Provider;

final class PackageInfoProvider implements Provider {

    private final Context context;

    private PackageInfoProvider(Context context) {
        this.context = context;
    }

    static PackageInfoProvider create(Context context) {

        return new PackageInfoProvider(context);
    }

    @Override
    public Object get() {

        return ObjectFactory.knownApps(this.context);
    }
}
