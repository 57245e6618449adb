/*
 * Opens the activity that the NavigationFactory gives as its status activity, using the Context
 * passed in at construction.
 */
package com.zennevel.mydriveapp.settings;

import android.content.Context;
import android.content.Intent;

import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory;

class SettingsLauncher {
    private final NavigationFactory target;
    private final Context context;

    SettingsLauncher(Context context, NavigationFactory target) {
        this.context = context;
        this.target = target;
    }

    void launch() {
        // Uses an explicit Intent for that class, with no extras or flags added.
        Intent intent = new Intent(context, target.statusActivityClass());
        context.startActivity(intent);
    }
}
