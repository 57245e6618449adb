package com.zennevel.mydriveapp.wizard.installbeacon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.mydrive.axa.drivesave.R;

public class InstallBeaconWizardDisplayer_ViewBinding implements Unbinder {
  private InstallBeaconWizardDisplayer target;

  public InstallBeaconWizardDisplayer_ViewBinding(InstallBeaconWizardDisplayer target,
      View source) {
    this.target = target;

    target.titleView = b_2.b(source, R.id.wizard_title, "field 'titleView'", TextView.class);
    target.subtitleView = b_2.b(source, R.id.wizard_subtitle, "field 'subtitleView'", TextView.class);
    target.descriptionView = b_2.b(source, R.id.wizard_description, "field 'descriptionView'", TextView.class);
    target.continueButton = b_2.b(source, R.id.wizard_continue, "field 'continueButton'", TextView.class);
  }

}
