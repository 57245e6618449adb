/*
 * Reports a view of the status check screen to analytics. The screen name comes from string
 * resources, and the number 200 is passed to sendViewScreen as given.
 */
package com.zennevel.mydriveapp.status;

import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.analytics.AnalyticsManager;

class StatusScreenTracker {

    private final AnalyticsManager analytics;
    private final Resources resources;

    StatusScreenTracker(AnalyticsManager analytics, Resources resources) {
        this.analytics = analytics;
        this.resources = resources;
    }

    void trackScreen() {
        analytics.sendViewScreen(resources.getString(R.string.analytics_screen_status_check), 200);
    }
}
