/*
 * Takes location broadcasts and hands their fixes to the GpsManager singleton. The extras are
 * checked in a fixed order: a fused LocationResult first, then a single Location under either of
 * two other keys, then an availability flag that is only logged. Only the first matching key is
 * handled, and nothing is forwarded when GpsManager.getInstance() returns null. Any Throwable is
 * caught and logged, so a malformed broadcast cannot crash the receiver.
 */
package it.elvotia.android.microboxlib.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import it.elvotia.android.microboxlib.storage.Logger;

import java.util.List;

public class LocationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Checked first, so an intent carrying both a result and an availability flag is
            // treated as a result only.
            if (intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT")){
                LocationResult result = intent.getParcelableExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT");
                List<Location> locations = result.getLocations();
                GpsManager manager = GpsManager.getInstance();
                if(manager!=null) {
                    // Every location in the batch is forwarded, not just the last one, unlike the
                    // fused callback in GpsService.
                    for(Location loc : locations) {
                        manager.onLocationChanged(loc);
                    }
                }
            }
            else if (intent.hasExtra("com.google.android.location.LOCATION")){
                Location location = intent.getParcelableExtra("com.google.android.location.LOCATION");
                GpsManager manager = GpsManager.getInstance();
                if(manager!=null) manager.onLocationChanged(location);
            }
            else if (intent.hasExtra("location")){
                Location location = intent.getParcelableExtra("location");
                GpsManager manager = GpsManager.getInstance();
                if(manager!=null) manager.onLocationChanged(location);
            }
            else if (intent.hasExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY")){
                LocationAvailability availability = intent.getParcelableExtra("com.google.android.gms.location.EXTRA_LOCATION_AVAILABILITY");
                // Availability changes are logged and never passed to GpsManager.
                if (availability.isLocationAvailable()){
                    Logger.debug("LocBroadcastRec","location enabled");
                }
                else {
                    Logger.debug("LocBroadcastRec", "location disabled");
                }
            }

        } catch (Throwable e) {
            Log.e("LocBroadcastRec", "Error in Location broadcast receiver", e);
        }
    }
}
