/*
 * Fills ReadyWizardDisplayer's title, description and continue button by resource id, each lookup
 * required and type-checked, and throws if a view is missing or of another class. unbind nulls
 * those fields and drops the target, and may run only once; a second call throws
 * IllegalStateException.
 */
package com.zennevel.mydriveapp.wizard.ready;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ReadyWizardDisplayer_ViewBinding implements Unbinder {
  private ReadyWizardDisplayer target;

  public ReadyWizardDisplayer_ViewBinding(ReadyWizardDisplayer target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.wizard_title, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.wizard_description, "field 'descriptionView'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.wizard_continue, "field 'continueButton'", Button.class);
  }

  @Override
  public void unbind() {
    ReadyWizardDisplayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first lets the null check above catch a repeated unbind.
    this.target = null;

    target.titleView = null;
    target.descriptionView = null;
    target.continueButton = null;
  }
}
