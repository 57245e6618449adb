/*
 * Hosts the activation step of the wizard. onCreateView inflates the layout and builds the
 * presenter and its collaborators: the displayer, the ConnectionApi from the application's
 * Bluetooth manager, a locale provider, translated car names, and the io and main-thread
 * schedulers. onStart starts the presenter and onStop stops it.
 */
package com.zennevel.mydriveapp.wizard.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.mydriveapp.mydriveclasses.CarNames.CarNameHolder.TranslatedCarNames;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.mydriveapp.wizard.WizardFragment;

public class ActivationWizardFragment extends WizardFragment {

    private ActivationWizardPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wizard_activation, container, false);

        ActivationWizardDisplayer displayer = new ActivationWizardDisplayer(view, getContext());
        // The cast requires the application context to be a MyDriveApplication, otherwise a
        // ClassCastException is thrown.
        ConnectionApi connectionManager = ((MyDriveApplication) getContext().getApplicationContext()).createBluetoothManager().getConnectionApi();
        ActivationService activationService = new ActivationService(connectionManager);
        AndroidLocaleProvider localeSettings = new AndroidLocaleProvider(getContext());
        TranslatedCarNames carNameProvider = new TranslatedCarNames(getContext());
        ActivationRequester registrar = new ActivationRequester(localeSettings, carNameProvider);
        ActivationStep step = (ActivationStep) getStep();

        // Network work runs on the io scheduler and results come back on the Android main thread,
        // where the displayer may touch views.
        presenter = new ActivationWizardPresenter(step, displayer, getPresenter(), registrar, activationService,
                rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts on every onStart, so activation is attempted again each time the
        // fragment returns to the foreground.
        presenter.start();
    }

    @Override
    public void onStop() {
        presenter.stop();
        super.onStop();
    }
}
