/*
 * A dialog click action whose confirm hides the view's remove button. The presenter uses it when
 * removal is attempted during a suppressed session.
 */
package com.zennevel.mydriveapp.manageprofiles;

import com.zennevel.mydriveapp.utils.DialogUtils;

final class DismissAction implements DialogUtils.ClickAction {
    private final ProfilesView view;

    private DismissAction(ProfilesView view) {
        this.view = view;
    }

    static DialogUtils.ClickAction of(ProfilesView view) {
        return new DismissAction(view);
    }

    @Override
    public void onConfirm() {
        view.hideEmergencyButton();
    }
}
