package com.zennevel.mydriveapp.wizard;

/**
 * What the activity asks of the wizard presenter: set the end-of-policy message listener, then
 * start, and stop when destroyed.
 */
interface WizardView {

    void stop();

    void start();

    void setMessageListener(WizardPresenter.WizardMessageListener messageListener);
}
