/*
 * Turns a continue click on the ready screen into the shared wizard store's goToNext, so the
 * displayer does not need to know about WizardPresenter2.
 */
package com.zennevel.mydriveapp.wizard.ready;

import com.zennevel.mydriveapp.wizard.WizardPresenter2;

final class ReadyContinueAdapter implements ReadyWizardDisplayer.ContinueListener {
  private final WizardPresenter2 store;

  private ReadyContinueAdapter(WizardPresenter2 store) {
    this.store = store;
  }

  static ReadyWizardDisplayer.ContinueListener create(WizardPresenter2 store) {
    return new ReadyContinueAdapter(store);
  }

  @Override
  public void onContinue() {
    store.goToNext();
  }
}
