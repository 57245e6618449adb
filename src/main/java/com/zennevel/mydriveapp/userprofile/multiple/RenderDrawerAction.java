/*
 * RxJava subscriber callback that hands each emitted drawer state to the displayer. Being a raw
 * Action1, it casts each emission, so any value that is not a DrawerState throws
 * ClassCastException.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import rx.functions.Action1;

final class RenderDrawerAction implements Action1 {

    private final MultipleProfilesDisplayer displayer;

    private RenderDrawerAction(MultipleProfilesDisplayer displayer) {
        this.displayer = displayer;
    }

    static Action1 of(MultipleProfilesDisplayer displayer) {
        return new RenderDrawerAction(displayer);
    }

    @Override public void call(Object state) {
        displayer.show((DrawerState) state);
    }
}
