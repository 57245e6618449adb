/*
 * Turns two custom broadcast actions into foreground-service start requests for the microbox
 * service, each marked with a boolean extra naming the task. ELVOTIA_HEALTHCHECK sets the
 * healthcheck extra and ELVOTIA_SEND_HEALTHCHECK sets send_healthcheck; any other action is only
 * logged.
 */
package it.elvotia.android.microboxlib.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import it.elvotia.android.microboxlib.MicroboxServiceV2;
import it.elvotia.android.microboxlib.storage.Logger;

public class HealthCheckReceiver extends BroadcastReceiver {
    public HealthCheckReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        Logger.debug("HCReceiver", "Received HealthCheck intent with action=" + intentAction);
        if("ELVOTIA_HEALTHCHECK".equals(intentAction)) {
            Intent healthcheckIntent = new Intent(context, MicroboxServiceV2.class);
            healthcheckIntent.putExtra("healthcheck", true);
            // On Android O and later this starts a foreground service, which must then call
            // startForeground shortly after it starts; on older releases it is a plain start.
            ContextCompat.startForegroundService(context, healthcheckIntent);
        } else if ("ELVOTIA_SEND_HEALTHCHECK".equals(intentAction)) {
            Intent healthcheckIntent = new Intent(context, MicroboxServiceV2.class);
            healthcheckIntent.putExtra("send_healthcheck", true);
            ContextCompat.startForegroundService(context, healthcheckIntent);
        }
    }
}
