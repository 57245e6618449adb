/*
 * Milestone action used by the first-score dialogs; executing it asks the HomeNavigator to show
 * the profile screen. Instances come only from create, because the constructor is private.
 */
package com.zennevel.mydriveapp.milestones;

import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.milestones.MilestoneDialogModel.MilestoneAction;

final class ProfileClickAction implements MilestoneAction {
    private final HomeNavigator homeController;

    private ProfileClickAction(HomeNavigator homeController) {
        this.homeController = homeController;
    }

    static MilestoneAction create(HomeNavigator homeNavigator) {
        return new ProfileClickAction(homeNavigator);
    }

    @Override
    public void execute() {
        homeController.showProfileScreen();
    }
}
