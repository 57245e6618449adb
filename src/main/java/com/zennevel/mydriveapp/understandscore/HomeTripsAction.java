/*
 * Click action that the presenter attaches to the button of the dropped-trips group. Each click
 * calls showHomeBottom on the shared home navigator.
 */
package com.zennevel.mydriveapp.understandscore;

import com.zennevel.mydriveapp.home.HomeNavigator;

final class HomeTripsAction implements UnderstandScoreTripsModifiedDisplayer.ClickAction {

    private final HomeNavigator navigator;

    private HomeTripsAction(HomeNavigator navigator) {

        this.navigator = navigator;
    }

    /**
     * Callers see only the ClickAction interface.
     */
    static UnderstandScoreTripsModifiedDisplayer.ClickAction create(HomeNavigator navigator) {
        return new HomeTripsAction(navigator);
    }

    @Override
    public void onClick() {
        navigator.showHomeBottom();
    }
}
