/*
 * Connects the Bluetooth wizard step to its view. start fills the texts and makes the continue
 * button switch Bluetooth on and advance the wizard, and stop detaches that action again.
 */
package com.zennevel.mydriveapp.wizard.requestbluetooth;

import com.zennevel.mydriveapp.wizard.WizardPresenter2;

class RequestBluetoothPresenter {
  private final BluetoothRequestStep wizard;
  private final RequestBluetoothWizardDisplayer displayer;
  private final BluetoothEnabler enabler;
  private final WizardPresenter2 navigator;

  RequestBluetoothPresenter(BluetoothRequestStep wizard, RequestBluetoothWizardDisplayer displayer, BluetoothEnabler enabler, WizardPresenter2 navigator) {
    this.wizard = wizard;
    this.displayer = displayer;
    this.enabler = enabler;
    this.navigator = navigator;
  }

  void start() {
    displayer.bindState(wizard);
    displayer.setContinueAction(() -> {
      // Enabling comes before navigation, and the code does not wait for the adapter to report
      // that it is on.
      enabler.enable();
      navigator.goToNext();
    });
  }

  void stop() {
    displayer.clearContinueAction();
  }
}
