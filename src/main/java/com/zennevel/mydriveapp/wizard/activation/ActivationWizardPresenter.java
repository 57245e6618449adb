/*
 * Drives the activation step. start shows the content state, launches activation and installs a
 * retry listener that repeats those two steps. activate reads the ids and phone number from the
 * wizard navigator and subscribes to ActivationRequester.registerDevice with the ConnectionApi
 * activation Completable, working on the io scheduler and observing on the main scheduler. Success
 * advances the wizard and any error shows the error state. stop cancels pending work.
 */
package com.zennevel.mydriveapp.wizard.activation;

import com.zennevel.mydriveapp.wizard.WizardPresenter2;
import com.zennevel.mydriveapp.wizard.contractid.ContractId;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;

import rx.Completable;
import rx.Scheduler;
import rx.Subscription;

class ActivationWizardPresenter {

    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;
    private final ActivationStep model;
    private final ActivationWizardDisplayer displayer;
    private final WizardPresenter2 navigator;
    private final ActivationRequester registrar;
    private final ActivationService activationService;
    private final rx.subscriptions.CompositeSubscription subscriptions;

    ActivationWizardPresenter(ActivationStep model,
                              ActivationWizardDisplayer displayer,
                              WizardPresenter2 navigator,
                              ActivationRequester registrar,
                              ActivationService activationService,
                              Scheduler ioScheduler,
                              Scheduler mainScheduler) {
        this.model = model;
        this.displayer = displayer;
        this.navigator = navigator;
        this.registrar = registrar;
        this.activationService = activationService;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    void start() {
        showWizardContent();
        activate();

        // The listener is installed after the first attempt and reruns the same show-then-activate
        // sequence as start.
        displayer.setRetryListener(() -> {
            showWizardContent();
            activate();
        });
    }

    private void showWizardContent() {
        displayer.showContent(model);
    }

    private void activate() {
        ContractId contractId = navigator.getContractId();
        final int clientId = navigator.getClientId();
        final String microboxId = navigator.getMicroboxId();
        PhoneNumber phoneNumber = navigator.getPhoneNumber();
        // These checks throw IllegalStateException synchronously on the caller's thread, so
        // missing data is not routed to the error view; clientId is a primitive and needs no
        // check.
        checkNotNull(contractId, "contractId");
        checkNotNull(microboxId, "microboxId");
        checkNotNull(phoneNumber, "phoneNumber");
        // The full number is checked separately because it is passed to requestActivation.
        checkNotNull(phoneNumber.getFullNumber(), "fullPhoneNumber");

        Subscription subscription = createRegistration(phoneNumber, microboxId, clientId, contractId.getValue())
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(this::onActivationSuccess, this::showError);

        // Keeping the subscription lets stop cancel it; CompositeSubscription.clear leaves the
        // container usable, so a later start can add new work.
        subscriptions.add(subscription);
    }

    private void checkNotNull(Object object, String parameterName) {
        if (object == null) {
            throw new IllegalStateException(String.format("%s is null, can't proceed with activation.", parameterName));
        }
    }

    private Completable createRegistration(PhoneNumber phoneNumber, String microboxId, int clientId, String contractId) {
        return registrar.registerDevice(
                phoneNumber, clientId, contractId, microboxId, requestActivation(clientId, microboxId, phoneNumber.getFullNumber()));
    }

    private Completable requestActivation(int clientId, String microboxId, String fullPhoneNumber) {
        return activationService.requestActivation(clientId, microboxId, fullPhoneNumber);
    }

    private void onActivationSuccess() {
        navigator.goToNext();
    }

    /**
     * The throwable is ignored: every failure shows the same error texts from the step.
     */
    private void showError(Throwable throwable) {
        displayer.showError(model);
    }

    void stop() {
        subscriptions.clear();
    }
}
