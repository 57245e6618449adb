/*
 * Navigates from the given activity up to its parent activity within the same task, using
 * NavUtils.
 */
package com.zennevel.mydriveapp.status;

import android.app.Activity;

class StatusNavigator {

    private final Activity activity;

    StatusNavigator(Activity activity) {
        this.activity = activity;
    }

    void navigateUp() {
        android.support.v4.app.NavUtils.navigateUpFromSameTask(activity);
    }
}
