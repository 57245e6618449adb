/*
 * Handles back presses by asking ScreenResolver for the parent of HomeNavigator's current state
 * and showing that screen.
 */
package com.zennevel.mydriveapp.home;

public class BackHandler {

    private final ScreenResolver screenResolver;
    private final HomeNavigator navigator;

    BackHandler(ScreenResolver screenResolver, HomeNavigator navigator) {
        this.screenResolver = screenResolver;
        this.navigator = navigator;
    }

    boolean handleBack(BackFallback action) {
        int current = screenResolver.normalizeCode(navigator.getScreenState());
        // Zero, returned only for state 1, means there is no parent, so the fallback's result is
        // returned.
        if (current == 0) {
            return action.execute();
        }
        navigator.showScreenFor(current);
        return true;
    }
}
