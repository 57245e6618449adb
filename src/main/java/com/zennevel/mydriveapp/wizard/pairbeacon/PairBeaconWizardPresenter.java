/*
 * Drives the beacon-pairing step. It shows the step, starts the scanner service and subscribes to
 * the interactor's pairing results for the wizard's contract id. A paired result stores the ids
 * and advances, a waiting result triggers a single device fetch, and a failure or stream error
 * shows a dialog offering a retry or a return to the contract id screen. Two composite
 * subscriptions hold the scan and the fetch, so stop can cancel both, stop the scanner and dismiss
 * any dialog.
 */
package com.zennevel.mydriveapp.wizard.pairbeacon;

import com.zennevel.mydriveapp.bluetooth.ServiceControl;
import com.zennevel.mydriveapp.dialog.Dismissible;
import com.zennevel.mydriveapp.wizard.WizardNavigator;
import com.zennevel.mydriveapp.wizard.WizardPresenter2;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;

class PairBeaconWizardPresenter {

    private final PairBeaconWizardDisplayer displayer;
    private final WizardPresenter2 navigator;
    private final PairBeaconInteractor interactor;
    private final ServiceControl scanner;
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;
    private final Scheduler timeoutScheduler;
    private final rx.subscriptions.CompositeSubscription scanSubscription;
    /**
     * Holds a subscription only while a device fetch is in flight; the fetch's own callbacks empty
     * it.
     */
    private final rx.subscriptions.CompositeSubscription pairSubscription;
    private final WizardNavigator contractDialogController;
    private Dismissible dialogHandle;

    PairBeaconWizardPresenter(PairBeaconWizardDisplayer displayer,
                              WizardPresenter2 navigator,
                              WizardNavigator contractDialogController,
                              PairBeaconInteractor interactor,
                              ServiceControl scanner,
                              Scheduler observeScheduler,
                              Scheduler subscribeScheduler,
                              Scheduler timeoutScheduler) {
        this.displayer = displayer;
        this.navigator = navigator;
        this.contractDialogController = contractDialogController;
        this.interactor = interactor;
        this.scanner = scanner;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
        this.timeoutScheduler = timeoutScheduler;
        scanSubscription = new rx.subscriptions.CompositeSubscription();
        pairSubscription = new rx.subscriptions.CompositeSubscription();
    }

    void start(PairBeaconStep step) {
        displayer.showStep(step);
        scanner.start();
        subscribeToScan(step);
    }

    private void subscribeToScan(PairBeaconStep step) {
        // The work is subscribed on the scheduler passed as observeScheduler (io from the
        // fragment), and results arrive on subscribeScheduler (the main thread). throttleFirst
        // keeps the first result in each 500 ms window and drops the rest. For example, results at
        // 0, 200 and 600 ms let the first and third through.
        Subscription scanSubscribe = interactor.observeStatus(navigator.getContractId().getValue())
                .observeOn(subscribeScheduler)
                .subscribeOn(observeScheduler)
                .throttleFirst(500L, TimeUnit.MILLISECONDS, timeoutScheduler)
                .subscribe(result -> {
                    if (result.isPaired()) {
                        onPaired(result);
                    } else if (result.isNotPaired() || result.isScanning()) {
                        checkPairingStatus();
                    } else if (result.isFailedPairing()) {
                        showContractDialog(step);
                    }
                }, error -> showContractDialog(step));

        scanSubscription.add(scanSubscribe);
    }

    private void checkPairingStatus() {
        // only one pairing check runs at a time
        if (!pairSubscription.hasSubscriptions()) {
            Subscription pairSubscribe =
                    interactor.observeState(navigator.getContractId().getValue())
                            .observeOn(subscribeScheduler)
                            .subscribeOn(observeScheduler)
                            .subscribe((ignored) -> pairSubscription.clear(), (error) -> pairSubscription.clear());
            pairSubscription.add(pairSubscribe);
        }
    }

    private void onPaired(TagScanAndPairResult newStatus) {
        navigator.setClientId(newStatus.getClientId());
        navigator.setMicroboxId(newStatus.getMicroboxId());
        // The id getters succeed here because this path is only reached for PAIRED results.
        navigator.goToNext();
    }

    private void showContractDialog(PairBeaconStep step) {
        // Scanning stops before the dialog shows, so no more results arrive while it is up. The
        // retry action resets the first-attempt flag and resubscribes, so the next NOT_PAIRED
        // again counts as waiting.
        scanSubscription.clear();
        dialogHandle = contractDialogController.showDialog(step.getDialogTitle(),
                step.getDialogMessage(), step.getDialogButtonText(), () -> {
                    interactor.resetFirstAttempt();
                    subscribeToScan(step);
                },
                () -> goToContractIdScreen());
    }

    private void goToContractIdScreen() {
        navigator.goToStep("wizard_contract_id_screen");
    }

    void stop() {
        // Both streams are unsubscribed before the scanner stops, and a dialog is dismissed only
        // if one was ever shown.
        pairSubscription.clear();
        scanSubscription.clear();
        scanner.stop();
        if (dialogHandle != null) {
            dialogHandle.dismiss();
        }
    }

}
