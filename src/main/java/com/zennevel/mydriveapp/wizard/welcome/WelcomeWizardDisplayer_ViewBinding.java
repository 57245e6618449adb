/*
 * Fills the displayer's four view fields by id from the given root view, and unbind sets them back
 * to null. Utils.findRequiredViewAsType throws if an id is missing from the layout or the view has
 * the wrong class. As a result, a constructed binding always leaves all four fields non-null.
 */
package com.zennevel.mydriveapp.wizard.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class WelcomeWizardDisplayer_ViewBinding implements Unbinder {
  private WelcomeWizardDisplayer displayer;

  public WelcomeWizardDisplayer_ViewBinding(WelcomeWizardDisplayer displayer, View view) {
    this.displayer = displayer;
    displayer.titleView = Utils.findRequiredViewAsType(view, R.id.wizard_title, "field 'titleView'", TextView.class);
    displayer.descriptionView = Utils.findRequiredViewAsType(view, R.id.wizard_description, "field 'descriptionView'", TextView.class);
    displayer.continueButton = Utils.findRequiredViewAsType(view, R.id.wizard_continue, "field 'continueButton'", Button.class);
    displayer.cancelButton = Utils.findRequiredViewAsType(view, R.id.wizard_cancel, "field 'cancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    WelcomeWizardDisplayer displayer = this.displayer;
    // The first unbind clears the displayer reference, so any second call fails here instead of
    // touching the fields again.
    if (displayer == null) throw new IllegalStateException("Bindings already cleared.");
    this.displayer = null;
    displayer.titleView = null;
    displayer.descriptionView = null;
    displayer.continueButton = null;
    displayer.cancelButton = null;
  }
}
