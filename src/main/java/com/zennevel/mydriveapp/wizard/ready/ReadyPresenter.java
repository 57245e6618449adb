/*
 * Renders the ready step and, while started, links its continue button to the wizard store's
 * goToNext. stop puts a no-op handler in place, so clicks after stop do nothing.
 */
package com.zennevel.mydriveapp.wizard.ready;

import com.zennevel.mydriveapp.wizard.WizardPresenter2;

class ReadyPresenter {
  private final ReadyModel content;
  private final ReadyWizardDisplayer displayer;
  private final WizardPresenter2 store;

  ReadyPresenter(ReadyModel content, ReadyWizardDisplayer displayer, WizardPresenter2 store) {
    this.content = content;
    this.displayer = displayer;
    this.store = store;
  }

  void start() {
    displayer.render(content);
    ReadyWizardDisplayer.ContinueListener listener = ReadyContinueAdapter.create(store);
    displayer.setContinueListener(listener);
  }

  void stop() {
    displayer.clearContinueListener();
  }
}
