/*
 * Reaches the AppConfig through the application context, which must be a MyDriveApplication or the
 * cast throws ClassCastException.
 */
package com.zennevel.mydriveapp;

import android.content.Context;

import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;

/**
 * Static component locator.
 */
public final class ComponentLocator {

    public static AppConfig getComponent(Context context) {
        return ((MyDriveApplication) context.getApplicationContext()).getAppConfig();
    }
}
