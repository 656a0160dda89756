/*
 * Shared single instance whose get returns ObjectFactory.release; get declares Throwable, so
 * callers must be ready for any failure it passes on.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

final class SystemInfoProvider implements Provider {

    private static SystemInfoProvider INSTANCE = new SystemInfoProvider();

    static SystemInfoProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {

        return ObjectFactory.release();
    }
}
