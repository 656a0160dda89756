/*
 * Tracks in located whether a usable fix has arrived: fixes set it, while a disabled provider or
 * an out-of-service or temporarily-unavailable status clears it.
 */
package cn.zenbedex.android.collector.device;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

class LocationStateListener implements LocationListener {
	 boolean located = false;
	@Override
     public void onLocationChanged(Location location) {
         // A fix at exactly 0,0 is skipped, leaving the flag unchanged.
         if (location.getLatitude() == 0 && location.getLongitude() == 0) {
             return;
         }
         if (!located) {
             // nothing extra is done on the first fix
         }
         located = true;
     }

     @Override
     public void onProviderDisabled(String provider) {
         located = false;
     }

     @Override
     public void onProviderEnabled(String provider) {
     }

     @Override
     public void onStatusChanged(String provider, int status, Bundle extras) {
         // Other statuses leave the flag alone; only a new fix sets it again.
         switch (status) {
         case LocationProvider.OUT_OF_SERVICE:
         case LocationProvider.TEMPORARILY_UNAVAILABLE:
             located = false;
             break;
         }
     }
}
