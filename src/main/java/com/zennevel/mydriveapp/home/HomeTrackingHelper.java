package com.zennevel.mydriveapp.home;

import com.zennevel.mydriveapp.milestones.MilestonePresenter;
import com.zennevel.mydriveapp.terms.LegalUpdateDialog;
import com.zennevel.mydriveapp.terms.LegalCoordinator;

/**
 * Muestra y cierra los dialogos de hitos y de actualizacion de terminos del home.
 */
public class HomeTrackingHelper {

    private final MilestonePresenter milestones;
    /**
     * Held as LegalUpdateDialog while the constructor takes a LegalCoordinator, so that type
     * must stay assignable to it.
     */
    private final LegalUpdateDialog legalUpdates;

    HomeTrackingHelper(MilestonePresenter milestones, LegalCoordinator legalUpdates) {
        this.milestones = milestones;
        this.legalUpdates = legalUpdates;
    }

    void showDialogs() {
        milestones.showMilestoneIfNeeded();
        legalUpdates.show();
    }

    /**
     * Dismisses both dialogs opened by showDialogs.
     */
    void dismissDialogs() {
        milestones.dismissDialog();
        legalUpdates.dismiss();
    }
}
