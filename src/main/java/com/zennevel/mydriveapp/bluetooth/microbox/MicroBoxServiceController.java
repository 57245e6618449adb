/*
 * Starts and stops MicroBoxTagStatusAndroidService through explicit intents built against the
 * application context, so the controller keeps no reference to the component that created it.
 */
package com.zennevel.mydriveapp.bluetooth.microbox;

import android.content.Context;
import android.content.Intent;

import com.zennevel.mydriveapp.bluetooth.ServiceControl;

public class MicroBoxServiceController implements ServiceControl {

    private final Context context;

    public MicroBoxServiceController(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void start() {
        // Calling start while the service already runs delivers another onStartCommand, which
        // LifecycleGroup's started flag turns into a no-op.
        Intent intent = createServiceIntent();
        context.startService(intent);
    }

    @Override
    public void stop() {
        Intent intent = createServiceIntent();
        context.stopService(intent);
    }

    private Intent createServiceIntent() {
        return new Intent(context, MicroBoxTagStatusAndroidService.class);
    }
}
