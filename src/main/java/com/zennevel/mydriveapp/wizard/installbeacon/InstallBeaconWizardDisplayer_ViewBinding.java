/*
 * Looks up the four views of the install-beacon layout by id and stores them in a displayer's
 * fields, then clears those fields again on unbind.
 */
package com.zennevel.mydriveapp.wizard.installbeacon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class InstallBeaconWizardDisplayer_ViewBinding implements Unbinder {
  private InstallBeaconWizardDisplayer target;

  public InstallBeaconWizardDisplayer_ViewBinding(InstallBeaconWizardDisplayer target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found in the source view or the view
    // there is not a TextView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.wizard_title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.wizard_subtitle, "field 'subtitleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.wizard_description, "field 'descriptionView'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.wizard_continue, "field 'continueButton'", TextView.class);
  }

  @Override
  public void unbind() {
    InstallBeaconWizardDisplayer target = this.target;
    // Unbinding twice is an error, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleView = null;
    target.subtitleView = null;
    target.descriptionView = null;
    target.continueButton = null;
  }
}
