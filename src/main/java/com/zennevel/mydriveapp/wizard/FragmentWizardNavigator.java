/*
 * Puts the fragment for each wizard step into the wizard_current_step container. Every visit
 * method pairs a new fragment of the matching type with its step and passes both to showFragment,
 * which uses the step key as the fragment tag. When no fragment with that tag exists, the new one
 * gets the shared WizardPresenter2 and the step's arguments and replaces whatever the container
 * held; when one exists, such as a fragment the FragmentManager restored, it only gets the
 * presenter again and the new instance is dropped.
 */
package com.zennevel.mydriveapp.wizard;

import android.support.v4.app.FragmentManager;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.activation.ActivationStep;
import com.zennevel.mydriveapp.wizard.activation.ActivationWizardFragment;
import com.zennevel.mydriveapp.wizard.contractid.ContractIdStep;
import com.zennevel.mydriveapp.wizard.contractid.ContractIdWizardFragment;
import com.zennevel.mydriveapp.wizard.installbeacon.InstallBeaconStep;
import com.zennevel.mydriveapp.wizard.installbeacon.InstallBeaconWizardFragment;
import com.zennevel.mydriveapp.wizard.pairbeacon.PairBeaconStep;
import com.zennevel.mydriveapp.wizard.pairbeacon.PairBeaconWizardFragment;
import com.zennevel.mydriveapp.wizard.pairedbeacon.PairedBeaconStep;
import com.zennevel.mydriveapp.wizard.pairedbeacon.PairedBeaconWizardFragment;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumberStep;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumberWizardFragment;
import com.zennevel.mydriveapp.wizard.phonenumberverification.PhoneNumberVerificationFragment;
import com.zennevel.mydriveapp.wizard.phonenumberverification.PhoneNumberVerificationStep;
import com.zennevel.mydriveapp.wizard.ready.ReadyFragment;
import com.zennevel.mydriveapp.wizard.ready.ReadyModel;
import com.zennevel.mydriveapp.wizard.requestbluetooth.BluetoothRequestStep;
import com.zennevel.mydriveapp.wizard.requestbluetooth.RequestBluetoothFragment;
import com.zennevel.mydriveapp.wizard.termsandconditions.TermsAndConditionsFragment;
import com.zennevel.mydriveapp.wizard.termsandconditions.TermsAndConditionsStep;
import com.zennevel.mydriveapp.wizard.welcome.WelcomeProfile;
import com.zennevel.mydriveapp.wizard.welcome.WelcomeWizardFragment;

/**
 * Shows each wizard step as a fragment.
 */
class FragmentWizardNavigator implements WizardScreenVisitor {

    /**
     * Manager whose transactions place the fragments; its tags are the step keys.
     */
    private final FragmentManager fragmentManager;
    /**
     * The single WizardPresenter2 shared by every fragment this navigator shows.
     */
    private final WizardPresenter2 wizardData;

    FragmentWizardNavigator(FragmentManager fragmentManager, WizardPresenter2 wizardData) {
        this.fragmentManager = fragmentManager;
        this.wizardData = wizardData;
    }

    @Override
    public void visitTermsAndConditionsStep(TermsAndConditionsStep step) {
        showFragment(new TermsAndConditionsFragment(), step);
    }

    @Override
    public void visitWelcomeStep(WelcomeProfile step) {
        showFragment(new WelcomeWizardFragment(), step);
    }

    @Override
    public void visitBluetoothRequestStep(BluetoothRequestStep step) {
        showFragment(new RequestBluetoothFragment(), step);
    }

    @Override
    public void visitInstallBeaconStep(InstallBeaconStep step) {
        showFragment(new InstallBeaconWizardFragment(), step);
    }

    @Override
    public void visitContractIdStep(ContractIdStep step) {
        showFragment(new ContractIdWizardFragment(), step);
    }

    @Override
    public void visitPairBeaconStep(PairBeaconStep step) {
        showFragment(new PairBeaconWizardFragment(), step);
    }

    @Override
    public void visitPairedBeaconStep(PairedBeaconStep step) {
        showFragment(new PairedBeaconWizardFragment(), step);
    }

    @Override
    public void visitPhoneNumberStep(PhoneNumberStep step) {
        showFragment(new PhoneNumberWizardFragment(), step);
    }

    @Override
    public void visitPhoneNumberVerificationStep(PhoneNumberVerificationStep step) {
        showFragment(new PhoneNumberVerificationFragment(), step);
    }

    @Override
    public void visitReadyStep(ReadyModel step) {
        showFragment(new ReadyFragment(), step);
    }

    @Override
    public void visitActivationStep(ActivationStep activationStep) {
        showFragment(new ActivationWizardFragment(), activationStep);
    }

    private void showFragment(WizardFragment fragmentToShow, WizardStep wizardStep) {
        final String key = wizardStep.getKey();
        // The tag lookup keeps a step whose key is already present from being added twice; the
        // cast expects any fragment under a step key to be a WizardFragment.
        final WizardFragment fragment = (WizardFragment) fragmentManager.findFragmentByTag(key);
        if (fragment == null) {
            // Presenter and arguments are set before the transaction, since a fragment's arguments
            // have to be set before it is added to a manager.
            fragmentToShow.setPresenter(wizardData);
            fragmentToShow.setArguments(WizardFragment.createArguments(wizardStep));
            // replace removes the previous step's fragment, so one step is on screen at a time;
            // commitAllowingStateLoss lets the commit run even after the activity state was saved,
            // at the cost that this change can be lost on restore.
            fragmentManager.beginTransaction()
                    .replace(R.id.wizard_current_step, fragmentToShow, key)
                    .commitAllowingStateLoss();
        } else {
            // The fragment was recreated by the FragmentManager, so its reference
            // to the wizard data has to be set again.
            fragment.setPresenter(wizardData);
        }
    }
}
