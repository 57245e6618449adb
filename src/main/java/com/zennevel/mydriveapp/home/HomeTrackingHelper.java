package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.milestones.MilestonePresenter;
import com.zennevel.mydriveapp.terms.LegalUpdateDialog;
import com.zennevel.mydriveapp.terms.LegalCoordinator;

/**
 * Muestra y cierra los dialogos de hitos y de actualizacion de terminos del home.
 */
public class HomeTrackingHelper {

    private final MilestonePresenter tracker;
    /**
     * Held as LegalUpdateDialog while the constructor takes a LegalCoordinator, so that type
     * must stay assignable to it.
     */
    private final LegalUpdateDialog reporter;

    HomeTrackingHelper(MilestonePresenter tracker, LegalCoordinator reporter) {
        this.tracker = tracker;
        this.reporter = reporter;
    }

    void startTracking() {
        tracker.showMilestoneIfNeeded();
        reporter.show();
    }

    /**
     * Dismisses both dialogs opened by startTracking.
     */
    void stopTracking() {
        tracker.dismissDialog();
        reporter.dismiss();
    }
}
