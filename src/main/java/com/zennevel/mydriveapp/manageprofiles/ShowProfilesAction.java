/*
 * Raw Action1 that renders each emitted item in the view. It casts the item to ProfileListModel,
 * so any other type would throw ClassCastException.
 */
package com.zennevel.mydriveapp.manageprofiles;

import rx.functions.Action1;

final class ShowProfilesAction implements Action1 {
    private final ProfilesView view;

    private ShowProfilesAction(ProfilesView view) {
        this.view = view;
    }

    static Action1 of(ProfilesView view) {
        return new ShowProfilesAction(view);
    }

    @Override
    public void call(Object o) {
        view.updateProfiles((ProfileListModel) o);
    }
}
