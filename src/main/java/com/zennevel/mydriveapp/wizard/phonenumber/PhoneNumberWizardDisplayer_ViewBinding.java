/*
 * Implements ButterKnife's Unbinder for PhoneNumberWizardDisplayer. The constructor finds the six
 * required views in the source view, each cast to its field's type, and assigns them to the
 * target. unbind nulls the target reference and all six fields, and a second unbind throws
 * IllegalStateException.
 */
package com.zennevel.mydriveapp.wizard.phonenumber;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;
import com.zennevel.countrypicker.CountryPicker;

public class PhoneNumberWizardDisplayer_ViewBinding implements Unbinder {
    private PhoneNumberWizardDisplayer target;

    public PhoneNumberWizardDisplayer_ViewBinding(PhoneNumberWizardDisplayer target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.wizard_title, "field 'titleView'", TextView.class);
        // The picker is looked up as a CountryPicker, so the layout must place that view type at
        // this id, or the lookup fails.
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.wizard_country_code, "field 'countryCodePicker'",
                CountryPicker.class);
        target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.wizard_phone_number, "field 'phoneNumberView'",
                EditText.class);
        // The layout is bound separately from the EditText because the hint and error are set on
        // the TextInputLayout, while the text is read from the EditText.
        target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.wizard_phone_number_layout, "field 'phoneNumberLayout'",
                TextInputLayout.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.wizard_description, "field 'descriptionView'",
                TextView.class);
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.wizard_continue, "field 'continueButton'", Button.class);
    }

    @Override
    public void unbind() {
        PhoneNumberWizardDisplayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the null check above.
        this.target = null;
        target.titleView = null;
        target.countryCodePicker = null;
        target.phoneNumberView = null;
        target.phoneNumberLayout = null;
        target.descriptionView = null;
        target.continueButton = null;
    }
}
