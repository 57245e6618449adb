package com.zennevel.mydriveapp.wizard.phonenumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class PhoneConfirmationDisplayer_ViewBinding implements Unbinder {
    private PhoneConfirmationDisplayer target;

    /**
     * Assigns the three dialog fields from views with these ids. showConfirmation rebinds them for
     * each new dialog view.
     */
    public PhoneConfirmationDisplayer_ViewBinding(PhoneConfirmationDisplayer target, View source) {
        this.target = target;

        target.title = Utils.b(source,
                R.id.phone_confirmation_title, "field 'title'", TextView.class);
        target.phoneNumberView = Utils.b(source,
                R.id.phone_confirmation_number, "field 'phoneNumberView'", TextView.class);
        target.subtitle = Utils.b(source,
                R.id.phone_confirmation_subtitle, "field 'subtitle'", TextView.class);
    }
}
