/*
 * Drives the terms step. start shows the step's texts, makes continue record the terms as seen and
 * advance the wizard, and routes description link clicks either to the terms screen or to the URL
 * launcher. stop removes both handlers, so clicks after it do nothing.
 */
package com.zennevel.mydriveapp.wizard.termsandconditions;

import com.zennevel.mydriveapp.terms.LegalUpdateManager;
import com.zennevel.mydriveapp.wizard.WizardPresenter2;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

class TermsAndConditionsPresenter {
  private final TermsAndConditionsStep wizard;
  private final TermsAndConditionsWizardDisplayer displayer;
  private final UrlLauncher urlLauncher;
  private final WizardPresenter2 navigator;
  private final LegalUpdateManager termsStore;

  TermsAndConditionsPresenter(TermsAndConditionsStep wizard, TermsAndConditionsWizardDisplayer displayer, UrlLauncher urlLauncher, WizardPresenter2 navigator, LegalUpdateManager termsStore) {
    this.wizard = wizard;
    this.displayer = displayer;
    this.urlLauncher = urlLauncher;
    this.navigator = navigator;
    this.termsStore = termsStore;
  }

  void start() {
    displayer.bindState(wizard);
    displayer.setContinueAction(this::acceptAndFinish);
    // An empty link target opens the terms screen itself.
    displayer.setLinkListener(url -> {
      if (url.isEmpty()) {
        urlLauncher.openTerms();
      } else {
        // Non-empty targets go to UrlLauncher.open, which keeps file URLs in the in-app web view
        // and sends other schemes to an external app.
        urlLauncher.open(url);
      }
    });
  }

  private void acceptAndFinish() {
    // The terms are recorded as seen before the wizard moves away from this page.
    termsStore.markSeen();
    navigator.goToNext();
  }

  void stop() {
    displayer.clearContinueAction();
    displayer.clearLinkListener();
  }
}
