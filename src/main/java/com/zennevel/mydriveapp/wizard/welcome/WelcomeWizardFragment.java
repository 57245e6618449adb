/*
 * Hosts the welcome step. onCreateView inflates the layout and builds a fresh displayer and
 * presenter for each new view. onStart binds the presenter and onStop unbinds it, so the continue
 * and link handlers are live only while the fragment is started. The presenter is created in
 * onCreateView, so onStart relies on that having run first.
 */
package com.zennevel.mydriveapp.wizard.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.ClickableUrlSpan;
import com.zennevel.mydriveapp.wizard.WizardFragment;
import com.zennevel.mydriveapp.wizard.WizardNavigator;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

public class WelcomeWizardFragment extends WizardFragment {

    private WelcomeWizardPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateContent(R.layout.include_wizard_welcome, inflater, container);
        WelcomeWizardDisplayer displayer = new WelcomeWizardDisplayer(new ClickableUrlSpan.UrlSpanReplacer(), view);
        // The cast assumes this fragment is only given WelcomeProfile steps; any other step type
        // throws ClassCastException here.
        WelcomeProfile step = (WelcomeProfile) getStep();
        this.presenter = new WelcomeWizardPresenter(step, displayer, getPresenter(), new WizardNavigator(getActivity()), new UrlLauncher(getActivity()));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.bindView();
    }

    @Override
    public void onStop() {
        // The presenter is unbound before super.onStop so the handlers are detached while the
        // fragment is still in its started state.
        presenter.unbindView();
        super.onStop();
    }
}
