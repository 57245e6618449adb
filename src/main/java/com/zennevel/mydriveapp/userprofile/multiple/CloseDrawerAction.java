/*
 * Wraps a displayer in an Rx Action0 that closes the drawer when called. The presenter runs it on
 * completion of the delay that follows a profile switch.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import rx.functions.Action0;

final class CloseDrawerAction implements Action0 {

    private final MultipleProfilesDisplayer displayer;

    private CloseDrawerAction(MultipleProfilesDisplayer displayer) {
        this.displayer = displayer;
    }

    static Action0 of(MultipleProfilesDisplayer displayer) {
        return new CloseDrawerAction(displayer);
    }

    @Override
    public void call() {
        displayer.closeDrawer();
    }
}
