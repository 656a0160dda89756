package cn.zenbedex.android.collector.device;

import android.content.Context;

// Provider that delegates to ObjectFactory with the captured context.
final class ContextProvider implements Providers.Provider {
    private final Context context;

    private ContextProvider(Context context) {
        this.context = context;
    }

    public static ContextProvider create(Context context) {
        return new ContextProvider(context);
    }

    @Override
    public Object provide() {
        return ObjectFactory.createForContext(this.context);
    }
}
