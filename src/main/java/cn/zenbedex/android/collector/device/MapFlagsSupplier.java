/*
 * Adapts ObjectFactory.mapFlags to the ThrowingSupplier interface.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class MapFlagsSupplier implements ThrowingSupplier {

    /**
     * One shared stateless instance; each get call runs mapFlags again.
     */
    private static MapFlagsSupplier INSTANCE = new MapFlagsSupplier();

    static MapFlagsSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.mapFlags();
    }
}
