/*
 * Builds the terms-and-conditions wizard page. It inflates the layout and gives a presenter the
 * step, a displayer with a URL-span replacer for description links, a launcher for opening links,
 * the store that marks legal updates as seen, and the wizard navigator. onStart and onStop start
 * and stop that presenter, so the link and continue handlers are active only between them.
 */
package com.zennevel.mydriveapp.wizard.termsandconditions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.terms.LegalUpdateManager;
import com.zennevel.mydriveapp.wizard.ClickableUrlSpan;
import com.zennevel.mydriveapp.wizard.WizardFragment;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

public class TermsAndConditionsFragment extends WizardFragment {
  private TermsAndConditionsPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflateContent(R.layout.include_wizard_terms_and_conditions, inflater, container);
    // The step must be a TermsAndConditionsStep, otherwise the cast throws.
    TermsAndConditionsStep wizard = (TermsAndConditionsStep) getStep();
    TermsAndConditionsWizardDisplayer displayer = new TermsAndConditionsWizardDisplayer(new ClickableUrlSpan.UrlSpanReplacer(), view);
    // The same context feeds both the launcher, which starts activities with it, and the legal
    // update store.
    Context context = getContext();
    UrlLauncher urlLauncher = new UrlLauncher(context);
    LegalUpdateManager termsStore = LegalUpdateManager.from(context);
    presenter = new TermsAndConditionsPresenter(wizard, displayer, urlLauncher, getPresenter(), termsStore);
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
