/*
 * Adapts ObjectFactory.elapsedRealtime to the ThrowingSupplier interface.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class SingletonFactory implements ThrowingSupplier {

    private SingletonFactory() {
    }

    /**
     * Creates a new object on every call.
     */
    public static SingletonFactory newInstance() {
        return new SingletonFactory();
    }

    @Override
    public Object get() {
        // Read fresh on each call.
        return ObjectFactory.elapsedRealtime();
    }
}
