/*
 * Click action that the presenter attaches to the button of the added-trips group. Each click
 * calls showHomeTop on the shared home navigator.
 */
package com.zennevel.mydriveapp.understandscore;

import com.zennevel.mydriveapp.home.HomeNavigator;

final class HomeDistanceAction implements UnderstandScoreTripsModifiedDisplayer.ClickAction {

    private final HomeNavigator navigator;

    private HomeDistanceAction(HomeNavigator navigator) {

        this.navigator = navigator;
    }

    /**
     * Callers see only the ClickAction interface.
     */
    static UnderstandScoreTripsModifiedDisplayer.ClickAction create(HomeNavigator navigator) {

        return new HomeDistanceAction(navigator);
    }

    @Override
    public void onClick() {
        navigator.showHomeTop();
    }
}
