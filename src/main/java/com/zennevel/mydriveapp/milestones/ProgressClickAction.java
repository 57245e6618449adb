/*
 * Milestone action used by the 100, 200 and 300 km distance dialogs; executing it calls the
 * HomeNavigator's showProfileScreen. Instances come only from create, because the constructor is
 * private.
 */
package com.zennevel.mydriveapp.milestones;

import com.zennevel.mydriveapp.home.HomeNavigator;
import com.zennevel.mydriveapp.milestones.MilestoneDialogModel.MilestoneAction;

final class ProgressClickAction implements MilestoneAction {
    private final HomeNavigator homeController;

    private ProgressClickAction(HomeNavigator homeController) {
        this.homeController = homeController;
    }

    static MilestoneAction create(HomeNavigator homeNavigator) {
        return new ProgressClickAction(homeNavigator);
    }

    @Override
    public void execute() {
        homeController.showProfileScreen();
    }
}
