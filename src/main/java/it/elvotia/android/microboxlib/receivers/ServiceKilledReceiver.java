/*
 * Restarts the microbox service as a foreground service whenever any broadcast arrives, without
 * checking the intent's action or extras, so every broadcast delivered here relaunches it.
 */
package it.elvotia.android.microboxlib.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import it.elvotia.android.microboxlib.MicroboxServiceV2;
import it.elvotia.android.microboxlib.storage.Logger;

public class ServiceKilledReceiver extends BroadcastReceiver {
    public ServiceKilledReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("IMServiceKilledReceiver", "Service killed receiver called!");
        Intent serviceIntentI = new Intent(context, MicroboxServiceV2.class);
        ContextCompat.startForegroundService(context, serviceIntentI);
    }
}
