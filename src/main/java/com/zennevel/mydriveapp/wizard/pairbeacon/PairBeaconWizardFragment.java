/*
 * Hosts the beacon-pairing wizard step. When the view is created it checks the tag autostart
 * setting, then gives the presenter a displayer, a connection API from the application, a service
 * controller, a dialog navigator, and the io, main-thread and computation schedulers. Start and
 * stop follow the fragment lifecycle. The interactor's first-attempt flag is saved in the instance
 * state, so a recreated fragment resumes with the same retry state.
 */
package com.zennevel.mydriveapp.wizard.pairbeacon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.bluetooth.microbox.MicroBoxServiceController;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.settings.SettingsReaders;
import com.zennevel.mydriveapp.wizard.WizardFragment;
import com.zennevel.mydriveapp.wizard.WizardNavigator;

import rx.android.schedulers.AndroidSchedulers;

public class PairBeaconWizardFragment extends WizardFragment {

    private PairBeaconWizardPresenter presenter;
    private PairBeaconInteractor interactor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Building this step is refused outright when tag autostart is off, and the exception is
        // thrown before any view is inflated.
        boolean hasTagAutostart = new SettingsReaders.PreferenceSettings(getActivity()).hasTagAutostart();
        if (!hasTagAutostart) {
            throw new IllegalStateException("Pair Beacon wizard step cannot be used if tag autostart feature is turned off");
        }

        View wizardView = inflater.inflate(R.layout.fragment_wizard_pairing, container, false);
        PairBeaconWizardDisplayer displayer = new PairBeaconWizardDisplayer(wizardView, getContext());
        WizardNavigator contractIdController = new WizardNavigator(getActivity());
        // The application context must be a MyDriveApplication, or this cast throws.
        ConnectionApi connectionApi = ((MyDriveApplication) getActivity().getApplicationContext()).createBluetoothManager().observeConnectionState();
        interactor = new PairBeaconInteractor(connectionApi, isFirstScanAttempt(savedInstanceState));
        MicroBoxServiceController serviceController = new MicroBoxServiceController(getActivity());
        presenter = new PairBeaconWizardPresenter(displayer, getPresenter(), contractIdController,
                interactor, serviceController, rx.schedulers.Schedulers.io(),
                AndroidSchedulers.mainThread(), rx.schedulers.Schedulers.computation());

        return wizardView;
    }

    private boolean isFirstScanAttempt(Bundle savedInstanceState) {
        // A fresh start, or saved state without the key, counts as a first attempt. For example, a
        // bundle saved after one NOT_PAIRED update holds false, so the next NOT_PAIRED is treated
        // as a failure.
        return savedInstanceState == null || savedInstanceState.getBoolean("isFirstScanAndPairAttempt", true);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start((PairBeaconStep) getStep());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isFirstScanAndPairAttempt", interactor.isFirstAttempt());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        presenter.stop();
        super.onStop();
    }

}
