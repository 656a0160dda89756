/*
 * Shared single instance whose get returns whatever ObjectFactory.availableDataBytes yields,
 * computed afresh on every call with no state kept here.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

final class CacheHolder implements Provider {

    private static CacheHolder INSTANCE = new CacheHolder();

    static CacheHolder getInstance() {

        return INSTANCE;
    }

    @Override
    public Object get() {

        return ObjectFactory.availableDataBytes();
    }
}
