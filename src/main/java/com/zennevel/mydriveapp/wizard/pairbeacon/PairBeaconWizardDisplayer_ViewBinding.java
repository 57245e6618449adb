package com.zennevel.mydriveapp.wizard.pairbeacon;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mydrive.axa.drivesave.R;

public class PairBeaconWizardDisplayer_ViewBinding implements Unbinder {
  private PairBeaconWizardDisplayer target;

  public PairBeaconWizardDisplayer_ViewBinding(PairBeaconWizardDisplayer target, View source) {
    this.target = target;

    target.titleView = butterknife.a.b_2.b(source, R.id.wizard_title, "field 'titleView'", TextView.class);
    target.detailView = butterknife.a.b_2.b(source, R.id.wizard_description, "field 'detailView'", TextView.class);
    target.progressBar = butterknife.a.b_2.b(source, R.id.wizard_progress_bar, "field 'progressBar'", ProgressBar.class);
  }
}
