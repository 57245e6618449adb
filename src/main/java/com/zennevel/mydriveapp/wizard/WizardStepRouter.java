/*
 * Receives steps from their accept methods and forwards each to the matching visit method of a
 * WizardScreenVisitor, such as FragmentWizardNavigator. Most show methods pass their step through
 * unchanged. The two error handlers instead build an InstallBeaconStep with toScreen, so both
 * error cases reuse the install-beacon screen under the error step's own key.
 */
package com.zennevel.mydriveapp.wizard;

import com.zennevel.mydriveapp.wizard.activation.ActivationStep;
import com.zennevel.mydriveapp.wizard.contractid.ContractIdStep;
import com.zennevel.mydriveapp.wizard.installbeacon.InstallBeaconStep;
import com.zennevel.mydriveapp.wizard.pairbeacon.PairBeaconStep;
import com.zennevel.mydriveapp.wizard.pairedbeacon.PairedBeaconStep;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumberStep;
import com.zennevel.mydriveapp.wizard.phonenumberverification.PhoneNumberVerificationStep;
import com.zennevel.mydriveapp.wizard.ready.ReadyModel;
import com.zennevel.mydriveapp.wizard.requestbluetooth.BluetoothRequestStep;
import com.zennevel.mydriveapp.wizard.termsandconditions.TermsAndConditionsStep;
import com.zennevel.mydriveapp.wizard.welcome.WelcomeProfile;

/**
 * Routes each wizard step to the matching navigator call.
 */
public class WizardStepRouter {

    /**
     * The router keeps no state of its own; every call ends in one visit method on this visitor.
     */
    private final WizardScreenVisitor navigator;

    WizardStepRouter(WizardScreenVisitor navigator) {
        this.navigator = navigator;
    }

    public void showTermsAndConditions(TermsAndConditionsStep termsAndConditionsStep) {
        navigator.visitTermsAndConditionsStep(termsAndConditionsStep);
    }

    public void showWelcome(WelcomeProfile prototype) {
        navigator.visitWelcomeStep(prototype);
    }

    public void showInstallBeacon(InstallBeaconStep model) {
        navigator.visitInstallBeaconStep(model);
    }

    public void showContractId(ContractIdStep step) {
        navigator.visitContractIdStep(step);
    }

    public void showPairBeacon(PairBeaconStep step) {
        navigator.visitPairBeaconStep(step);
    }

    public void showPairedBeacon(PairedBeaconStep step) {
        navigator.visitPairedBeaconStep(step);
    }

    public void showPhoneNumber(PhoneNumberStep step) {
        navigator.visitPhoneNumberStep(step);
    }

    public void showPhoneNumberVerification(PhoneNumberVerificationStep step) {
        navigator.visitPhoneNumberVerificationStep(step);
    }

    public void showReady(ReadyModel step) {
        navigator.visitReadyStep(step);
    }

    public void showBluetoothRequest(BluetoothRequestStep step) {
        navigator.visitBluetoothRequestStep(step);
    }

    public void showActivation(ActivationStep activationStep) {
        navigator.visitActivationStep(activationStep);
    }

    public void handleErrorContractIdStep(ErrorContractIdWizardStep step) {
        // The screen keeps the error step's key, so the fragment is tagged with that key rather
        // than with the key of any install-beacon step.
        navigator.visitInstallBeaconStep(step.toScreen());
    }

    public void handleErrorNoDataStep(ErrorNoDataWizardStep wizardModel) {
        // Same screen type as the contract id error; only the key and texts from the step differ.
        navigator.visitInstallBeaconStep(wizardModel.toScreen());
    }
}
