/*
 * Hosts the setup wizard: onCreate builds the wizard's collaborators, wires them into a
 * WizardPresenter and starts it, and onDestroy stops it. The step position lives in a
 * WizardPresenter2 that is restored from the saved state under "wizardData" and written back there
 * in onSaveInstanceState, so a recreated activity resumes the wizard. Steps reach the screen
 * through a WizardStepRouter backed by a FragmentWizardNavigator, and end-of-policy ids reported
 * by the presenter open a dialog through showMessage.
 */
package com.zennevel.mydriveapp.wizard;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.ApplicationTranslations;
import com.zennevel.mydriveapp.ComponentLocator;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.userprofile.endpolicy.EndPolicyDialogPresenter;
import com.zennevel.mydriveapp.userprofile.endpolicy.TelematicsCoreEndOfPolicyService;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;

public class WizardActivity extends AbstractUserProfileActivity implements WizardPresenter.WizardMessageListener {

    private WizardView presenter;
    private WizardPresenter2 wizardData;
    private EndPolicyDialogPresenter endPolicyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wizard);

        final WizardStepFactory stepFactory = new WizardStepFactory(this);
        final WizardCompletionStore onFinishedHandler = new WizardCompletionStore(this);
        final WizardNavigator closeHandler = new WizardNavigator(this);
        // Built before the navigator, which hands this same object to every step fragment it
        // shows.
        wizardData = createWizardData(savedInstanceState);
        final FragmentWizardNavigator navigator = new FragmentWizardNavigator(getSupportFragmentManager(), wizardData);
        final WizardStepRouter router = new WizardStepRouter(navigator);
        // BluetoothAdapter.getDefaultAdapter() returns null on devices without Bluetooth; that
        // value goes to the filter as it is.
        final WizardStepFilter skipPolicy = new WizardStepFilter(BluetoothAdapter.getDefaultAdapter(),
                ComponentLocator.getComponent(this).getDeviceSettings());
        // The cancel button shows only when the launching intent carries showCancelButton set to
        // true; WizardState is built from this flag.
        final boolean isRoot = shouldShowCancelButton(getIntent().getExtras());
        final WizardState wizardTreeFactory = new WizardState(isRoot);
        final DefaultAppLogger logger = new DefaultAppLogger();
        final TelematicsCoreEndOfPolicyService endOfPolicyService = new TelematicsCoreEndOfPolicyService();

        this.endPolicyDialog = new EndPolicyDialogPresenter(this, new ApplicationTranslations(this));

        presenter = new WizardPresenter(stepFactory, onFinishedHandler, closeHandler, wizardData,
                router, skipPolicy, wizardTreeFactory, logger, endOfPolicyService);

        // The listener has to be set before start, because the end-of-policy subscription started
        // there calls it.
        presenter.setMessageListener(this);
        presenter.start();
    }

    private WizardPresenter2 createWizardData(Bundle savedInstanceState) {
        final WizardPresenter2 wizardData;
        if (savedInstanceState == null) {
            // With no saved state the data is built from 0, and start shows the step at its
            // getStepIndex().
            wizardData = new WizardPresenter2(0);
        } else {
            // Reads back the WizardData written by onSaveInstanceState under the same key.
            final WizardData data = savedInstanceState.getParcelable("wizardData");
            wizardData = new WizardPresenter2(data);
        }
        return wizardData;
    }

    private boolean shouldShowCancelButton(Bundle extras) {
        if (extras == null) {
            return false;
        }

        return extras.getBoolean("showCancelButton", false);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the key createWizardData reads, so the next onCreate rebuilds the wizard at
        // the stored step.
        outState.putParcelable("wizardData", wizardData.getData());
    }

    @Override
    protected void onDestroy() {
        // Stopping before super.onDestroy clears the presenter's subscriptions, so no wizard
        // message or end-of-policy id reaches this activity afterwards.
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void showMessage(String endPolicyId) {
        this.endPolicyDialog.show(endPolicyId);
    }
}
