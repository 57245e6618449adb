/*
 * Connects a WelcomeProfile to the displayer and routes user actions. Continue goes to the wizard
 * presenter, cancel to the navigator, and description links to the URL launcher. bindView must run
 * before the views react to input, and unbindView undoes only part of it. Every dependency is
 * final and comes from the constructor, so one presenter serves repeated bind and unbind cycles
 * for the same view.
 */
package com.zennevel.mydriveapp.wizard.welcome;

import com.zennevel.mydriveapp.wizard.WizardNavigator;
import com.zennevel.mydriveapp.wizard.WizardPresenter2;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

class WelcomeWizardPresenter {

    private final UrlLauncher webLinkHandler;
    private final WelcomeWizardDisplayer displayer;

    private final WizardPresenter2 continueRouter;
    private final WizardNavigator cancelRouter;

    private final WelcomeProfile profile;

    WelcomeWizardPresenter(WelcomeProfile profile,
                           WelcomeWizardDisplayer displayer,
                           WizardPresenter2 continueRouter,
                           WizardNavigator cancelRouter,
                           UrlLauncher webLinkHandler) {
        this.profile = profile;
        this.displayer = displayer;
        this.continueRouter = continueRouter;
        this.cancelRouter = cancelRouter;
        this.webLinkHandler = webLinkHandler;
    }

    void bindView() {
        displayer.bind(profile);
        displayer.setLinkListener((url) -> {
            // An empty URL, for example from an anchor without an href, is ignored rather than
            // handed to the launcher.
            if (!url.isEmpty()) {
                webLinkHandler.open(url);
            }
        });
        // The profile decides whether the cancel button is shown. When it is not, the button is
        // hidden, its text cleared and any earlier cancel action replaced with a no-op.
        if (profile.isCancelable()) {
            displayer.showCancel(profile.getCancelLabel());
            displayer.setCancelAction(WizardCancelAction.create(cancelRouter));
        } else {
            displayer.hideCancel();
            displayer.clearCancelAction();
        }
        displayer.setContinueAction(WizardContinueAction.create(continueRouter));
    }

    /**
     * Only the continue action and link listener are cleared. The cancel action set by bindView
     * stays attached until the next bindView replaces it.
     */
    void unbindView() {
        displayer.clearContinueAction();
        displayer.clearLinkListener();
    }
}
