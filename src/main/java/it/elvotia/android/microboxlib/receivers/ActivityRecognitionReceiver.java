/*
 * Receives activity-transition broadcasts from Google Play services and forwards each transition
 * event to the running service as a driving-activity update. The intent is unpacked only if it
 * carries a result. Events are dropped without error when the library singleton or its service is
 * absent, so nothing here starts the service. Each event's activity type is sent together with a
 * flag telling whether its transition type is 0.
 */
package it.elvotia.android.microboxlib.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import it.elvotia.android.microboxlib.MicroboxLibrary;
import it.elvotia.android.microboxlib.MicroboxServiceV2;
import it.elvotia.android.microboxlib.storage.Logger;

public class ActivityRecognitionReceiver extends BroadcastReceiver {

    public static String transitionAction = "TS_ACTIVITY_TRANSITION_ACTION";

    public ActivityRecognitionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("ActivityRecReceiver", "Activity transition received " + intent);
        if (ActivityTransitionResult.hasResult(intent)) {
            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
            if (result != null && result.getTransitionEvents() != null) {
                MicroboxLibrary library = MicroboxLibrary.getInstance();
                if (library != null) {
                    MicroboxServiceV2 microboxService = library.getService();
                    if (microboxService != null) {
                        for (ActivityTransitionEvent event : result.getTransitionEvents()) {
                            Logger.debug("ActivityRecReceiver", "Activity transition event:" + event);
                            // Transition type 0 is ACTIVITY_TRANSITION_ENTER in the Play services
                            // API, so true marks entering the activity and any other type, such as
                            // exit, sends false.
                            if (event.getTransitionType() == 0) {
                                microboxService.sendDrivingActivity(event.getActivityType(), true);
                            } else {
                                microboxService.sendDrivingActivity(event.getActivityType(), false);
                            }
                        }
                    }
                }
            }
        }
    }
}
