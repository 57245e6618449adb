/*
 * On a provider-change broadcast, logs the action and every extra, then reads from LocationManager
 * whether the GPS provider is enabled and passes that to the library's service. The extras never
 * drive the result; the state is read again directly.
 */
package it.elvotia.android.microboxlib.gps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;

import it.elvotia.android.microboxlib.MicroboxLibrary;
import it.elvotia.android.microboxlib.storage.Logger;

public class ProviderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.debug("LocProviderReceiver", "Location Provider changed:"+intent.getAction()+"-->"+intent.getExtras());
        Bundle bundle = intent.getExtras();
        if(bundle!=null) {
            for (String key : bundle.keySet()) {
                Logger.debug("LocProviderReceiver", "intent key " + key + "=" + bundle.get(key));
            }
        }

        LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        // Queries the GPS provider whatever provider the broadcast concerned, so a change to
        // another provider also refreshes the GPS flag.
        boolean isProviderActive = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Logger.debug("LocProviderReceiver","Gps provider enabled->"+isProviderActive);
        MicroboxLibrary.getInstance().getService().setGpsProviderEnabled(isProviderActive);

    }
}
