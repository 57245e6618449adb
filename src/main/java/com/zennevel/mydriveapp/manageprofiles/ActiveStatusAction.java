/*
 * Chooses what the profile action does: while the suppression check reports suppressed, the
 * navigator shows its labelled dialog with a no-op action; otherwise it shows the add-user wizard
 * prompt.
 */
package com.zennevel.mydriveapp.manageprofiles;

import com.zennevel.mydriveapp.status.SuppressionCheck;

class ActiveStatusAction implements ProfileActionListener {

    private final SuppressionCheck status;
    private final ProfileNavigator navigator;

    ActiveStatusAction(SuppressionCheck status, ProfileNavigator navigator) {
        this.status = status;
        this.navigator = navigator;
    }

    @Override
    public void perform() {
        if (status.isSuppressed()) {
            navigator.runWithoutCallback();
        } else {
            navigator.showWizardPrompt();
        }
    }
}
