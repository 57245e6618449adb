/*
 * Shows the wizard's ready step: it inflates its content through the WizardFragment helper, builds
 * a displayer and a presenter over the step model and the wizard's shared presenter, and starts
 * and stops that presenter with the fragment.
 */
package com.zennevel.mydriveapp.wizard.ready;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.WizardFragment;

public class ReadyFragment extends WizardFragment {
  private ReadyPresenter presenter;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflateContent(R.layout.include_wizard_ready, inflater, container);

    ReadyWizardDisplayer displayer = new ReadyWizardDisplayer(view);
    // Unchecked cast, so this fragment must only be used for a ReadyModel step.
    ReadyModel content = (ReadyModel) getStep();

    presenter = new ReadyPresenter(content, displayer, getPresenter());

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
