package cn.zenbedex.android.device.collector;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import cn.zenbedex.android.collector.device.DeviceIdStore;
import cn.zenbedex.android.risk.source.DataSources;

/**
 * Reads the identifiers the collectors of this package yield.
 */
final class UDManager {

    /** The device id the store keeps. */
    static String getUDToken(Context context) {
        return DeviceIdStore.getInstance().getDeviceId(context);
    }

    /** The time of the collection. */
    static String getDataStr() {
        return String.valueOf(System.currentTimeMillis());
    }

    static Object readSource(DataSources.Source source) throws Throwable {
        return source.getValue();
    }

    /** The last known position, "latitude,longitude", or "" without one. */
    static String getId(Context context, LocationManager locationManager) {
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location == null ? "" : location.getLatitude() + "," + location.getLongitude();
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The number of threads the app runs. */
    static int getSingleCount() {
        return Thread.activeCount();
    }
}
