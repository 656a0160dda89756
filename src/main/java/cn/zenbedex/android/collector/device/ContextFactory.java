/*
 * Wraps an Android Context so that ObjectFactory.signatureHash can be run later through the
 * ThrowingSupplier interface.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class ContextFactory implements ThrowingSupplier {

    private Context context;

    private ContextFactory(Context context) {
        this.context = context;
    }

    public static ContextFactory newInstance(Context context) {
        return new ContextFactory(context);
    }

    @Override
    public Object get() {
        // The hash is looked up again on each get call; nothing is cached here.
        return ObjectFactory.signatureHash(context);
    }
}
