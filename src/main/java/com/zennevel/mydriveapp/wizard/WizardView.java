package com.zennevel.mydriveapp.wizard;

/**
 * Screen operations the presenter drives: the progress indicator and showing the current step.
 */
interface WizardView {

    void hideProgress();

    void showProgress();

    void showStep(WizardPresenter.WizardMessageListener messageListener);
}
