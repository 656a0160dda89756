/*
 * Holds a Context together with a LocationManager and, on each collect call, passes both to
 * UDManager.getId to produce the result.
 */
package cn.zenbedex.android.device.collector;

import android.content.Context;
import android.location.LocationManager;

/**
 * 基于 LocationManager 的采集器
 */
final class LocationIdCollector implements DeviceCollector {

    private final Context context;
    /**
     * Supplied by the caller rather than looked up from the context, so create must be given both.
     */
    private final LocationManager locationManager;

    private LocationIdCollector(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    static LocationIdCollector create(Context context, LocationManager locationManager) {
        return new LocationIdCollector(context, locationManager);
    }

    @Override
    public Object collect() {
        return UDManager.getId(context, locationManager);
    }

}
