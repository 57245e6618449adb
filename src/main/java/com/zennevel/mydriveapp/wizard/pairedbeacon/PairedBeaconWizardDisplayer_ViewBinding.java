/*
 * Implements ButterKnife's Unbinder for PairedBeaconWizardDisplayer. The constructor looks up the
 * two required views in the source view and assigns them to the target's fields. unbind nulls the
 * target reference and those fields.
 */
package com.zennevel.mydriveapp.wizard.pairedbeacon;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class PairedBeaconWizardDisplayer_ViewBinding implements Unbinder {
    private PairedBeaconWizardDisplayer target;

    public PairedBeaconWizardDisplayer_ViewBinding(PairedBeaconWizardDisplayer target, View source) {
        this.target = target;

        // A required lookup fails if the id is absent or the view is not of the requested type;
        // the quoted field description names the field in that failure.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.wizard_title, "field 'titleView'", TextView.class);
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.wizard_continue, "field 'continueButton'", Button.class);
    }

    @Override
    public void unbind() {
        PairedBeaconWizardDisplayer target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleView = null;
        target.continueButton = null;
    }
}
