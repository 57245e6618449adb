/*
 * Crash reporting through Crashlytics: initialize registers Crashlytics with Fabric, switched off
 * through the core's disabled flag, and keeps the application for the identifier call.
 */
package com.zennevel.mydriveapp.crash;

import android.os.Build;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.utils.AnalyticsInitializer;
import com.zennevel.sdk.DriveSdk;

import io.fabric.sdk.android.Fabric;

public class CrashlyticsReporter implements CrashReporter {

    private MyDriveApplication context;

    @Override
    public void initialize(MyDriveApplication context, boolean isDisabled) {
        this.context = context;
        CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(isDisabled).build();
        Crashlytics crashlytics = new Crashlytics.Builder().core(core).build();
        Fabric.with(context, crashlytics);
    }

    @Override
    public void setUserIdentifier(String sdkId) {
        // The identifier joins the subscription id, the OS release and the app version name; the
        // version name reads the context stored by initialize, so initialize must run first.
        Crashlytics.setUserIdentifier("SubID: " + DriveSdk.getSubscriptionId() + " " + "OS: " + Build.VERSION.RELEASE + " " + "Version" + AnalyticsInitializer.getVersionName(context));
    }
}
