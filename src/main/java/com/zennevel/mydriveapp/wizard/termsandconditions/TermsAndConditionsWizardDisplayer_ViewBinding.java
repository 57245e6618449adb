/*
 * Performs the ButterKnife view lookup for the terms page displayer. The constructor assigns the
 * title, description and continue views found by id to the displayer's package-visible fields, and
 * unbind clears them. The target field marks whether the binding is still live.
 */
package com.zennevel.mydriveapp.wizard.termsandconditions;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class TermsAndConditionsWizardDisplayer_ViewBinding implements Unbinder {
  private TermsAndConditionsWizardDisplayer target;

  public TermsAndConditionsWizardDisplayer_ViewBinding(TermsAndConditionsWizardDisplayer target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.wizard_title, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.wizard_description, "field 'descriptionView'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.wizard_continue, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    TermsAndConditionsWizardDisplayer target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three bound views are cleared, and the displayer's link router and listener are
    // left as they are.
    target.titleView = null;
    target.descriptionView = null;
    target.continueButton = null;
  }
}
