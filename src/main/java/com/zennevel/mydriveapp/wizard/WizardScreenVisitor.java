/*
 * Visitor with one callback per wizard step kind, eleven in all, so an implementation can handle
 * each screen type in its own method instead of testing types. Each method receives the concrete
 * step that carries that screen's texts and settings. The ready and welcome callbacks take
 * ReadyModel and WelcomeProfile, the types WizardStepFactory builds for those screens.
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

public interface WizardScreenVisitor {
    void visitActivationStep(ActivationStep step);

    void visitContractIdStep(ContractIdStep step);

    void visitInstallBeaconStep(InstallBeaconStep step);

    void visitPairBeaconStep(PairBeaconStep step);

    void visitPairedBeaconStep(PairedBeaconStep step);

    void visitPhoneNumberStep(PhoneNumberStep step);

    void visitPhoneNumberVerificationStep(PhoneNumberVerificationStep step);

    void visitReadyStep(ReadyModel step);

    void visitBluetoothRequestStep(BluetoothRequestStep step);

    void visitTermsAndConditionsStep(TermsAndConditionsStep step);

    void visitWelcomeStep(WelcomeProfile step);
}
