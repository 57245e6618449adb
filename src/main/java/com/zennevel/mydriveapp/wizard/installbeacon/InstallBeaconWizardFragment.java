/*
 * Hosts the install-beacon wizard step. It inflates the step's content, builds a displayer and a
 * presenter around the current step and the wizard navigator, and ties the presenter's start and
 * stop to the fragment's onStart and onStop.
 */
package com.zennevel.mydriveapp.wizard.installbeacon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.WizardFragment;

public class InstallBeaconWizardFragment extends WizardFragment {

    private InstallBeaconWizardPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View wizardView = inflateContent(R.layout.include_wizard_install_beacon, inflater, container);
        // The cast requires the wizard to have given this fragment an InstallBeaconStep; any other
        // step type throws ClassCastException.
        InstallBeaconStep step = (InstallBeaconStep) getStep();
        InstallBeaconWizardDisplayer displayer = new InstallBeaconWizardDisplayer(wizardView);
        presenter = new InstallBeaconWizardPresenter(step, displayer, getPresenter());
        return wizardView;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        presenter.stop();
        super.onStop();
    }

}
