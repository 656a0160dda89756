package cn.zenbedex.android.collector.device;

import android.content.Context;
import cn.zenbedex.android.collector.device.device.Provider;

final class LocaleInfoProvider implements Provider {

    private final Context context;

    private LocaleInfoProvider(Context context) {
        this.context = context;
    }

    static LocaleInfoProvider create(Context context) {
        return new LocaleInfoProvider(context);
    }

    @Override
    public Object get() {
        return ObjectFactory.locale(context);
    }
}
