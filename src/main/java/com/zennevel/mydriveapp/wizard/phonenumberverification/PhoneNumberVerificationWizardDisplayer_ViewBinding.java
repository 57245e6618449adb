/*
 * Fills PhoneNumberVerificationWizardDisplayer's six view fields by resource id from a source
 * view, and nulls them again on unbind. Each lookup is required: a missing id or a view of another
 * class raises an exception that names the field. The binding keeps its target until unbind, which
 * may run only once; a second call throws IllegalStateException.
 */
package com.zennevel.mydriveapp.wizard.phonenumberverification;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class PhoneNumberVerificationWizardDisplayer_ViewBinding implements Unbinder {
  private PhoneNumberVerificationWizardDisplayer target;

  public PhoneNumberVerificationWizardDisplayer_ViewBinding(
      PhoneNumberVerificationWizardDisplayer target, View source) {
    this.target = target;

    // The string argument only describes the field in the failure message when the view is absent
    // or has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.wizard_title, "field 'titleView'", TextView.class);
    target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.wizard_verification_code_layout, "field 'verificationCodeLayout'", TextInputLayout.class);
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.wizard_verification_code, "field 'verificationCodeView'", TextInputEditText.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.wizard_subtitle, "field 'subtitleView'", TextView.class);
    target.wrongNumberView = Utils.findRequiredViewAsType(source, R.id.wizard_wrong_number, "field 'wrongNumberView'", TextView.class);
    target.sendAgainView = Utils.findRequiredViewAsType(source, R.id.wizard_send_again, "field 'sendAgainView'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneNumberVerificationWizardDisplayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the check above rejects any
    // repeated unbind.
    this.target = null;

    target.titleView = null;
    target.verificationCodeLayout = null;
    target.verificationCodeView = null;
    target.subtitleView = null;
    target.wrongNumberView = null;
    target.sendAgainView = null;
  }
}
