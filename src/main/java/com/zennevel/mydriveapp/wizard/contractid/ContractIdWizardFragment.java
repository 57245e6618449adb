/*
 * Hosts the contract id step. onCreateView inflates the content through
 * WizardFragment.inflateContent and builds a displayer from a UrlSpanReplacer, a WizardTextWatcher
 * and the view. It hands that displayer, a keyboard toggler, a URL launcher, the step and the
 * wizard presenter to ContractIdWizardPresenter. onStart starts the presenter and onStop stops it.
 */
package com.zennevel.mydriveapp.wizard.contractid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.KeyboardToggler;
import com.zennevel.mydriveapp.wizard.WizardFragment;
import com.zennevel.mydriveapp.wizard.WizardTextWatcher;
import com.zennevel.mydriveapp.wizard.ClickableUrlSpan.UrlSpanReplacer;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

public class ContractIdWizardFragment extends WizardFragment {

    private ContractIdWizardPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateContent(R.layout.include_wizard_contract_id, inflater, container);
        ContractIdStep step = (ContractIdStep) getStep();
        WizardTextWatcher textWatcher = new WizardTextWatcher();
        UrlSpanReplacer urlSpanReplacer = new UrlSpanReplacer();
        ContractIdWizardDisplayer displayer = new ContractIdWizardDisplayer(urlSpanReplacer, textWatcher, view);
        KeyboardToggler keyboardToggler = KeyboardToggler.create(getContext());
        UrlLauncher urlLauncher = new UrlLauncher(getContext());

        presenter = new ContractIdWizardPresenter(step, displayer, keyboardToggler, urlLauncher, getPresenter());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before super.onStop, the reverse of the order in onStart.
        presenter.stop();
        super.onStop();
    }
}
