/*
 * ButterKnife binding for ContractIdWizardDisplayer. The constructor finds the title, contract id
 * input and its layout, description and continue views by id and assigns them to the target's
 * fields. unbind clears them.
 */
package com.zennevel.mydriveapp.wizard.contractid;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class ContractIdWizardDisplayer_ViewBinding implements Unbinder {
  private ContractIdWizardDisplayer target;

  public ContractIdWizardDisplayer_ViewBinding(ContractIdWizardDisplayer target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.wizard_title, "field 'titleView'", TextView.class);
    target.contractIdInput = Utils.findRequiredViewAsType(source, R.id.wizard_contract_id, "field 'contractIdInput'", TextInputEditText.class);
    target.contractIdInputLayout = Utils.findRequiredViewAsType(source, R.id.wizard_contract_id_layout, "field 'contractIdInputLayout'", TextInputLayout.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.wizard_description, "field 'descriptionView'", TextView.class);
    // The continue view is only required to be a TextView.
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.wizard_continue, "field 'continueButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractIdWizardDisplayer target = this.target;
    // unbind may succeed only once; a second call throws because target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contractIdInput = null;
    target.contractIdInputLayout = null;
    target.descriptionView = null;
    target.continueButton = null;
  }
}
