/*
 * Reports a view of this screen to analytics, sending the screen name and its numeric tracking id,
 * both read from app resources. The presenter calls trackScreen on every start.
 */
package com.zennevel.mydriveapp.understandscore;

import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.analytics.AnalyticsManager;

class UnderstandScoreTracker {

    private final AnalyticsManager analytics;
    private final Resources resources;

    UnderstandScoreTracker(AnalyticsManager analytics, Resources resources) {
        this.analytics = analytics;
        this.resources = resources;
    }

    void trackScreen() {

        analytics.sendViewScreen(
            resources.getString(R.string.analytics_screen_understand_score),
                resources.getInteger(R.integer.tracking_id_screen_understand_score));
    }
}
