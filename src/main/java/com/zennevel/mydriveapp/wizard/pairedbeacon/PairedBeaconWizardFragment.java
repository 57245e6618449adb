/*
 * Hosts the paired-beacon step of the wizard. onCreateView inflates the content layout, binds a
 * displayer to it, and builds a presenter from the current step and the hosting wizard's
 * presenter. onStart and onStop then start and stop that presenter, so the continue button
 * navigates only between them.
 */
package com.zennevel.mydriveapp.wizard.pairedbeacon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.WizardFragment;

public class PairedBeaconWizardFragment extends WizardFragment {
    private PairedBeaconWizardPresenter presenter;

    public PairedBeaconWizardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateContent(R.layout.include_wizard_paired, inflater, container);
        PairedBeaconWizardDisplayer displayer = new PairedBeaconWizardDisplayer(view);
        // The cast assumes the wizard gave this fragment a PairedBeaconStep; any other step type
        // throws ClassCastException here.
        PairedBeaconStep wizardStep = (PairedBeaconStep) getStep();
        // A new presenter is built each time the view is created, so it always drives the current
        // view's displayer.
        presenter = new PairedBeaconWizardPresenter(wizardStep, displayer, getPresenter());

        return view;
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
