/*
 * Parses the last-update dates of the data agreement and the terms from string resources into Joda
 * DateTime values. Each call parses again, and a string DateTime.parse cannot read makes it throw.
 */
package com.zennevel.mydriveapp.terms;

import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;

import org.joda.time.DateTime;

public class LegalDates2 {
    private final Resources resources;

    public LegalDates2(final Resources resources) {
        this.resources = resources;
    }

    DateTime getDataAgreementUpdateDate() {
        return DateTime.parse(resources.getString(R.string.data_agreement_last_update_date));
    }

    DateTime getTermsUpdateDate() {
        return DateTime.parse(resources.getString(R.string.terms_and_conditions_last_update_date));
    }
}
