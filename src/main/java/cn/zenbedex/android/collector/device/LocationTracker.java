/*
 * Shared single instance whose get returns ObjectFactory.timeZone; getTracker is just another
 * route to the same getInstance object.
 */
package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

final class LocationTracker implements Provider {

    private static LocationTracker INSTANCE = new LocationTracker();

    static LocationTracker getInstance() {

        return INSTANCE;
    }

    static LocationTracker getTracker() {

        return getInstance();
    }

    @Override
    public Object get() {

        return ObjectFactory.timeZone();
    }
}
