package cn.zenbedex.android.collector.device;

import android.content.Context;

// Provider that delegates to ObjectFactory with the captured context.
final class ContextInstanceProvider implements Providers.Provider {
    private final Context context;

    private ContextInstanceProvider(Context context) {
        this.context = context;
    }

    public static ContextInstanceProvider create(Context context) {
        return new ContextInstanceProvider(context);
    }

    @Override
    public Object provide() {
        return ObjectFactory.apkTailHash(this.context);
    }
}
