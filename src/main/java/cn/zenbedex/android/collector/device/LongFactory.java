/*
 * Supplies the app's first install time from ObjectFactory.firstInstallTime for a stored context,
 * through the ThrowingSupplier interface.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class LongFactory implements ThrowingSupplier {

    private final Context context;

    @Override
    public Object get() throws Throwable {
        // Delegates to getLong, so both entry points return the same value.
        return getLong();
    }

    private LongFactory(Context context) {
        this.context = context;
    }

    static LongFactory newInstance(Context context) {
        return new LongFactory(context);
    }

    /**
     * Typed variant for callers in the package that want a Long without casting.
     */
    public Long getLong() {
        return ObjectFactory.firstInstallTime(context);
    }

}
