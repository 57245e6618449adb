/*
 * Implements ButterKnife's Unbinder for PhoneConfirmationDisplayer. The constructor assigns the
 * title, number and subtitle text views found in the source view. unbind clears target and then
 * those three fields, and throws if called twice.
 */
package com.zennevel.mydriveapp.wizard.phonenumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class PhoneConfirmationDisplayer_ViewBinding implements Unbinder {
    private PhoneConfirmationDisplayer target;

    public PhoneConfirmationDisplayer_ViewBinding(PhoneConfirmationDisplayer target, View source) {
        this.target = target;

        // Each lookup is required, so a dialog layout that lacks one of these ids, or has a
        // non-TextView at it, fails here instead of leaving a null field.
        target.title = Utils.findRequiredViewAsType(source,
                R.id.phone_confirmation_title, "field 'title'", TextView.class);
        target.phoneNumberView = Utils.findRequiredViewAsType(source,
                R.id.phone_confirmation_number, "field 'phoneNumberView'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source,
                R.id.phone_confirmation_subtitle, "field 'subtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PhoneConfirmationDisplayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.phoneNumberView = null;
        target.subtitle = null;
    }
}
